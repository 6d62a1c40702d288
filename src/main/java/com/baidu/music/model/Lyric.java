/*
 * Parses lyric text in bracket-tag form into timed LyricSentence objects, sorts them with
 * LyricSentenceComparator, and gives each one an end time just before the next one starts.
 * init(File) reads a file and passes the text to init(String), which feeds each trimmed line to
 * parseLine, sorts, and then chains the end times. The ParserHandler hears about the start of
 * parsing, an empty result, and the end of file loading. An [offset:n] tag sets the stored offset,
 * adjustTime shifts it, and the getters read the shared sentence list and current index.
 */
package com.baidu.music.model;

import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents a wrapper entity of Lyric.
 */
public class Lyric {

    private static final String TAG = "Lyric";

    public static final String AL = "al";

    public static final String OFFSET = "offset";

    public static final String AR = "ar";

    public static final String TI = "ti";

    public static final String BY = "by";

    /**
     * Captures the text between each pair of square brackets without the brackets themselves, so
     * "[00:12.50]" yields "00:12.50".
     */
    private static final Pattern pattern = Pattern.compile("(?<=\\[).*?(?=\\])");

    private long mAudioId = -1;

    /**
     * Read as seconds: init multiplies it by 1000 for the last sentence's end, and when it is 0
     * that end becomes Long.MAX_VALUE instead.
     */
    private long mDuration;

    /**
     * Holds the first [offset:n] value that parseLine() or parseTime() meets. A value of 0 means none has been
     * read yet.
     */
    private int mOverallOffset = 0;

    /**
     * The offset that getOffset exposes; it is set from an offset tag in parseLine or by
     * adjustTime.
     */
    public int mOffset = 0;

    /**
     * A value of -1 means no sentence is current; isFirst treats any value at or below 0 as the
     * first sentence.
     */
    private int mCurrentIndex = -1;

    private ArrayList mSentences = new ArrayList();;

    private File mLyricFile;

    /**
     * Becomes true after the String constructor runs init, or after init(File) reads the file
     * without an exception.
     */
    private boolean initDone = false;

    private String mLyricFilePath;

    ParserHandler mParserHandler;

    public Lyric(ParserHandler handler) {
        super();
        mParserHandler = handler;
    }

    public Lyric(String lyricString, ParserHandler handler) {
        super();
        mParserHandler = handler;
        init(lyricString);
        initDone = true;
    }

    /**
     * Splits a line into bracket tags and the text that follows them, and every time tag in a run
     * of adjacent tags gets the same text; e.g. "[00:01.00][00:05.00]Hi" gives "Hi" at 1000 ms and
     * again at 5000 ms. Empty lines are skipped.
     */
    private void parseLine(String line) {
        if (line.equals("")) {
            return;
        }

        Matcher matcher = pattern.matcher(line);

        List times = new ArrayList();

        int start = -1, timeLength = -1, end = -1;
        while (matcher.find()) {
            String curTime = matcher.group();

            // indexOf finds the first occurrence of this tag text, so an identical tag repeated on
            // the line resolves to the earlier position.
            int tempIndex = line.indexOf("[" + curTime + "]");
            // A gap wider than the previous tag (its inner length plus two brackets) means text
            // lies between the tags. That text goes to the tags gathered so far, which are then
            // cleared; e.g. in "[00:01.00]A[00:02.00]B", end=0, timeLength=8 and tempIndex=11, so
            // content is substring(10, 11) = "A".
            if (end != -1 && tempIndex - end > timeLength + 2) {
                String content = line.substring(timeLength + 2 + end, tempIndex);
                Iterator it = times.iterator();
                while (it.hasNext()) {
                    long time = parseTime((String) it.next());

                    if (time != -1) {
                        LyricSentence sentence = new LyricSentence(content, time);
                        mSentences.add(sentence);
                    }
                }
                times.clear();
            }
            times.add(curTime);

            // start and end both hold the position of the last tag's '[', and timeLength holds
            // that tag's inner length.
            start = tempIndex;

            timeLength = curTime.length();

            end = start;
        }

        // A line with no bracket tag adds nothing.
        if (times.isEmpty()) {
            return;
        }

        try {
            // The trailing text begins after the last tag's closing bracket, and the index is
            // clamped to the line length.
            int index = start + timeLength + 2;

            String content = line.substring(index > line.length() ? line.length() : index);

            // A tag-only line such as "[offset:500]" is tried as an offset only while none is
            // stored. The first valid one sets both offsets and ends the line; an offset of 0
            // still counts as unset.
            if (content.equals("") && mOverallOffset == 0) {
                Iterator it = times.iterator();
                while (it.hasNext()) {
                    String curTime = (String) it.next();
                    int fff = parseOffset(curTime);
                    if (fff != Integer.MAX_VALUE) {
                        mOverallOffset = fff;
                        setOffset(fff);
                        return;
                    }
                }
            } else {
                Iterator it = times.iterator();
                while (it.hasNext()) {
                    String curTime = (String) it.next();

                    long time = parseTime(curTime);

                    if (time != -1) {
                        LyricSentence sentence = new LyricSentence(content, time);
                        mSentences.add(sentence);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns Integer.MAX_VALUE as a "not an offset" marker unless the tag is "offset:n" in any
     * letter case; e.g. "offset:-300" gives -300. A non-numeric n throws NumberFormatException to
     * the caller.
     */
    private int parseOffset(String timeStr) {
        int offset = Integer.MAX_VALUE;
        String[] temp = timeStr.split("\\:");
        if (temp.length == 2) {
            if (temp[0].equalsIgnoreCase(OFFSET)) {
                offset = Integer.parseInt(temp[1]);
                LogUtil.d(TAG, "整体的偏移量：" + offset);
            }
        }
        return offset;
    }

    /**
     * Splits on ':' and '.' and returns milliseconds, or -1 for anything that is not a time.
     * "01:30" gives (60 + 30) * 1000 = 90000, and "01:30.25" reads the last part as hundredths,
     * giving 90000 + 250 = 90250; three-digit fractions such as "01:30.250" are rejected.
     */
    private long parseTime(String timeStr) {
        long time = -1;

        String[] temp = timeStr.split("\\:|\\.");
        if (temp.length >= 2) {
            if (temp.length == 2) {
                try {
                    // An "offset:n" tag is stored here only if no offset is stored yet, and unlike
                    // parseLine it leaves mOffset untouched. The metadata tags ar, ti, al and by
                    // return -1.
                    if (mOverallOffset == 0 && temp[0].equalsIgnoreCase(OFFSET)) {
                        mOverallOffset = Integer.parseInt(temp[1]);
                        LogUtil.d(TAG, "++++the offset is：" + mOverallOffset);
                    } else if (temp[0].equalsIgnoreCase(AR) || temp[0].equalsIgnoreCase(TI) || temp[0].equalsIgnoreCase(AL) || temp[0].equalsIgnoreCase(BY)) {
                        time = -1;
                    } else {
                        int min = Integer.parseInt(temp[0]);
                        int sec = Integer.parseInt(temp[1]);
                        if (min >= 0 && sec >= 0 && sec < 60) {
                            time = (min * 60 + sec) * 1000L;
                        } else {
                            // The catch below turns this exception into -1, so values such as 60
                            // seconds are dropped.
                            throw new RuntimeException("数字不合法!");
                        }
                    }
                } catch (Exception e) {
                    time = -1;
                }
            } else if (temp.length == 3) {
                try {
                    int min = Integer.parseInt(temp[0]);
                    int sec = Integer.parseInt(temp[1]);
                    int mil = Integer.parseInt(temp[2]);
                    if (min >= 0 && sec >= 0 && sec < 60 && mil >= 0 && mil <= 99) {
                        time = (min * 60 + sec) * 1000L + mil * 10;
                    } else {
                        throw new RuntimeException("数字不合法!");
                    }
                } catch (Exception e) {
                    time = -1;
                }
            }

        }

        return time;
    }

    /**
     * Sets mOffset to the file's offset plus neg, so repeated calls do not add up; e.g. a file
     * offset of 500 and neg -200 give 300 every time. It does nothing when there is exactly one
     * sentence.
     */
    public void adjustTime(int neg) {
        if (mSentences.size() == 1) {
            return;
        }

        int offset = mOverallOffset + neg;
        setOffset(offset);
    }

    /**
     * Drops the file references and the handler and empties the sentences; initDone and both
     * offsets are kept.
     */
    public void clear() {
        mLyricFile = null;
        mLyricFilePath = null;
        mParserHandler = null;

        if (mSentences != null && !mSentences.isEmpty()) {
            mSentences.clear();
        }
    }

    public long getAudioId() {
        return mAudioId;
    }

    public int getCurIndex() {
        return mCurrentIndex;
    }

    public int getLines() {
        return mSentences.size();
    }

    public File getLyricFile() {
        return mLyricFile;
    }

    public String getLyricPath() {
        return mLyricFilePath;
    }

    /**
     * Returns the index of the longest sentence text, or the earliest one on a tie because only a
     * strictly longer text replaces the current best; it returns -1 when there are no sentences.
     */
    public int getMaxSentence() {
        int index = -1;

        if (mSentences == null || mSentences.isEmpty()) {
            return index;
        }

        String temp = ((LyricSentence) mSentences.get(0)).getContent();
        index = 0;

        int i = 0;
        for (LyricSentence sentence : (ArrayList<LyricSentence>) mSentences) {
            String content = sentence.getContent();
            if (content.length() > temp.length()) {
                temp = content;
                index = i;
            }
            i++;
        }
        return index;
    }

    public int getOffset() {
        return mOffset;
    }

    /**
     * An index past the end gives the last sentence, and a negative index gives null.
     */
    public LyricSentence getSentence(int index) {
        if (index < 0 || mSentences == null || mSentences.isEmpty()) {
            return null;
        }

        if (index >= mSentences.size()) {
            return (LyricSentence) mSentences.get(mSentences.size() - 1);
        }

        return (LyricSentence) mSentences.get(index);
    }

    /**
     * Clamps the index the same way as getSentence, but returns text, and "" when there is no
     * sentence.
     */
    public String getSentenceContent(int index) {
        if (index < 0 || mSentences == null || mSentences.isEmpty()) {
            return "";
        }

        if (index >= mSentences.size()) {
            return ((LyricSentence) mSentences.get(mSentences.size() - 1)).getContent();
        }

        return ((LyricSentence) mSentences.get(index)).getContent();
    }

    /**
     * Returns the live list, so any change the caller makes alters this lyric.
     */
    public ArrayList getTotalSentences() {
        return mSentences;
    }

    /**
     * Reads the lyric file as UTF-8 and parses it; the handler receives this
     * lyric on success and null if reading failed.
     * 
     * @param file
     */
    public void init(File file) {
        Lyric lyric = null;
        mLyricFile = file;
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));

            StringBuilder sb = new StringBuilder();
            String temp;
            while ((temp = br.readLine()) != null) {
                sb.append(new String(temp.getBytes(), "UTF-8")).append("\n");
            }

            // Adds to any sentences already held; call clear first before parsing new text.
            init(sb.toString());

            initDone = true;
            lyric = this;
        } catch (Exception e) {
            LogUtil.d(TAG, e.toString());
        } finally {
            try {
                br.close();
            } catch (Exception e) {
                LogUtil.d(TAG, e.toString());
            }
        }
        if (mParserHandler != null) {
            mParserHandler.onComplete(lyric);
        }
    }

    /**
     * @param lyricContent
     *            the content of lyric
     */
    public void init(String lyricContent) {
        // When TextUtil.isEmpty accepts the input, the method returns before onInit, so the
        // handler gets no callback.
        if (TextUtil.isEmpty(lyricContent)) {
            return;
        }

        if (mParserHandler != null) {
            mParserHandler.onInit();
        }
        BufferedReader br = null;
        try {
            try {
                br = new BufferedReader(new StringReader(lyricContent));
            } catch (OutOfMemoryError e) {
                LogUtil.d(TAG, "OutOfMemoryError Lyric Content Length : " + lyricContent.length());
                LogUtil.e(TAG, "OutOfMemoryError : " + e.getMessage());
                return;
            }

            String temp;
            while ((temp = br.readLine()) != null) {
                parseLine(temp.trim());
            }

            br.close();

            // The end-time pass below relies on the order this sort produces, not on the order of
            // the tags in the text.
            Collections.sort(mSentences, new LyricSentenceComparator(this));

            // With no sentences, onError(0) fires and the end-time pass is skipped.
            if (0 == mSentences.size()) {
                if (mParserHandler != null) {
                    mParserHandler.onError(0);
                }
                return;
            }

            LyricSentence next = null;
            int length = mSentences.size();
            LyricSentence current;
            // Each sentence ends one millisecond before the next one starts; e.g. starts at 1000
            // and 5000 give the first sentence an end time of 4999.
            for (int i = 0; i < length; i++) {
                if (i + 1 < length) {
                    next = (LyricSentence) mSentences.get(i + 1);
                } else {
                    next = null;
                }
                current = (LyricSentence) mSentences.get(i);

                if (next != null) {
                    current.setToTime(next.getFromTime() - 1);
                }
            }
            ((LyricSentence) mSentences.get(mSentences.size() - 1)).setToTime(mDuration == 0 ? Long.MAX_VALUE : mDuration * 1000 + 1000L);
        } catch (Exception e) {
            // A failure here leaves whatever sentences were parsed up to that point.
            LogUtil.d(TAG, e.toString());
        }
    }

    public boolean isFirst() {
        // True when there are no sentences or no sentence past the first is current.
        return mSentences.size() == 0 || mCurrentIndex <= 0;
    }

    public boolean isInitDone() {
        return initDone;
    }

    public boolean isLast() {
        // True when there are no sentences or the current index is at or past the last sentence.
        return mSentences.size() == 0 || (mCurrentIndex + 1) >= mSentences.size();
    }

    public void setLyricPath(String path) {
        mLyricFilePath = path;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    /**
     * Callbacks made by init: onInit before non-empty text is parsed, onError(0) when no sentence
     * is found, and onComplete from init(File) with this lyric, or with null if reading failed.
     */
    public interface ParserHandler {
        void onInit();

        void onComplete(Lyric lyric);

        void onError(int error);
    }
}
