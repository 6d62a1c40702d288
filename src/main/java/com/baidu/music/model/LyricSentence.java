/*
 * Holds one lyric line's text with its start and end times in milliseconds; the end time stays 0
 * until setToTime is called, as Lyric does after sorting.
 */
package com.baidu.music.model;

/**
 * Represents a wrapper entity of single lyric.
 */
public class LyricSentence {

    String mContent = "";

    private long mFromTime;

    private long mToTime;

    public LyricSentence(String content) {
        this(content, 0, 0);
    }

    public LyricSentence(String content, long from) {
        this(content, from, 0);
    }

    public LyricSentence(String content, long from, long to) {
        this.mContent = content;
        this.mFromTime = from;
        this.mToTime = to;
    }

    public String getContent() {
        return mContent;
    }

    public long getFromTime() {
        return mFromTime;
    }

    public long getToTime() {
        return mToTime;
    }

    /**
     * Takes a boxed Long, so passing null throws NullPointerException on unboxing.
     */
    public void setToTime(Long toTime) {
        this.mToTime = toTime;
    }
}
