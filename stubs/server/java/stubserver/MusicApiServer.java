// Stands in for the online music API host the SDK names (OAuth 2.0 tokens under /oauth/2.0/ and
// the catalogue under /rest/2.0/music/), and for the media hosts its JSON links to (audio,
// pictures, lyrics under /media/). It answers from its own catalogue (MusicCatalogue, read from
// music-catalogue.json), filtering, paging and searching by the request's parameters, and keeps
// the tokens it issued and each user's cloud favourites and song lists. Signed requests are
// checked against the session secret of their session key (requests with no session key are
// served as anonymous reads); user calls need an access token it issued. Lossless, trial and
// payment calls answer "not a paying account". Listens on 127.0.0.1 only.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stubserver.MusicCatalogue.Album;
import stubserver.MusicCatalogue.Artist;
import stubserver.MusicCatalogue.Channel;
import stubserver.MusicCatalogue.Chart;
import stubserver.MusicCatalogue.Focus;
import stubserver.MusicCatalogue.RadioCategory;
import stubserver.MusicCatalogue.Song;
import stubserver.MusicCatalogue.SongList;
import stubserver.MusicCatalogue.Topic;

public class MusicApiServer {
    static final String API = "/rest/2.0/music/";
    static final long EXPIRES_IN = 2592000;

    /** A token the server issued: client credentials (user null) or a user's implicit grant. */
    public static class Token {
        public String clientId, accessToken, refreshToken, sessionKey, sessionSecret, scope, user;
    }

    /** A user's cloud data. */
    public static class UserState {
        public final String name;
        public final Set<String> favorites = new LinkedHashSet<>();
        public final Map<String, UserList> lists = new LinkedHashMap<>();
        public final Set<String> radioLoved = new LinkedHashSet<>();
        public final Set<String> radioHated = new LinkedHashSet<>();
        int radioNext = 0;

        UserState(String name) {
            this.name = name;
        }
    }

    public static class UserList {
        public String id, title, createTime;
        public final List<String> songs = new ArrayList<>();
    }

    private static MusicApiServer running;

    private final HttpServer server;
    private final ExecutorService executor;
    private final MusicCatalogue catalogue;
    private final Map<String, Token> bySessionKey = new HashMap<>();
    private final Map<String, Token> byAccessToken = new HashMap<>();
    private final Map<String, Token> byRefreshToken = new HashMap<>();
    private final Map<String, UserState> users = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final Map<String, byte[]> audioCache = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextListId = 9001;

    public MusicApiServer(int port, MusicCatalogue catalogue) throws IOException {
        this.catalogue = catalogue;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
    }

    /** Starts the server on the port with the shipped catalogue; one runs at a time. */
    public static synchronized MusicApiServer start(int port) throws IOException {
        // Stops any server left running first. Port 0 lets the system choose a free port, which
        // url() then reports.
        stop();
        running = new MusicApiServer(port, MusicCatalogue.load());
        running.server.start();
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The running server, or null. */
    public static synchronized MusicApiServer get() {
        return running;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base address for the app's "baidu.music.api" setting and for the media links. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public MusicCatalogue catalogue() {
        return catalogue;
    }

    /** Paths (with the query, signature parameters left out) requested so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The client-credentials tokens issued so far. */
    public synchronized List<Token> clientTokens() {
        List<Token> out = new ArrayList<>();
        for (Token t : bySessionKey.values()) {
            if (t.user == null) {
                out.add(t);
            }
        }
        return out;
    }

    /** Signs in a user as the authorize page does and returns the token it issues. */
    public synchronized Token issueUserToken(String clientId, String username) {
        user(username);
        return issue(clientId, "music_userdata_basic", username);
    }

    public synchronized UserState user(String name) {
        UserState u = users.get(name);
        if (u == null) {
            u = new UserState(name);
            users.put(name, u);
        }
        return u;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = parseQuery(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                p.putAll(parseQuery(body));
            }
            synchronized (this) {
                requests.add(logLine(path, p));
            }
            if (path.startsWith("/media/")) {
                media(ex, path.substring("/media/".length()));
            } else if (path.equals("/oauth/2.0/token")) {
                token(ex, p);
            } else if (path.equals("/oauth/2.0/authorize")) {
                authorize(ex, p);
            } else if (path.startsWith(API)) {
                Object reply;
                synchronized (this) {
                    reply = api(path.substring(API.length()), p);
                }
                send(ex, 200, "application/json; charset=utf-8",
                        reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static String logLine(String path, Map<String, String> p) {
        StringBuilder sb = new StringBuilder(path);
        String sep = "?";
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            String k = e.getKey();
            if (k.equals("sign") || k.equals("timestamp") || k.equals("session_key")
                    || k.equals("access_token") || k.equals("client_secret")) {
                continue;
            }
            sb.append(sep).append(k).append('=').append(e.getValue());
            sep = "&";
        }
        return sb.toString();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> p = new LinkedHashMap<>();
        if (raw == null) {
            return p;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---------------------------------------------------------------- OAuth

    private synchronized Token issue(String clientId, String scope, String user) {
        Token t = new Token();
        t.clientId = clientId;
        t.scope = scope == null ? "" : scope;
        t.user = user;
        // Nothing here or in the lookups checks a token's age, although expires_in and the access
        // token both carry 2592000 seconds. A token stays valid until a refresh replaces it,
        // whereas an OAuth 2.0 server expires tokens.
        t.accessToken = "21." + hex(16) + "." + EXPIRES_IN + "." + hex(4);
        t.refreshToken = "22." + hex(16);
        t.sessionKey = "9m" + hex(12);
        t.sessionSecret = hex(16);
        bySessionKey.put(t.sessionKey, t);
        byAccessToken.put(t.accessToken, t);
        byRefreshToken.put(t.refreshToken, t);
        return t;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static JSONObject tokenJson(Token t) {
        return obj("expires_in", String.valueOf(EXPIRES_IN), "access_token", t.accessToken,
                "refresh_token", t.refreshToken, "session_secret", t.sessionSecret,
                "session_key", t.sessionKey, "scope", t.scope);
    }

    private void token(HttpExchange ex, Map<String, String> p) throws IOException {
        String grant = p.get("grant_type");
        String clientId = p.get("client_id");
        String secret = p.get("client_secret");
        JSONObject reply;
        int code = 200;
        // Any non-empty client id and secret are accepted, whereas an OAuth 2.0 server checks them
        // against a registered client. For a refresh, only the client id is compared with the one
        // the token was issued to.
        if (isEmpty(clientId) || isEmpty(secret)) {
            code = 400;
            reply = obj("error", "invalid_client", "error_description", "unknown client id");
        } else if ("client_credentials".equals(grant)) {
            reply = tokenJson(issue(clientId, p.get("scope"), null));
        } else if ("refresh_token".equals(grant)) {
            Token old;
            synchronized (this) {
                old = byRefreshToken.remove(p.get("refresh_token"));
                if (old != null) {
                    bySessionKey.remove(old.sessionKey);
                    byAccessToken.remove(old.accessToken);
                }
            }
            if (old == null || !clientId.equals(old.clientId)) {
                code = 400;
                reply = obj("error", "expired_token", "error_description", "refresh token invalid");
            } else {
                reply = tokenJson(issue(clientId, isEmpty(p.get("scope")) ? old.scope : p.get("scope"), old.user));
            }
        } else {
            code = 400;
            reply = obj("error", "unsupported_grant_type", "error_description", "grant_type " + grant);
        }
        send(ex, code, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The implicit grant: without a user name it shows a sign-in form; with one it redirects to
     * redirect_uri#expires_in=..&access_token=..&refresh_token=..&session_secret=..
     * &session_key=..&scope=..
     */
    private void authorize(HttpExchange ex, Map<String, String> p) throws IOException {
        String redirect = p.get("redirect_uri");
        // The redirect URI is used as given, whereas an OAuth 2.0 server matches it against one
        // registered for the client.
        if (!"token".equals(p.get("response_type")) || isEmpty(p.get("client_id")) || isEmpty(redirect)) {
            send(ex, 400, "text/plain", "invalid request".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String username = p.get("username");
        // Signing in needs only a user name and no password. Any new name gets a fresh, empty
        // cloud state.
        if (isEmpty(username)) {
            StringBuilder form = new StringBuilder("<html><body><form method=\"get\">");
            for (Map.Entry<String, String> e : p.entrySet()) {
                form.append("<input type=\"hidden\" name=\"").append(html(e.getKey()))
                        .append("\" value=\"").append(html(e.getValue())).append("\"/>");
            }
            form.append("User name <input name=\"username\"/><input type=\"submit\" value=\"Sign in\"/>")
                    .append("</form></body></html>");
            send(ex, 200, "text/html; charset=utf-8", form.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Token t = issueUserToken(p.get("client_id"), username);
        String location = redirect + "#expires_in=" + EXPIRES_IN + "&access_token=" + enc(t.accessToken)
                + "&refresh_token=" + enc(t.refreshToken) + "&session_secret=" + enc(t.sessionSecret)
                + "&session_key=" + enc(t.sessionKey) + "&scope=" + enc(t.scope);
        ex.getResponseHeaders().set("Location", location);
        send(ex, 302, "text/plain", new byte[0]);
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Checks a signed request: md5 of the sorted key=value pairs (sign left out) + secret. */
    private JSONObject checkSignature(Map<String, String> p) {
        String key = p.get("session_key");
        if (isEmpty(key)) {
            return null;
        }
        Token t = bySessionKey.get(key);
        if (t == null) {
            return error(102, "session key invalid or no longer valid");
        }
        StringBuilder base = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("sign")) {
                base.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        base.append(t.sessionSecret);
        if (!md5(base.toString()).equalsIgnoreCase(String.valueOf(p.get("sign")))) {
            return error(104, "incorrect signature");
        }
        return null;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- REST

    private Object api(String method, Map<String, String> p) {
        UserState user = null;
        // The app's high-quality calls carry its user token, empty when nobody signed in to the API.
        if (!isEmpty(p.get("access_token"))) {
            Token t = byAccessToken.get(p.get("access_token"));
            if (t == null || t.user == null) {
                return error(110, "access token invalid or no longer valid");
            }
            user = user(t.user);
        } else {
            JSONObject bad = checkSignature(p);
            if (bad != null) {
                return bad;
            }
        }
        boolean needsUser = method.startsWith("favorite/") || method.startsWith("lossless/")
                || method.startsWith("user/") || method.startsWith("vip/") || method.startsWith("pay/")
                || method.equals("radio/serv") || method.equals("radio/getFavoriteSong")
                || method.equals("radio/playAction");
        if (needsUser && user == null) {
            return error(110, "access token required");
        }
        switch (method) {
            case "plaza/getFocusPic":
                return focus();
            case "plaza/recommendalbum":
                return albumList(recommendedAlbums(false), 1, toInt(p.get("page_size"), 10), "albumnums", "albumlist");
            case "album/info":
                return albumInfo(p.get("albumid"), "1".equals(p.get("lossless")));
            case "album/albumlist":
                return albumList(recommendedAlbums("1".equals(p.get("lossless"))), page(p), size(p), "nums", "albumList");
            case "artist/albumlist":
                return artistAlbums(p);
            case "artist/artistlist":
                return artistList(p);
            case "artist/info":
                return artistInfo(p.get("artistid"));
            case "artist/songlist":
                return artistSongs(p);
            case "billboard/billlist":
                return billboard(p);
            case "plaza/columnDesc":
                return columnDesc();
            case "plaza/newarrival":
                return songList(newest(), 1, toInt(p.get("page_size"), 10));
            case "hot/highsonglist":
            case "hot/highsong":
                return songList(hotLossless(), page(p), size(p));
            case "lossless/playinfo":
            case "lossless/buysong":
            case "lossless/paycallback":
            case "lossless/alipayNotify":
            case "pay/trade":
            case "pay/callback":
            case "user/buyvip":
            case "user/buyvipcheck":
                return error(22466, "no lossless right: not a paying account");
            case "song/higherInfo":
                return error(23300, "no lossless trial for this song");
            case "lossless/usersonglist":
                return songList(new ArrayList<Song>(), page(p), size(p));
            case "song/getInfos":
            case "song/down":
            case "song/baseInfo":
                return songInfo(method, p);
            case "officialdiy/getGeDanList":
                return geDanList(p);
            case "officialdiy/getGeDanCategory":
                return geDanCategory(p);
            case "officialdiy/getGeDanInfo":
                return geDanInfo(p.get("listid"));
            case "officialdiy/diylist":
                return topicList(p);
            case "officialdiy/songlist":
                return topic(p.get("code"));
            case "radio/catalog":
                return radioCatalog();
            case "radio/songlist":
                return channelSongs(findChannel(p.get("channelid"), null), p);
            case "radio/artistsonglist":
                return channelSongs(findChannel(null, p.get("artist_id")), p);
            case "radio/serv":
                return radioServ(user);
            case "radio/playAction":
                return radioAction(user, p);
            case "radio/getFavoriteSong":
                return radioFavorites(user);
            case "search/common":
                return search(p);
            case "search/suggestion":
                return suggestion(p.get("query"));
            case "search/photo":
                return photo(p);
            case "search/lrcpic":
                return lrcpic(p.get("query"));
            case "tag/catalog":
                return obj("title", arr(catalogue.tags.keySet()));
            case "tag/songlist":
                return tagSongs(p);
            case "favorite/addSongFavorite":
                return addFavorites(user, p.get("songId"));
            case "favorite/delSongFavorite":
                return delFavorites(user, p.get("songId"));
            case "favorite/isFavorite":
                return obj("error_code", 22000, "result", user.favorites.contains(p.get("item")) ? 1 : 0);
            case "favorite/getFavoriteSong":
            case "favorite/getcollectsong":
                return songList(songsOf(user.favorites), page(p), size(p));
            case "favorite/addList":
                return addList(user, p.get("title"));
            case "favorite/upList":
                return renameList(user, p.get("id"), p.get("title"));
            case "favorite/delList":
                return user.lists.remove(p.get("id")) == null ? error(22005, "no such list") : ok();
            case "favorite/addListSong":
                return addListSongs(user, p.get("id"), p.get("songId"));
            case "favorite/delListSong":
                return delListSongs(user, p.get("id"), p.get("songId"));
            case "favorite/getList":
                return userLists(user, p);
            case "favorite/getListInfo":
                return userListInfo(user, p);
            case "user/getUserBaseInfo":
            case "vip/uservipinfo":
                return userInfo(user);
            case "pay/product":
                return error(22465, "not a paying account");
            default:
                return error(22005, "unknown method " + method);
        }
    }

    // ---------------------------------------------------------------- JSON shapes

    private String pic(String kind, String id, int size) {
        return url() + "/media/pic/" + kind + "/" + id + "/" + size + ".png";
    }

    private String lrcLink(Song s) {
        return s.lyric.isEmpty() ? "" : url() + "/media/lrc/" + s.id + ".lrc";
    }

    private String allRate(Song s) {
        StringBuilder sb = new StringBuilder();
        for (String r : catalogue.rates) {
            sb.append(r).append(',');
        }
        if (s.lossless) {
            sb.append("flac,");
        }
        return sb.toString();
    }

    JSONObject songJson(Song s) {
        return obj("song_id", s.id, "title", s.title, "author", s.artist.name, "artist_name", s.artist.name,
                "ting_uid", s.artist.id, "artist_id", s.artist.id, "album_id", s.album.id,
                "album_title", s.album.title, "album_no", String.valueOf(s.albumNo), "lrclink", lrcLink(s),
                "pic_small", pic("album", s.album.id, 90), "pic_big", pic("album", s.album.id, 150),
                "pic_premium", pic("album", s.album.id, 300), "pic_huge", pic("album", s.album.id, 300),
                "language", s.language, "country", s.artist.country, "area", s.artist.area,
                "publishtime", s.album.publishtime, "file_duration", String.valueOf(s.seconds),
                "versions", "", "song_desc", "", "copy_type", s.copyType, "resource_type", "0",
                "is_new", "0", "rank_change", "0", "relate_status", "0", "hot", String.valueOf(s.hot),
                "all_rate", allRate(s));
    }

    private byte[] audio(Song s, int kbps) {
        String key = s.id + "/" + kbps;
        synchronized (audioCache) {
            byte[] b = audioCache.get(key);
            if (b == null) {
                // The audio is built by MusicMedia.wav, not taken from a recording, using the
                // song's tags, a tone picked from its id, its length and the bitrate. Each song
                // and bitrate pair is built once and then served from audioCache.
                b = MusicMedia.wav(s.title, s.artist.name, s.album.title, MusicMedia.toneOf(s.id), s.seconds, kbps);
                audioCache.put(key, b);
            }
            return b;
        }
    }

    private JSONObject fileJson(Song s, String rate) {
        int size = audio(s, Integer.parseInt(rate)).length;
        // The first second of audio, in kilobytes, is what the player buffers before it starts.
        String preload = String.valueOf(Math.max(1, Integer.parseInt(rate) / 8));
        return obj("file_bitrate", rate, "file_link", url() + "/media/audio/" + s.id + "/" + rate + ".wav",
                "file_extension", "wav", "file_size", String.valueOf(size), "file_duration",
                String.valueOf(s.seconds), "is_udition_url", "0", "preload", preload, "show_link", "");
    }

    private JSONArray songs(List<Song> list) {
        JSONArray a = new JSONArray();
        for (Song s : list) {
            a.put(songJson(s));
        }
        return a;
    }

    private static int page(Map<String, String> p) {
        return Math.max(1, toInt(p.get("page_no"), 1));
    }

    private static int size(Map<String, String> p) {
        int s = toInt(p.get("page_size"), 20);
        return s <= 0 ? 20 : Math.min(s, 100);
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * size);
        int to = Math.min(all.size(), from + size);
        return new ArrayList<>(all.subList(from, to));
    }

    private JSONObject songList(List<Song> all, int page, int size) {
        return obj("songnums", String.valueOf(all.size()), "songlist", songs(slice(all, page, size)));
    }

    private JSONObject focus() {
        JSONArray a = new JSONArray();
        for (Focus f : catalogue.focus) {
            a.put(obj("randpic", pic("focus", f.code, 300), "randpic_desc", f.desc, "type", f.type, "code", f.code));
        }
        return obj("pic", a);
    }

    private JSONObject albumJson(Album a) {
        return obj("album_id", a.id, "title", a.title, "author", a.artist.name, "songs_total", a.songs.size(),
                "publishtime", a.publishtime, "pic_small", pic("album", a.id, 90), "pic_big", pic("album", a.id, 150),
                "pic_s1000", pic("album", a.id, 300), "info", a.info, "publishcompany", a.company,
                "artist_ting_uid", a.artist.id, "artist_id", a.artist.id);
    }

    private List<Album> recommendedAlbums(boolean lossless) {
        List<Album> out = new ArrayList<>();
        for (Album a : catalogue.albums.values()) {
            if (lossless ? a.lossless : a.recommend) {
                out.add(a);
            }
        }
        return out;
    }

    private JSONObject albumList(List<Album> all, int page, int size, String countKey, String listKey) {
        JSONArray a = new JSONArray();
        for (Album al : slice(all, page, size)) {
            a.put(albumJson(al));
        }
        return obj(countKey, String.valueOf(all.size()), listKey, a);
    }

    private JSONObject albumInfo(String id, boolean lossless) {
        Album a = catalogue.albums.get(id);
        if (a == null) {
            return error(22005, "no such album");
        }
        List<Song> list = new ArrayList<>();
        for (Song s : a.songs) {
            if (!lossless || s.lossless) {
                list.add(s);
            }
        }
        return obj("albumInfo", albumJson(a), "songlist", songs(list));
    }

    private JSONObject artistAlbums(Map<String, String> p) {
        Artist ar = catalogue.artists.get(p.get("artistid"));
        if (ar == null) {
            return error(22005, "no such artist");
        }
        return albumList(catalogue.albumsOfArtist(ar.id), page(p), size(p), "albumnums", "albumlist");
    }

    private JSONObject artistJson(Artist a) {
        int songs = catalogue.songsOfArtist(a.id, false).size();
        return obj("ting_uid", a.id, "artist_id", a.id, "name", a.name, "songs_total", String.valueOf(songs),
                "albums_total", String.valueOf(catalogue.albumsOfArtist(a.id).size()),
                "avatar_big", pic("artist", a.id, 150), "avatar_middle", pic("artist", a.id, 120),
                "avatar_small", pic("artist", a.id, 90), "avatar_mini", pic("artist", a.id, 48),
                "avatar_s1000", pic("artist", a.id, 300), "area", a.area, "country", a.country,
                "company", a.company, "constellation", a.constellation, "birth", a.birth, "intro", a.intro,
                "stature", a.stature, "weight", a.weight, "bloodtype", a.bloodtype);
    }

    private JSONObject artistList(Map<String, String> p) {
        List<Artist> all = catalogue.artists(p.get("area"), p.get("sex"), p.get("abc"),
                "1".equals(p.get("lossless")), p.get("order"));
        JSONArray a = new JSONArray();
        for (Artist ar : slice(all, page(p), size(p))) {
            a.put(artistJson(ar));
        }
        return obj("nums", String.valueOf(all.size()), "artist", a);
    }

    private JSONObject artistInfo(String id) {
        Artist a = catalogue.artists.get(id);
        return a == null ? error(22005, "no such artist") : artistJson(a);
    }

    private JSONObject artistSongs(Map<String, String> p) {
        Artist a = catalogue.artists.get(p.get("artistid"));
        if (a == null) {
            return error(22005, "no such artist");
        }
        return songList(catalogue.songsOfArtist(a.id, "1".equals(p.get("lossless"))), page(p), size(p));
    }

    private JSONObject billboard(Map<String, String> p) {
        Chart c = catalogue.charts.get(p.get("type"));
        if (c == null) {
            return error(22005, "no such chart type");
        }
        JSONObject board = obj("billboard_type", c.type, "name", c.name, "comment", c.comment,
                "billboard_songnum", String.valueOf(c.songs.size()), "pic_s640", pic("chart", c.type, 300));
        return obj("billboard", board, "songnums", String.valueOf(c.songs.size()),
                "song_list", songs(slice(c.songs, page(p), size(p))));
    }

    private JSONObject columnDesc() {
        JSONArray a = new JSONArray();
        for (String[] d : catalogue.columnDesc) {
            a.put(obj("id", d[0], "type", d[1], "content", d[2]));
        }
        return obj("desc", a);
    }

    private List<Song> newest() {
        List<Song> out = new ArrayList<>(catalogue.songs.values());
        out.sort((x, y) -> y.album.publishtime.compareTo(x.album.publishtime));
        return out;
    }

    private List<Song> hotLossless() {
        List<Song> out = new ArrayList<>();
        for (Song s : catalogue.songs.values()) {
            if (s.lossless) {
                out.add(s);
            }
        }
        out.sort((x, y) -> Integer.compare(y.hot, x.hot));
        return out;
    }

    private JSONObject songInfo(String method, Map<String, String> p) {
        Song s = catalogue.songs.get(p.get("songid"));
        if (s == null) {
            return error(22005, "no such song");
        }
        String bit = p.get("bit");
        if (!isEmpty(bit) && !catalogue.rates.contains(bit)) {
            return error(22009, "bitrate " + bit + " not offered");
        }
        JSONObject reply = obj("songinfo", songJson(s));
        if (method.equals("song/baseInfo")) {
            return reply;
        }
        if (method.equals("song/down")) {
            if ("3".equals(s.copyType)) {
                // No file: the song's info alone, whose copy type 3 tells the app it may not be downloaded.
                return reply;
            }
            put(reply, "bitrate", fileJson(s, isEmpty(bit) ? "128" : bit));
            return reply;
        }
        JSONArray files = new JSONArray();
        if (!isEmpty(bit)) {
            files.put(fileJson(s, bit));
        } else {
            // Without a bitrate, every rate below HD, best first: the player takes the first.
            for (int i = catalogue.rates.size() - 1; i >= 0; i--) {
                String r = catalogue.rates.get(i);
                if (Integer.parseInt(r) < 192) {
                    files.put(fileJson(s, r));
                }
            }
        }
        put(reply, "songurl", obj("url", files));
        return reply;
    }

    private JSONObject listJson(SongList l) {
        return obj("listid", l.listid, "listenum", String.valueOf(l.listenum), "collectnum",
                String.valueOf(l.collectnum), "title", l.title, "pic_300", pic("list", l.listid, 300),
                "tag", l.tag, "pic_w300", pic("list", l.listid, 300), "width", "300", "height", "300");
    }

    private JSONObject geDanList(Map<String, String> p) {
        String tag = p.get("tag");
        List<SongList> all = new ArrayList<>();
        for (SongList l : catalogue.lists.values()) {
            if (isEmpty(tag) || tag.equals(l.tag)) {
                all.add(l);
            }
        }
        List<SongList> page = slice(all, page(p), size(p));
        JSONArray a = new JSONArray();
        for (SongList l : page) {
            a.put(listJson(l));
        }
        int shown = (page(p) - 1) * size(p) + page.size();
        return obj("result", obj("total", String.valueOf(all.size()), "havemore", shown < all.size() ? "1" : "0",
                "content", a));
    }

    private JSONObject geDanCategory(Map<String, String> p) {
        Set<String> tags = new LinkedHashSet<>();
        for (SongList l : catalogue.lists.values()) {
            tags.add(l.tag);
        }
        List<String> out = new ArrayList<>(tags);
        int num = toInt(p.get("num"), 0);
        if (num > 0 && num < out.size()) {
            out = out.subList(0, num);
        }
        return obj("result", arr(out));
    }

    private JSONObject geDanInfo(String listid) {
        SongList l = catalogue.lists.get(listid);
        if (l == null) {
            return error(22005, "no such list");
        }
        JSONObject r = listJson(l);
        put(r, "url", url() + "/media/list/" + l.listid);
        put(r, "desc", l.desc);
        put(r, "content", songs(l.songs));
        return obj("result", r);
    }

    private JSONObject topicJson(Topic t, boolean withSongs) {
        JSONObject o = obj("createTime", t.createTime, "name", t.name, "pic", pic("topic", t.code, 300),
                "code", t.code, "desc", t.desc, "pic_qq", pic("topic", t.code, 90), "pic_s640", pic("topic", t.code, 300));
        if (withSongs) {
            put(o, "list", songs(t.songs));
        }
        return o;
    }

    private JSONObject topicList(Map<String, String> p) {
        List<Topic> all = new ArrayList<>(catalogue.topics.values());
        JSONArray a = new JSONArray();
        for (Topic t : slice(all, page(p), size(p))) {
            a.put(topicJson(t, false));
        }
        return obj("total", String.valueOf(all.size()), "albumList", a);
    }

    private JSONObject topic(String code) {
        Topic t = catalogue.topics.get(code);
        return t == null ? error(22005, "no such topic") : topicJson(t, true);
    }

    private JSONObject channelJson(Channel c) {
        return obj("name", c.name, "channelid", c.channelid, "artistid", c.artistid, "count",
                String.valueOf(c.songs.size()), "thumb", pic("channel", c.channelid + c.artistid, 90));
    }

    private JSONObject radioCatalog() {
        JSONArray cats = new JSONArray();
        for (RadioCategory rc : catalogue.radio) {
            JSONArray chs = new JSONArray();
            for (Channel c : rc.channels) {
                chs.put(channelJson(c));
            }
            cats.put(obj("title", rc.title, "cid", rc.cid, "channellist", chs));
        }
        return obj("catalog", cats);
    }

    private Channel findChannel(String channelId, String artistId) {
        for (RadioCategory rc : catalogue.radio) {
            for (Channel c : rc.channels) {
                if ((!isEmpty(channelId) && channelId.equals(c.channelid))
                        || (!isEmpty(artistId) && artistId.equals(c.artistid))) {
                    return c;
                }
            }
        }
        if (!isEmpty(artistId) && catalogue.artists.containsKey(artistId)) {
            Channel c = new Channel();
            c.artistid = artistId;
            c.channelid = "";
            c.name = catalogue.artists.get(artistId).name;
            c.songs.addAll(catalogue.songsOfArtist(artistId, false));
            return c;
        }
        return null;
    }

    private JSONObject channelSongs(Channel c, Map<String, String> p) {
        if (c == null) {
            return error(22005, "no such channel");
        }
        JSONObject o = channelJson(c);
        put(o, "songlist", songs(slice(c.songs, page(p), size(p))));
        return obj("result", o);
    }

    /** The private channel: the next five catalogue songs the user hasn't marked "hate". */
    private JSONObject radioServ(UserState u) {
        List<Song> all = new ArrayList<>(catalogue.songs.values());
        List<Song> out = new ArrayList<>();
        for (int i = 0; i < all.size() && out.size() < 5; i++) {
            Song s = all.get((u.radioNext + i) % all.size());
            if (!u.radioHated.contains(s.id)) {
                out.add(s);
            }
        }
        u.radioNext = (u.radioNext + 5) % all.size();
        return obj("result", obj("status", "0", "ch_name", "private", "ch_sname", "Private", "songinfo", songs(out)));
    }

    /** action_no 2 marks a song loved, 4 hated, 5 skipped. */
    private JSONObject radioAction(UserState u, Map<String, String> p) {
        String id = p.get("item_id");
        if (!catalogue.songs.containsKey(id)) {
            return error(22005, "no such song");
        }
        String action = p.get("action_no");
        if ("2".equals(action)) {
            u.radioLoved.add(id);
            u.radioHated.remove(id);
        } else if ("4".equals(action)) {
            u.radioHated.add(id);
            u.radioLoved.remove(id);
        }
        return obj("error_code", 22000, "result", obj("status", "0", "ch_name", "private", "ch_sname", "Private",
                "songinfo", new JSONArray()));
    }

    private JSONObject radioFavorites(UserState u) {
        return obj("result", obj("status", "0", "ch_name", "private", "ch_sname", "Private",
                "list", songs(songsOf(u.radioLoved))));
    }

    private JSONObject search(Map<String, String> p) {
        String query = p.get("query");
        List<Song> all = catalogue.search(query);
        return obj("query", query == null ? "" : query, "rs_words", "", "song_list", songs(slice(all, page(p), size(p))),
                "pages", obj("total", String.valueOf(all.size()), "rn_num", String.valueOf(size(p))));
    }

    private JSONObject suggestion(String query) {
        return obj("suggestion_list", arr(catalogue.suggestions(query)));
    }

    /** type 0: the artist's picture for query "artist"; type 1: the album cover for "artist$$album". */
    private JSONObject photo(Map<String, String> p) {
        String query = p.get("query") == null ? "" : p.get("query");
        JSONArray a = new JSONArray();
        if ("1".equals(p.get("type"))) {
            String[] parts = query.split("\\$\\$", 2);
            for (Album al : catalogue.albums.values()) {
                if (al.artist.name.equalsIgnoreCase(parts[0].trim()) && parts.length > 1
                        && al.title.equalsIgnoreCase(parts[1].trim())) {
                    a.put(obj("pic", pic("album", al.id, 300), "author", al.artist.name, "sizew", "300", "sizeh", "300"));
                }
            }
        } else {
            Artist ar = catalogue.artistByName(query);
            if (ar != null) {
                a.put(obj("pic", pic("artist", ar.id, 300), "author", ar.name, "sizew", "300", "sizeh", "300"));
            }
        }
        return obj("photolist", a);
    }

    private JSONObject lrcpic(String query) {
        JSONArray a = new JSONArray();
        for (Song s : catalogue.search(query == null ? "" : query)) {
            a.put(obj("song_id", s.id, "title", s.title, "author", s.artist.name, "lrclink", lrcLink(s),
                    "album_id", s.album.id, "artist_id", s.artist.id, "pic_s1000", pic("album", s.album.id, 300),
                    "pic_s500", pic("album", s.album.id, 150), "pic_s180", pic("album", s.album.id, 90),
                    "avatar_s500", pic("artist", s.artist.id, 150), "avatar_s180", pic("artist", s.artist.id, 90)));
        }
        return obj("result", obj("songinfo", a));
    }

    private JSONObject tagSongs(Map<String, String> p) {
        List<Song> all = catalogue.tags.get(p.get("tagname"));
        if (all == null) {
            return error(22005, "no such tag");
        }
        return obj("taginfo", obj("count", all.size(), "songlist", songs(slice(all, page(p), size(p)))));
    }

    // ---------------------------------------------------------------- cloud

    private List<Song> songsOf(Collection<String> ids) {
        List<Song> out = new ArrayList<>();
        for (String id : ids) {
            Song s = catalogue.songs.get(id);
            if (s != null) {
                out.add(s);
            }
        }
        return out;
    }

    private List<String> songIds(String commaList) {
        List<String> out = new ArrayList<>();
        if (commaList != null) {
            for (String id : commaList.split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }

    private JSONObject checkSongs(List<String> ids) {
        if (ids.isEmpty() || ids.size() > 100) {
            return error(22005, "songId must list 1 to 100 songs");
        }
        for (String id : ids) {
            if (!catalogue.songs.containsKey(id)) {
                return error(22005, "no such song " + id);
            }
        }
        return null;
    }

    private JSONObject addFavorites(UserState u, String songId) {
        List<String> ids = songIds(songId);
        JSONObject bad = checkSongs(ids);
        if (bad != null) {
            return bad;
        }
        if (u.favorites.containsAll(ids)) {
            return error(22322, "already in favourites");
        }
        u.favorites.addAll(ids);
        return ok();
    }

    private JSONObject delFavorites(UserState u, String songId) {
        List<String> ids = songIds(songId);
        JSONObject bad = checkSongs(ids);
        if (bad != null) {
            return bad;
        }
        u.favorites.removeAll(ids);
        return ok();
    }

    private JSONObject addList(UserState u, String title) {
        if (isEmpty(title) || title.trim().isEmpty() || title.length() > 30) {
            return error(22005, "title must have 1 to 30 characters");
        }
        for (UserList l : u.lists.values()) {
            if (l.title.equals(title)) {
                return error(22322, "a list of this name exists");
            }
        }
        UserList l = new UserList();
        l.id = String.valueOf(nextListId++);
        l.title = title;
        l.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        u.lists.put(l.id, l);
        return obj("error_code", 22000, "id", l.id);
    }

    private JSONObject renameList(UserState u, String id, String title) {
        UserList l = u.lists.get(id);
        if (l == null) {
            return error(22005, "no such list");
        }
        if (isEmpty(title) || title.length() > 30) {
            return error(22005, "title must have 1 to 30 characters");
        }
        l.title = title;
        return ok();
    }

    private JSONObject addListSongs(UserState u, String id, String songId) {
        UserList l = u.lists.get(id);
        if (l == null) {
            return error(22005, "no such list");
        }
        List<String> ids = songIds(songId);
        JSONObject bad = checkSongs(ids);
        if (bad != null) {
            return bad;
        }
        for (String s : ids) {
            if (!l.songs.contains(s)) {
                l.songs.add(s);
            }
        }
        return ok();
    }

    private JSONObject delListSongs(UserState u, String id, String songId) {
        UserList l = u.lists.get(id);
        if (l == null) {
            return error(22005, "no such list");
        }
        l.songs.removeAll(songIds(songId));
        return ok();
    }

    private JSONObject userListJson(UserList l) {
        return obj("id", l.id, "title", l.title, "create_time", l.createTime, "song_count", l.songs.size());
    }

    private JSONObject userLists(UserState u, Map<String, String> p) {
        List<UserList> all = new ArrayList<>(u.lists.values());
        JSONArray a = new JSONArray();
        for (UserList l : slice(all, page(p), size(p))) {
            a.put(userListJson(l));
        }
        return obj("total", all.size(), "play_list", a);
    }

    private JSONObject userListInfo(UserState u, Map<String, String> p) {
        UserList l = u.lists.get(p.get("id"));
        if (l == null) {
            return error(22005, "no such list");
        }
        JSONObject o = userListJson(l);
        if ("1".equals(p.get("with_song"))) {
            put(o, "songlist", songs(slice(songsOf(l.songs), page(p), Math.min(size(p), 50))));
        }
        return o;
    }

    private JSONObject userInfo(UserState u) {
        return obj("result", obj("uid", u.name, "userid", u.name, "username", u.name, "portrait", "",
                "avatar_big", pic("user", u.name, 150), "avatar_small", pic("user", u.name, 48), "level", "0",
                "vip_start_time", "", "vip_end_time", "", "song_collect_num", String.valueOf(u.favorites.size()),
                "space_total", "0", "space_used", "0", "user_gedan_num", String.valueOf(u.lists.size())));
    }

    // ---------------------------------------------------------------- media

    /**
     * audio/<song>/<kbps>.wav, pic/<kind>/<id>/<size>.png, lrc/<song>.lrc. Audio honours Range
     * (bytes=a- and bytes=a-b) with 206 and Content-Range.
     */
    private void media(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        byte[] body = null;
        String type = null;
        if (parts.length == 3 && parts[0].equals("audio") && parts[2].endsWith(".wav")) {
            Song s = catalogue.songs.get(parts[1]);
            String rate = parts[2].substring(0, parts[2].length() - 4);
            if (s != null && catalogue.rates.contains(rate)) {
                body = audio(s, Integer.parseInt(rate));
                type = "audio/x-wav";
            }
        } else if (parts.length == 4 && parts[0].equals("pic") && parts[3].endsWith(".png")) {
            int size = toInt(parts[3].substring(0, parts[3].length() - 4), 0);
            if (size > 0 && size <= 1000) {
                body = MusicMedia.png(parts[1] + "/" + parts[2], size);
                type = "image/png";
            }
        } else if (parts.length == 2 && parts[0].equals("lrc") && parts[1].endsWith(".lrc")) {
            Song s = catalogue.songs.get(parts[1].substring(0, parts[1].length() - 4));
            if (s != null && !s.lyric.isEmpty()) {
                body = MusicMedia.lrc(s.title, s.artist.name, s.album.title, s.lyric);
                type = "text/plain; charset=utf-8";
            }
        }
        if (body == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.trim().startsWith("bytes=")) {
            String spec = range.trim().substring(6).split(",")[0].trim();
            int dash = spec.indexOf('-');
            long start = dash > 0 ? toLong(spec.substring(0, dash), -1) : -1;
            long end = dash >= 0 && dash < spec.length() - 1 ? toLong(spec.substring(dash + 1), -1) : body.length - 1;
            if (dash == 0 && end >= 0) {
                start = Math.max(0, body.length - end);
                end = body.length - 1;
            }
            if (start < 0 || start >= body.length || end < start) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            end = Math.min(end, body.length - 1);
            byte[] part = new byte[(int) (end - start + 1)];
            System.arraycopy(body, (int) start, part, 0, part.length);
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
            send(ex, 206, type, part);
            return;
        }
        send(ex, 200, type, body);
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject ok() {
        return obj("error_code", 22000);
    }

    private static JSONObject error(int code, String msg) {
        return obj("error_code", code, "error_msg", msg);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value == null ? "" : value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONArray arr(Collection<String> items) {
        JSONArray a = new JSONArray();
        for (String s : items) {
            a.put(s);
        }
        return a;
    }

    static int toInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static long toLong(String s, long dflt) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
