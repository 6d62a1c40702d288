/*
 * Mutable holder for a lyric parse: current info, validity flag and offset, bound to its
 * MusicLyric.
 */
package cn.dradaria.music.util;

class LyricParseState {

    public LyricInfo currentInfo;
    public boolean isValid;
    public int offset;
    final MusicLyric lyric;
    LyricParseState(MusicLyric lyric) {
        this.lyric = lyric;
    }
}
