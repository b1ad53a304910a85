/*
 * Tests the list adapter in two ways. One test binds rows inside a real activity, follows a logo
 * load from the stub server, then reuses the row for a channel with no logo. The other drives the
 * filter directly, without any view.
 */
package com.brivetor.xemtv.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivetor.xemtv.R;
import com.brivetor.xemtv.StubServer;
import com.brivetor.xemtv.model.Channel;
import com.brivetor.xemtv.model.ChannelList;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelListAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Channel channel(String title, String logo) {
        Channel channel = new Channel();
        channel.setTitle(title);
        channel.setLogo(logo);
        return channel;
    }

    @Test
    public void rowShowsTitleAndFadesInLogoFromServer() throws Exception {
        HttpServer server = StubServer.start(context);
        try {
            // Swapping the file name in the feed URL makes the stub server serve the logo from the
            // same directory as the feed.
            String logoUrl = context.getString(R.string.channels_url).replace("channels.json", "logo.png");
            ListView list = new ListView(context);
            // The list is placed in an activity so that it gets laid out and creates child rows.
            Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
            ChannelList channels = new ChannelList(channel("VTV1", logoUrl));
            channels.addChannel(channel("HTV7", ""));
            list.setAdapter(new ChannelListAdapter(context, channels));
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("VTV1", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
            ImageView logo = (ImageView) list.findViewById(R.id.iv_logo);
            // Before the image arrives, the logo shows a plain white colour drawable.
            assertEquals(Color.WHITE, ((ColorDrawable) logo.getDrawable()).getColor());

            StubServer.idleUntil(() -> logo.getDrawable() instanceof TransitionDrawable);
            TransitionDrawable fadeIn = (TransitionDrawable) logo.getDrawable();
            // The expected width of 32 shows that the bitmap in the fade's second layer is the one
            // served by the stub.
            assertEquals(32, ((BitmapDrawable) fadeIn.getDrawable(1)).getBitmap().getWidth());

            // Rebinding row 0's view for HTV7, whose logo is empty, must put the white placeholder
            // back, so a reused row does not keep the old channel's bitmap.
            list.getAdapter().getView(1, list.getChildAt(0), list);
            assertEquals(Color.WHITE, ((ColorDrawable) logo.getDrawable()).getColor());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void filterIgnoresCaseAndEmptyTextShowsAllAgain() {
        ChannelList channels = new ChannelList(channel("VTV1", ""));
        channels.addChannel(channel("HTV7", ""));
        channels.addChannel(channel("vtv3", ""));
        ChannelListAdapter adapter = new ChannelListAdapter(context, channels);

        adapter.filter("Vtv");
        assertEquals(2, adapter.getCount());
        // The search text Vtv matches VTV1 and vtv3 regardless of case and keeps their original
        // order, so vtv3 is second.
        assertEquals("vtv3", ((Channel) adapter.getItem(1)).getTitle());

        adapter.filter("");
        assertEquals(3, adapter.getCount());
    }
}
