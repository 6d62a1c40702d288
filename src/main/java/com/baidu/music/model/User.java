/*
 * Fills a user profile from a JSON response whose fields sit under a "result" object, then exposes
 * them through getters and estimates the profile's memory footprint. One parse call sets every
 * field. Numeric fields arrive as strings and become 0 when missing or empty. Some values have
 * fallback keys: the name can come from "uname" or "username", and the VIP dates can come from the
 * vip_ keys or from plain "start_time"/"end_time".
 */
package com.baidu.music.model;

import com.baidu.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class User extends BaseObject {
	private String uid;
	private String name;
	private int level;
	private String portrait;
	// Prefix put in front of the portrait id to build the portrait URL
	private final static String imagePre = "http://images.example/sys/portraitn/item/";
	private String avatarSmall;
	private String avatarBig;
	private String vipStartTime;
	private String vipEndTime;
	private int songCollectNum;
	private int spaceTotal;
	private int spaceUsed;
	private int userGedanNum;
	private int userId;

	@Override
	protected void parse(JSONObject json) {
		try {
			// getJSONObject throws when "result" is missing, and the catch below then leaves every
			// field at its previous value, which is null or 0 on a fresh object.
			JSONObject record = json.getJSONObject("result");

			this.uid = record.optString("uid");
			// When both keys are present, "username" wins because it is read second; when neither
			// is present, name keeps its earlier value.
			if (record.has("uname"))
				this.name = record.optString("uname");

			if (record.has("username"))
				this.name = record.optString("username");

			// optString yields an empty string for a missing key, so portrait is never null after
			// this line; with no "portrait" key it is just the prefix.
			this.portrait = imagePre + record.optString("portrait");
			this.avatarBig = record.optString("avatar_big");
			this.avatarSmall = record.optString("avatar_small");
			this.vipStartTime = record.optString("vip_start_time");
			this.vipEndTime = record.optString("vip_end_time");
			// The vip_ keys take priority, and the plain keys are read only when the vip_ value
			// came back missing or empty.
			if(TextUtil.isEmpty(this.vipStartTime))
				this.vipStartTime = record.optString("start_time");
			if(TextUtil.isEmpty(this.vipEndTime))
				this.vipEndTime = record.optString("end_time");
			// Empty or missing counts become 0; a non-numeric string makes parseInt throw
			// NumberFormatException, which the JSONException catch does not handle, so it
			// propagates out of parse.
			String songCollectNum = record.optString("song_collect_num");
			this.songCollectNum = TextUtil.isEmpty(songCollectNum) ? 0 : Integer
					.parseInt(songCollectNum);
			String spaceTotal = record.optString("space_total");
			this.spaceTotal = TextUtil.isEmpty(spaceTotal) ? 0
					: Integer.parseInt(spaceTotal);
			String userGedanNum = record.optString("user_gedan_num");
			this.userGedanNum = TextUtil.isEmpty(userGedanNum) ? 0 : Integer
					.parseInt(userGedanNum);
			String level = record.optString("level");
			this.level = TextUtil.isEmpty(level) ? 0 : Integer.parseInt(level);
			String spaceUsed = record.optString("space_used");
			this.spaceUsed = TextUtil.isEmpty(spaceUsed) ? 0 : Integer
					.parseInt(spaceUsed);
			String userId = record.optString("userid");
			this.userId = TextUtil.isEmpty(userId) ? 0 : Integer.parseInt(userId);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public String getPortrait() {
		return portrait;
	}

	public String getAvatarSmall() {
		return avatarSmall;
	}

	public String getAvatarBig() {
		return avatarBig;
	}

	public int getSongCollectNum() {
		return songCollectNum;
	}

	public int getSpaceTotal() {
		return spaceTotal;
	}

	public int getSpaceUsed() {
		return spaceUsed;
	}

	public int getUserGedanNum() {
		return userGedanNum;
	}

	public String getVipStartTime() {
		return vipStartTime;
	}

	public String getVipEndTime() {
		return vipEndTime;
	}
	
	
	/**
	 * Returns the numeric "userid" value, which is kept apart from the string uid.
	 */
	public int getUserIdCode(){
		return userId;
	}

	@Override
	public long calculateMemSize() {
		long totalRet = 0;
		totalRet += 4;
		totalRet += 4; // level
		totalRet += 4; // spaceTotal
		totalRet += 4; // spaceUsed
		totalRet += 4; // userGedanNum
		totalRet += 4; // songCollectNum

		totalRet += (uid == null ? 0 : uid.length());
		totalRet += (name == null ? 0 : name.length());
		totalRet += (portrait == null ? 0 : portrait.length());
		totalRet += (avatarBig == null ? 0 : avatarBig.length());
		totalRet += (avatarSmall == null ? 0 : avatarSmall.length());
		totalRet += (vipStartTime == null ? 0 : vipStartTime.length());
		totalRet += (vipEndTime == null ? 0 : vipEndTime.length()); // vipEndTime

		return totalRet;
	}
}
