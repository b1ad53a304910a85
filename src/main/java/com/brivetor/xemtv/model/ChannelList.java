/*
 * Holds an ordered list of channels with a separately kept count that each mutator updates
 * together with the list; callers use that count, not the list size, to bound indexes.
 */
package com.brivetor.xemtv.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

public class ChannelList implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Channel> _channelList;
    private int _channelCount;


    public ChannelList() {
        _channelCount = 0;
        _channelList = new Vector<Channel>(0);
    }

    public ChannelList(Channel channel) {
        _channelList = new Vector<Channel>(0);
        _channelList.add(channel);
        _channelCount++;
    }


    public void addChannel(Channel channel) {
        _channelList.add(channel);
        _channelCount++;
    }


    public Channel getChannel(int location) {
        return _channelList.get(location);
    }


    public int getChannelCount() {
        return _channelCount;
    }


    /**
     * Appends the same Channel objects, not copies, in the source's order.
     */
    public void addChannelList(ChannelList channelList) {

        for (int i = 0; i < channelList.getChannelCount(); i++) {
            _channelList.add(channelList.getChannel(i));
            _channelCount++;
        }

    }


    public void removeChannel(int position) {
        // An out-of-range index throws before the count is decremented, so list and count stay in
        // step.
        _channelList.remove(position);
        _channelCount--;
    }


    public void clear() {
        _channelCount = 0;
        _channelList = new Vector<Channel>(0);
    }

    public void sortChannels() {

        // Orders by title ignoring case, e.g. "bbc" before "CNN"; the count is unchanged.
        Collections.sort(_channelList, new Comparator<Channel>() {

            @Override
            public int compare(final Channel channel1, final Channel channel2) {
                return channel1.getTitle().compareToIgnoreCase(
                        channel2.getTitle());
            }

        });

    }
}
