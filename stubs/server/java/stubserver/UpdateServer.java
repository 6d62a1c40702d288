// Stands in for the self-update server: GET /app/upgrade/version?package=&versionCode= answers the
// newest release of the package as JSON (version, to_version_code, history, patch_url, apk_url);
// patch_url is a bsdiff patch from the caller's release to the newest, made from the releases a
// test adds; patches and apks honour Range with 206. Listens on 127.0.0.1 only.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.sigpipe.jbsdiff.Diff;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class UpdateServer {
    public static class Release {
        public int versionCode;
        public String versionName, history;
        public byte[] apk;
    }

    private final HttpServer server;
    /** package -> versionCode -> release */
    private final Map<String, TreeMap<Integer, Release>> releases = new HashMap<>();
    private final Map<String, byte[]> patches = new HashMap<>();
    private final List<String> requests = new ArrayList<>();

    public UpdateServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/upgrade/", this::handle);
    }

    public UpdateServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base address for the app's "upgrade.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void addRelease(String pkg, int versionCode, String versionName, String history, byte[] apk) {
        Release r = new Release();
        r.versionCode = versionCode;
        r.versionName = versionName;
        r.history = history;
        r.apk = apk;
        releases.computeIfAbsent(pkg, k -> new TreeMap<>()).put(versionCode, r);
    }

    /** Requests so far as "METHOD path?query [Range]". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private static Map<String, String> query(String q) {
        Map<String, String> m = AccountServer.parseForm(q == null ? "" : q);
        return m;
    }

    private synchronized byte[] patch(String pkg, int from, int to) throws Exception {
        TreeMap<Integer, Release> all = releases.get(pkg);
        if (all == null || !all.containsKey(from) || !all.containsKey(to)) {
            return null;
        }
        String key = pkg + ":" + from + ":" + to;
        if (!patches.containsKey(key)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Diff.diff(all.get(from).apk, all.get(to).apk, out);
            patches.put(key, out.toByteArray());
        }
        return patches.get(key);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String range = ex.getRequestHeaders().getFirst("Range");
        synchronized (this) {
            requests.add(ex.getRequestMethod() + " " + path + "?" + ex.getRequestURI().getRawQuery()
                    + (range == null ? "" : " " + range));
        }
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String pkg = q.get("package");
        try {
            if (path.equals("/app/upgrade/version")) {
                Release latest;
                synchronized (this) {
                    TreeMap<Integer, Release> all = releases.get(pkg);
                    latest = all == null ? null : all.lastEntry().getValue();
                }
                if (latest == null) {
                    send(ex, 404, null, null);
                    return;
                }
                int from = Integer.parseInt(q.getOrDefault("versionCode", "0"));
                JSONObject json = new JSONObject();
                json.put("version", latest.versionName);
                json.put("to_version_code", latest.versionCode);
                json.put("history", latest.history);
                if (from < latest.versionCode && patch(pkg, from, latest.versionCode) != null) {
                    json.put("patch_url", url() + "/app/upgrade/patch?package=" + pkg + "&from=" + from + "&to="
                            + latest.versionCode);
                }
                json.put("apk_url", url() + "/app/upgrade/apk?package=" + pkg + "&versionCode=" + latest.versionCode);
                send(ex, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/app/upgrade/patch")) {
                sendRange(ex, patch(pkg, Integer.parseInt(q.get("from")), Integer.parseInt(q.get("to"))), range);
            } else if (path.equals("/app/upgrade/apk")) {
                Release r;
                synchronized (this) {
                    TreeMap<Integer, Release> all = releases.get(pkg);
                    r = all == null ? null : all.get(Integer.parseInt(q.get("versionCode")));
                }
                sendRange(ex, r == null ? null : r.apk, range);
            } else {
                send(ex, 404, null, null);
            }
        } catch (Exception e) {
            send(ex, 400, null, null);
        }
    }

    /** The whole file with 200, or with "Range: bytes=a-b" (b clipped to the end) the part with 206. */
    private static void sendRange(HttpExchange ex, byte[] data, String range) throws IOException {
        if (data == null) {
            send(ex, 404, null, null);
            return;
        }
        if (range == null || !range.startsWith("bytes=")) {
            send(ex, 200, "application/octet-stream", data);
            return;
        }
        String[] ab = range.substring(6).split("-", -1);
        int start = Integer.parseInt(ab[0].trim());
        int end = ab.length > 1 && !ab[1].trim().isEmpty() ? Integer.parseInt(ab[1].trim()) : data.length - 1;
        end = Math.min(end, data.length - 1);
        if (start > end) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            send(ex, 416, null, null);
            return;
        }
        byte[] part = new byte[end - start + 1];
        System.arraycopy(data, start, part, 0, part.length);
        ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        send(ex, 206, "application/octet-stream", part);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        if (body == null) {
            ex.sendResponseHeaders(code, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
