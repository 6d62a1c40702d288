/*
 * Orders lyric sentences by start time, earliest first, so sorting a list with it yields playback
 * order; compare casts both arguments to LyricSentence and delegates to compareFromTime.
 */
package com.baidu.music.model;

import java.util.Comparator;

class LyricSentenceComparator implements Comparator {
    final Lyric lyric;

    public int compare(Object obj, Object obj1)
    {
        return compareFromTime((LyricSentence)obj, (LyricSentence)obj1);
    }

    public int compareFromTime(LyricSentence lyricsentence, LyricSentence lyricsentence1)
    {
        return (int)(lyricsentence.getFromTime() - lyricsentence1.getFromTime());
    }

    LyricSentenceComparator(Lyric lyric)
    {
        super();
        this.lyric = lyric;
    }
}
