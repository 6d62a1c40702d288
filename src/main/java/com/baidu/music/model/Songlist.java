/*
 * Describes one song list: its id, title, creation time, song count and songs. parse accepts the
 * fields either nested under "songlist" or at the top level, and fills songs only when the
 * response carries a "songlist" key.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Songlist extends BaseObject {

	String songlistId;
	String title;
	String createTime;
	int count;

	List songs = new ArrayList();

	@Override
	public long calculateMemSize() {
		return 0;
	}

	public int getCount() {
		return count;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getSonglistId() {
		return songlistId;
	}

	public List getSongs() {
		return songs;
	}

	public String getTitle() {
		return title;
	}

	@Override
	protected void parse(JSONObject pJSONObject) {
		JSONObject songlistObject = pJSONObject.optJSONObject("songlist");
		if (songlistObject == null)
			songlistObject = pJSONObject;
		songlistId = songlistObject.optString("id");
		if (songlistId != null) {
			// Removes surrounding whitespace from the id.
			songlistId = songlistId.trim();
		}
		title = songlistObject.optString("title");
		createTime = songlistObject.optString("create_time");
		count = songlistObject.optInt("song_count");
		if (pJSONObject.has("songlist")) {
			JSONArray jsonArray = pJSONObject.optJSONArray("songlist");
			// optJSONArray yields null when "songlist" holds an object rather than an array, so
			// the same key serves both the object form and the array form.
			songs = new JSONHelper().parseJSONArray(jsonArray, new Music());
		}
	}
}
