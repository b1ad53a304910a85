/*
 * Turns a JSON array text into app data: the list of active channels, an update URL and a play
 * flag, each read from the entry fields named by the constants. Every method catches
 * JSONException, prints it, and returns what it had built so far or its default instead of
 * throwing.
 */
package com.brivetor.xemtv.util;

import com.brivetor.xemtv.model.Channel;
import com.brivetor.xemtv.model.ChannelList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelParser {
	
	private static final String TAG_TITLE = "title";
	private static final String TAG_LOGO = "logo";
	private static final String TAG_STREAM_URL = "stream_url";
	private static final String TAG_ACTIVE = "active";
	
	
	/**
	 * Parses a JSON array of channels into a ChannelList, keeping only active channels.
	 */
	public static ChannelList parseChannelsJSON(String JSONString){
		
		ChannelList channels = new ChannelList();
		try {
			// A malformed top-level array ends parsing here and yields an empty list.
			JSONArray entries = new JSONArray(JSONString);
			for(int i = 0; i < entries.length(); i++){
				// The inner catch drops only the failing entry; e.g. an entry without "logo" is
				// skipped even if active, while later entries still parse.
				try{
					JSONObject channel= entries.getJSONObject(i);
					Channel itemChannel = new Channel();
					itemChannel.setTitle(channel.getString(TAG_TITLE));
					ArrayList<String> streams = new ArrayList<String>();
					JSONArray array = channel.getJSONArray(TAG_STREAM_URL);
					for(int j = 0; j < array.length(); j++){
						String stream = array.getString(j);
						streams.add(stream);
					}
					itemChannel.setStreamUrl(streams);
					itemChannel.setActive(channel.getInt(TAG_ACTIVE));
					itemChannel.setLogo(channel.getString(TAG_LOGO));
					// Only active equal to 1 is kept; 0 or 2 are dropped.
					if (itemChannel.getActive() == 1){
						channels.addChannel(itemChannel);
					}
				} catch (JSONException e){
					e.printStackTrace();
				}
				
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return channels;
	}

	// Returns the first stream url of the first entry if its title is "update", otherwise ""
	public static String parseUpdateApp(String JSONString){
		String url = "";
		try {
			JSONArray entries = new JSONArray(JSONString);
			if( entries.length() > 0){
				JSONObject channel= entries.getJSONObject(0);
				if (channel.getString(TAG_TITLE).equals("update")) {
					JSONArray streams = channel.getJSONArray(TAG_STREAM_URL);
					// An empty stream_url array makes this throw, leaving url at its initial empty
					// value.
					url = streams.getString(0);
				}
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return url;
	}


	// The play flag is carried in the "logo" field of the first entry; defaults to 1
	public static int parsePlay(String JSONString){
		int play = 1;
		try {
			JSONArray entries = new JSONArray(JSONString);
			if( entries.length() > 0){
				JSONObject channel= entries.getJSONObject(0);
				// A missing or non-integer logo value throws here, so play keeps its default of 1.
				play = channel.getInt(TAG_LOGO);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		return play;
	}
}
