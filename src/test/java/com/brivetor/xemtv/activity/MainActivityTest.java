/*
 * Runs the main screen end to end against the stub server. It waits until the feed is shown with
 * its logos faded in, checks the order, then types a search and checks that the list shrinks.
 */
package com.brivetor.xemtv.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.TransitionDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivetor.xemtv.R;
import com.brivetor.xemtv.StubServer;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads titles only from rows that exist as child views, so it reflects what is laid out, not
     * the adapter's full count.
     */
    private static List<String> shownTitles(ListView list) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        System.out.println("Shown channels: " + titles);
        return titles;
    }

    @Test
    public void showsFeedSortedWithLogosAndFiltersAsTyped() throws Exception {
        HttpServer server = StubServer.start(RuntimeEnvironment.getApplication());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            final ListView list = (ListView) activity.findViewById(R.id.lv_channels);

            // Waiting for the third row's logo to become a TransitionDrawable means its image
            // request has finished as well as the feed.
            StubServer.idleUntil(() -> list.getChildCount() == 3 && ((ImageView) list.getChildAt(2)
                    .findViewById(R.id.iv_logo)).getDrawable() instanceof TransitionDrawable);
            // htv7 comes first, so the sort ignores case.
            assertEquals(Arrays.asList("htv7", "VTV1", "VTV3"), shownTitles(list));

            ((EditText) activity.findViewById(R.id.et_search)).setText("VTV");
            // The search text VTV keeps VTV1 and VTV3 and drops htv7.
            StubServer.idleUntil(() -> list.getChildCount() == 2);
            assertEquals(Arrays.asList("VTV1", "VTV3"), shownTitles(list));
        } finally {
            server.stop(0);
        }
    }
}
