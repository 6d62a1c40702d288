/*
 * Holds one chart description read from "id", "content" and "type", sized as the sum of the three
 * string lengths with null counting as zero.
 */
package com.baidu.music.model;

import org.json.JSONObject;

public class TopListDescription extends BaseObject {

	public String id;
	public String content;
	public String type;

	@Override
	public long calculateMemSize() {
		long mMemSize = 0;
		int tmpSize = (id == null) ? 0 : id.length();
		mMemSize += (long) tmpSize;

		tmpSize = (content == null) ? 0 : content.length();
		mMemSize += (long) tmpSize;

		tmpSize = (type == null) ? 0 : type.length();
		mMemSize += (long) tmpSize;
		return mMemSize;
	}

	@Override
	protected void parse(JSONObject pJSONObject) {
		// Each field is overwritten on every parse, so a missing key clears the earlier value
		// instead of keeping it.
		id = pJSONObject.optString("id");
		content = pJSONObject.optString("content");
		type = pJSONObject.optString("type");
	}

	@Override
	public String toString() {
		return "TopListDescription [id=" + id + ", content=" + content
				+ ", type=" + type + "]";
	}

}
