// Stands in for the voice-recognition library's song recognizer and its recognition service (neither
// is available). start() listens for a few seconds, through the microphone or, when the setting
// "voice.recognize.input" names a file of 16-bit mono PCM ("voice.recognize.rate" Hz, 16000 by
// default), through MockPcmRecord reading that file. It then compares what it heard with the audio
// of every song of the online catalogue, which it reads from the API host the SDK uses (setting
// "baidu.music.api"): artist/artistlist, artist/songlist, song/getInfos and the WAV file each song
// links to. The song whose sound matches names the result; otherwise the result is null (no
// match). Sounds are compared as the power spectra (100-2000 Hz) of 200 ms frames, at the best time
// offset. Listener calls arrive on the main thread; error codes are -1 (no connection), 1 (bad
// answer), 2 (timeout) and 10 (no input).
package com.baidu.music.voice.recongnize;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.music.net.SSLHttpClient;
import com.baidu.voicerecognition.android.MockPcmRecord;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceRecongnizeManager {

    public interface VoiceRecongnizeListener {
        void onError(int errorCode);

        void onFinished(SongRecognitionResult result);

        void onRecongnizing();
    }

    public static final String INPUT_PROPERTY = "voice.recognize.input";
    public static final String RATE_PROPERTY = "voice.recognize.rate";

    static final int ERROR_NETWORK = -1;
    static final int ERROR_SERVER = 1;
    static final int ERROR_TIMEOUT = 2;
    static final int ERROR_INPUT = 10;

    private static final int LISTEN_SECONDS = 5;
    /** Mean spectral likeness (0..1) a song needs over the heard frames to be named. */
    private static final double MATCH_SCORE = 0.6;
    /** Frames of sound (100 ms apart) needed before anything is compared. */
    private static final int MIN_LOUD_FRAMES = 5;
    private static final int LOW_HZ = 100;
    private static final int HIGH_HZ = 2000;
    private static final int STEP_HZ = 5;
    private static final int PAGE_SIZE = 50;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, float[][]> songPrints = new HashMap<String, float[][]>();
    private VoiceRecongnizeListener listener;
    private Session session;

    private VoiceRecongnizeManager() {
    }

    /** The appId names the client to the recognition service; this stand-in needs none. */
    public static VoiceRecongnizeManager getInstance(Context context, int appId) {
        return new VoiceRecongnizeManager();
    }

    public void setVoiceClientStatusChangeListener(VoiceRecongnizeListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        stop();
        session = new Session();
        new Thread(session, "voice-recognize").start();
    }

    /** Stops listening; a recognition under way reports nothing more. */
    public synchronized void stop() {
        if (session != null) {
            session.cancel();
            session = null;
        }
    }

    public void release() {
        stop();
        listener = null;
    }

    private synchronized boolean isCurrent(Session s) {
        return session == s && !s.cancelled;
    }

    private class Session implements Runnable {
        volatile boolean cancelled = false;
        private AudioRecord record;

        void cancel() {
            cancelled = true;
            synchronized (this) {
                if (record != null) {
                    record.stop();
                }
            }
        }

        @Override
        public void run() {
            int rate = Integer.getInteger(RATE_PROPERTY, 16000);
            short[] heard = new short[rate * LISTEN_SECONDS];
            int count = 0;
            try {
                synchronized (this) {
                    record = openInput(rate);
                    if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                        record.release();
                        record = null;
                        deliverError(this, ERROR_INPUT);
                        return;
                    }
                    record.startRecording();
                }
                deliverRecognizing(this);
                while (!cancelled && count < heard.length) {
                    int n = record.read(heard, count, Math.min(rate / 10, heard.length - count));
                    if (n <= 0) {
                        break;
                    }
                    count += n;
                }
            } catch (IOException e) {
                deliverError(this, ERROR_INPUT);
                return;
            } finally {
                synchronized (this) {
                    if (record != null) {
                        record.stop();
                        record.release();
                        record = null;
                    }
                }
            }
            if (cancelled) {
                return;
            }
            float[][] print = fingerprint(heard, count, rate);
            int loud = 0;
            for (float[] frame : print) {
                if (frame != null) {
                    loud++;
                }
            }
            try {
                deliverResult(this, loud < MIN_LOUD_FRAMES ? null : match(this, print));
            } catch (SocketTimeoutException e) {
                deliverError(this, ERROR_TIMEOUT);
            } catch (IOException e) {
                deliverError(this, ERROR_NETWORK);
            } catch (JSONException e) {
                deliverError(this, ERROR_SERVER);
            }
        }
    }

    private AudioRecord openInput(int rate) throws IOException {
        String input = System.getProperty(INPUT_PROPERTY);
        int buffer = Math.max(AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), rate / 5 * 2);
        if (input != null && input.length() > 0) {
            return new MockPcmRecord(input, rate, buffer);
        }
        return new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, buffer);
    }

    private void deliverRecognizing(final Session s) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isCurrent(s) && listener != null) {
                    listener.onRecongnizing();
                }
            }
        });
    }

    private void deliverError(final Session s, final int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isCurrent(s) && listener != null) {
                    listener.onError(code);
                }
            }
        });
    }

    private void deliverResult(final Session s, final SongRecognitionResult result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isCurrent(s) && listener != null) {
                    listener.onFinished(result);
                }
            }
        });
    }

    // ---------------------------------------------------------------- catalogue

    private static String api() {
        String base = System.getProperty(SSLHttpClient.API_HOST_PROPERTY, "http://" + SSLHttpClient.API_HOST);
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + "/rest/2.0/music/";
    }

    /** The catalogue song that sounds most like the print, or null when none is close enough. */
    private SongRecognitionResult match(Session s, float[][] heard) throws IOException, JSONException {
        SongRecognitionResult best = null;
        double bestScore = MATCH_SCORE;
        int artistCount = Integer.MAX_VALUE;
        for (int page = 1, seen = 0; seen < artistCount; page++) {
            JSONObject artists = getJson(api() + "artist/artistlist?page_size=" + PAGE_SIZE + "&page_no=" + page);
            artistCount = artists.optInt("nums", 0);
            JSONArray list = artists.optJSONArray("artist");
            if (list == null || list.length() == 0) {
                break;
            }
            seen += list.length();
            for (int i = 0; i < list.length(); i++) {
                String artistId = list.getJSONObject(i).optString("artist_id");
                int songCount = Integer.MAX_VALUE;
                for (int songPage = 1, songsSeen = 0; songsSeen < songCount; songPage++) {
                    JSONObject songs = getJson(api() + "artist/songlist?artistid=" + enc(artistId)
                            + "&page_size=" + PAGE_SIZE + "&page_no=" + songPage);
                    songCount = songs.optInt("songnums", 0);
                    JSONArray songList = songs.optJSONArray("songlist");
                    if (songList == null || songList.length() == 0) {
                        break;
                    }
                    songsSeen += songList.length();
                    for (int j = 0; j < songList.length(); j++) {
                        if (s.cancelled) {
                            return null;
                        }
                        JSONObject song = songList.getJSONObject(j);
                        float[][] sound = songPrint(song.optString("song_id"));
                        double score = sound == null ? 0 : score(heard, sound);
                        if (score > bestScore) {
                            bestScore = score;
                            best = new SongRecognitionResult();
                            best.songId = Long.valueOf(song.optString("song_id"));
                            best.title = song.optString("title");
                            best.artist = song.optString("author");
                            best.album = song.optString("album_title");
                        }
                    }
                }
            }
        }
        return best;
    }

    /** The print of a song's audio (its smallest file), or null when it has no WAV file. */
    private float[][] songPrint(String songId) throws IOException, JSONException {
        JSONObject info;
        try {
            info = getJson(api() + "song/getInfos?songid=" + enc(songId));
        } catch (JSONException e) {
            return null;
        }
        JSONObject songUrl = info.optJSONObject("songurl");
        JSONArray files = songUrl == null ? null : songUrl.optJSONArray("url");
        String link = null;
        int smallest = Integer.MAX_VALUE;
        for (int i = 0; files != null && i < files.length(); i++) {
            JSONObject file = files.getJSONObject(i);
            int bitrate = file.optInt("file_bitrate", Integer.MAX_VALUE);
            if (file.optString("file_link").length() > 0 && (link == null || bitrate < smallest)) {
                link = file.optString("file_link");
                smallest = bitrate;
            }
        }
        if (link == null) {
            return null;
        }
        float[][] print = songPrints.get(link);
        if (print == null) {
            print = wavPrint(get(link));
            if (print == null) {
                return null;
            }
            songPrints.put(link, print);
        }
        return print;
    }

    /** The print of a 16-bit PCM WAV file (first channel), or null for any other file. */
    static float[][] wavPrint(byte[] wav) {
        if (wav.length < 12 || !"RIFF".equals(new String(wav, 0, 4)) || !"WAVE".equals(new String(wav, 8, 4))) {
            return null;
        }
        int format = 0, channels = 0, rate = 0, bits = 0;
        for (int pos = 12; pos + 8 <= wav.length; ) {
            String id = new String(wav, pos, 4);
            int size = le32(wav, pos + 4);
            int body = pos + 8;
            if (id.equals("fmt ") && size >= 16) {
                format = le16(wav, body);
                channels = le16(wav, body + 2);
                rate = le32(wav, body + 4);
                bits = le16(wav, body + 14);
            } else if (id.equals("data")) {
                if (format != 1 || bits != 16 || channels < 1 || rate <= 0) {
                    return null;
                }
                int end = Math.min(wav.length, body + size);
                int frames = (end - body) / (2 * channels);
                short[] pcm = new short[frames];
                for (int i = 0; i < frames; i++) {
                    pcm[i] = (short) le16(wav, body + i * 2 * channels);
                }
                return fingerprint(pcm, frames, rate);
            }
            pos = body + size + (size & 1);
        }
        return null;
    }

    private static int le16(byte[] b, int off) {
        return (b[off] & 0xff) | (b[off + 1] << 8);
    }

    private static int le32(byte[] b, int off) {
        return (b[off] & 0xff) | ((b[off + 1] & 0xff) << 8) | ((b[off + 2] & 0xff) << 16) | (b[off + 3] << 24);
    }

    private static JSONObject getJson(String url) throws IOException, JSONException {
        JSONObject reply = new JSONObject(new String(get(url), "UTF-8"));
        if (reply.has("error_code") && reply.optInt("error_code") != 22000) {
            throw new JSONException("error " + reply.optInt("error_code") + " from " + url);
        }
        return reply;
    }

    private static byte[] get(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

    // ---------------------------------------------------------------- comparing sounds

    /**
     * The power spectrum of each 200 ms frame (frames start 100 ms apart), at LOW_HZ..HIGH_HZ in
     * STEP_HZ steps and scaled to length 1; null for a frame quieter than 1% of full scale.
     */
    static float[][] fingerprint(short[] pcm, int count, int rate) {
        int size = rate / 5;
        int hop = rate / 10;
        int frames = count < size || hop <= 0 ? 0 : (count - size) / hop + 1;
        int bins = (HIGH_HZ - LOW_HZ) / STEP_HZ + 1;
        double[] window = new double[size];
        for (int i = 0; i < size; i++) {
            window[i] = 0.5 - 0.5 * Math.cos(2 * Math.PI * i / (size - 1));
        }
        double quiet = 0.01 * 32768;
        float[][] print = new float[frames][];
        double[] x = new double[size];
        for (int f = 0; f < frames; f++) {
            double energy = 0;
            for (int i = 0; i < size; i++) {
                double v = pcm[f * hop + i];
                energy += v * v;
                x[i] = v * window[i];
            }
            if (Math.sqrt(energy / size) < quiet) {
                continue;
            }
            float[] power = new float[bins];
            double norm = 0;
            for (int b = 0; b < bins; b++) {
                int hz = LOW_HZ + b * STEP_HZ;
                if (hz * 2 >= rate) {
                    break;
                }
                // Goertzel: the power of one frequency
                double coeff = 2 * Math.cos(2 * Math.PI * hz / rate);
                double s1 = 0, s2 = 0;
                for (int i = 0; i < size; i++) {
                    double s0 = x[i] + coeff * s1 - s2;
                    s2 = s1;
                    s1 = s0;
                }
                double p = s1 * s1 + s2 * s2 - coeff * s1 * s2;
                power[b] = (float) p;
                norm += p * p;
            }
            if (norm <= 0) {
                continue;
            }
            float scale = (float) (1 / Math.sqrt(norm));
            for (int b = 0; b < bins; b++) {
                power[b] *= scale;
            }
            print[f] = power;
        }
        return print;
    }

    /**
     * How alike the heard frames are to the song's at the best offset: the mean over the heard
     * frames with sound of their likeness (0..1) to the song frame they line up with.
     */
    static double score(float[][] heard, float[][] song) {
        int loud = 0;
        for (float[] frame : heard) {
            if (frame != null) {
                loud++;
            }
        }
        if (loud == 0) {
            return 0;
        }
        double best = 0;
        for (int offset = 1 - heard.length; offset < song.length; offset++) {
            double sum = 0;
            for (int i = 0; i < heard.length; i++) {
                int j = i + offset;
                if (heard[i] == null || j < 0 || j >= song.length || song[j] == null) {
                    continue;
                }
                float[] a = heard[i], b = song[j];
                double dot = 0;
                for (int k = 0; k < a.length; k++) {
                    dot += a[k] * b[k];
                }
                sum += dot;
            }
            best = Math.max(best, sum / loud);
        }
        return best;
    }
}
