/*
 * Parses one area's artist listing into two collections. The first is a list of top artists taken
 * from "topList". The second is a map from the capital letters A to Z to the artists filed under
 * each letter in the "list" object. JSONHelper turns both kinds of array into Artist objects.
 * calculateMemSize reports zero whatever the contents.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 某个地区下的歌手
 */
public class ArtistInArea extends BaseObject {

	private List                    topArtistList  = new ArrayList<>();
	private Map                charArtistMap = new HashMap<>();
	/**
	 * These letters are the only keys probed in the "list" object. A key outside this set is never
	 * read.
	 */
	private String[] firstChars     = { "A", "B", "C", "D", "E",
		"F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
		"Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	@Override
	public long calculateMemSize() {
		return 0;
	}

	public Map getCharArtistList() {
		return charArtistMap;
	}

	public List getTopArtistList() {
		return topArtistList;
	}

	@Override
	protected void parse(JSONObject jsonObject) {
		
		if (jsonObject != null) {
			/* 解析热门歌手列表 */
			if (!(jsonObject.isNull("topList"))) {
				// isNull is true both for a missing key and for JSON null. In either case
				// topArtistList keeps its empty initial list.
				List list2;
				JSONArray jArray = jsonObject.optJSONArray("topList");
				list2 = (List)new JSONHelper().parseJSONArray(jArray, new Artist());
				topArtistList = list2;
			}
			/* 解析A-Z歌手列表 */
			if (!(jsonObject.isNull("list"))) {
				// The "list" object replaces jsonObject from here on, so the letter lookups below
				// read from the nested object.
				jsonObject = jsonObject.optJSONObject("list");
				for (int i = 0; i < firstChars.length; i++) {
					JSONArray jArray = jsonObject.optJSONArray(firstChars[i]);
					List list = (List)new JSONHelper().parseJSONArray(jArray, new Artist());
					// A letter with no array or no artists gets no map entry, so the map holds
					// only letters that actually have artists.
					if (list == null || list.size() == 0) {
						continue;
					} else {

						charArtistMap.put(firstChars[i], (ArrayList)list);
					}
				}
			}
		}

	}
}
