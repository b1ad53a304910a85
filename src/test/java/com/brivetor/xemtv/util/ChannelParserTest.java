/*
 * Pins down the three parsers using JSON arrays written with single quotes. The tests cover which
 * channel entries survive, when an update file name is returned, and how a number is read from the
 * first entry's logo.
 */
package com.brivetor.xemtv.util;

import static org.junit.Assert.assertEquals;

import com.brivetor.xemtv.model.ChannelList;

import org.junit.Test;

public class ChannelParserTest {

    @Test
    public void parseChannelsKeepsActiveCompleteEntriesOfAnArray() {
        // Only entries that are active and have a logo key are kept, even with an empty logo or an
        // empty stream list; Off is inactive and No logo lacks the key.
        ChannelList channels = ChannelParser.parseChannelsJSON("["
                + "{'title':'VTV1','stream_url':['s1','s2'],'active':1,'logo':'l.png'},"
                + "{'title':'Off','stream_url':['s3'],'active':0,'logo':''},"
                + "{'title':'No logo','stream_url':['s4'],'active':1},"
                + "{'title':'HTV7','stream_url':[],'active':1,'logo':''}]");

        assertEquals(2, channels.getChannelCount());
        assertEquals("VTV1", channels.getChannel(0).getTitle());
        assertEquals("s2", channels.getChannel(0).getStreamUrl().get(1));
        assertEquals("l.png", channels.getChannel(0).getLogo());
        assertEquals("HTV7", channels.getChannel(1).getTitle());

        // Input that is not JSON gives an empty list rather than an exception.
        assertEquals(0, ChannelParser.parseChannelsJSON("not json").getChannelCount());
    }

    @Test
    public void parseUpdateAppGivesFirstStreamOfAnUpdateEntryOnly() {
        assertEquals("app.apk", ChannelParser.parseUpdateApp("[{'title':'update','stream_url':['app.apk','b']}]"));
        assertEquals("", ChannelParser.parseUpdateApp("[{'title':'VTV1','stream_url':['a']}]"));
        assertEquals("", ChannelParser.parseUpdateApp("[{'title':'update','stream_url':[]}]"));
    }

    @Test
    public void parsePlayReadsFirstLogoAsNumberElseOne() {
        assertEquals(0, ChannelParser.parsePlay("[{'logo':0},{'logo':5}]"));
        // A logo that is not a number falls back to 1.
        assertEquals(1, ChannelParser.parsePlay("[{'logo':'l.png'}]"));
    }
}
