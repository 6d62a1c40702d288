/*
 * Builds album requests against the open music REST API and returns the parsed Album or AlbumList
 * models. Each synchronous getter checks its arguments, fills a string parameter map and passes it
 * to DataAcquirer with an endpoint and an empty model, then returns the object acquire gives back.
 * Rejected arguments return the empty model with error code -904, and no request is made. Each
 * asynchronous variant only submits a job to DataRequestThreadPool; the job holds this manager,
 * the arguments and the listener. The plain and lossless getters share two private builders, and
 * the lossless ones differ only by an extra lossless=1 parameter.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.helper.MusicHelper;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.Album;
import com.baidu.music.model.AlbumList;

import java.util.HashMap;

/**
 * 专辑相关连接管理类
 *
 */
public class AlbumManager {
    /**
     * Lazily created shared instance, assigned at most once under the class lock.
     */
    private static AlbumManager instance = null;

    /**
     * 单例模式
     *
     * @param context context
     * @return AlbumManager instance
     */
    protected static AlbumManager getInstance(Context context) {
        // Fast path: once the instance exists, callers get it without taking the lock.
        if (null != instance) {
            return instance;
        }
        // Rechecks under the class lock so that two threads that both saw null do not each
        // construct a manager. The context reaches only the constructor, which keeps nothing from
        // it.
        synchronized (AlbumManager.class) {
            if (null == instance) {
                instance = new AlbumManager(context);
            }
        }
        return instance;
    }

    /**
     * 锁定为单例模式
     *
     * @param context context
     */
    protected AlbumManager(Context context) {
    }

    /**
     * 获取专辑详情 同步
     *
     * @param context context
     * @param id      Album id
     * @return Album  Album
     */
    public Album getAlbum(Context context, long id) {
        return getAlbumImp(context, id, false);
    }

    /**
     * Returns at once with no result or handle. The submitted AlbumJob carries this manager, the
     * id and listener l.
     */
    public void getAlbumAsync(Context context, long id, AlbumListener l) {
        DataRequestThreadPool
                .submit(new AlbumJob(this, context, id, l));
    }

    /**
     * 获取专辑链表  同步
     *
     * @param context  context
     * @param pageNo   Page Number
     * @param pageSize Page Size
     * @return AlbumList
     */
    public AlbumList getAlbumList(Context context, int pageNo, int pageSize) {
        return getAlbumListImp(context, pageNo, pageSize, false);
    }

    public void getAlbumListAsync(Context context, int pageNo, int pageSize,
                                  AlbumListener l) {
        DataRequestThreadPool
                .submit(new AlbumListJob(this, context, pageNo, pageSize, l));
    }

    /**
     * 获取sq专辑详情  同步
     *
     * @param context context
     * @param id      Album id
     * @return Album Album
     */
    public Album getLosslessAlbum(Context context, long id) {
        return getAlbumImp(context, id, true);
    }

    /**
     * 获取sq专辑详情  异步
     *
     * @param context context
     * @param id      Album id
     * @param l       AlbumListener
     */
    public void getLosslessAlbumAsync(Context context, long id, AlbumListener l) {
        DataRequestThreadPool
                .submit(new LosslessAlbumJob(this, context, id, l));
    }

    /**
     * 获取sq专辑列表  同步
     *
     * @param context  context
     * @param pageNo   Page Number
     * @param pageSize Page Size
     * @return AlbumList
     */
    public AlbumList getLosslessAlbumList(Context context, int pageNo,
                                          int pageSize) {
        return getAlbumListImp(context, pageNo, pageSize, true);
    }

    /**
     * 获取sq专辑列表  异步
     */
    public void getLosslessAlbumListAsync(Context context, int pageNo,
                                          int pageSize, AlbumListener l) {
        DataRequestThreadPool
                .submit(new LosslessAlbumListJob(this, context, pageNo,
                        pageSize, l));
    }

    /**
     * 获取新碟上架列表  同步
     *
     * @param context  context
     * @param pageSize Page Size
     * @return AlbumList
     */
    public AlbumList getNewAlbumListSync(Context context, int pageSize) {
        AlbumList album = new AlbumList();
        // Only pageSize is checked, and the request carries no page_no, unlike the album list
        // builders.
        if (pageSize <= 0) {
            album.setErrorCode(-904);
            return album;
        }
        // The requested size goes through MusicHelper.getPageSize first, so the page_size that is
        // sent can differ from the argument.
        int pageSize2 = MusicHelper.getPageSize(pageSize);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page_size", String.valueOf(pageSize2));
        // The empty model is handed to DataAcquirer and the result replaces it, so the caller
        // receives whatever object acquire returns, cast to AlbumList.
        album = (AlbumList) new DataAcquirer().acquire(
                context,
                "http://openapi.baidu.com/rest/2.0/music/plaza/recommendalbum?",
                params, album);
        return album;
    }

    /**
     * 获取新碟上架列表  异步
     *
     * @param context  context
     * @param pageSize pageSize
     * @param l        AlbumListener
     */
    public void getNewAlbumListAsync(Context context, int pageSize,
                                     AlbumListener l) {
        DataRequestThreadPool
                .submit(new NewAlbumListJob(this, context, pageSize, l));
    }

    /**
     * Shared by getAlbum and getLosslessAlbum; isLossless only decides whether lossless=1 is
     * added.
     */
    private Album getAlbumImp(Context context, long id, boolean isLossless) {
        Album album = new Album();

        // Only negative ids are rejected. For example, id -1 returns an Album with error code -904
        // and no request, while id 0 is sent.
        if (id < 0) {
            album.setErrorCode(-904);
            return album;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("albumid", String.valueOf(id));

        if (isLossless)
            params.put("lossless", "1");
        album = (Album) new DataAcquirer().acquire(context,
                "http://openapi.baidu.com/rest/2.0/music/album/info?", params, album);
        return album;
    }

    /**
     * Shared builder for the plain and lossless list getters. The fixed order=0 and is_recommend=1
     * parameters go with every request.
     */
    private AlbumList getAlbumListImp(Context context, int pageNo,
                                      int pageSize, boolean isLossless) {
        AlbumList album = new AlbumList();
        // pageNo 0 is accepted, but pageSize must be at least 1. For example, (0, 20) is sent,
        // while (1, 0) returns -904 without a request.
        if (pageNo < 0 || pageSize <= 0) {
            album.setErrorCode(-904);
            return album;
        }

        int pageSize2 = MusicHelper.getPageSize(pageSize);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("order", "0");
        params.put("is_recommend", "1");

        // 设置参数
        if (isLossless)
            params.put("lossless", "1");
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize2));
        album = (AlbumList) new DataAcquirer().acquire(context,
                "http://openapi.baidu.com/rest/2.0/music/album/albumlist?", params, album);
        return album;
    }

    /**
     * Callback contract for the album jobs; the three methods cover a single album, a paged album
     * list and the new album list.
     */
    public interface AlbumListener {
        public void onGetAlbum(Album album);

        public void onGetAlbumList(AlbumList albumList);

        public void onGetNewAlbumList(AlbumList albumList);
    }
}
