/*
 * Keeps one timing record per song id and turns it into a query-string log URL for LogHelper.
 * beginDownloadAction stores a DownloadState keyed by song id, beginDlConnect and endDlConnect
 * mark the connection on it, endDlAction closes it and moves the built URL into a second map, and
 * sendDlLog sends and removes that URL. The connect and end calls do nothing for an id with no
 * stored record.
 */
package cn.dradaria.music.download;

import android.content.Context;

import com.baidu.music.log.LogHelper;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.util.HashMap;

public class DownloadLogger {
    private static LogHelper log;
    private static DownloadLogger sInstance;
    static Context mContext;
    private HashMap mDownloadActions;
    private HashMap mDlActionUrls;
    public long mDownLoadConnectBegin = 0;
    public long mDownLoadConnectDuration = 0;
    public long mDownloadCostTime = 0;

    private DownloadLogger(Context context) {
        mDownloadActions = new HashMap();
        mDlActionUrls = new HashMap();
        mContext = context;
        log = LogHelper.createInstance(mContext);
    }

    /**
     * Joins LogHelper fields with "&". Several DownloadState fields hold values unlike their
     * names: mElapsed holds the song id, mUrl the music version, mTitle the artist, mArtist the
     * track title, and mTotalBytes the elapsed seconds set in endDlAction.
     */
    private String buildActionLog(DownloadState action) {
        if (action == null) {
            return "";
        }
        String result = "&";
        result += log.getAction(2)
                + "&"
                + log.getSongUid(Long.toString(action.mElapsed)) + "&"
                + log.getSongVersion(action.mUrl) + "&"
                + log.getSinger(action.mTitle) + "&"
                + log.getTrackTitle(action.mArtist) + "&"
                + log.getAlbum(action.mAlbum) + "&"
                + log.getDuration(action.mTotalBytes) + "&"
                + log.getSuccess(action.mSuccess) + "&"
                + log.getFrom(action.mCoverUrl) + "&"
                + log.getFrom2(action.mLyricUrl) + "&"
                + log.getConnectTime(action.mSpeed) + "&"
                + log.getBeginTime(action.mStartTime) + "&"
                + log.isLossless(false) + "&" + log.getFactory() + "&"
                + log.getSdkVersion();
        return result;
    }

    /**
     * Lazily created singleton; the context is used only on the first call, when the constructor
     * also creates the static LogHelper.
     */
    public static synchronized DownloadLogger getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadLogger(context);
        }
        return sInstance;
    }

    public void beginDlConnect(long id) {
        DownloadState mDownloadAction = (DownloadState) mDownloadActions
                .get(id);
        if (mDownloadAction != null) {
            mDownloadAction.markConnecting();
        }
    }

    public void endDlConnect(long id) {
        DownloadState mDownloadAction = (DownloadState) mDownloadActions
                .get(id);
        if (mDownloadAction != null) {
            mDownloadAction.endConnect();
        }
    }

    public void endDlAction(long id, boolean success) {
        DownloadState mDownloadAction = (DownloadState) mDownloadActions
                .get(id);
        if (mDownloadAction != null) {
            mDownloadAction.finishAction(success);
            if (mDlActionUrls == null) {
                mDlActionUrls = new HashMap();
            }
            // At most 10 built URLs wait to be sent; once 10 are held, an ended action is not
            // logged and its record stays in mDownloadActions.
            if (mDlActionUrls.size() < 10) {
                // mDownloadedBytes holds the start time from beginDownloadAction, so this is whole
                // seconds elapsed: started at 1000 ms and ended at 46500 ms gives 45.
                mDownloadAction.mTotalBytes = (System.currentTimeMillis() - mDownloadAction.mDownloadedBytes) / 1000;
                String value = buildActionLog(mDownloadAction);
                if (!TextUtil.isEmpty(value)) {
                    String url = log.getCommonUrl();
                    mDlActionUrls.put(id, url + value);
                    mDownloadActions.remove(id);
                }
            }
        }
    }

    /**
     * Returns the song id used as the key, or -1 for a null entry; a second call for the same song
     * id replaces the earlier record.
     */
    public long beginDownloadAction(DownloadInfo entry) {
        if (entry == null) {
            return -1;
        }
        DownloadState mDownloadAction = new DownloadState();
        mDownloadAction.mElapsed = entry.getMusicId();
        mDownloadAction.mUrl = entry.getMusicVersion();
        mDownloadAction.mTitle = entry.getArtist();
        mDownloadAction.mAlbum = entry.getAlbum();
        mDownloadAction.mArtist = entry.getTrackTitle();
        mDownloadAction.mDownloadedBytes = System.currentTimeMillis();
        mDownloadActions.put(mDownloadAction.mElapsed, mDownloadAction);
        return mDownloadAction.mElapsed;
    }

    /**
     * Each stored URL is sent at most once, because it is removed before sending.
     */
    public void sendDlLog(long id) {
        String url = (String) mDlActionUrls.get(id);
        if (!TextUtil.isEmpty(url)) {
            mDlActionUrls.remove(id);
            LogUtil.d("DownloadLog", "++++sendDlLog, songId;" + id + " url = " + url);
            log.sendLog(url, "download");
        }
    }

}
