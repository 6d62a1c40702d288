/*
 * Fills the app's music table from two sources. syncMediaProvider loads media-store rows into
 * pendingMediaMap keyed by path. Scanner callbacks then either reuse a pending row whose path and
 * modification time match (isSkippedMusic/matchExistingMusic) or build a new MediaInfo
 * (onMusicFound). Both paths collect records into lists that are handed over in batches of 100 as
 * what-1 messages to insertHandler on the "insert" HandlerThread. insertScannedMusic writes each
 * list and, once scanFinished is set, runs cleanup and quits that thread. Progress text reaches
 * the UI through mHandler as what-2 (count and path) and what-3 (current path) messages, and the
 * scanning and scanFinished flags are shared by the scan, insert and UI threads.
 */
package cn.dradaria.music;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.scan.MediaInfo;
import cn.dradaria.music.scan.MusicFoundListener;
import cn.dradaria.music.scan.MusicScanner;
import cn.dradaria.music.util.DialogFactory;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.util.PathManager;

import com.dradaria.nubiadialog.NubiaAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScanMusicActivity extends BaseActivity 
        implements DialogInterface.OnDismissListener, MusicFoundListener
{

    /**
     * Set true by startScan and false by stopScanning. Found-music callbacks and the media-store
     * loop check it to stop adding work.
     */
    boolean scanning = false;
    private static final String TAG = ScanMusicActivity.class.getSimpleName();
    MusicScanner musicScanner;
    int completeCount = 0;
    private HandlerThread insertThread;
    int unusedCount = 0;
    private TextView filterTipView;
    private String scanningInfoFormat;
    private TextView scanPathView;
    private TextView scanTipView;
    private String scanningTipFormat;
    private String scanCompleteTipFormat;
    private int filteredCount = 0;
    private Button scanButton;
    private ScanInsertHandler insertHandler;
    State state = State.IDLE;
    // 音频文件总数
    int totalCount;
    /**
     * Records from onMusicFound awaiting handover. The list object is swapped for a new one when
     * handed off, so the insert thread owns the old one.
     */
    ArrayList foundMusicList = new ArrayList();
    /**
     * Counts entries added to foundMusicList since the last handover, and is reset to 0 every 100
     * entries.
     */
    int foundCount = 0;
    private MediaInfo currentMediaInfo;
    boolean syncDone = false;
    long mStartTime = 0L;
    private View mView;
    private NubiaAlertDialog scanDialog;
    boolean scanFinished = false;
    ArrayList existingMusicList = null;
    private Cursor mCursor = null;
    private Handler mHandler = new ScanProgressHandler(this);
    private Thread scanThread;
    private PathManager pathManager;
    /**
     * Media-store records keyed by file path. Each entry is removed once its path is checked by
     * the scanner, whether or not it matched.
     */
    private HashMap pendingMediaMap = new HashMap();
    /**
     * Media-store records reused by matchExistingMusic, handed to the insert thread every 100
     * entries.
     */
    ArrayList insertBatch = new ArrayList();
    
    /**
     * Switches the UI to the finished state: a tip with the final count, a clickable completion
     * button, and the number of short tracks filtered out.
     */
    private void showScanComplete(int i)
    {
        String s;
        state = State.COMPLETE;
        s = String.format(scanCompleteTipFormat, new Object[] {
            Integer.valueOf(i)
        });
        scanTipView.setText(s);
        scanTipView.setTextAppearance(this, R.style.scaningMusicTextStyle);
        scanButton.setClickable(true);
        scanButton.setText(R.string.scan_complete);
        filterTipView.setVisibility(View.VISIBLE);
        String filter = String.format(getResources().getString(R.string.filter_tip), filteredCount);
        filterTipView.setText(filter);
        scanPathView.setText(null);
    }
    
    private void postMessage(int what, int arg, Object obj)
    {
        Message message = mHandler.obtainMessage(what);
        message.arg1 = arg;
        message.obj = obj;

        mHandler.sendMessage(message);
    }

    private void postMessageDelayed(int what, int arg, Object obj, long delayMillis)
    {
        Message message = mHandler.obtainMessage(what);
        message.arg1 = arg;
        message.obj = obj;
        mHandler.sendMessageDelayed(message, delayMillis);
    }
    
    final void showSyncing(final String data)
    {
        scanTipView.setText(R.string.syncing_mediafiles_info);
        filterTipView.setVisibility(View.INVISIBLE);
        scanPathView.setText(data);
    }
    
    final void updateScanProgress(final String data)
    {
        String s = String.format(scanningTipFormat, Integer.valueOf(totalCount));
        scanTipView.setText(s);
        scanPathView.setText((new StringBuilder()).append(scanningInfoFormat).append(data).toString());
    }
    
    /**
     * Runs on the insert thread and is synchronized, so batches are written one at a time. Each
     * list is written in chunks of at most 100 rows. For example, 250 items give passes of 100,
     * 100 and 50 starting at offsets 0, 100 and 200. With 200 items, the third pass has k = 0 and
     * sends an empty array.
     */
    final synchronized void insertScannedMusic(List scanMusicInfos)
    {
        String s = "samScan";
        int cnt = scanMusicInfos.size();
        int j, k, t;
        MusicLog.debug(s, new StringBuilder().append("scanMusicInfos ").append(cnt).toString());
        
        // The time_filter preference defaults to 1, meaning on.
        int filter = MusicUtils.getIntPref(this, "time_filter", 1);
        boolean doFilter = false;
        
        if (scanMusicInfos != null && scanMusicInfos.size() > 0) {
            int scanMusicInfoSize = scanMusicInfos.size();

            // Insert in batches of at most 100 rows
            for (int i = 0; i < scanMusicInfoSize / 100 + 1; i++) {
                j = scanMusicInfoSize - i * 100;
                k = Math.min(100, j);
                
                ContentValues[] allInsertValues = new ContentValues[k];
                for (t = 0; t < k; t++) {
                    MediaInfo scanMusicInfo = (MediaInfo) scanMusicInfos.get(t
                            + 100 * i);
                    doFilter = TextUtils.isEmpty(String.valueOf(scanMusicInfo.mDuration));
                    // Tracks of one minute or less are skipped when the time filter is on
                    if(!doFilter && scanMusicInfo.mDuration <= 60000 && filter == 1) {
                        this.filteredCount++;
                    } else {
                        allInsertValues[t] = scanMusicInfo
                                .convertToContentValues();
                    }
                }
                getContentResolver().bulkInsert(Uri.parse("content://nubia.music/musicInfos"),
                        allInsertValues);
            }
            // Once scanning has finished, pending progress messages are dropped and one final
            // count is posted. This happens whether or not the list was empty.
            if(scanning && scanFinished) {
                mHandler.removeCallbacksAndMessages(null);
                postMessage(2, totalCount, null);
            }
        } else if(scanning && scanFinished){
            mHandler.removeCallbacksAndMessages(null);
            postMessage(2, totalCount, null);
        }
        // Finishing work happens only after stopScanning has set scanFinished. The insert thread
        // is then quit, so later batches are not processed by this thread.
        if(scanFinished)
        {
            if(!syncDone)
                clearUnfinishedInserts();
            
            
            String s1 = "samScan";
            long l = mStartTime;
            long delay = System.currentTimeMillis() - l;
            MusicLog.debug(s1, new StringBuilder().append("time spend->").append(delay).toString());
            insertThread.quit();
        }
        
    }

    private HashMap albumArtMap = new HashMap();

    /**
     * Called with a count and a path. Once the scan has finished, it shows the completion state
     * instead of progress.
     */
    final void setUpdateScanning(int totalCount, String path)
    {
        MusicLog.debug(TAG, (new StringBuilder()).append("setUpdateScaning data = ").append(path).toString());
        if(scanFinished)
        {
            showScanComplete(totalCount);
        } else
        {
            String s = String.format(scanningTipFormat, Integer.valueOf(totalCount));
            scanTipView.setText(s);
            scanPathView.setText(path);
        }
    }
    
    /**
     * Builds a map from album _id (as a string) to the album_art path, skipping albums with an
     * empty art value.
     */
    private void loadAlbumArts()
    {
        Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
        String as[] = {
            "_id", "album_art"
        };
        String s = "album_art != '' ";
        Cursor cursor = getContentResolver().query(uri, as, s, null, null);
        if(cursor != null && cursor.moveToFirst())
        {
            while(!cursor.isAfterLast()) 
            {
                albumArtMap.put(cursor.getString(cursor.getColumnIndexOrThrow("_id")), cursor.getString(cursor.getColumnIndexOrThrow("album_art")));
                cursor.moveToNext();
            }
        }
        if(cursor != null)
            cursor.close();
    }

    private synchronized void startScanThread()
    {
        scanThread.start();
    }
    
    /**
     * Loads every media-store row flagged is_music = 1, sorted by title_key, into pendingMediaMap,
     * attaching album art when its album id is mapped. Rows are read in chunks of 100, and
     * scanning is checked only between chunks. For example, 230 rows give chunks of 100, 100 and
     * 30, and if scanning turns false after the first chunk only 100 are loaded. A later row with
     * the same path replaces an earlier one.
     */
    final void syncMediaProvider()
    {
        loadAlbumArts();
        mCursor = null;
        Uri uri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String as[] = {
            "_id", "_data", "title", "_size", "duration", "album", "artist", "album_id", 
            "date_modified"
        };
        String s = "is_music = ?";
        String as1[] = {
            "1"
        };
        mCursor = getContentResolver().query(uri, as, s, as1, "title_key");
        if(mCursor != null && mCursor.moveToFirst())
        {
            int i = mCursor.getCount();
            MusicLog.debug("sam", (new StringBuilder()).append("syncMediaProvider count = ").append(i).toString());
            
            for(int j = 0; j < i / 100 + 1 && scanning; j++)
            {
                int k = Math.min(100, i - j * 100);

                for(int l = 0; l < k; l++)
                {
                    int i1 = j * 100 + l;
                    // MediaInfo is built from the cursor's current row, so moveToNext must come
                    // after it.
                    currentMediaInfo = new MediaInfo(mCursor);
                    if(albumArtMap != null && albumArtMap.containsKey(currentMediaInfo.mAlbumId))
                        currentMediaInfo.setAlbumArt((String)albumArtMap.get(currentMediaInfo.mAlbumId));
                    pendingMediaMap.put(currentMediaInfo.mPath, currentMediaInfo);
                    mCursor.moveToNext();
                }

            }
            
        }
        if(mCursor != null)
            mCursor.close();
    }
    
    /**
     * scanning is set before the thread starts, so callbacks arriving immediately are accepted.
     */
    final void startScan()
    {
        scanning = true;
        showScanningState();
        startScanThread();
    }
    
    /**
     * Stops the scanner and marks the scan finished before dismissing. The dismissal also reaches
     * onDismiss, which calls finish a second time.
     */
    final void stopScanning()
    {
        if(musicScanner != null) {
            musicScanner.stopScan();
        }
        scanFinished = true;
        scanning = false;
        scanThread = null;
        scanDialog.dismiss();
        finish();
    }
    private void showScanningState()
    {
        state = State.SCANNING;
        String s = String.format(scanningTipFormat, Integer.valueOf(0));
        scanTipView.setText(s);
        scanTipView.setTextAppearance(this, R.style.scaningMusicTextStyle);
        scanButton.setText(R.string.scan_skip);
    }
    
    /**
     * Deletes rows with insert_tag = 0 and type = 0, then sets insert_tag to 0 on every row. The
     * delete must run first, or the reset tag would make every type-0 row match it.
     */
    private void clearUnfinishedInserts()
    {
        Uri uri = Uri.parse("content://nubia.music/musicInfos");
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("insert_tag").append(" = ").append(0);
        stringbuilder.append(" AND ");
        stringbuilder.append("type").append(" = ").append("0");
        stringbuilder.append(" ");
        getContentResolver().delete(uri, stringbuilder.toString(), null);
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("insert_tag", Integer.valueOf(0));
        getContentResolver().update(uri, contentvalues, null, null);
    }    
    
    private void initViews() {
        scanTipView = (TextView) mView.findViewById(R.id.scan_tip);
        filterTipView = (TextView) mView.findViewById(R.id.filter_tip);
        scanPathView = (TextView) mView.findViewById(R.id.scan_path);
        scanButton = (Button) mView.findViewById(R.id.scan);
        scanButton.setOnClickListener(scanButtonListener);
        scanningTipFormat = getResources().getString(R.string.scaning_tip);
        scanCompleteTipFormat = getResources().getString(R.string.scan_complete_tip);
        scanningInfoFormat = getResources().getString(R.string.scanning_mediafiles_info);
    }
    
    /**
     * Returns true when the path was loaded from the media store with the same modification time.
     * In that case the stored record is counted, queued for insertion and shown as progress. A
     * differing time drops the stored record and returns false, and an unknown path also returns
     * false.
     */
    public boolean matchExistingMusic(String path, long lastModified)
    {
        boolean flag = false;
        if(pendingMediaMap.containsKey(path))
        {
            currentMediaInfo = (MediaInfo)pendingMediaMap.get(path);
            if(currentMediaInfo.mLastModified == lastModified)
            {
                totalCount++;
                insertBatch.add(currentMediaInfo);
                pendingMediaMap.remove(path);
                // Clearing queued UI messages before posting keeps only the newest progress update
                // pending.
                mHandler.removeCallbacksAndMessages(null);
                String s = "samScan";
                cn.dradaria.music.util.MusicLog.debug(s, (new StringBuilder()).append("search mTotalCount = ").append(totalCount).append(",path = ").append(path).toString());
                postMessage(2, totalCount, currentMediaInfo.mPath);
                if(insertBatch.size() >= 100)
                {
                    ArrayList arraylist = insertBatch;
                    insertBatch = new ArrayList();
                    Message message = insertHandler.obtainMessage();
                    String s1 = "samScan";
                    cn.dradaria.music.util.MusicLog.debug(s1, "search INSERT_FOUND_MUSIC");
                    message.what = 1;
                    message.obj = arraylist;
                    insertHandler.sendMessage(message);
                }
                flag = true;
            } else
            {
                pendingMediaMap.remove(path);
                flag = false;
            }
        }
        return flag;
    }
    
    public void finish()
    {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Consults pendingMediaMap only when it holds entries. With an empty or null map, every file
     * is reported as not skipped.
     */
    public boolean isSkippedMusic(String path, long lastModified)
    {
        boolean flag = false;
        if(pendingMediaMap != null && pendingMediaMap.size() != 0)
            flag = matchExistingMusic(path, lastModified);
        return flag;
    }


    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }
    
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The layout must be inflated before initViews, which looks up its child views.
        mView = ((LayoutInflater)getSystemService("layout_inflater")).inflate(R.layout.scan_music_activity, null, false);
        initViews();
        
        NubiaAlertDialog.Builder builder = DialogFactory.newBuilder(this);
        NubiaAlertDialog.Builder builder2 = builder.setTitle(R.string.scan_music);
        scanDialog = builder2.setView(mView).setCancelable(false).create();
        scanDialog.setOnDismissListener(this);
        scanDialog.show();
        pathManager = PathManager.getInstance(this);
        // The insert thread must be started before its looper is passed to ScanInsertHandler.
        insertThread = new HandlerThread("insert", 5);
        insertThread.start();
        insertHandler = new ScanInsertHandler(this, insertThread.getLooper());
        existingMusicList = MusicUtils.getMusicList(this);
        // The thread is created here and started by startScan on the next line.
        scanThread = new ScanThread(this, "scan");
        startScan(); 
    }

    protected void onDestroy()
    {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        // quitSafely lets messages already due on the insert queue run before the looper stops.
        insertThread.quitSafely();
    }

    public void onDismiss(DialogInterface dialog)
    {
        finish();
    }

    public void onLrcFound(String s)
    {
    }

    /**
     * Ignored once scanning is false. Album art is saved under the album-thumbs path, named after
     * the album, or after the title when the album is empty; with both empty no art is set. Every
     * 100 found tracks, the current list is handed to the insert thread and the counter resets.
     */
    public void onMusicFound(String audioData, byte[] albumArtData)
    {
        if(scanning)
        {
            MediaInfo mediaInfo = new MediaInfo(audioData);
            if(!TextUtils.isEmpty(mediaInfo.mAlbum))
                mediaInfo.setAlbumart(albumArtData, (new StringBuilder()).append(pathManager.getPath2(PathManager.PathTag.ALBUMTHUMBS)).append(MusicUtils.toFileName(mediaInfo.mAlbum)).toString());
            else
            if(!TextUtils.isEmpty(mediaInfo.mTitle))
                mediaInfo.setAlbumart(albumArtData, (new StringBuilder()).append(pathManager.getPath2(PathManager.PathTag.ALBUMTHUMBS)).append(MusicUtils.toFileName(mediaInfo.mTitle)).toString());
            totalCount++;
            foundCount++;
            foundMusicList.add(mediaInfo);
            mHandler.removeCallbacksAndMessages(null);
            String s = "samScan";
            cn.dradaria.music.util.MusicLog.debug(s, (new StringBuilder()).append("onMusicFound mTotalCount = ").append(totalCount).append("--------").append(mediaInfo.mPath).toString());
            postMessage(2, totalCount, mediaInfo.mPath);
            if(foundCount >= 100)
            {
                ArrayList arraylist = foundMusicList;
                foundMusicList = new ArrayList();
                foundCount = 0;
                Message message = insertHandler.obtainMessage();
                cn.dradaria.music.util.MusicLog.debug("samScan", "onMusicFound INSERT_FOUND_MUSIC");
                message.what = 1;
                message.obj = arraylist;
                insertHandler.sendMessage(message);
            }
        }
    }

    /**
     * Hands over whatever is left in foundMusicList, even an empty list, and counts one
     * completion.
     */
    public void onMusicFoundComplete(String s)
    {
        String s1 = "samScan";
        cn.dradaria.music.util.MusicLog.debug(s1, (new StringBuilder()).append("onMusicFoundComplete ").append(s).toString());
        completeCount++;
        ArrayList arraylist = foundMusicList;
        foundMusicList = new ArrayList();
        Message message = insertHandler.obtainMessage();
        String s2 = "samScan";
        cn.dradaria.music.util.MusicLog.debug(s2, "onMusicFoundComplete INSERT_FOUND_MUSIC");
        message.what = 1;
        message.obj = arraylist;
        insertHandler.sendMessage(message);
    }

    /**
     * Debounces path updates: any pending what-3 message is removed and replaced by one 10 ms
     * later, so a burst of paths shows only the newest.
     */
    public void onScanningPath(String s)
    {
        mHandler.removeMessages(3);
        postMessageDelayed(3, 0, s, 10L);
    }


    private View.OnClickListener scanButtonListener = new ScanButtonClickListener(this);

    /**
     * UI phase of the scan: showScanningState sets SCANNING and showScanComplete sets COMPLETE.
     */
    enum State
    {
        IDLE, SCANNING, COMPLETE;
        // 空闲 扫描中 扫描完成
        
        private State() {
            
        }
    }
}
