// Part of the stand-in for the online music API (see MusicApiServer): makes the files the API's
// JSON links to. Songs are real WAV audio (a tone per song, 16-bit mono PCM whose sample rate
// gives the requested bitrate) with a LIST/INFO tag naming title, artist and album; pictures
// are real PNGs of one colour per item; lyrics are LRC text from the catalogue.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class MusicMedia {
    private MusicMedia() {
    }

    /** Tone of a song: 220..880 Hz, different for neighbouring ids. */
    public static double toneOf(String songId) {
        int n = Math.abs(songId.hashCode());
        return 220 + (n % 67) * 10;
    }

    /**
     * A WAV file of the given length whose PCM bitrate is kbps (64 gives 4000 Hz, 128 gives
     * 8000 Hz, 320 gives 20000 Hz).
     */
    public static byte[] wav(String title, String artist, String album, double toneHz, int seconds,
            int kbps) {
        int sampleRate = kbps * 1000 / 16;
        int samples = sampleRate * seconds;
        byte[] info = infoChunk(title, artist, album);
        int dataLen = samples * 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + info.length + dataLen);
        ascii(out, "RIFF");
        le32(out, 4 + (8 + 16) + info.length + (8 + dataLen));
        ascii(out, "WAVE");
        ascii(out, "fmt ");
        le32(out, 16);
        le16(out, 1);
        le16(out, 1);
        le32(out, sampleRate);
        le32(out, sampleRate * 2);
        le16(out, 2);
        le16(out, 16);
        out.write(info, 0, info.length);
        ascii(out, "data");
        le32(out, dataLen);
        for (int i = 0; i < samples; i++) {
            // A short fade at both ends keeps the tone free of clicks.
            double env = Math.min(1.0, Math.min(i, samples - i) / (sampleRate * 0.05));
            int v = (int) (Math.sin(2 * Math.PI * toneHz * i / sampleRate) * 12000 * env);
            le16(out, v);
        }
        return out.toByteArray();
    }

    private static byte[] infoChunk(String title, String artist, String album) {
        ByteArrayOutputStream l = new ByteArrayOutputStream();
        ascii(l, "INFO");
        infoText(l, "INAM", title);
        infoText(l, "IART", artist);
        infoText(l, "IPRD", album);
        byte[] body = l.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ascii(out, "LIST");
        le32(out, body.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    private static void infoText(ByteArrayOutputStream out, String id, String text) {
        byte[] b = ((text == null ? "" : text) + "\0").getBytes(StandardCharsets.UTF_8);
        ascii(out, id);
        le32(out, b.length);
        out.write(b, 0, b.length);
        if ((b.length & 1) == 1) {
            out.write(0);
        }
    }

    /** A size x size PNG: the item's colour with a lighter band across the middle. */
    public static byte[] png(String key, int size) {
        int h = key.hashCode() * 0x9E3779B1;
        h ^= h >>> 15;
        int r = 64 + ((h >> 16) & 0x7f), g = 64 + ((h >> 8) & 0x7f), b = 64 + (h & 0x7f);
        byte[] raw = new byte[size * (1 + size * 3)];
        int p = 0;
        for (int y = 0; y < size; y++) {
            raw[p++] = 0;
            boolean band = y > size * 2 / 5 && y < size * 3 / 5;
            for (int x = 0; x < size; x++) {
                raw[p++] = (byte) (band ? (r + 255) / 2 : r);
                raw[p++] = (byte) (band ? (g + 255) / 2 : g);
                raw[p++] = (byte) (band ? (b + 255) / 2 : b);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            z.write(buf, 0, n);
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        be32(ihdr, size);
        be32(ihdr, size);
        ihdr.write(8);
        ihdr.write(2);
        ihdr.write(0);
        ihdr.write(0);
        ihdr.write(0);
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        be32(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        be32(out, (int) crc.getValue());
    }

    /** LRC text with the usual ti/ar/al header lines. */
    public static byte[] lrc(String title, String artist, String album, Iterable<String> lines) {
        StringBuilder sb = new StringBuilder();
        sb.append("[ti:").append(title).append("]\n");
        sb.append("[ar:").append(artist).append("]\n");
        sb.append("[al:").append(album).append("]\n");
        for (String line : lines) {
            sb.append(line).append('\n');
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void ascii(ByteArrayOutputStream out, String s) {
        out.write(s.getBytes(StandardCharsets.US_ASCII), 0, s.length());
    }

    private static void le16(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
    }

    private static void le32(ByteArrayOutputStream out, int v) {
        le16(out, v);
        le16(out, v >> 16);
    }

    private static void be32(ByteArrayOutputStream out, int v) {
        out.write((v >> 24) & 0xff);
        out.write((v >> 16) & 0xff);
        out.write((v >> 8) & 0xff);
        out.write(v & 0xff);
    }
}
