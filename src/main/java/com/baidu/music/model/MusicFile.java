/*
 * Describes one playable file of a song, read from a JSON object by parse and sized by
 * calculateMemSize for the owning Music's estimate.
 */
package com.baidu.music.model;

import org.json.JSONObject;

public class MusicFile extends BaseObject {
	public String mFileBitrate;
	public String mFileLink;
	public String mFileExt;
	public String mIsUditionUrl;
	public String mFileSize;
	public String mFileDuration;
	public String mPreload;
	public String mShowLink;
	
	@Override
	protected void parse(JSONObject result) {
		// Missing keys leave "" in each field; mFileDuration is never read here, so it keeps
		// whatever value it had, null by default.
		mFileBitrate = result.optString("file_bitrate");
		mFileLink = result.optString("file_link");
		mFileExt = result.optString("file_extension");
		mFileSize = result.optString("file_size");
		mIsUditionUrl = result.optString("is_udition_url");
		mPreload = result.optString("preload");
		mShowLink = result.optString("show_link");
	}
	
	@Override
	public long calculateMemSize() {
		long size = 0;		
		// Sum of the eight fields' character counts, with null counted as 0.
		size += (mFileBitrate == null ? 0 : mFileBitrate.length())
				+ (mFileLink == null ? 0 : mFileLink.length())
				+ (mFileExt == null ? 0 : mFileExt.length())
				+ (mIsUditionUrl == null ? 0 : mIsUditionUrl.length())
				+ (mFileSize == null ? 0 : mFileSize.length())
				+ (mFileDuration == null ? 0 : mFileDuration.length())
				+ (mPreload == null ? 0 : mPreload.length())
				+ (mShowLink == null ? 0 : mShowLink.length());

		return size;
	}

	public String toString() {
		// Output is labelled AudioFile rather than MusicFile.
		return "AudioFile [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mFileBitrate=" + mFileBitrate
				+ ", mFileLink=" + mFileLink + ", mFileExt=" + mFileExt
				+ ", mIsUditionUrl=" + mIsUditionUrl + ", mFileSize="
				+ mFileSize + ", mFileDuration=" + mFileDuration
				+ ", mPreload=" + mPreload + ", mShowLink=" + mShowLink + "]";
	}

}
