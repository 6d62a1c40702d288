/*
 * Plain holder of one lyric line's text, time and offset, bound to its MusicLyric.
 */
package cn.dradaria.music.util;

/**
 *歌词行
 */
public class LyricLine {
    public String text;
    public int time;
    public int offset;
    final MusicLyric lyric;

    public LyricLine(MusicLyric lyric) {
        this.lyric = lyric;
    }
}
