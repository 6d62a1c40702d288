/*
 * Plain holder of album, artist, author and title text, bound to the MusicLyric instance that
 * created it.
 */
package cn.dradaria.music.util;

/**
 * 歌词信息
 */
public class LyricInfo {
    public String album;
    public String artist;
    public String author;
    public String title;

    final MusicLyric lyric;

    public LyricInfo(MusicLyric lyric) {
        this.lyric = lyric;
    }
}
