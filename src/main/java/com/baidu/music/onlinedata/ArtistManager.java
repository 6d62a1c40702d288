/*
 * Fetches singer data from the open music REST API: singer info, a singer's albums and songs, hot
 * or lossless singer lists, and lists filtered by area, sex and initial. Synchronous getters check
 * their arguments, build a string parameter map and pass it with an endpoint and an empty model to
 * DataAcquirer, then return its result. Rejected input returns the empty model with error code
 * -904. Asynchronous getters wrap the same arguments and this manager in a job for
 * DataRequestThreadPool, and some of them return that job. The public AREA_TYPE and SEX_TYPE
 * strings are codes that can be passed as area and sex to getArtistListInArea.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.helper.MusicHelper;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.manager.Job;
import com.baidu.music.model.AlbumList;
import com.baidu.music.model.Artist;
import com.baidu.music.model.ArtistList;
import com.baidu.music.model.MusicList;
import com.baidu.utils.TextUtil;

import java.util.HashMap;

/**
 *
 *
 * @description 歌手相关数据获取
 */
public class ArtistManager {
    // 大陆歌手
    public static final String AREA_TYPE_CHINA = "1";
    // 港台歌手
    public static final String AREA_TYPE_HONGKONGANDTAIWAN = "2";
    // 欧美歌手
    public static final String AREA_TYPE_EUROPE = "3";
    // 韩日
    public static final String AREA_TYPE_JAPANANDKOREA = "4";
    // 其他
    public static final String AREA_TYPE_OTHER = "5";
    // 男歌手
    public static final String SEX_TYPE_MAN = "1";
    // 女歌手
    public static final String SEX_TYPE_WOMAN = "2";
    // 组合
    public static final String SEX_TYPE_COMBINATION = "3";
    // 其他
    public static final String SEX_TYPE_OTHER = "4";

    /**
     * Lazily created shared instance, assigned at most once under the class lock.
     */
    private static ArtistManager instance = null;

    /**
     * Keeps nothing from the context, so the instance built on the first getInstance call serves
     * every later caller.
     */
    protected ArtistManager(Context context) {

    }

    protected static ArtistManager getInstance(Context context) {

        if (null != instance)
            return instance;
        // Rechecks under the lock so that two callers that both passed the unlocked null check
        // construct only one manager.
        synchronized (ArtistManager.class) {
            if (null == instance) {
                instance = new ArtistManager(context);
            }
        }
        return instance;
    }

    /**
     * 获取歌手专辑列表 异步
     *
     * @param context  context
     * @param id       Artist id
     * @param pageNo   pageNo
     * @param pageSize pageSize
     * @param l        ArtistListener
     */
    public void getArtistAlbumListAsync(Context context, int id, int pageNo,
                                        int pageSize, ArtistListener l) {
        // Submits the job and returns nothing, so unlike getArtistAsync the caller gets no handle
        // to the job.
        DataRequestThreadPool
                .submit(new ArtistAlbumListJob(this, context, id, pageNo,
                        pageSize, l));
    }

    /**
     * 获取歌手专辑列表 同步
     *
     * @param context  context
     * @param id       Artist id
     * @param pageNo   Page Number
     * @param pageSize Page Size
     * @return AlbumList
     */
    public AlbumList getArtistAlbumListSync(Context context, int id,
                                            int pageNo, int pageSize) {
        AlbumList album = new AlbumList();
        // pageNo 0 is accepted and pageSize must be positive. The id is not checked, so a negative
        // id is sent as given.
        if (pageNo < 0 || pageSize <= 0) {
            album.setErrorCode(-904);
            return album;
        } else {

            // The size goes through MusicHelper.getPageSize, so the page_size that is sent can
            // differ from the caller's value.
            int pageSize2 = MusicHelper.getPageSize(pageSize);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("artistid", String.valueOf(id));
            params.put("page_no", String.valueOf(pageNo));
            params.put("page_size", String.valueOf(pageSize2));
            album = (AlbumList) new DataAcquirer()
                    .acquire(
                            context,
                            "http://openapi.baidu.com/rest/2.0/music/artist/albumlist?",
                            params, album);
            return album;
        }
    }

    /**
     * 获取歌手信息 异步
     *
     * @param context  context
     * @param id       Artist id
     * @param l        ArtistListener
     * @return Job
     */
    public Job getArtistAsync(Context context, int id, ArtistListener l) {
        // The job is submitted first and then returned, which gives the caller a handle to the
        // work that is already queued.
        ArtistJob job = new ArtistJob(this, context, id, l);
        DataRequestThreadPool.submit(job);
        return job;

    }

    /**
     * 获取指定区域的歌手列表，异步
     *
     * @param context  context
     * @param pageNo   pageNo
     * @param pageSize pageSize
     * @param sex      sex
     * @param area     area
     * @param abc      abc
     * @param l        ArtistListener
     */
    public void getArtistListInArea(Context context, int pageNo, int pageSize,
                                    String sex, String area, String abc,
                                    ArtistListener.AreaArtistListener l) {
        // No filter is checked here; the job receives sex, area and abc exactly as given, along
        // with listener l.
        DataRequestThreadPool.submit(new AreaArtistListJob(this, context,
                pageNo, pageSize, sex, area, abc, l));
    }

    /**
     * Uses the same builder as getArtistMusicList, with lossless=1 added to the request.
     */
    public MusicList getArtistLosslessMusicList(Context context, int id,
                                                int pageNo, int pageSize) {
        return getArtistMusicListImp(context, id, pageNo, pageSize, true);
    }

    public Job getArtistLosslessMusicListAsync(Context context, int id,
                                               int pageNo, int pageSize, ArtistListener l) {
        // Like getArtistAsync, this returns the submitted job to the caller.
        ArtistLosslessListJob job = new ArtistLosslessListJob(this, context,
                id, pageNo, pageSize, l);
        DataRequestThreadPool.submit(job);
        return job;
    }

    public MusicList getArtistMusicList(Context context, int id, int pageNo,
                                        int pageSize) {
        return getArtistMusicListImp(context, id, pageNo, pageSize, false);
    }

    public void getArtistMusicListAsync(Context context, int id, int pageNo,
                                        int pageSize, ArtistListener l) {
        DataRequestThreadPool
                .submit(new ArtistMusicListJob(this, context, id, pageNo,
                        pageSize, l));
    }

    /**
     * 获取指定区域的歌手列表 同步
     */
    final ArtistList getArtistListSync(Context context, int pageNo,
                                       int pageSize, String sex, String area, String abc) {
        // Package-private and final, so only code in this package can call it. Unlike the other
        // list getters it checks neither pageNo nor pageSize, and a size of 0 or less goes
        // straight to MusicHelper.getPageSize.
        ArtistList al = new ArtistList();
        // 如果sex和area同时为空 则参数错误
        if (TextUtil.isEmpty(sex) && TextUtil.isEmpty(area)) {
            al.setErrorCode(-904);
            return al;
        }
        int pageSize2 = MusicHelper.getPageSize(pageSize);
        HashMap<String, String> params = new HashMap<String, String>();
        // 设置参数
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize2));
        // Both filters are put even when one of them is empty or null, because only the case where
        // both are empty is rejected. For example, sex "1" with area null puts a null area value
        // into the map, which HashMap allows.
        params.put("area", area);
        params.put("sex", sex);
        // order=1 is fixed here, as it is in getHotArtistListImp, which queries the same endpoint.
        params.put("order", "1");
        // The initial filter abc is optional and is added only when it is non-empty.
        if (!TextUtil.isEmpty(abc)) {
            params.put("abc", abc);
        }

        al = (ArtistList) new DataAcquirer().acquire(context,
                "http://openapi.baidu.com/rest/2.0/music/artist/artistlist?", params, al);
        return al;
    }

    /**
     * 根据歌手 id获取歌手 同步
     *
     * @param context context
     * @param id      Artist id
     * @return Artist
     */
    public Artist getArtistSync(Context context, int id) {
        Artist artist = new Artist();
        // Only negative ids are rejected; id 0 is requested like any other id.
        if (id < 0) {
            artist.setErrorCode(-904);
            return artist;
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("artistid", String.valueOf(id));

            artist = (Artist) new DataAcquirer().acquire(context,
                    "http://openapi.baidu.com/rest/2.0/music/artist/info?", params,
                    artist);
            return artist;
        }
    }

    /**
     * 获取热门歌手 同步
     *
     * @param context  context
     * @param pageNo   pageNo
     * @param pageSize pageSize
     * @return ArtistList
     */
    public ArtistList getHotArtistList(Context context, int pageNo,
                                       int pageSize) {
        // Uses the same builder as getLosslessArtistList, without lossless=1.
        return getHotArtistListImp(context, pageNo, pageSize, false);
    }

    public void getHotArtistListAsync(Context context, int pageNo,
                                      int pageSize, ArtistListener l) {
        DataRequestThreadPool
                .submit(new HotArtistListJob(this, context, pageNo, pageSize,
                        l));
    }

    public ArtistList getLosslessArtistList(Context context, int pageNo,
                                            int pageSize) {
        return getHotArtistListImp(context, pageNo, pageSize, true);
    }

    public void getLosslessArtistListAsync(Context context, int pageNo,
                                           int pageSize, ArtistListener l) {
        DataRequestThreadPool
                .submit(new LosslessArtistListJob(this, context, pageNo,
                        pageSize, l));
    }

    /**
     * Shared by the plain and lossless song list getters. The id is not checked, pageNo 0 is
     * allowed, and pageSize must be at least 1; otherwise the result is -904 with no request.
     */
    private MusicList getArtistMusicListImp(Context context, int id,
                                            int pageNo, int pageSize, boolean isLossless) {
        MusicList ml = new MusicList();

        if (pageNo < 0 || pageSize <= 0) {
            ml.setErrorCode(-904);
            return ml;
        }
        String artistId = String.valueOf(id);

        int pageSize2 = MusicHelper.getPageSize(pageSize);
        HashMap<String, String> params = new HashMap<String, String>();
        // 设置参数
        params.put("artistid", artistId);
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize2));
        if (isLossless)
            params.put("lossless", "1");
        ml = (MusicList) new DataAcquirer().acquire(context,
                "http://openapi.baidu.com/rest/2.0/music/artist/songlist?", params, ml);
        return ml;
    }

    /**
     * Queries the same artistlist endpoint as getArtistListSync but without area, sex or abc, so
     * the only filter is the optional lossless flag.
     */
    private ArtistList getHotArtistListImp(Context context, int pageNo,
                                           int pageSize, boolean isLossless) {
        ArtistList al = new ArtistList();
        if (pageNo < 0 || pageSize <= 0) {
            al.setErrorCode(-904);
            return al;
        }

        // 处理业务逻辑
        int pageSize2 = MusicHelper.getPageSize(pageSize);
        HashMap<String, String> params = new HashMap<String, String>();
        // 设置参数
        params.put("order", "1");
        // Concatenating with an empty string gives the same decimal text that String.valueOf
        // produces in the other builders.
        params.put("page_no", "" + pageNo);
        params.put("page_size", "" + pageSize2);
        if (isLossless)
            params.put("lossless", "1");

        al = (ArtistList) new DataAcquirer().acquire(context,
                "http://openapi.baidu.com/rest/2.0/music/artist/artistlist?", params, al);
        return al;
    }

    /**
     * Callback contract for the artist jobs. The area-filtered list reports through the separate
     * nested AreaArtistListener instead.
     */
    public interface ArtistListener {
        public void onGetArtist(Artist artist);

        public void onGetArtistAlbumList(AlbumList albumList);

        public void onGetArtistMusicList(MusicList musicList);

        public void onGetHotArtistList(ArtistList artistList);

        public interface AreaArtistListener {
            public void onGetArtistInArea(ArtistList artistList);
        }
    }
}
