/*
 * Holds a page of song lists from "play_list", each parsed by JSONHelper with a Songlist template,
 * plus a count.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SonglistList extends BaseObject {

	int count;
	List songlists = new ArrayList();

	@Override
	public long calculateMemSize() {
		return 0;
	}

	public int getCount() {
		return count;
	}

	public List getSonglists() {
		return songlists;
	}

	@Override
	protected void parse(JSONObject pJSONObject) {
		count = pJSONObject.optInt("total");
		if (pJSONObject.has("play_list")) {
			JSONArray jsonArray = pJSONObject.optJSONArray("play_list");
			songlists = new JSONHelper()
					.parseJSONArray(jsonArray, new Songlist());
			// The list size overrides the server's "total": a total of 120 with 20 entries gives a
			// count of 20, and a null list gives 0.
			count = songlists == null ? 0 : songlists.size();
		}
	}
}
