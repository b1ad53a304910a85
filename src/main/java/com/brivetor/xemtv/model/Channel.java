/*
 * Serializable holder for one channel's title, info, category, logo, stream URLs and active flag,
 * filled through setters and read back unchanged.
 */
package com.brivetor.xemtv.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Channel implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String _title;
	private ArrayList<String> streamUrl;
	private String _info;
	private String _category;
	private String _logo;
	private int active;
	
	
	/**
	 * The strings and the stream list start null, and active starts at 0 until set.
	 */
	public Channel(){
		_title = null;
		_info = null;
		_category = null;
        _logo = null;
	}
	
	public void setTitle(String title){
		_title = title;
	}
	
	public void setInfo(String info){
		_info = info;
	}
	
	
	public void setLogo(String logo){
		_logo = logo;
	}
	
	public String getTitle(){
		return _title;
	}
	
	public String getInfo(){
		return _info;
	}
	
	public String getLogo(){
		return _logo;
	}
	
	public String getCategory(){
		return _category;
	}

	public void setCategory(String _category) {
		this._category = _category;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this channel.
	 */
	public ArrayList<String> getStreamUrl() {
		return streamUrl;
	}

	public void setStreamUrl(ArrayList<String> streamUrl) {
		this.streamUrl = streamUrl;
	}
	
	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}
	
}
