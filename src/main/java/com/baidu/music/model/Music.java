/*
 * Holds one song's metadata read from a JSON response, plus the MusicFile entries for its playable
 * files. parse builds the file list first, from "songurl" and "bitrate". It then reads the song
 * fields from a nested "songinfo" or "content" object when one exists, trying alternate keys for
 * several fields. It strips em tags from title, artist and album title, and splits all_rate into
 * bitrates. calculateMemSize adds each file's own estimate to this object's string lengths.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 功能描述：单曲信息
 */
public class Music extends BaseObject {

	public String mId;
	public String mLrcLink;
	public String mPicBig;
	public String mPicSmall;
	public String mUid;
	public String mTitle;
	public String mArtist;
	public String mArtistId;
	public String mAlbumId;
	public String mAlbumNo;
	public String mAlbumTitle;
	public String mLanguage;
	public String mCountry;
	public String mCompose;
	public String mPublishTime;//发表日期
	public String mFileDuration;
	public String mCopyType;
	public String mLyricist;
	public String mArea;
	public String mVersion;
	public String mDescription;
	public String mAutoId;
	public String mUpdateDate;
	public String mIsNew;// "is_new"
	public String mRank;// "rank_change"
	public String mResouceType;// "resource_type"
	public String mRelateStatus;// "relate_status"
	public String bitrate;//码率
	/**
	 * Bitrate labels from all_rate as strings, in source order with any flac entry dropped; parse
	 * always leaves it non-null, defaulting to a single "128".
	 */
	public ArrayList bitrates;

	public String mPicPremium;
	public String mPicHuge;

	/**
	 * Files for this song; setItems swaps in the caller's list and addItem appends to whichever
	 * list is current, so a list passed to setItems must support add.
	 */
	private List mMusicFiles = new ArrayList();

	/**
	 * Only strictly positive ids count as valid; 0 and negatives are rejected.
	 */
	public static boolean isValidId(long id) {
		return id > 0;
	}

	public void addItem(MusicFile item) {
		mMusicFiles.add(item);
	}

	@Override
	public long calculateMemSize() {
		long size = 0;
		// The estimate is the total character count of the 27 string fields summed here, with null
		// as 0; bitrate, bitrates, mPicPremium and mPicHuge are left out.
		size += (mId == null ? 0 : mId.length()) + (mLrcLink == null ? 0 : mLrcLink.length())
				+ (mPicBig == null ? 0 : mPicBig.length()) + (mPicSmall == null ? 0 : mPicSmall.length())
				+ (mUid == null ? 0 : mUid.length()) + (mTitle == null ? 0 : mTitle.length())
				+ (mArtist == null ? 0 : mArtist.length()) + (mArtistId == null ? 0 : mArtistId.length())
				+ (mAlbumId == null ? 0 : mAlbumId.length()) + (mAlbumNo == null ? 0 : mAlbumNo.length())
				+ (mAlbumTitle == null ? 0 : mAlbumTitle.length())
				+ (mLanguage == null ? 0 : mLanguage.length()) + (mCountry == null ? 0 : mCountry.length())
				+ (mCompose == null ? 0 : mCompose.length()) + (mPublishTime == null ? 0 : mPublishTime.length())
				+ (mFileDuration == null ? 0 : mFileDuration.length())
				+ (mCopyType == null ? 0 : mCopyType.length()) + (mLyricist == null ? 0 : mLyricist.length())
				+ (mArea == null ? 0 : mArea.length()) + (mVersion == null ? 0 : mVersion.length())
				+ (mDescription == null ? 0 : mDescription.length()) + (mAutoId == null ? 0 : mAutoId.length())
				+ (mUpdateDate == null ? 0 : mUpdateDate.length()) + (mIsNew == null ? 0 : mIsNew.length())
				+ (mRank == null ? 0 : mRank.length()) + (mResouceType == null ? 0 : mResouceType.length())
				+ (mRelateStatus == null ? 0 : mRelateStatus.length());

		// Every element must be a MusicFile or the cast throws; null elements add nothing.
		if (!CollectionUtil.isEmpty(mMusicFiles)) {
			for (Object obj : mMusicFiles) {
				MusicFile item = (MusicFile) obj;
				if (item != null) {
					size += item.calculateMemSize();
				}
			}
		}
		return size;
	}

	public List getItems() {
		return mMusicFiles;
	}

	/**
	 * After parse, mId is "" when neither song_id nor songid is present, so such a song is
	 * invalid.
	 */
	public boolean isValid() {
		return !TextUtil.isEmpty(mId);
	}

	@Override
	protected void parse(JSONObject result) {
		// songurl.url replaces the file list wholesale, and a bitrate object is then appended to
		// it, so with both present the bitrate entry ends up last.
		if (result.has("songurl")) {
			JSONObject subJsonObject = result.optJSONObject("songurl");
			JSONArray jsonArray = subJsonObject != null ? subJsonObject.optJSONArray("url") : null;
			List files = new JSONHelper().parseJSONArray(jsonArray, new MusicFile());
			setItems(files);
		}
		if (result.has("bitrate")) {
			JSONObject subJsonObject = result.optJSONObject("bitrate");
			MusicFile musicFile = new MusicFile();
			musicFile.parse(subJsonObject);
			addItem(musicFile);
		}

		// Song fields may sit under songinfo, else content, else directly on the root; result is
		// rebound so every read below uses the chosen object.
		JSONObject subSongJsonObject = result.optJSONObject("songinfo");
		if (subSongJsonObject == null) {
			// try find in "content"
			subSongJsonObject = result.optJSONObject("content");
		}
		if (subSongJsonObject != null) {
			result = subSongJsonObject;
		}
		// optString yields "" for a missing key, which is why emptiness rather than null triggers
		// each fallback key.
		mId = result.optString("song_id");
		if (TextUtil.isEmpty(mId)) {
			mId = result.optString("songid");
		}
		mTitle = result.optString("title");
		// An empty title comes back as null from filterEmTag, while most other fields stay "" when
		// absent.
		mTitle = filterEmTag(mTitle);
		mArtist = result.optString("artist_name");
		if (TextUtil.isEmpty(mArtist)) {
			mArtist = result.optString("author");
		}
		if (TextUtil.isEmpty(mArtist)) {
			mArtist = result.optString("artist");
		}
		mArtist = filterEmTag(mArtist);
		mUid = result.optString("ting_uid");
		mArtistId = result.optString("artist_id");
		mAlbumId = result.optString("album_id");
		mLrcLink = result.optString("lrclink");
		mAlbumTitle = result.optString("album_title");
		mAlbumTitle = filterEmTag(mAlbumTitle);
		mLanguage = result.optString("language");
		mPicBig = result.optString("pic_big");
		mPicPremium = result.optString("pic_premium");
		mPicHuge = result.optString("pic_huge");
		if (TextUtil.isEmpty(mPicBig)) {
			mPicBig = result.optString("pic_s500");
		}
		mPicSmall = result.optString("pic_small");
		mCountry = result.optString("country");
		mCompose = result.optString("compose");
		mLyricist = result.optString("songwriting");
		mArea = result.optString("area");
		mPublishTime = result.optString("publishtime");
		mFileDuration = result.optString("file_duration");
		mAlbumNo = result.optString("album_no");
		mVersion = result.optString("versions");
		if (TextUtil.isEmpty(mVersion)) {
			mVersion = result.optString("version");
		}
		mDescription = result.optString("song_desc");
		mCopyType = result.optString("copy_type");
		mAutoId = result.optString("auto_id");
		mUpdateDate = result.optString("update_date");
		mIsNew = result.optString("is_new");
		mRank = result.optString("rank_change");
		mResouceType = result.optString("resource_type");
		mRelateStatus = result.optString("relate_status");

		// Example: "64,128, flac,320" splits at each comma, trims, skips flac in any letter case,
		// and gives [64, 128, 320]; a missing or empty all_rate gives [128].
		String rate = result.optString("all_rate");
		LogUtil.d("music", " bitrates = " + rate);
		if (!TextUtil.isEmpty(rate)) {
			ArrayList arr = new ArrayList();
			int start = 0;
			int index = -1;
			// Each pass cuts the leading segment off rate, so the loop ends once no comma remains
			// and the tail is handled after it.
			while ((index = rate.indexOf(",")) != -1) {
				start = index + 1;
				String str = rate.substring(0, index).trim();
				if (!str.equalsIgnoreCase("flac")) {// 屏蔽flac
					arr.add(str);
				}
				rate = rate.substring(start);
			}
			String last = rate.trim();
			// The tail is added only when non-empty, so a trailing comma as in "64," adds nothing
			// extra.
			if (last.length() > 0 && !last.equalsIgnoreCase("flac")) {// 屏蔽flac
				arr.add(last);
			}
			this.bitrates = arr;
		} else {
			this.bitrates = new ArrayList();
			this.bitrates.add("128");
		}
	}

	public void setItems(List items) {
		mMusicFiles = items;
	}

	@Override
	public String toString() {
		return "Music [mErrorCode=" + mErrorCode + ", mErrorDescription=" + mErrorDescription + ", mSongId="
				+ mId + ", mLrcLink=" + mLrcLink + ", mPicBig=" + mPicBig + ", mPicSmall=" + mPicSmall
				+ ", mUid=" + mUid + ", mTitle=" + mTitle + ", mArtist=" + mArtist + ", mArtistId="
				+ mArtistId + ", mAlbumId=" + mAlbumId + ", mAlbumNo=" + mAlbumNo + ", mAlbumTitle="
				+ mAlbumTitle + ", mLanguage=" + mLanguage + ", mCountry=" + mCountry + ", mCompose="
				+ mCompose + ", mPublishTime=" + mPublishTime + ", mFileDuration=" + mFileDuration
				+ ", mCopyType=" + mCopyType + ", mSongWriting=" + mLyricist + ", mArea=" + mArea
				+ ", mVersion=" + mVersion + ", mDescription=" + mDescription + ", mAutoId=" + mAutoId
				+ ", mUpdateDate=" + mUpdateDate + ", mIsNew=" + mIsNew + ", mRank=" + mRank
				+ ", mResouceType=" + mResouceType + ", mRelateStatus=" + mRelateStatus + ", mMusicFiles="
				+ mMusicFiles + "]";
	}

	/**
	 * Removes highlight tags, e.g. "<em>Love</em> Song" becomes "Love Song"; the <.em> branch
	 * matches any single character between < and em. Empty or null input returns null.
	 */
	private String filterEmTag(String content) {
		if (TextUtil.isEmpty(content)) {
			return null;
		}

		return content.replaceAll("(<.em>)|(<em>)|(</em>)", "");
	}
}
