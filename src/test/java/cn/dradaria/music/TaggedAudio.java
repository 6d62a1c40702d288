/*
 * Builds tagged test audio byte by byte. mp3 builds an ID3v2 header and mp3v1 an ID3v1 trailer,
 * and write places the tag around a run of identical silent frames sized to the requested seconds.
 * wav builds a RIFF file out of chunk calls. text, frame, syncsafe and le32 encode strings and
 * sizes in the layouts those formats require.
 */
package cn.dradaria.music;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes small audio files with real tags for the scan tests. */
final class TaggedAudio {
    private TaggedAudio() {
    }

    /**
     * An MPEG-1 layer III file of silent 128 kbit/s, 44.1 kHz frames, led by an ID3v2 tag of the
     * given version (3: UTF-16 title, Latin-1 others; 4: all UTF-8); null fields are left out.
     */
    static File mp3(File file, int seconds, int version, String title, String artist, String album)
            throws IOException {
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        // ID3v2 text encoding byte: 3 is UTF-8 (v2.4 only), 1 is UTF-16 with a byte-order mark,
        // and 0 is ISO-8859-1.
        int enc = version == 4 ? 3 : 1;
        frame(frames, version, "TIT2", text(title, enc));
        frame(frames, version, "TPE1", text(artist, version == 4 ? 3 : 0));
        frame(frames, version, "TALB", text(album, version == 4 ? 3 : 0));
        ByteArrayOutputStream tag = new ByteArrayOutputStream();
        tag.write("ID3".getBytes(StandardCharsets.ISO_8859_1));
        // The header is ID3, the major version, revision 0 and flags 0, followed by the size of
        // the frame bytes, which is always syncsafe in the header.
        tag.write(version);
        tag.write(0);
        tag.write(0);
        tag.write(syncsafe(frames.size()));
        frames.writeTo(tag);
        return write(file, tag.toByteArray(), seconds, null);
    }

    /** The same audio with only an ID3v1 tag at its end. */
    static File mp3v1(File file, int seconds, String title, String artist, String album) throws IOException {
        byte[] tag = new byte[128];
        System.arraycopy("TAG".getBytes(StandardCharsets.ISO_8859_1), 0, tag, 0, 3);
        put(tag, 3, title);
        put(tag, 33, artist);
        put(tag, 63, album);
        return write(file, new byte[0], seconds, tag);
    }

    /** 8 kHz 8-bit mono PCM with a LIST/INFO chunk holding the tags. */
    static File wav(File file, int seconds, String title, String artist, String album) throws IOException {
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        info.write("INFO".getBytes(StandardCharsets.ISO_8859_1));
        chunk(info, "INAM", (title + "\0").getBytes(StandardCharsets.ISO_8859_1));
        chunk(info, "IART", (artist + "\0").getBytes(StandardCharsets.ISO_8859_1));
        chunk(info, "IPRD", (album + "\0").getBytes(StandardCharsets.ISO_8859_1));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write("WAVE".getBytes(StandardCharsets.ISO_8859_1));
        // PCM format 1, one channel, a sample rate of 8000 Hz, 8000 bytes/s, block align 1 and 8
        // bits per sample, all little-endian.
        chunk(body, "fmt ", new byte[] {1, 0, 1, 0, 0x40, 0x1f, 0, 0, 0x40, 0x1f, 0, 0, 1, 0, 8, 0});
        chunk(body, "LIST", info.toByteArray());
        // One byte per sample at 8000 samples/s, so 8000*seconds bytes of silence last exactly
        // that many seconds.
        chunk(body, "data", new byte[8000 * seconds]);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("RIFF".getBytes(StandardCharsets.ISO_8859_1));
            out.write(le32(body.size()));
            body.writeTo(out);
        }
        return file;
    }

    private static File write(File file, byte[] head, int seconds, byte[] tail) throws IOException {
        file.getParentFile().mkdirs();
        // 144 * 128000 / 44100 is 417.96, so a frame without padding at 128 kbit/s and 44.1 kHz is
        // 417 bytes; the rest of the frame stays zero.
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(head);
            // Each frame holds 1152 samples. For 70 s, 70 * 44100 / 1152 gives 2679 by integer
            // division, and plus one makes 2680 frames, about 70.01 s, so the file is never
            // shorter than asked.
            for (int i = 0; i < seconds * 44100 / 1152 + 1; i++) {
                out.write(frame);
            }
            if (tail != null) {
                out.write(tail);
            }
        }
        return file;
    }

    private static byte[] text(String s, int enc) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(enc);
        if (enc == 1) {
            out.write(0xFF);
            // FF FE is the little-endian byte-order mark, matching the UTF_16LE bytes that follow.
            out.write(0xFE);
            out.write(s.getBytes(StandardCharsets.UTF_16LE));
        } else {
            out.write(s.getBytes(enc == 3 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1));
        }
        return out.toByteArray();
    }

    private static void frame(ByteArrayOutputStream out, int version, String id, byte[] data) throws IOException {
        out.write(id.getBytes(StandardCharsets.ISO_8859_1));
        int n = data.length;
        // v2.4 frame sizes are syncsafe and v2.3 sizes are plain big-endian 32-bit; the two zero
        // bytes after the size are the frame flags.
        out.write(version == 4 ? syncsafe(n) : new byte[] {(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        out.write(0);
        out.write(0);
        out.write(data);
    }

    private static void chunk(ByteArrayOutputStream out, String id, byte[] data) throws IOException {
        out.write(id.getBytes(StandardCharsets.ISO_8859_1));
        out.write(le32(data.length));
        out.write(data);
        // RIFF chunks start on even offsets, so an odd-length body gets a zero pad byte that the
        // size field does not count.
        if (data.length % 2 == 1) {
            out.write(0);
        }
    }

    /**
     * ID3v1 fields are 30 bytes at offsets 3, 33 and 63; longer strings are cut and shorter ones
     * stay zero-filled.
     */
    private static void put(byte[] tag, int at, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(b, 0, tag, at, Math.min(30, b.length));
    }

    /**
     * Seven bits per byte with the high bit clear; for example, 200 becomes 0, 0, 1, 0x48.
     */
    private static byte[] syncsafe(int n) {
        return new byte[] {(byte) ((n >> 21) & 0x7f), (byte) ((n >> 14) & 0x7f), (byte) ((n >> 7) & 0x7f), (byte) (n & 0x7f)};
    }

    private static byte[] le32(int n) {
        return new byte[] {(byte) n, (byte) (n >>> 8), (byte) (n >>> 16), (byte) (n >>> 24)};
    }
}
