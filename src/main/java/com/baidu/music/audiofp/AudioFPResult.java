/*
 * Holds one service reply: an optional Music and optional PCM settings, both parsed from the JSON
 * object.
 */
package com.baidu.music.audiofp;

import com.baidu.music.model.BaseObject;
import com.baidu.music.model.Music;
import com.baidu.utils.LogUtil;

import org.json.JSONObject;

class AudioFPResult extends BaseObject {
	public Music music;
	public PCMInfo pcm;

	@Override
	public long calculateMemSize() {
		long size = 0;
		// Counts only the two nested objects, and an absent one adds 0.
		size += music == null ? 0 : music.calculateMemSize();
		size += pcm == null ? 0 : pcm.calculateMemSize();

		return size;
	}

	@Override
	protected void parse(JSONObject object) {
		LogUtil.d("AudioFPResult", "parse : " + object.toString());
		if (object.has("song")) {
			music = new Music();
			music.parse(object.optJSONObject("song").toString());
		}
		// "songinfo" is read after "song", so when both keys are present the songinfo object
		// replaces the first Music.
		if (object.has("songinfo")) {
			music = new Music();
			music.parse(object.optJSONObject("songinfo").toString());
		}
		if (object.has("pcm")) {
			JSONObject jpcm = object.optJSONObject("pcm");
			pcm = new PCMInfo();
			pcm.parse(jpcm);
		}

	}

	@Override
	public String toString() {
		return "AudioFPResult [music=" + music + ", pcm=" + pcm + "]";
	}

}
