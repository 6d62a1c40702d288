/*
 * Manages a signed-in user's cloud favorites over HTTPS. It adds, deletes and checks favorite
 * songs, creates, renames and deletes song lists, adds or removes songs in a list, and pages
 * through favorite songs, collected songs, the user's lists and one list's contents. Each
 * operation has a synchronous form that checks input, builds a string parameter map and calls
 * DataAcquirer with an endpoint, a cache argument (0 or VALID_TIME) and 3. Each also has an
 * asynchronous overload that first checks the account token through isValid and then submits a job
 * to DataRequestThreadPool. Rejected input yields error code -904 without any request.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.SDKEngine;
import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.MusicList;
import com.baidu.music.model.Songlist;
import com.baidu.music.model.SonglistList;
import com.baidu.music.model.VirtualObject;
import com.baidu.music.oauth.OAuthHelper;
import com.baidu.utils.TextUtil;

import java.util.HashMap;

/**
 *
 * @description 云端管理类
 */
public class CloundManager {
    /**
     * Lazily created shared instance, assigned at most once under the class lock.
     */
    private static CloundManager instance = null;

    /**
     * 10000 (1000 * 10). The paged reads pass it to DataAcquirer instead of 0 when their
     * isLossless flag is true.
     */
    private static final long VALID_TIME = 1000 * 10;

    /**
     * 单例模式
     */
    protected static CloundManager getInstance(Context context) {
        if (null != instance) {
            return instance;
        }
        // Rechecks under the lock so that concurrent first callers construct only one manager.
        synchronized (CloundManager.class) {
            if (null == instance) {
                instance = new CloundManager(context);
            }
        }
        return instance;
    }

    /**
     * 锁定为单例模式
     */
    protected CloundManager(Context context) {

    }

    /**
     * 添加云端歌曲 同步
     *
     * @param songId  Song id
     */
    public int addCloundSong(Context context, String songId) {
        VirtualObject vo = new VirtualObject();
        // Rejection happens in two steps before any request: first an empty songId, then more than
        // 100 ids after trimming.
        if (TextUtil.isEmpty(songId)) {
            vo.setErrorCode(-904);
            return vo.getErrorCode();
        }
        // Trimming comes before splitting, so the id count and the songId that is sent are both
        // taken from the same trimmed string.
        songId = TextUtil.trimStrs(songId);
        String[] songIdArray = songId.split(",");
        // Ids are counted by splitting on commas. String.split drops trailing empty parts, so
        // "1,2,3," counts as 3; a count of 100 passes and 101 is rejected.
        if (songIdArray.length > 100) {
            // 每次最多收藏100首
            vo.setErrorCode(-904);
            return vo.getErrorCode();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("songId", songId);
        // Write calls pass 0 rather than VALID_TIME as the cache argument, together with 3. Only
        // the error code of the returned model reaches the caller.
        vo = (VirtualObject) new DataAcquirer().acquire(context,
                "https://openapi.baidu.com/rest/2.0/music/favorite/addSongFavorite?", params, vo, 0,
                3);
        return vo.getErrorCode();
    }

    /**
     * 添加云端歌曲 异步
     *
     * @param l       onCloundSongAddListener
     */
    public void addCloundSong(Context context, String songId,
                              CloundInterface.onCloundSongAddListener l) {
        // If the token check fails, the method returns without submitting anything, so listener l
        // is never called. isValid has already fired onAccountTokenInvalid in that case.
        if (!isValid(context))
            return;
        DataRequestThreadPool
                .submit(new CloundSongAddJob(this, context, songId, l));
    }

    /**
     * 添加歌曲到歌单 同步
     *
     * @param context context
     * @param listId  songlist id
     * @param songId  songId
     * @return int
     */
    public int addSongToSonglist(Context context, String listId, String songId) {
        VirtualObject vo = new VirtualObject();
        if (TextUtil.isEmpty(listId) || TextUtil.isEmpty(songId)) {
            vo.setErrorCode(-904);
            return vo.getErrorCode();
        }
        // Unlike addCloundSong, songId is split without being trimmed first; the same limit of 100
        // ids applies.
        String[] songIdArray = songId.split(",");
        if (songIdArray.length > 100) {
            // 每次最多收藏100首
            vo.setErrorCode(-904);
            return vo.getErrorCode();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", listId);
        params.put("songId", songId);
        vo = (VirtualObject) new DataAcquirer().acquire(context,
                "https://openapi.baidu.com/rest/2.0/music/favorite/addListSong?", params, vo,
                0, 3);
        return vo.getErrorCode();
    }

    /**
     * 添加歌曲到歌单 异步
     *
     * @param context context
     * @param listId  listId
     * @param songId  songId
     * @param l       onAddSongToSonglistListener
     */
    public void addSongToSonglist(Context context, String listId,
                                  String songId, CloundInterface.onAddSongToSonglistListener l) {
        if (!isValid(context))
            return;
        DataRequestThreadPool.submit(new AddSongToSonglistJob(this, context,
                listId, songId, l));
    }

    /**
     * 新建歌单 同步
     *
     * @param title   歌单名称
     */
    public VirtualObject addSonglist(Context context, String title) {
        // The title is counted in UTF-16 units by String.length, so a 30-unit title passes and a
        // 31-unit title is rejected.
        VirtualObject vo = new VirtualObject();
        // 限制歌单长度 <=30
        if (TextUtil.isEmpty(title) || title.length() > 30) {
            vo.setErrorCode(-904);
            return vo;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("title", title);
        // This method returns the whole model rather than only its error code, so the caller can
        // read the response fields for the new list.
        vo = (VirtualObject) new DataAcquirer().acquire(context,
                "https://openapi.baidu.com/rest/2.0/music/favorite/addList?", params, vo, 0,
                3);
        return vo;
    }

    /**
     * 新建歌单 异步
     *
     * @param title   歌单名称
     */
    public void addSonglist(Context context, String title,
                            CloundInterface.onAddSonglistListener l) {
        if (!isValid(context))
            return;
        DataRequestThreadPool
                .submit(new AddSonglistJob(this, context, title, l));
    }

    /**
     * 删除云端歌曲 同步
     *
     * @param songId  songId
     * @return int
     */
    public int delCloundSong(Context context, String songId) {
        VirtualObject vo = new VirtualObject();
        if (TextUtil.isEmpty(songId)) {
            vo.setErrorCode(-904);
            return vo.getErrorCode();
        }
        // The trimmed string is what gets sent, and deleting has no 100-id limit, unlike adding.
        songId = TextUtil.trimStrs(songId);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("songId", songId);
        vo = (VirtualObject) new DataAcquirer().acquire(context,
                "https://openapi.baidu.com/rest/2.0/music/favorite/delSongFavorite?", params, vo, 0,
                3);
        return vo.getErrorCode();
    }

    /**
     * 删除云端歌曲 异步
     *
     * @param l       onCloundSongDelListener
     */
    public void delCloundSong(Context context, String songId,
                              CloundInterface.onCloundSongDelListener l) {
        // Same token gate as the other asynchronous overloads: on failure nothing is submitted and
        // the listener gets no callback.
        if (!isValid(context))
            return;
        DataRequestThreadPool
                .submit(new CloundSongDelJob(this, context, songId, l));
    }

    /**
     * 删除歌单中歌曲 同步
     *
     * @param context context
     * @param listId  listId
     * @param songId  songId
     * @return int
     */
    public int delSongInSonglist(Context context, String listId, String songId) {
        VirtualObject vo = new VirtualObject();
        if (TextUtil.isEmpty(listId) || TextUtil.isEmpty(songId)) {
            vo.setErrorCode(-904);
            return vo.getErrorCode();
        }
        // Ids are counted with the same comma split as in addSongToSonglist, without trimming: 100
        // ids pass and 101 are rejected.
        String[] songIdArray = songId.split(",");
        if (songIdArray.length > 100) {
            // 每次最多100首
            vo.setErrorCode(-904);
            return vo.getErrorCode();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", listId);
        params.put("songId", songId);
        vo = (VirtualObject) new DataAcquirer().acquire(context,
                "https://openapi.baidu.com/rest/2.0/music/favorite/delListSong?", params, vo,
                0, 3);
        return vo.getErrorCode();
    }

    /**
     * 删除歌单中歌曲 异步
     *
     * @param l       onDelSongInSonglistListener
     */
    public void delSongInSonglist(Context context, String listId,
                                  String songId, CloundInterface.onDelSongInSonglistListener l) {
        if (!isValid(context))
            return;

        // Submitted only after isValid succeeds; the job carries the list id, the song ids and the
        // listener.
        DataRequestThreadPool.submit(new DelSongInSonglistJob(this, context,
                listId, songId, l));
    }

    /**
     * 删除歌单  同步
     *
     * @param listId  listId
     */
    public int delSonglist(Context context, String listId) {
        VirtualObject vo = new VirtualObject();
        if (TextUtil.isEmpty(listId)) {
            vo.setErrorCode(-904);
            return vo.getErrorCode();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", listId);

        // The list id is the only parameter sent; there is no song count or title check.
        vo = (VirtualObject) new DataAcquirer().acquire(context,
                "https://openapi.baidu.com/rest/2.0/music/favorite/delList?", params, vo, 0,
                3);
        return vo.getErrorCode();
    }

    /**
     * 删除歌单  异步
     *
     * @param l       onDelSonglistListener
     */
    public void delSonglist(Context context, String listId,
                            CloundInterface.onDelSonglistListener l) {
        if (!isValid(context))
            return;
        DataRequestThreadPool
                .submit(new DelSonglistJob(this, context, listId, l));
    }

    /**
     * 获取云端音乐 同步
     *
     * @param pageNo     Page Number
     * @param pageSize   Page Size
     * @param isLossless 为true时使用缓存
     * @return MusicList
     */
    public MusicList getCloundSongs(Context context, int pageNo, int pageSize,
                                    boolean isLossless) {
        MusicList ml = new MusicList();
        // pageNo must be at least 1 here, unlike the album and artist lists, which accept 0.
        // pageSize 0 passes the check.
        if (pageNo < 1 || pageSize < 0) {
            ml.setErrorCode(-904);
            return ml;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // 设置参数
        params.put("page_no", String.valueOf(pageNo));
        // pageSize is sent as given with no upper cap, unlike the song list reads, which cap it at
        // 50.
        params.put("page_size", String.valueOf(pageSize));
        // isLossless only selects the cache argument: true passes VALID_TIME and false passes 0.
        // No lossless parameter is sent.
        ml = (MusicList) new DataAcquirer().acquire(context,
                "https://openapi.baidu.com/rest/2.0/music/favorite/getFavoriteSong?", params, ml,
                isLossless ? VALID_TIME : 0, 3);
        return ml;
    }

    /**
     * 获取云端音乐 异步
     *
     * @param isLossless 为true时使用缓存
     * @param l          onGetCloundMusicListener
     */
    public void getCloundSongs(Context context, int pageNo, int pageSize,
                               boolean isLossless, CloundInterface.onGetCloundMusicListener l) {
        if (!isValid(context))
            return;
        DataRequestThreadPool.submit(new CloundMusicJob(this, context, pageNo,
                pageSize, isLossless, l));
    }

    /**
     * 过去收藏歌曲 歌单歌曲 同步
     *
     * @param isLossless 为true时使用缓存
     * @return MusicList
     */
    public MusicList getCollectSongs(Context context, int pageNo,
                                     int pageSize, boolean isLossless) {
        return getCollectSongsImp(context, pageNo, pageSize, isLossless);
    }

    /**
     * 获取收藏歌曲 异步
     *
     * @param isLossless 为true时使用缓存
     */
    public void getCollectSongsSync(Context context, int pageNo,
                                    int pageSize, boolean isLossless, CloundInterface.onGetCollectSongsListener l) {
        if (!isValid(context))
            return;
        // This overload submits a CollectSongsJob and returns at once, like the other asynchronous
        // overloads.
        DataRequestThreadPool.submit(new CollectSongsJob(this, context, pageNo,
                pageSize, isLossless, l));
    }

    /**
     * 获取歌单详情 同步
     *
     * @param listId     Songlist id
     * @param pageNo     Page Number
     * @param pageSize   Page Size
     * @param isLossless 为true时使用缓存
     * @return Songlist
     */
    public Songlist getSonglistDetail(Context context, String listId,
                                      int pageNo, int pageSize, boolean isLossless) {
        Songlist sl = new Songlist();
        // Only listId is checked; pageNo and pageSize are sent without range checks.
        if (TextUtil.isEmpty(listId)) {
            sl.setErrorCode(-904);
            return sl;
        }
        // Caps the size at 50. For example, a request for 80 sends page_size 50, a request for 20
        // is sent unchanged, and a negative size passes through as given.
        int pageSize2 = pageSize > 50 ? 50 : pageSize;
        HashMap<String, String> params = new HashMap<String, String>();
        // 设置参数
        params.put("id", listId);
        // with_song=1 is fixed on every detail request.
        params.put("with_song", "1");
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize2));
        sl = (Songlist) new DataAcquirer().acquire(context,
                "https://openapi.baidu.com/rest/2.0/music/favorite/getListInfo?", params, sl,
                isLossless ? VALID_TIME : 0, 3);
        return sl;
    }

    /**
     * 获取歌单详情 异步
     *
     * @param isLossless 为true时使用缓存
     * @param l          onGetSonglistDetailListener
     */
    public void getSonglistDetail(Context context, String listId, int pageNo,
                                  int pageSize, boolean isLossless,
                                  CloundInterface.onGetSonglistDetailListener l) {
        if (!isValid(context))
            return;
        DataRequestThreadPool.submit(new SonglistDetailJob(this, context,
                listId, pageNo, pageSize, isLossless, l));
    }

    /**
     * 获取用户所创建的歌单列表 同步
     *
     * @param isLossless 为true时使用缓存
     * @return SonglistList
     */
    public SonglistList getSonglistLists(Context context, int pageNo,
                                         int pageSize, boolean isLossless) {
        SonglistList sl = new SonglistList();
        if (pageNo < 1 || pageSize < 0) {
            sl.setErrorCode(-904);
            return sl;
        }
        // Applies the same cap of 50 as getSonglistDetail, after the checks that pageNo is at
        // least 1 and pageSize is at least 0.
        int pageSize2 = pageSize > 50 ? 50 : pageSize;
        HashMap<String, String> params = new HashMap<String, String>();
        // 设置参数
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize2));
        sl = (SonglistList) new DataAcquirer().acquire(context,
                "https://openapi.baidu.com/rest/2.0/music/favorite/getList?", params, sl,
                isLossless ? VALID_TIME : 0, 3);
        return sl;
    }

    /**
     * 获取用户所创建的歌单列表 异步
     *
     * @param isLossless 为true时使用缓存
     * @param l          onGetSonglistListsListener
     */
    public void getSonglistLists(Context context, int pageNo, int pageSize,
                                 boolean isLossless, CloundInterface.onGetSonglistListsListener l) {
        if (!isValid(context))
            return;
        DataRequestThreadPool.submit(new SonglistListsJob(this, context,
                pageNo, pageSize, isLossless, l));
    }

    /**
     * 是否为云端音乐 同步
     *
     * @param songId  songId
     * @return int
     */
    public int isInClound(Context context, String songId) {
        VirtualObject vo = new VirtualObject();
        // The songId is set on the model before validation, so the object passed to DataAcquirer
        // already carries it.
        vo.id = songId;
        if (TextUtil.isEmpty(songId)) {
            vo.setErrorCode(-904);
            // Returns the -904 error code so the caller can tell rejected input from a valid
            // answer.
            return vo.getErrorCode();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // The id goes in the item parameter here, not in songId as in the add and delete calls.
        params.put("item", songId);
        vo = (VirtualObject) new DataAcquirer().acquire(context,
                "https://openapi.baidu.com/rest/2.0/music/favorite/isFavorite?", params, vo, 0,
                3);
        // After a request the returned value is the model's isFavSong field, not getErrorCode().
        return vo.isFavSong;
    }

    /**
     * 是否为云端歌曲 异步
     *
     * @param l       isCloundSongListener
     */
    public void isInClound(Context context, String songId,
                           CloundInterface.isCloundSongListener l) {
        if (!isValid(context))
            return;
        DataRequestThreadPool.submit(new IsCloundSongJob(this, context, songId,
                l));
    }

    /**
     * 更新歌单名称 同步
     *
     * @param context  context
     * @param listId   listId
     * @param listName listName
     * @return int
     */
    public int updateSonglist(Context context, String listId, String listName) {
        // Both listId and listName must be non-empty, and listName may have at most 30 UTF-16
        // units; otherwise the method returns -904 without a request.
        VirtualObject vo = new VirtualObject();
        // 限制歌单长度 <=30
        if (TextUtil.isEmpty(listId) || TextUtil.isEmpty(listName)
                || listName.length() > 30) {
            vo.setErrorCode(-904);
            return vo.getErrorCode();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", listId);
        params.put("title", listName);
        vo = (VirtualObject) new DataAcquirer().acquire(context,
                "https://openapi.baidu.com/rest/2.0/music/favorite/upList?", params, vo, 0,
                3);
        return vo.getErrorCode();
    }

    /**
     * 更新歌单名称 异步
     *
     * @param context  context
     * @param listId   listId
     * @param listName listName
     * @param l        onUpdateSonglistListener
     */
    public void updateSonglist(Context context, String listId,
                               String listName, CloundInterface.onUpdateSonglistListener l) {
        if (!isValid(context))
            return;
        // Submitted only after the token check passes; the job receives the list id, the new name
        // and the listener.
        DataRequestThreadPool.submit(new UpdateSonglistJob(this, context,
                listId, listName, l));
    }


    /**
     * 是否登录校验
     */
    private boolean isValid(Context context) {

        // Only the asynchronous overloads call this check; the synchronous methods send their
        // requests without it.
        boolean isVaild = true;

        // OAuthHelper.validate is queried for the user_implicit_grant_token key, and a result of 0
        // or less counts as no valid login.
        long time = OAuthHelper.validate(context,
                "user_implicit_grant_token");
        if (time <= 0) {
            // Notifies the SDK-wide callback interface before returning false, so the host
            // application learns the token is invalid even though the caller's listener is never
            // called.
            SDKEngine.getInstance().getInterface().onAccountTokenInvalid();
            isVaild = false;
        }
        return isVaild;
    }

    /**
     * Backs getCollectSongs. It uses the same paging checks and cache choice as getCloundSongs but
     * calls the getcollectsong endpoint, and it applies no cap to pageSize.
     */
    private MusicList getCollectSongsImp(Context context, int pageNo,
                                         int pageSize, boolean isLossless) {
        MusicList ml = new MusicList();
        if (pageNo < 1 || pageSize < 0) {
            ml.setErrorCode(-904);
            return ml;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // 设置参数
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        ml = (MusicList) new DataAcquirer().acquire(context,
                "https://openapi.baidu.com/rest/2.0/music/favorite/getcollectsong?", params, ml,
                isLossless ? VALID_TIME : 0, 3);
        return ml;
    }

    /**
     * Groups one single-method callback interface per cloud operation. Write callbacks receive the
     * affected ids and an int code, and read callbacks receive the parsed model.
     */
    public interface CloundInterface {

        public interface isCloundSongListener {
            public void isCloundSong(String songId, int code);
        }

        public interface onAddSongToSonglistListener {
            public void onAddSongToSonglist(String songlistId, String songIds, int code);
        }

        public interface onAddSonglistListener {
            public void onAddSonglist(String songlistId, int code);
        }

        public interface onCloundSongAddListener {
            public void onCloundSongAdd(String songIds, int code);
        }

        public interface onCloundSongDelListener {
            public void onCloundSongDel(String songIds, int code);
        }

        public interface onDelSongInSonglistListener {
            public void onDelSongInSonglist(String songlistId, String songIds, int code);
        }

        public interface onDelSonglistListener {
            public void onDelSonglist(String songlistId, int code);
        }

        public interface onGetCloundMusicListener {
            public void onGetCloundMusic(MusicList musicList);
        }

        public interface onGetCollectSongsListener {
            public void onGetCollectSongs(MusicList musicList);
        }

        public interface onGetSonglistDetailListener {
            public void onGetSonglistDetail(Songlist songlist, int code);
        }

        public interface onGetSonglistListsListener {
            public void onGetSonglistLists(SonglistList songlistList);
        }

        public interface onUpdateSonglistListener {
            public void onUpdateSonglistName(String songlistId, int code);
        }
    }
}
