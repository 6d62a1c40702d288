/*
 * detect reads the whole file into memory, then tests in order a UTF-16LE byte order mark, a UTF-8
 * mark and a strict UTF-8 decode; a read error or a failed decode yields GB2312.
 */
package cn.dradaria.music.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.Charset;

/**
 * Guesses a lyric file's text encoding: "Unicode" for UTF-16LE with its byte order mark, "UTF-8"
 * for a UTF-8 mark or bytes that decode as UTF-8, otherwise "GB2312".
 */
public class FileEncodingDetector {

    public String detect(File file) {
        byte[] data;
        try {
            data = readAll(file);
        } catch (IOException e) {
            return "GB2312";
        }
        // Masking makes the signed byte 0-255, so byte -1 becomes 255 and equals 0xFF.
        if (data.length >= 2 && (data[0] & 0xff) == 0xFF && (data[1] & 0xff) == 0xFE) {
            return "Unicode";
        }
        if (data.length >= 3 && (data[0] & 0xff) == 0xEF && (data[1] & 0xff) == 0xBB
                && (data[2] & 0xff) == 0xBF) {
            return "UTF-8";
        }
        // REPORT makes a malformed sequence throw instead of being replaced, so an invalid byte
        // reaches the catch; an empty file decodes and gives UTF-8.
        try {
            Charset.forName("UTF-8").newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(data));
            return "UTF-8";
        } catch (CharacterCodingException e) {
            return "GB2312";
        }
    }

    private static byte[] readAll(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // A single read may return fewer bytes than asked, so the loop repeats until the
            // buffer is full or the stream ends.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return data;
        } finally {
            in.close();
        }
    }
}
