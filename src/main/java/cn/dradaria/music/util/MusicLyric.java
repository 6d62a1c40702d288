/*
 * Loads a timed-lyric text file and serves its lines by index, by time or by character offset,
 * while the line text stays on disk. open resets the state and detects the encoding; parseFile
 * then reads the file line by line with readNextLine, tracking byte offsets, and parseLine turns
 * each line's leading bracket tags into metadata or time keys. Each timed line becomes a
 * LyricTimeTag holding a start byte and a byte length. After sorting, lookups re-read only the
 * needed bytes through the shared RandomAccessFile and decode them in the detected format. mIndex
 * is the current line shared by getLineAtTime, getLineAtOffset, getNextLine and getPreviousLine,
 * and only open is synchronized.
 */
package cn.dradaria.music.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.util.EncodingUtils;

public class MusicLyric {

    // EAnsi is decoded as GB2312, EUnicode as UTF-16 with a 0xFF 0xFE byte order mark
    enum EFileFormat {
        EAnsi, EUnicode, EUtf8;
    }

    /**
     * Stays open across lookups and is closed only by reset; loadLine and the getLineAt methods
     * reopen it when it is null.
     */
    private RandomAccessFile randomAccessFile;
    /**
     * Index of the current record in lines; reset sets it to -1, meaning no line is current.
     */
    private int mIndex;
    private String filePath;
    private boolean loaded = false;
    /**
     * Set by detectFormat at the start of each parse and left unchanged by reset.
     */
    EFileFormat format = EFileFormat.EAnsi;
    /**
     * File byte offset where the line being parsed starts; parseFile moves it past a byte order
     * mark.
     */
    private int lineStart = 0;
    /**
     * Bytes consumed so far, line terminators included; after readNextLine it is the offset just
     * past the end of the line.
     */
    private int bytePosition = 0;
    /**
     * Byte length of the current line's leading time tags, counted in characters and doubled for
     * UTF-16.
     */
    private int tagLength = 0;
    /**
     * LyricTimeTag records, one per time key, so a line that carries two time tags appears twice.
     */
    private ArrayList lines = new ArrayList();
    /**
     * Reused for every line. A line plus its terminating zero, and the two-byte mark in UTF-16,
     * must fit in 1024 bytes, otherwise the writes run past the end and throw
     * ArrayIndexOutOfBoundsException.
     */
    private byte[] buffer = new byte[1024];
    /**
     * Parse state shared across lines: the offset applied by parseTimeTag and the metadata
     * collected by parseTag.
     */
    private LyricParseState tagInfo = new LyricParseState(this);
    /**
     * Trimmed text of the line being parsed; addLines reads it to skip lines that hold only tags.
     */
    private String currentText;

    private static boolean isDigit(char aChar) {
        return aChar >= '0' && aChar <= '9';
    }

    private boolean fileExists(String filename) {
        File file = new File(filename);
        return (file != null && file.exists()) ? true : false;
    }

    /**
     * Handles a non-time tag such as "[ti:Title]". The key after '[' picks the field, and the
     * value runs from after the ':' up to but not including the last character. Returns 0 when
     * recognised, otherwise -1.
     */
    private int parseTag(String aLine) {
        int endIndex;

        // Needs at least six characters with ':' at index 3 for two-letter keys, or the offset key.
        if (aLine.length() > 5 && (aLine.charAt(3) == ':' || aLine.startsWith("[offset:"))) {
            endIndex = aLine.length() - 1;
            String tag = aLine.charAt(3) == ':' ? aLine.substring(1, 3) : aLine.substring(1, 7);
            // A new LyricInfo is created until the first recognised tag of the file; later tags
            // fill in the same one.
            if (tagInfo.currentInfo == null || !tagInfo.isValid) {
                tagInfo.currentInfo = new LyricInfo(this);
            }
            if (tag.equals("ti")) {
                tagInfo.isValid = true;
                tagInfo.currentInfo.title = aLine.substring(4, endIndex);
                return 0;
            } else if (tag.equals("ar")) {
                tagInfo.isValid = true;
                tagInfo.currentInfo.artist = aLine.substring(4, endIndex);
                return 0;
            } else if (tag.equals("al")) {
                tagInfo.isValid = true;
                tagInfo.currentInfo.album = aLine.substring(4, endIndex);
                return 0;
            } else if (tag.equals("by")) {
                tagInfo.isValid = true;
                tagInfo.currentInfo.author = aLine.substring(4, endIndex);
                return 0;
            } else if (tag.equals("offset")) {
                tagInfo.isValid = true;
                // For "[offset:-500]" the number is taken from index 8 up to the closing character
                // and trimmed, giving -500.
                String numStr = aLine.substring(8, endIndex);
                try {
                    tagInfo.offset = Integer.parseInt(numStr.trim());
                } catch (NumberFormatException ex) {
                    return -1;
                }
                return 0;
            }
        }
        return -1;
    }

    /**
     * Consumes bracket tags from the start of the line one after another. It stops at the first
     * character that is not '[', or at a tag that is neither a time tag nor a known metadata tag.
     * For example, "[00:12.34][01:05.00]Hello" yields the keys 12340 and 65000 and a tagLength of
     * 20, and both keys point at the same "Hello" bytes.
     */
    private void parseLine(String aLine) {
        int endIndex;
        ArrayList<Integer> keys = new ArrayList<Integer>();
        boolean isTimeTagValid = true;
        String timeTagString;
        int arrayCounter = 0;
        int startIndex = 0;
        int timeKey;

        tagLength = 0;

        while (isTimeTagValid) {
            boolean isBracket = aLine.length() > startIndex
                    && aLine.charAt(startIndex) == '[';
            isTimeTagValid = isBracket;

            if (isTimeTagValid) {
                // Find the time tag between 2 square brackets
                endIndex = startIndex + 1;
                boolean findTimeTag = false;
                while (endIndex < aLine.length()) {
                    if (arrayCounter >= aLine.length()) {
                        isTimeTagValid = false;
                        break;
                    }
                    if (aLine.charAt(arrayCounter) == ']') {
                        findTimeTag = true;
                        timeTagString = aLine.substring(startIndex,
                                arrayCounter + 1);
                        tagLength += timeTagString.length();
                        timeKey = parseTimeTag(timeTagString);
                        if (timeKey == -1) {
                            // A tag that is not a time tag resets the tag byte count to zero,
                            // including any time tags counted before it, and is then tried as a
                            // metadata tag.
                            tagLength = 0;
                            if (parseTag(timeTagString) == -1) {
                                isTimeTagValid = false;
                                break;
                            }
                        } else {
                            keys.add(Integer.valueOf(timeKey));
                        }
                        arrayCounter++;
                        startIndex = arrayCounter;
                        break;
                    }
                    arrayCounter++;
                }
                if (!findTimeTag) {
                    isTimeTagValid = false;
                }
            }
        }
        // UTF-16 stores each tag character in two bytes, so the character count becomes a byte
        // count.
        if (format == EFileFormat.EUnicode) {
            tagLength *= 2;
        }
        if (keys.size() != 0) {
            addLines(keys);
        }
    }

    /**
     * Reads the record's byte span from the file and decodes it, or returns null if the read
     * fails. The span runs from the end of the leading tags to just past the line terminator, so
     * the decoded text can end with CR or LF characters.
     */
    private LyricLine loadLine(LyricTimeTag tag) {
        LyricLine newLine;
        byte[] newBuffer;
        try {
            int numBytesRead = 0;
            if (randomAccessFile == null) {
                randomAccessFile = new RandomAccessFile(filePath, "r");
            }
            if (format == EFileFormat.EUnicode) {
                // The FF FE mark is put in front so that the "unicode" decoder reads the bytes as
                // little-endian; the extra last byte is a zero that decode leaves out.
                newBuffer = new byte[tag.endIndex + 3];
                newBuffer[0] = (byte) 0xFF;
                newBuffer[1] = (byte) 0xFE;
                randomAccessFile.seek(tag.startIndex);
                byte readByte[] = new byte[1];
                for (int i = 0; i < tag.endIndex; i++) {
                    numBytesRead = randomAccessFile.read(readByte);
                    if (numBytesRead != -1) {
                        newBuffer[i + 2] = readByte[0];
                    }
                }
            } else {
                // read fills up to endIndex + 1 bytes, but the last one is overwritten with zero
                // and left out of decoding.
                newBuffer = new byte[tag.endIndex + 1];
                randomAccessFile.seek(tag.startIndex);
                numBytesRead = randomAccessFile.read(newBuffer);
            }
            newBuffer[newBuffer.length - 1] = 0;
            newLine = new LyricLine(this);
            newLine.time = tag.timeKey;
            newLine.text = decode(newBuffer, newBuffer.length - 1);
            newLine.offset = tag.offset;
        } catch (IOException ex) {
            newLine = null;
        }

        return newLine;
    }

    private String decodeUnicode(byte[] aBuffer, int aLength) {
        return EncodingUtils.getString(aBuffer, 0, aLength, "unicode");
    }

    private String decodeGB2312(byte[] aBuffer, int aLength) {
        return EncodingUtils.getString(aBuffer, 0, aLength, "GB2312");
    }

    private String decodeUtf8(byte[] aBuffer, int aLength) {
        return EncodingUtils.getString(aBuffer, 0, aLength, "utf-8");
    }

    /**
     * Adds one record per key, all sharing the same byte span, and skips the line when its text is
     * no longer than its tags. For example, lineStart 40, tagLength 10 and bytePosition 56 give a
     * startIndex of 50 and a span of 6 bytes.
     */
    private void addLines(ArrayList aKeys) {
        for (int i = 0; i < aKeys.size(); i++) {
            if ((format == EFileFormat.EUnicode ? currentText.length() * 2 : currentText.length()) > tagLength) {
                // ignore lines without text after the tags
                LyricTimeTag newRecord = new LyricTimeTag(this);
                newRecord.timeKey = (Integer) aKeys.get(i);
                newRecord.startIndex = lineStart + tagLength;
                newRecord.endIndex = bytePosition - newRecord.startIndex;
                lines.add(newRecord);
            }
        }
    }

    private String decode(byte[] aBuffer, int aLength) {
        if (format == EFileFormat.EUtf8) {
            return decodeUtf8(aBuffer, aLength);
        } else if (format == EFileFormat.EUnicode) {
            return decodeUnicode(aBuffer, aLength);
        } else {
            return decodeGB2312(aBuffer, aLength);
        }
    }

    /**
     * Returns the object to its unopened state; filePath and format are left for open to set.
     * tagInfo.currentInfo is kept, but clearing isValid makes the next metadata tag start a fresh
     * LyricInfo.
     */
    private void reset() {
        lineStart = 0;
        bytePosition = 0;
        if (randomAccessFile != null) {
            try {
                randomAccessFile.close();
            } catch (IOException ex) {
            }
        }
        randomAccessFile = null;
        loaded = false;
        lines.clear();
        mIndex = -1;
        tagInfo.isValid = false;
        tagInfo.offset = 0;
        tagLength = 0;
    }

    /**
     * The ordering comes from LyricTimeTag's natural order; getLineAtTime's scan assumes the
     * records ascend by timeKey.
     */
    private void sortLines() {
        if (lines.size() > 0) {
            Collections.sort(lines);
        }
    }

    private boolean hasCurrent() {
        return loaded && lines.size() > 0 && mIndex >= 0
                && mIndex < lines.size();
    }

    /**
     * Copies one line's bytes into buffer and returns their count without the terminator; -1 means
     * no bytes were left in the file. An empty line returns 0, and an IOException returns the
     * bytes gathered so far. In ANSI and UTF-8 a line ends at LF or at CR LF, while UTF-16 lines
     * end only at the little-endian CR 0 LF 0 sequence.
     */
    private int readNextLine() {
        byte leadByte[];
        boolean hasData = false;
        int index = 0;

        try {
            if (format == EFileFormat.EUnicode) {
                // The prepended mark is counted in the returned length, so decode reads the bytes
                // as little-endian UTF-16.
                buffer[index++] = (byte) 0xFF;
                buffer[index++] = (byte) 0xFE;
            }
            leadByte = new byte[1];
            lineStart = bytePosition;
            while (randomAccessFile.read(leadByte) != -1) {
                bytePosition++;
                if (leadByte[0] == '\r') {
                    if (format == EFileFormat.EUnicode) {
                        // After a CR byte, three more bytes are read to test for CR 0 LF 0; any
                        // other four bytes are kept as text.
                        byte twoByte[] = new byte[4];
                        twoByte[0] = leadByte[0];
                        for (int i = 0; i < twoByte.length - 1; i++) {
                            randomAccessFile.read(leadByte);
                            twoByte[i + 1] = leadByte[0];
                            bytePosition++;
                        }
                        if (!(twoByte[0] == '\r' && twoByte[1] == 0
                                && twoByte[2] == '\n' && twoByte[3] == 0)) {
                            for (int i = 0; i < twoByte.length; i++) {
                                buffer[index++] = twoByte[i];
                            }
                            hasData = true;
                            continue;
                        }
                    } else {
                        if (randomAccessFile.read(leadByte) != -1) {
                            bytePosition++;
                            if (leadByte[0] != '\n') {
                                // a lone CR is dropped, the byte after it is kept
                                buffer[index++] = leadByte[0];
                                hasData = true;
                                continue;
                            }
                        } else {
                            // A CR that is the file's last byte is kept, because the failed read
                            // left leadByte unchanged.
                            buffer[index++] = leadByte[0];
                            hasData = true;
                            continue;
                        }
                    }
                    hasData = true;
                    break;
                } else if (leadByte[0] == '\n'
                        && format != EFileFormat.EUnicode) {
                    hasData = true;
                    break;
                } else {
                    buffer[index++] = leadByte[0];
                    hasData = true;
                }
            }
            // The zero after the data is not counted in the returned length.
            buffer[index] = 0;
            return hasData ? index : -1;
        } catch (IOException e) {
            return index;
        }
    }

    /**
     * Maps the detector's answer to a format, and any answer other than "UTF-8" or "Unicode" falls
     * back to EAnsi. The mapping runs only while the file is open.
     */
    private void detectFormat() {
        if (randomAccessFile != null) {
            FileEncodingDetector sd = new FileEncodingDetector();
            String result = sd.detect(new File(filePath));
            if (result.equals("UTF-8")) {
                format = EFileFormat.EUtf8;
            } else if (result.equals("Unicode")) {
                format = EFileFormat.EUnicode;
            } else {
                format = EFileFormat.EAnsi;
            }
        }
    }

    /**
     * Returns 0 when at least one timed line was found and -1 otherwise, so a file holding only
     * metadata tags fails to open.
     */
    private int parseFile() {
        int result = -1;
        int length;

        detectFormat();
        while (true) {
            length = readNextLine();
            if (length == -1) {
                break;
            }
            if (length > 0) {
                // In UTF-16 the file's own mark follows the mark readNextLine prepends, so on the
                // first line it shows up as a leading U+FEFF.
                currentText = decode(buffer, length).trim();
                if (format != EFileFormat.EAnsi && currentText.startsWith("\uFEFF")) {
                    // the byte order mark takes three bytes in a UTF-8 file, two in UTF-16
                    currentText = currentText.substring(1).trim();
                    lineStart += format == EFileFormat.EUtf8 ? 3 : 2;
                }
                parseLine(currentText);
            }
        }
        if (lines.size() > 0) {
            result = 0;
        }
        return result;
    }

    /**
     * Loads the indexed record without changing mIndex; an out-of-range index gives null.
     */
    public LyricLine getLine(int index) {
        if (lines != null && index < lines.size() && index >= 0) {
            return loadLine((LyricTimeTag) lines.get(index));
        }
        return null;
    }

    /**
     * The return codes are: -1 for a null name, a failure to open or no timed lines; 1 when this
     * path is already loaded, with no reparse; 2 when the file does not exist; 0 on success. The
     * previous file's state is cleared before the existence check, and filePath is set back to
     * null on any failure so that the same path can be tried again.
     */
    public int open(String aFileName) {
        synchronized (this) {
            int result = -1;
            if (aFileName == null) {
                return result;
            }
            if (filePath != null && filePath.equals(aFileName)) {
                return 1;
            }

            try {
                reset();
                filePath = aFileName;
                if (!fileExists(filePath)) {
                    filePath = null;
                    return 2;
                }
                randomAccessFile = new RandomAccessFile(filePath, "r");
            } catch (IOException ex) {
                filePath = null;
                return result;
            }
            result = parseFile();
            if (result != -1) {
                loaded = true;
                sortLines();
            } else {
                filePath = null;
            }

            return result;
        }
    }

    /**
     * Accepts [mm:ss], [mm:ss.xx] and [mm:ss.xxx] with exactly two minute digits and returns
     * milliseconds, or -1 for anything else. For example, [01:05] gives 65000, [00:12.34] gives
     * 12340 (hundredths times 10) and [01:05.123] gives 65123.
     */
    int parseTimeTag(String aTimeTag) {
        int result = -1;
        switch (aTimeTag.length()) {
            case 7:
                if (aTimeTag.charAt(0) == '[' && isDigit(aTimeTag.charAt(1))
                        && isDigit(aTimeTag.charAt(2))
                        && (aTimeTag.charAt(3) == ':')
                        && isDigit(aTimeTag.charAt(4))
                        && isDigit(aTimeTag.charAt(5))
                        && (aTimeTag.charAt(6) == ']')) {
                    result = (Integer.parseInt(aTimeTag.substring(1, 3)) * 60 + Integer
                            .parseInt(aTimeTag.substring(4, 6))) * 1000;
                }
                break;
            case 10:
                if ((aTimeTag.charAt(0) == '[') && isDigit(aTimeTag.charAt(1))
                        && isDigit(aTimeTag.charAt(2))
                        && (aTimeTag.charAt(3) == ':')
                        && isDigit(aTimeTag.charAt(4))
                        && isDigit(aTimeTag.charAt(5))
                        && (aTimeTag.charAt(6) == '.')
                        && isDigit(aTimeTag.charAt(7))
                        && isDigit(aTimeTag.charAt(8))
                        && (aTimeTag.charAt(9) == ']')) {
                    result = (Integer.parseInt(aTimeTag.substring(1, 3)) * 60 + Integer
                            .parseInt(aTimeTag.substring(4, 6))) * 1000
                            + Integer.parseInt(aTimeTag.substring(7, 9)) * 10;
                }
                break;
            case 11:
                if ((aTimeTag.charAt(0) == '[') && isDigit(aTimeTag.charAt(1))
                        && isDigit(aTimeTag.charAt(2))
                        && (aTimeTag.charAt(3) == ':')
                        && isDigit(aTimeTag.charAt(4))
                        && isDigit(aTimeTag.charAt(5))
                        && (aTimeTag.charAt(6) == '.')
                        && isDigit(aTimeTag.charAt(7))
                        && isDigit(aTimeTag.charAt(8))
                        && isDigit(aTimeTag.charAt(9))
                        && (aTimeTag.charAt(10) == ']')) {
                    result = (Integer.parseInt(aTimeTag.substring(1, 3)) * 60 + Integer
                            .parseInt(aTimeTag.substring(4, 6))) * 1000
                            + Integer.parseInt(aTimeTag.substring(7, 10));
                }
                break;
        }
        // The offset applies only to time tags parsed after the offset tag, and the result never
        // drops below zero: an offset of -500 turns [00:00.20], which is 200, into 0.
        if (result != -1 && tagInfo.offset != 0) {
            result = Math.max(0, result + tagInfo.offset);
        }
        return result;
    }

    /**
     * Peeks at the line after mIndex without moving mIndex. It returns null at the last line, and
     * also until some lookup has made a line current.
     */
    public LyricLine getNextLine() {
        LyricLine line;

        int nextpos = mIndex + 1;
        if (nextpos >= lines.size() || !hasCurrent()) {
            return null;
        }
        LyricTimeTag tag = (LyricTimeTag) lines.get(nextpos);
        line = loadLine(tag);
        return line;
    }

    /**
     * Joins the non-blank lines with CR after a prefix of three newlines, and stores in each
     * record's offset the character position where its text begins; getLineAtOffset searches these
     * positions. The first non-blank line therefore sits at offset 3, and the loop stops at the
     * first line that fails to load.
     */
    public String getAllText() {
        String text = "\n\n\n"; // three leading blank lines
        int size = lines.size();

        for (int i = 0; i < size; i++) {
            LyricLine line = loadLine((LyricTimeTag) lines.get(i));
            if (line != null) {
                String curLine = line.text;
                if (curLine != null && !"".equals(curLine.trim())) {
                    ((LyricTimeTag) lines.get(i)).offset = text.length();
                    if (i == size - 1) {
                        text += curLine;
                    } else {
                        text += curLine + "\r";
                    }
                }
            } else {
                break;
            }
        }
        return text;
    }

    public LyricLine getPreviousLine() {
        if (mIndex > 0) {
            mIndex--;
        } else {
            mIndex = 0;
        }
        if (!hasCurrent()) {
            return null;
        }
        LyricTimeTag tag = (LyricTimeTag) lines.get(mIndex);
        return loadLine(tag);
    }

    /**
     * Makes current the last record whose time is not after aTime, and loads it. A time before the
     * first record still selects record 0, and a time past the end selects the last record. With
     * the times 0, 5000 and 9000, a time of 6000 selects index 1 and a time of 12000 selects index
     * 2. An IOException is swallowed and yields null.
     */
    public LyricLine getLineAtTime(long aTime) {
        LyricTimeTag tag = null;
        LyricLine line = null;
        try {
            if (randomAccessFile == null && filePath != null) {
                randomAccessFile = new RandomAccessFile(filePath, "r");
            }
            for (int i = 0; i < lines.size(); i++) {
                if (aTime == ((LyricTimeTag) lines.get(i)).timeKey) {
                    mIndex = i;
                    tag = (LyricTimeTag) lines.get(mIndex);
                    break;
                }
                else if (aTime >= ((LyricTimeTag) lines.get(i)).timeKey) {
                    continue;
                }
                if (i == 0) {
                    mIndex = i;
                } else {
                    mIndex = i - 1;
                }
                tag = (LyricTimeTag) lines.get(mIndex);
                break;
            }
            if (tag == null && lines.size() > 0) {
                mIndex = lines.size() - 1;
                tag = (LyricTimeTag) lines.get(mIndex);
            }
            if (tag != null) {
                byte[] newBuffer;
                int numBytesRead = 0;

                if (format == EFileFormat.EUnicode) {
                    newBuffer = new byte[tag.endIndex + 3];
                    newBuffer[0] = (byte) 0xFF;
                    newBuffer[1] = (byte) 0xFE;
                    randomAccessFile.seek(tag.startIndex);
                    byte readByte[] = new byte[1];
                    for (int i = 0; i < tag.endIndex; i++) {
                        numBytesRead = randomAccessFile.read(readByte);
                        if (numBytesRead != -1) {
                            newBuffer[i + 2] = readByte[0];
                        }
                    }
                } else {
                    newBuffer = new byte[tag.endIndex + 1];
                    randomAccessFile.seek(tag.startIndex);
                    numBytesRead = randomAccessFile.read(newBuffer);
                }
                newBuffer[newBuffer.length - 1] = 0;
                line = new LyricLine(this);
                line.text = decode(newBuffer, newBuffer.length - 1);
                line.time = ((LyricTimeTag) lines.get(mIndex)).timeKey;
                line.offset = ((LyricTimeTag) lines.get(mIndex)).offset;
            }
        } catch (IOException ex) {

        }

        return line;
    }

    /**
     * Unlike getLineAtTime, this picks the first record whose offset is at or after aOffset,
     * falling back to the last record. With the offsets 3, 10 and 20, an aOffset of 12 selects
     * index 2. getAllText is what fills these offsets in.
     */
    public LyricLine getLineAtOffset(long aOffset) {
        LyricTimeTag tag = null;
        LyricLine line = null;
        int numBytesRead;

        try {
            if (randomAccessFile == null && filePath != null) {
                randomAccessFile = new RandomAccessFile(filePath, "r");
            }
            for (int i = 0; i < lines.size(); i++) {
                if (aOffset == ((LyricTimeTag) lines.get(i)).offset) {
                    mIndex = i;
                    tag = (LyricTimeTag) lines.get(mIndex);
                    break;
                } else if (aOffset < ((LyricTimeTag) lines.get(i)).offset) {
                    mIndex = i;
                    tag = (LyricTimeTag) lines.get(mIndex);
                    break;
                }
            }
            if (tag == null && lines.size() > 0) {
                mIndex = lines.size() - 1;
                tag = (LyricTimeTag) lines.get(mIndex);
            }
            if (tag != null) {
                byte[] newBuffer;
                numBytesRead = 0;

                if (format == EFileFormat.EUnicode) {
                    newBuffer = new byte[tag.endIndex + 3];
                    newBuffer[0] = (byte) 0xFF;
                    newBuffer[1] = (byte) 0xFE;
                    randomAccessFile.seek(tag.startIndex);
                    byte readByte[] = new byte[1];
                    for (int i = 0; i < tag.endIndex; i++) {
                        numBytesRead = randomAccessFile.read(readByte);
                        if (numBytesRead != -1) {
                            newBuffer[i + 2] = readByte[0];
                        }
                    }
                } else {
                    newBuffer = new byte[tag.endIndex + 1];
                    randomAccessFile.seek(tag.startIndex);
                    numBytesRead = randomAccessFile.read(newBuffer);
                }
                newBuffer[newBuffer.length - 1] = 0;
                line = new LyricLine(this);
                line.text = decode(newBuffer, newBuffer.length - 1);
                line.time = ((LyricTimeTag) lines.get(mIndex)).timeKey;
                line.offset = ((LyricTimeTag) lines.get(mIndex)).offset;
            }
        } catch (IOException ex) {

        }

        return line;
    }

}
