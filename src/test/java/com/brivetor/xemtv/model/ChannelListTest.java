/*
 * Checks that the channel count follows every kind of change to the list. Also checks that sorting
 * ignores case and moves the original objects rather than copies.
 */
package com.brivetor.xemtv.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ChannelListTest {

    private static Channel channel(String title) {
        Channel channel = new Channel();
        channel.setTitle(title);
        return channel;
    }

    @Test
    public void keepsCountWithEveryChangeAndSortsIgnoringCase() {
        Channel vtv3 = channel("vtv3");
        ChannelList list = new ChannelList(vtv3);
        ChannelList more = new ChannelList();
        more.addChannel(channel("VTV1"));
        more.addChannel(channel("htv7"));
        list.addChannelList(more);
        assertEquals(3, list.getChannelCount());

        list.sortChannels();
        assertEquals("htv7", list.getChannel(0).getTitle());
        assertEquals("VTV1", list.getChannel(1).getTitle());
        assertSame(vtv3, list.getChannel(2));

        // Removing index 0 shifts the rest down, so VTV1 moves to index 0.
        list.removeChannel(0);
        assertEquals(2, list.getChannelCount());
        assertEquals("VTV1", list.getChannel(0).getTitle());

        // After clear, the list can be filled again and counts from zero.
        list.clear();
        list.addChannel(vtv3);
        assertEquals(1, list.getChannelCount());
    }
}
