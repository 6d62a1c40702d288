/*
 * Records a time tag's start and end indexes, time key and offset; instances sort by timeKey
 * ascending through compareTo.
 */
package cn.dradaria.music.util;

class LyricTimeTag implements Comparable {

    public int endIndex;
    public int offset;
    public int startIndex;
    public Integer timeKey;
    final MusicLyric lyric;

    LyricTimeTag(MusicLyric lyric) {
        this.lyric = lyric;
    }

    public int compareByTime(LyricTimeTag another) {
        // Both keys are compared as Integer objects, so a null timeKey on either side throws
        // NullPointerException.
        return this.timeKey.compareTo(another.timeKey);
    }

    @Override
    public int compareTo(final Object entity) {
        return this.compareByTime((LyricTimeTag) entity);
    }
}
