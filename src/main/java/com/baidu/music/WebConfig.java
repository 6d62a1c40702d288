/*
 * Holds compile-time constants for an SDK that talks to a REST music service: endpoint addresses
 * that callers complete with query parameters, string keys for record fields, query parameter
 * names and two int type codes. Most endpoint constants end with '?', ready for parameters to
 * follow. The ones containing method= instead append a fixed query straight after the shared
 * prefix, with format=json and other values already set. Some are built from the prefix constants
 * and others are written out as full literals, so editing a prefix changes only the former.
 */
package com.baidu.music;

public class WebConfig {
    
    /**
     * The same version text is also written literally into CHECK_APP_VERSION_URL, so changing this
     * constant does not update that request.
     */
    public static final String SDK_VERSION = "1.2.1";
    
    /**
     * The HTTP and HTTPS host prefixes differ only in scheme; each endpoint takes its scheme from
     * the prefix it is built on or from its own literal.
     */
    public static final String OPENAPI_HTTP_URL_PRE = "http://openapi.baidu.com";
    
    public static final String OPENAPI_HTTPS_URL_PRE = "https://openapi.baidu.com";

    /**
     * Shared plain-HTTP base ending in a slash, so the constants below append relative paths such
     * as search/common? with no leading slash.
     */
    public static final String URL_PRE = "http://openapi.baidu.com/rest/2.0/music/";

    /**
     * Key strings are case-sensitive and mixed in style: SONG_ID is camel-case songId while the
     * album keys use underscores, so copy them exactly.
     */
    public static final String TITLE = "title";

    public static final String ABC = "abc";

    public static final String DBUSS = "dbuss";

    public static final String PUBLISH_TIME = "publish_time";

    public static final String ALBUM_TYPE = "album";

    public static final String DIYALBUM_TYPE = "diy";

    public static final String COMPANY = "company";

    public static final String AREA = "area";

    public static final String ALBUM_AUTHOR = "album_author";

    public static final String ALBUM_PUBLISHTIME = "album_publishtime";

    public static final String ALBUM_TITLE = "album_title";

    public static final String ALBUM_IMAGE = "album_image";

    public static final String ALBUM_ID = "album_id";

    public static final String ALBUM_SONGS_TOTAL = "album_songs_total";

    public static final String SONG_ID = "songId";

    /**
     * Concatenations of final String constants are compile-time constants, so Java inlines the
     * resulting text into every class that reads them; a change here or to URL_PRE needs those
     * classes recompiled.
     */
    public static final String SEARCH_SUGGESTION_URL = URL_PRE + "search/suggestion?";// 搜索建议

    public static final String SEARCH_URL = URL_PRE + "search/common?";// 搜索

    public static final String SEARCH_LYRIC_URL = URL_PRE + "search/lrcpic?";// 搜索歌词海报；

    /**
     * SONG_LISTEN and SONG_LISTEN_HD point at the same song/getInfos path and differ only in
     * scheme: HTTP here, HTTPS for the HD variant.
     */
    public static final String SONG_LISTEN = OPENAPI_HTTP_URL_PRE + "/rest/2.0/music/song/getInfos?";// 高品试听和正常试听

    public static final String SONG_LISTEN_HD = OPENAPI_HTTPS_URL_PRE + "/rest/2.0/music/song/getInfos?";// 高品试听和正常试听

    /**
     * Likewise SONG_DOWNLOAD reaches song/down over HTTP through URL_PRE, while SONG_DOWNLOAD_HD
     * reaches the same path through the HTTPS prefix.
     */
    public static final String SONG_DOWNLOAD = URL_PRE + "song/down?";// 获得下载连接地址

    public static final String SONG_DOWNLOAD_HD = OPENAPI_HTTPS_URL_PRE + "/rest/2.0/music/song/down?";// 获得下载连接地址

    public static final String SONG_ALL_BITREATE = URL_PRE + "song/baseInfo?";// 获得歌曲的所有码率

    public static final String GET_SONG_DETAILS_URL = URL_PRE + "song/info?";// 根据歌曲id获得详情页

    public static final String GET_TOP_LIST_URL = URL_PRE + "billboard/catalog?";// 获取排行榜列表

    public static final String GET_TOP_DESC_URL = URL_PRE + "plaza/columnDesc?";// 排行榜推荐

    /**
     * Resolves to the same artist/artistlist? text as GET_SINGERS_AREA_URL further down.
     */
    public static final String GET_HOT_SINGERS_URL = URL_PRE + "artist/artistlist?";// 热门歌手

    public static final String GET_TOP_ITEM_URL = URL_PRE + "billboard/billlist?";// 查看排行榜中的音乐

    public static final String GET_FRESH_MUSIC_LIST_URL = URL_PRE + "plaza/newarrival?";// 新歌首发，获得列表

    public static final String RADIO_LIST_URL = URL_PRE + "radio/catalog?";// 获得电台列表

    /**
     * Built from the HTTPS prefix plus the full /rest/2.0/music/ path because URL_PRE is fixed to
     * HTTP; FAVORIVATE_CHANNEL_URL and the HD song constants follow the same pattern.
     */
    public static final String PERSONAL_CHANNEL_URL = OPENAPI_HTTPS_URL_PRE + "/rest/2.0/music/radio/serv?";// 个人电台

    public static final String PUBLIC_CHANNEL_URL = URL_PRE + "radio/songlist?";// 公共电台

    public static final String ARTIST_CHANNEL_URL = URL_PRE + "radio/artistsonglist?";// 歌手电台

    public static final String GET_SINGER_DETAILS_URL = URL_PRE + "artist/info?";// 歌手详细信息

    public static final String GET_ARTIST_ALBUMS_URL = URL_PRE + "artist/albumlist?";// 获取歌手专辑列表

    public static final String GET_ARTIST_MUSIC_LIST_URL = URL_PRE + "artist/songlist?";// 获取歌手的音乐列表

    public static final String ARTIST_AVATAR_URL = URL_PRE + "search/photo?";// 歌手头像信息


    public static final String GET_ALBUM_ITEM_URL = URL_PRE + "album/info?";// 获取专辑详细信息含有歌曲信息

    public static final String GET_ALBUM_LIST_URL = URL_PRE + "album/albumlist?";// 专辑列表


    /**
     * Method-style constant: the method name, format=json, platform and version are fixed inside
     * the string rather than added by callers.
     */
    public static final String CHECK_APP_VERSION_URL = URL_PRE
            + "method=baidu.ting.user.checkSuggestVersion&format=json&from=android&version=1.2.1";// 检测软件版本号

    public static final String FAVORIVATE_CHANNEL_URL = OPENAPI_HTTPS_URL_PRE + "/rest/2.0/music/radio/getFavoriteSong?";// 获得收藏歌曲电台


    public static final String GET_TAG_LIST_URL = URL_PRE + "tag/catalog?";// 分类目录列表

    public static final String GET_TAG_MUSIC_LIST_URL = URL_PRE + "tag/songlist?";// 分类下的歌曲列表

    public static final String GET_SINGERS_AREA_URL = URL_PRE + "artist/artistlist?";// 歌手目录列表

    public static final String GET_NEW_ALBUM_LIST_URL = URL_PRE + "plaza/recommendalbum?";// 新专推荐

    public static final String URL_GET_TING_USR_INFO = URL_PRE + "method=baidu.ting.user.getUserBaseInfo&format=json";// 得到用户信息

    /**
     * The playlist listing fixes with_song=0 and a page size of 20 in the string, while the
     * single-playlist request below fixes with_song=1.
     */
    public static final String URL_GET_TING_CUSTOM_SONGS = URL_PRE + "method=ting.baidu.diy.getPlaylists&with_song=0&&page_size=20&format=json";// 池通用接口--获取自定义歌单

    public static final String URL_GET_TING_CUSTOM_SONGS_ITEM = URL_PRE + "method=ting.baidu.diy.getPlaylist&with_song=1&format=json";// 池通用接口--获取自定单详情

    /**
     * Each favorite constant fixes listId=0, and the two list getters also fix order=0, so callers
     * cannot choose another list or ordering through these strings alone.
     */
    public static final String URL_GET_TING_FAV_SONGS = URL_PRE + "method=baidu.ting.favorite.getFavoriteSong&format=json&listId=0&order=0";// 获取收藏歌曲列表

    public static final String URL_GET_TING_FAV_ALBUMS = URL_PRE + "method=baidu.ting.favorite.getFavoriteAlbum&format=json&listId=0&order=0";// 获取收藏专辑列表

    public static final String URL_MYTING_ADD_FAV_SONG = URL_PRE + "method=baidu.ting.favorite.addSongFavorite&format=json&listId=0";// 添加歌曲到我的收藏

    public static final String URL_MYTING_ADD_FAV_ALBUM = URL_PRE + "method=baidu.ting.favorite.addAlbumFavorite&format=json&listId=0";// 添加专辑到我的收藏

    public static final String URL_MYTING_CANCEL_FAV_SONG = URL_PRE + "method=baidu.ting.favorite.delSongFavorite&format=json&listId=0";// 取消收藏歌曲

    public static final String URL_MYTING_CANCEL_FAV_ALBUM = URL_PRE + "method=baidu.ting.favorite.delAlbumFavorite&format=json&listId=0";// 取消收藏专辑

    /**
     * An absolute address of an installable package, built from neither prefix, so it is
     * unaffected by changes to them.
     */
    public static final String APP_UPDATE_URL = "http://ting.baidu.com/mobile/app/ting-android.apk";// 检测软件更新地址

    public static final String ADD_TING_AGE_URL = URL_PRE + "method=baidu.ting.user.listenAge&format=json";// 收藏听龄

    public static final String GET_DIYALBUM_LIST_URL = URL_PRE + "method=baidu.ting.diy.getDiyList&format=json";// 官方自定专辑列表

    public static final String GET_DIYALBUM_ITEM_URL = URL_PRE + "method=baidu.ting.diy.getDiy&format=json&with_song=1";// 官方自定专辑下面的歌曲列表

    public static final String TAG_NAME = "tagname";

    public static final String SONGS_TOTAL = "songs_total";

    public static final String ALBUMS_TOTAL = "albums_total";

    public static final String SEX = "sex";

    /**
     * Distinct int codes, 1 for listen and 2 for download; as primitive constants they are inlined
     * into callers just like the strings.
     */
    public static final int LOSSLESS_MUSIC_LISTEN_TYPE = 1;

    public static final int LOSSLESS_MUSIC_DOWNLOAD_TYPE = 2;

    /**
     * Written as full literals rather than from URL_PRE, though they spell out the same HTTP host
     * and a song/higherInfo? path.
     */
    public static final String LOSSLESS_MUSIC_LISTEN_URL = "http://openapi.baidu.com/rest/2.0/music/song/higherInfo?";// 无损试听

    public static final String LOSSLESS_MUSIC_DOWNLOAD_URL = "http://openapi.baidu.com/rest/2.0/music/song/higherInfo?";// 无损下载

    /**
     * Query parameter names, kept lowercase to match the field keys above.
     */
    public static final String PARAMETER_PAGE_NO = "page_no";

    public static final String PARAMETER_PAGE_SIZE = "page_size";

    public static final String PARAMETER_VER2 = "ver";

    public static final String PARAMETER_QUERY = "query";

    /**
     * The lossless list and detail endpoints are built on URL_PRE and therefore use plain HTTP.
     */
    public static final String GET_LOSSLESS_MUSIC_LIST_URL = URL_PRE + "hot/highsong?";// 无损精选歌曲，获得列表

    public static final String HD_MUSIC_URL = URL_PRE + "hot/highsonglist?";// 无损精选歌曲列表

    public static final String GET_HD_SONG_DETAILS_URL = URL_PRE + "song/highInfo?";// 根据歌曲id获得无损歌曲信息地址

    /**
     * Every endpoint constant from here on is a full literal instead of a prefix concatenation, so
     * editing OPENAPI_HTTPS_URL_PRE or URL_PRE leaves them unchanged.
     */
    public static final String RADIO_PLAYACTION_URL = "https://openapi.baidu.com/rest/2.0/music/radio/playAction?";// 我的百度电台收听相关记录


    public static final String IS_FAV_SONG = "https://openapi.baidu.com/rest/2.0/music/favorite/isFavorite?";

    /**
     * These two officialdiy endpoints, the focus-picture one and the GeDan ones stay on HTTP,
     * while the favorite, lossless, pay and user endpoints use HTTPS.
     */
    public static final String GET_TOPIC_LIST_URL = "http://openapi.baidu.com/rest/2.0/music/officialdiy/diylist?";

    public static final String GET_TOPIC_URL = "http://openapi.baidu.com/rest/2.0/music/officialdiy/songlist?";

    public static final String ADD_FAV_SONG = "https://openapi.baidu.com/rest/2.0/music/favorite/addSongFavorite?";

    public static final String DEL_FAV_SONG = "https://openapi.baidu.com/rest/2.0/music/favorite/delSongFavorite?";
    
    public static final String GET_FAV_SONGS = "https://openapi.baidu.com/rest/2.0/music/favorite/getFavoriteSong?";
    
    public static final String ADD_FAV_PLAY_LIST = "https://openapi.baidu.com/rest/2.0/music/favorite/addList?";
    
    public static final String ADD_SONG_TO_PLAY_LIST = "https://openapi.baidu.com/rest/2.0/music/favorite/addListSong?";
    
    public static final String DEL_FAV_PLAY_LIST = "https://openapi.baidu.com/rest/2.0/music/favorite/delList?";
    
    public static final String DEL_SONG_IN_PLAY_LIST = "https://openapi.baidu.com/rest/2.0/music/favorite/delListSong?";
    
    public static final String GET_FOCUS_LIST_URL = "http://openapi.baidu.com/rest/2.0/music/plaza/getFocusPic?";
    
    /**
     * Kept as a String, so compare it with equals against other strings rather than numerically or
     * with ==.
     */
    public static final String FOREIGN_IP_ERROR_CODE = "22463";

    public static final String UPDATE_FAV_PLAY_LIST = "https://openapi.baidu.com/rest/2.0/music/favorite/upList?";

    public static final String GET_FAV_PLAY_LISTS = "https://openapi.baidu.com/rest/2.0/music/favorite/getList?";
    
    public static final String GET_COLLECT_SONGS = "https://openapi.baidu.com/rest/2.0/music/favorite/getcollectsong?";

    public static final String GET_FAV_LIST_INFO = "https://openapi.baidu.com/rest/2.0/music/favorite/getListInfo?";
    
    public static final String GET_GEDAN_CATEGORY = "http://openapi.baidu.com/rest/2.0/music/officialdiy/getGeDanCategory?";
    
    public static final String GET_GEDAN_LIST = "http://openapi.baidu.com/rest/2.0/music/officialdiy/getGeDanList?";
    
    public static final String GET_GEDAN_INFO = "http://openapi.baidu.com/rest/2.0/music/officialdiy/getGeDanInfo?";
    
    /**
     * The lossless endpoints sit under a separate lossless/ path from the higherInfo and hot/high
     * endpoints above.
     */
    public static final String LOSSLESS_GET_MUSIC = "https://openapi.baidu.com/rest/2.0/music/lossless/playinfo?";
    
    public static final String LOSSLESS_USER_SONGLIST = "https://openapi.baidu.com/rest/2.0/music/lossless/usersonglist?";
    
    public static final String LOSSLESS_BUY_SONG = "https://openapi.baidu.com/rest/2.0/music/lossless/buysong?";
    
    public static final String LOSSLESS_ALIPAY_NOTIFY = "https://openapi.baidu.com/rest/2.0/music/lossless/alipayNotify?";
    
    public static final String LOSSLESS_PAY_CALLBACK = "https://openapi.baidu.com/rest/2.0/music/lossless/paycallback?";
    
    public static final String PAYMENT_INFO_PRODUCT = "https://openapi.baidu.com/rest/2.0/music/pay/trade?";
    
    public static final String PAYMENT_CHECK_SIGN = "https://openapi.baidu.com/rest/2.0/music/pay/callback?";
    
    public static final String PAYMENT_GET_PRODUCTS = "https://openapi.baidu.com/rest/2.0/music/pay/product?";
    
    /**
     * The two final entries sit under user/ rather than pay/, although they belong to the same
     * payment-related group.
     */
    public static final String FIRMPAYMENT_CANBUYVIP = "https://openapi.baidu.com/rest/2.0/music/user/buyvipcheck?";
    
    public static final String FIRMPAYMENT_BUYVIP = "https://openapi.baidu.com/rest/2.0/music/user/buyvip?";
}
