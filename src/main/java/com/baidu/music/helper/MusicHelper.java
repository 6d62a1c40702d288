/*
 * Picks music open-API endpoint URLs and derives values from them: a per-song digest, a clamped
 * page size and a download file name.
 */
package com.baidu.music.helper;

import com.baidu.utils.FileUtil;
import com.baidu.utils.MD5Util;
import com.baidu.utils.TextUtil;

public class MusicHelper {

    private static final String MUSIC_DOWNLOAD_ONLINE_URL = "http://openapi.baidu.com/rest/2.0/music/song/down?";

    private static final String MUSIC_BASEINFO_ONLINE_URL = "http://openapi.baidu.com/rest/2.0/music/song/baseInfo?";

    private static final String MUSIC_BASEINFOS_ONLINE_URL = "http://openapi.baidu.com/rest/2.0/music/song/getInfos?";


    private static final String MUSIC_DOWNLOAD_ONLINE_URL_HTTPS = "https://openapi.baidu.com/rest/2.0/music/song/down?";

    private static final String MUSIC_BASEINFOS_ONLINE_URL_HTTPS = "https://openapi.baidu.com/rest/2.0/music/song/getInfos?";

    // type 1: song infos, type 2: song download, otherwise: base info
    public static String getMusicUrl(int type, boolean addHttps) {
        // Only types 1 and 2 have HTTPS URLs. Any other type falls through to the plain-HTTP
        // base-info URL even when addHttps is true.
        if (addHttps) {
            if (type == 1) {
                return MUSIC_BASEINFOS_ONLINE_URL_HTTPS;
            }
            if (type == 2) {
                return MUSIC_DOWNLOAD_ONLINE_URL_HTTPS;
            }
        }
        if (type == 1) {
            return MUSIC_BASEINFOS_ONLINE_URL;
        }
        if (type == 2) {
            return MUSIC_DOWNLOAD_ONLINE_URL;
        } else {
            return MUSIC_BASEINFO_ONLINE_URL;
        }
    }

    public static String getSongUrlDigest(long songId, int type, String quality) {
        // parseInt throws NumberFormatException for non-numeric quality. A value above 128 selects
        // HTTPS: '192' gives the HTTPS URL and '128' the HTTP one, so the digest differs by
        // quality band.
        int qua = Integer.parseInt(quality);
        String url = getMusicUrl(type, qua > 128);
        // The URL already ends in '?', so for song 123 the hashed string ends in '?&songid=123'.
        return MD5Util.encode(url + "&songid=" + Long.toString(songId));
    }

    /**
     * Values of 0 or below become 10 and values of 100 or more become 100: -3 gives 10, 50 gives
     * 50, 250 gives 100.
     */
    public static int getPageSize(int size) {
        if (size <= 0) {
            size = 10;
        } else if (size >= 100) {
            size = 100;
        }
        return size;
    }

    public static String generateFileName(String singer, String album,
                                          String song, String rate, String postfix) {
        // Joins the non-empty parts with '-' and appends postfix without a separator. Singer 'A',
        // an empty album, song 'B', rate '320' and postfix '.mp3' give 'A-B-320.mp3' before
        // filtering.
        String file = "";
        if (!TextUtil.isEmpty(singer)) {
            file += singer;
        }

        if (!TextUtil.isEmpty(album)) {
            if (!TextUtil.isEmpty(file)) {
                file += "-";
            }
            file += album;
        }

        if (!TextUtil.isEmpty(song)) {
            if (!TextUtil.isEmpty(file)) {
                file += "-";
            }
            file += song;
        }

        if (!TextUtil.isEmpty(rate)) {
            if (!TextUtil.isEmpty(file)) {
                file += "-";
            }
            file += rate;
        }

        if (!TextUtil.isEmpty(postfix)) {
            file += postfix;
        }

        // The joined name goes through FileUtil.filterFileName; when every part is empty the input
        // is an empty string.
        return FileUtil.filterFileName(file);
    }
}
