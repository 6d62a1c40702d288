// Part of the stand-in for the online music API (see MusicApiServer): the catalogue it answers
// from, read from music-catalogue.json (stubs/server/resources/stubserver), with the lookups,
// filters and searches its endpoints use.
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MusicCatalogue {

    public static class Artist {
        public String id, name, area, sex, country, company, birth, constellation, stature, weight,
                bloodtype, intro;
        public int hot;
    }

    public static class Album {
        public String id, title, publishtime, company, info;
        public Artist artist;
        public boolean recommend, lossless;
        public final List<Song> songs = new ArrayList<>();
    }

    public static class Song {
        public String id, title, language, copyType;
        public Album album;
        public Artist artist;
        public int hot, albumNo, seconds;
        public boolean lossless;
        public final List<String> lyric = new ArrayList<>();
    }

    public static class Chart {
        public String type, name, comment;
        public final List<Song> songs = new ArrayList<>();
    }

    public static class SongList {
        public String listid, title, tag, desc;
        public int listenum, collectnum;
        public final List<Song> songs = new ArrayList<>();
    }

    public static class Topic {
        public String code, name, createTime, desc;
        public final List<Song> songs = new ArrayList<>();
    }

    public static class Channel {
        public String channelid, artistid, name;
        public final List<Song> songs = new ArrayList<>();
    }

    public static class RadioCategory {
        public String cid, title;
        public final List<Channel> channels = new ArrayList<>();
    }

    public static class Focus {
        public int type;
        public String code, desc;
    }

    public final Map<String, Artist> artists = new LinkedHashMap<>();
    public final Map<String, Album> albums = new LinkedHashMap<>();
    public final Map<String, Song> songs = new LinkedHashMap<>();
    public final Map<String, Chart> charts = new LinkedHashMap<>();
    public final Map<String, SongList> lists = new LinkedHashMap<>();
    public final Map<String, Topic> topics = new LinkedHashMap<>();
    public final Map<String, List<Song>> tags = new LinkedHashMap<>();
    public final List<RadioCategory> radio = new ArrayList<>();
    public final List<Focus> focus = new ArrayList<>();
    public final List<String[]> columnDesc = new ArrayList<>();
    public final List<String> rates = new ArrayList<>();

    /** Reads the catalogue shipped beside this class. */
    public static MusicCatalogue load() {
        try (InputStream in = MusicCatalogue.class.getResourceAsStream("music-catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("music-catalogue.json is not on the class path");
            }
            return new MusicCatalogue(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public MusicCatalogue(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONArray a = root.getJSONArray("artists");
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                Artist ar = new Artist();
                ar.id = o.getString("id");
                ar.name = o.getString("name");
                ar.area = o.optString("area");
                ar.sex = o.optString("sex");
                ar.country = o.optString("country");
                ar.company = o.optString("company");
                ar.birth = o.optString("birth");
                ar.constellation = o.optString("constellation");
                ar.stature = o.optString("stature");
                ar.weight = o.optString("weight");
                ar.bloodtype = o.optString("bloodtype");
                ar.intro = o.optString("intro");
                ar.hot = o.optInt("hot");
                artists.put(ar.id, ar);
            }
            a = root.getJSONArray("albums");
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                Album al = new Album();
                al.id = o.getString("id");
                al.title = o.getString("title");
                al.artist = artists.get(o.getString("artist"));
                al.publishtime = o.optString("publishtime");
                al.company = o.optString("company");
                al.info = o.optString("info");
                al.recommend = o.optBoolean("recommend");
                al.lossless = o.optBoolean("lossless");
                albums.put(al.id, al);
            }
            a = root.getJSONArray("songs");
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                Song s = new Song();
                s.id = o.getString("id");
                s.title = o.getString("title");
                s.album = albums.get(o.getString("album"));
                s.artist = s.album.artist;
                s.language = o.optString("language");
                s.copyType = o.optString("copy_type", "1");
                s.hot = o.optInt("hot");
                s.seconds = o.optInt("seconds", 4);
                s.lossless = o.optBoolean("lossless");
                JSONArray lyric = o.optJSONArray("lyric");
                for (int j = 0; lyric != null && j < lyric.length(); j++) {
                    s.lyric.add(lyric.getString(j));
                }
                s.album.songs.add(s);
                s.albumNo = s.album.songs.size();
                songs.put(s.id, s);
            }
            a = root.getJSONArray("charts");
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                Chart c = new Chart();
                c.type = o.getString("type");
                c.name = o.getString("name");
                c.comment = o.optString("comment");
                addSongs(c.songs, o.getJSONArray("songs"));
                charts.put(c.type, c);
            }
            a = root.getJSONArray("column_desc");
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                columnDesc.add(new String[] {o.getString("id"), o.getString("type"), o.getString("content")});
            }
            a = root.getJSONArray("focus");
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                Focus f = new Focus();
                f.type = o.getInt("type");
                f.code = o.getString("code");
                f.desc = o.getString("desc");
                focus.add(f);
            }
            a = root.getJSONArray("lists");
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                SongList l = new SongList();
                l.listid = o.getString("listid");
                l.title = o.getString("title");
                l.tag = o.getString("tag");
                l.desc = o.optString("desc");
                l.listenum = o.optInt("listenum");
                l.collectnum = o.optInt("collectnum");
                addSongs(l.songs, o.getJSONArray("songs"));
                lists.put(l.listid, l);
            }
            a = root.getJSONArray("topics");
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                Topic t = new Topic();
                t.code = o.getString("code");
                t.name = o.getString("name");
                t.createTime = o.optString("createTime");
                t.desc = o.optString("desc");
                addSongs(t.songs, o.getJSONArray("songs"));
                topics.put(t.code, t);
            }
            a = root.getJSONArray("radio");
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                RadioCategory rc = new RadioCategory();
                rc.cid = o.getString("cid");
                rc.title = o.getString("title");
                JSONArray ch = o.getJSONArray("channels");
                for (int j = 0; j < ch.length(); j++) {
                    JSONObject co = ch.getJSONObject(j);
                    Channel c = new Channel();
                    c.channelid = co.optString("channelid");
                    c.artistid = co.optString("artistid");
                    c.name = co.getString("name");
                    if (co.has("songs")) {
                        addSongs(c.songs, co.getJSONArray("songs"));
                    } else {
                        c.songs.addAll(songsOfArtist(c.artistid, false));
                    }
                    rc.channels.add(c);
                }
                radio.add(rc);
            }
            a = root.getJSONArray("tags");
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                List<Song> l = new ArrayList<>();
                addSongs(l, o.getJSONArray("songs"));
                tags.put(o.getString("name"), l);
            }
            a = root.getJSONArray("rates");
            for (int i = 0; i < a.length(); i++) {
                rates.add(a.getString(i));
            }
        } catch (JSONException e) {
            throw new IllegalStateException("bad catalogue: " + e.getMessage(), e);
        }
    }

    private void addSongs(List<Song> to, JSONArray ids) throws JSONException {
        for (int i = 0; i < ids.length(); i++) {
            Song s = songs.get(ids.getString(i));
            if (s == null) {
                throw new IllegalStateException("unknown song " + ids.getString(i));
            }
            to.add(s);
        }
    }

    public List<Song> songsOfArtist(String artistId, boolean losslessOnly) {
        List<Song> out = new ArrayList<>();
        for (Song s : songs.values()) {
            if (s.artist.id.equals(artistId) && (!losslessOnly || s.lossless)) {
                out.add(s);
            }
        }
        return out;
    }

    public List<Album> albumsOfArtist(String artistId) {
        List<Album> out = new ArrayList<>();
        for (Album a : albums.values()) {
            if (a.artist.id.equals(artistId)) {
                out.add(a);
            }
        }
        return out;
    }

    public boolean hasLossless(Artist artist) {
        return !songsOfArtist(artist.id, true).isEmpty();
    }

    /**
     * Artists filtered by area and sex ("" or a code the catalogue doesn't use, such as sex 4,
     * means any), by the first letter of the name, and to those with lossless songs; hottest
     * first when order is "1".
     */
    public List<Artist> artists(String area, String sex, String abc, boolean lossless, String order) {
        List<Artist> out = new ArrayList<>();
        for (Artist a : artists.values()) {
            if (!isEmpty(area) && !"0".equals(area) && !area.equals(a.area)) {
                continue;
            }
            if (!isEmpty(sex) && isSexCode(sex) && !sex.equals(a.sex)) {
                continue;
            }
            if (!isEmpty(abc) && !a.name.toUpperCase(Locale.ROOT).startsWith(abc.toUpperCase(Locale.ROOT))) {
                continue;
            }
            if (lossless && !hasLossless(a)) {
                continue;
            }
            out.add(a);
        }
        if ("1".equals(order)) {
            Collections.sort(out, new Comparator<Artist>() {
                @Override
                public int compare(Artist x, Artist y) {
                    return Integer.compare(y.hot, x.hot);
                }
            });
        }
        return out;
    }

    private boolean isSexCode(String sex) {
        for (Artist a : artists.values()) {
            if (sex.equals(a.sex)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Songs matching a query. "song$$artist" and "song$$$artist" ask for the title and the
     * artist; any other query is split into words, each of which must appear in the title, the
     * artist or the album title (case does not matter). Best-known songs come first.
     */
    public List<Song> search(String query) {
        List<Song> out = new ArrayList<>();
        if (isEmpty(query) || isEmpty(query.trim())) {
            return out;
        }
        int sep = query.indexOf("$$");
        for (Song s : songs.values()) {
            boolean match;
            if (sep >= 0) {
                String title = query.substring(0, sep).trim();
                String artist = query.substring(sep).replaceFirst("^\\$+", "").trim();
                match = contains(s.title, title) && (artist.isEmpty() || contains(s.artist.name, artist));
            } else {
                match = true;
                for (String word : query.trim().split("\\s+")) {
                    if (!contains(s.title, word) && !contains(s.artist.name, word)
                            && !contains(s.album.title, word)) {
                        match = false;
                        break;
                    }
                }
            }
            if (match) {
                out.add(s);
            }
        }
        Collections.sort(out, new Comparator<Song>() {
            @Override
            public int compare(Song x, Song y) {
                return Integer.compare(y.hot, x.hot);
            }
        });
        return out;
    }

    /** Titles and artist names that start with the query, titles first. */
    public List<String> suggestions(String query) {
        List<String> out = new ArrayList<>();
        if (isEmpty(query)) {
            return out;
        }
        String q = query.trim().toLowerCase(Locale.ROOT);
        for (Song s : songs.values()) {
            if (s.title.toLowerCase(Locale.ROOT).startsWith(q) && !out.contains(s.title)) {
                out.add(s.title);
            }
        }
        for (Artist a : artists.values()) {
            if (a.name.toLowerCase(Locale.ROOT).startsWith(q) && !out.contains(a.name)) {
                out.add(a.name);
            }
        }
        return out;
    }

    public Artist artistByName(String name) {
        for (Artist a : artists.values()) {
            if (a.name.equalsIgnoreCase(name.trim())) {
                return a;
            }
        }
        return null;
    }

    static boolean contains(String text, String part) {
        return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
