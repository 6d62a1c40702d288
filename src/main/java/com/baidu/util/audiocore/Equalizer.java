/*
 * Forwards audio post-processing calls to an AudioPlayer: balance, bass, surround and per-band
 * equalizer levels, plus preset effects chosen by the AUDIO_EFFECT_* constants. The class keeps no
 * levels of its own. Every getter and setter reads or writes through the single mAudioPlayer
 * reference, so results depend on whichever player is currently attached. setAudioPlayer can swap
 * that target at any time, and later calls then go to the new player. PRESET_EFFECT_NAMES is used
 * only for logging the chosen preset.
 */
package com.baidu.util.audiocore;

import com.baidu.utils.LogUtil;

/**
 * Equalizer 音频后处理接口 <br>
 *
 */
public class Equalizer {

	private static final String TAG = "Equalizer";
	/**
	 * Display names indexed by the AUDIO_EFFECT_* values, so index equals constant:
	 * AUDIO_EFFECT_ROCK = 2 reads entry 2, and AUDIO_EFFECT_VOICE = 13 reads the last of the 14
	 * entries.
	 */
	public static final String[] PRESET_EFFECT_NAMES = new String[14];
	static {
		PRESET_EFFECT_NAMES[0] = "无";
		PRESET_EFFECT_NAMES[1] = "流行";
		PRESET_EFFECT_NAMES[2] = "摇滚";
		PRESET_EFFECT_NAMES[3] = "金属";
		PRESET_EFFECT_NAMES[4] = "爵士";
		PRESET_EFFECT_NAMES[5] = "舞曲";
		PRESET_EFFECT_NAMES[6] = "古典";
		PRESET_EFFECT_NAMES[7] = "民谣";
		PRESET_EFFECT_NAMES[8] = "嘻哈";
		PRESET_EFFECT_NAMES[9] = "沙发音乐";
		PRESET_EFFECT_NAMES[10] = "布鲁斯";
		PRESET_EFFECT_NAMES[11] = "原声音乐";
		PRESET_EFFECT_NAMES[12] = "低音增强";
		PRESET_EFFECT_NAMES[13] = "人声";
	}

	/**
	 * 没有任何效果（除了音量调节等基础功能）
	 */
	public static final int AUDIO_EFFECT_NONE = 0;
	/**
	 * 流行
	 */
	public static final int AUDIO_EFFECT_POP = 1;
	/**
	 * 摇滚
	 */
	public static final int AUDIO_EFFECT_ROCK = 2;
	/**
	 * 金属
	 */
	public static final int AUDIO_EFFECT_METAL = 3;
	/**
	 * 爵士
	 */
	public static final int AUDIO_EFFECT_JAZZ = 4;
	/**
	 * 舞曲
	 */
	public static final int AUDIO_EFFECT_DANCE = 5;
	/**
	 * 古典
	 */
	public static final int AUDIO_EFFECT_CLASSICAL = 6;
	/**
	 * 民谣
	 */
	public static final int AUDIO_EFFECT_FOLK = 7;
	/**
	 * 嘻哈
	 */
	public static final int AUDIO_EFFECT_HIPHOP = 8;
	/**
	 * 沙发音乐
	 */
	public static final int AUDIO_EFFECT_LOUNGE = 9;
	/**
	 * 布鲁斯
	 */
	public static final int AUDIO_EFFECT_BRUCE = 10;
	/**
	 * 原声音乐
	 */
	public static final int AUDIO_EFFECT_ACOUSTIC = 11;
	/**
	 * 低音增强
	 */
	public static final int AUDIO_EFFECT_BASS_BOOST = 12;
	/**
	 * 人声
	 */
	public static final int AUDIO_EFFECT_VOICE = 13;

	/**
	 * Target of all delegation; if it is null, every getter and setter throws
	 * NullPointerException.
	 */
	private AudioPlayer mAudioPlayer;

	/**
	 * Private so an equalizer cannot be built without a player to delegate to.
	 */
	private Equalizer() {
		super();
	}

	public Equalizer(AudioPlayer audioPlayer) {
		super();
		mAudioPlayer = audioPlayer;
	}

	/**
	 * @return the balanceLevel
	 */
	public short getBalanceLevel() {
		return mAudioPlayer.getBalanceLevel();
	}

	/**
	 * @return the bassLevel
	 */
	public short getBassLevel() {
		return mAudioPlayer.getBassLevel();
	}

	/**
	 * @param band
	 * @return the eQBandLevel
	 */
	public short getEQBandLevel(short band) {
		return mAudioPlayer.getEQBandLevel(band);
	}

	/**
	 * @return the surroundLevel
	 */
	public short getSurroundLevel() {
		return mAudioPlayer.getSurroundLevel();
	}

	public void setAudioEffect(short effect) {
		// effect must lie in 0..13: any other value throws ArrayIndexOutOfBoundsException on this
		// lookup, before useEQPreset runs. For example, 12 logs the bass-boost name and then
		// applies preset 12.
		LogUtil.d(TAG, "setAudioEffect : " + PRESET_EFFECT_NAMES[effect]);
		mAudioPlayer.useEQPreset(effect);
	}

	/**
	 * Only reassigns the reference; this method copies no levels from the old player to the new
	 * one.
	 */
	public void setAudioPlayer(AudioPlayer audioPlayer) {
		mAudioPlayer = audioPlayer;
	}

	/**
	 * @param balacnce
	 *            the balanceLevel to set
	 */
	public void setBalanceLevel(short balacnce) {
		mAudioPlayer.setBalanceLevel(balacnce);
	}

	/**
	 * @param bass
	 *            the bassLevel to set
	 */
	public void setBassLevel(short bass) {
		mAudioPlayer.setBassLevel(bass);
	}

	/**
	 * @param band
	 * @param bandLevel
	 *            the eQBandLevel to set
	 */
	public void setEQBandLevel(short band, short bandLevel) {
		mAudioPlayer.setEQBandLevel(band, bandLevel);
	}

	/**
	 * @param surround
	 *            the surroundLevel to set
	 */
	public void setSurroundLevel(short surround) {
		mAudioPlayer.setSurroundLevel(surround);
	}

}
