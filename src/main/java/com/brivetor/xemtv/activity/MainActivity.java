/*
 * Fetches the channel feed as text once when the screen is created, then turns it into a sorted
 * list in the list view. The search field is wired to the adapter only after the response arrives,
 * so every edit after that reruns the adapter's filter with the whole current text.
 */
package com.brivetor.xemtv.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brivetor.xemtv.R;
import com.brivetor.xemtv.adapter.ChannelListAdapter;
import com.brivetor.xemtv.app.AppController;
import com.brivetor.xemtv.model.ChannelList;
import com.brivetor.xemtv.util.ChannelParser;

/**
 * Shows the feed's channels sorted, filtered by the search field.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Final so that the anonymous response listener below can reach these views once the feed
        // arrives.
        final ListView lvChannels = findViewById(R.id.lv_channels);
        final EditText etSearch = findViewById(R.id.et_search);

        StringRequest request = new StringRequest(getString(R.string.channels_url),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ChannelList channels = ChannelParser.parseChannelsJSON(response);
                        // Sorting happens before the adapter is built, so the adapter has the
                        // channels in order from its first draw.
                        channels.sortChannels();
                        final ChannelListAdapter adapter = new ChannelListAdapter(MainActivity.this, channels);
                        lvChannels.setAdapter(adapter);

                        etSearch.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Passes the full text each time, not just the change, so deleting
                                // back to nothing hands the filter an empty string.
                                adapter.filter(s.toString());
                            }
                        });
                    }
                }, null);
        // Nothing is fetched until the request joins the shared queue, and Volley then calls
        // onResponse on the main thread.
        AppController.getInstance().getRequestQueue().add(request);
    }
}
