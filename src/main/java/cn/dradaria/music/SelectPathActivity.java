/*
 * Lets the user pick a folder on external storage by browsing the MediaStore Files table instead
 * of walking the file system. onCreate registers a media mount and scanner receiver, then
 * initViews loads the storage volumes into the sdcard list and sets the root path label. After
 * that, onCreate starts a background HandlerThread. loadFolderAsync posts a parent id to that
 * thread, and queryFolderItems returns the directory rows under that parent for the current
 * storageId. queryFolderItems also rebuilds fileIdMap from path to MediaStore id. onDestroy clears
 * both handlers, unregisters the receiver and quits the thread.
 */
package cn.dradaria.music;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.util.MusicLog;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 主音乐存储路径修改处Activity
 */
public class SelectPathActivity extends BaseActivity {

    /**
     * Folder list for the current level, backed by pathAdapter.
     */
    ListView mListView;

    /**
     * List of storage volumes, backed by sdcardAdapter and filled from storageNames.
     */
    ListView sdcardListView;

    private ActionBar actionBar;

    SelectPathAdapter sdcardAdapter;

    ArrayList pathList;

    ArrayList selectedList;

    ArrayList folderList;

    /**
     * Maps each listed directory path to its MediaStore _ID, so a path can be turned back into the
     * parent id of the next query; it is emptied and refilled on every queryFolderItems call.
     */
    HashMap fileIdMap;

    private static final String TAG = "SelectPathActivity";

    PathItemAdapter pathAdapter;

    int selectedPosition = 0;

    /**
     * storageIds and storageNames are filled in pairs by loadStorageNames, so the same index
     * refers to the same volume in both lists.
     */
    ArrayList storageIds = null;
    ArrayList storageNames;

    /**
     * Volume whose rows queryFolderItems returns; it must be set to the chosen volume before a
     * folder query is made.
     */
    long storageId = 0L;

    String rootPath = null;

    TextView rootPathView;

    private String externalStoragePath = null;

    boolean pathChanged = false;

    String selectedPath = null;

    String lastPath = null;
    
    boolean isMounted = false;

    PageLoader pageLoader;

    /**
     * Checks the real file system, so a MediaStore row whose file is gone or is a regular file
     * gives false; a null path makes the File constructor throw NullPointerException.
     */
    private boolean isDirectoryPath(String path) {
        File file = new File(path);
        return file.isDirectory();
    }

    long lastUpdateTime = 0L;

    Button confirmButton;
    View bottomLine;

    /**
     * Message code that loadFolderAsync puts on each folder-load request.
     */
    private final int LOAD_FOLDER_ITEMS = 2;

    /**
     * Hides the confirm button and its divider, then shows either "/" or the parent of the
     * external storage directory. For example, "/storage/emulated/0" becomes "/storage/emulated".
     * externalStoragePath must already be set, and a value with no "/" would make substring(0, -1)
     * throw.
     */
    final void updateRootPath() {
    	confirmButton.setVisibility(View.INVISIBLE);
        bottomLine.setVisibility(View.INVISIBLE);
        // storageNames stays null only when loadStorageNames found no rows.
        if (storageNames == null) {
            rootPathView.setText("/");
        } else {
            rootPath = externalStoragePath
                    .substring(0, externalStoragePath.lastIndexOf("/"));
            rootPathView.setText(rootPath);
            rootPathView.setVisibility(View.VISIBLE);
            MusicLog.v(TAG, "setRootpath:" + rootPath + ","
                    + externalStoragePath);
        }
    }

    /**
     * Created together with the activity; onDestroy drops any messages still queued on it.
     */
    Handler mHandler = new FolderListHandler(SelectPathActivity.this);

    /**
     * Lists storage volumes as the top-level rows of the Files table, that is rows with PARENT =
     * 0. Putting "distinct" in front of the first column makes the query SELECT DISTINCT over the
     * name and storage_id pairs, so each volume appears once.
     */
    final void loadStorageNames() {
        final Uri sArtworkUri = MediaStore.Files.getContentUri("external");
        final String[] columns = new String[] {
                "distinct bucket_display_name", "storage_id" };
        final String selection = new StringBuilder()
                .append(MediaStore.Files.FileColumns.PARENT).append(" = ")
                .append("0")
                .toString();
        Cursor cursor = getContentResolver().query(sArtworkUri, columns,
                selection, null, null);
        // The old names are cleared only when the query returns rows; an empty or failed query
        // keeps the previous list, or leaves it null.
        if (cursor != null && cursor.moveToFirst()) {
            if (storageNames != null)
                storageNames.clear();
            if (storageNames == null)
                storageNames = new ArrayList();
            do {
                String parentName = cursor
                        .getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                // This local shadows the storageId field, so loading the volume list never changes
                // which volume is selected.
                long storageId = cursor.getLong(cursor
                        .getColumnIndexOrThrow("storage_id"));
                // Rows without a name are left out of both lists, so the two lists keep the same
                // indexes.
                if (!TextUtils.isEmpty(parentName)) {
                    if (storageIds == null)
                        storageIds = new ArrayList();
                    storageIds.add(storageId);
                    storageNames.add(parentName);
                    MusicLog.v(TAG, "sd name,id:" + parentName + ","
                            + storageId);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
    }

    private PathLoadHandler folderHandler;

    private HandlerThread folderThread;

    /**
     * 把毫秒时间格式化为本地日期和时间
     */
    private String formatTime(Context context, long time) {
        // Uses the user's locale date and time formats, joined with one space.
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(time);
        return dateFormat.format(date) + " " + timeFormat.format(date);
    }

    /**
     * Returns a holder for each directory row whose PARENT equals parent and whose storage_id
     * equals the storageId field. Rows that are not directories on disk are skipped. A null cursor
     * or no rows gives an empty list.
     */
    final ArrayList queryFolderItems(long parent) {
        ArrayList paths = new ArrayList();
        final Uri sArtworkUri = MediaStore.Files.getContentUri("external");
        final String[] columns = new String[] { MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                "bucket_display_name" };
        final String selection = MediaStore.Files.FileColumns.PARENT + " = " + parent + " and storage_id = " + storageId;
               
        Cursor cursor = getContentResolver().query(sArtworkUri, columns,"" + selection, null, null);
        // fileIdMap ends up holding only the entries of this listing.
        if(fileIdMap == null)
        fileIdMap = new HashMap();
        if(fileIdMap!=null)
        fileIdMap.clear();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));// 路径
                Long fileId = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                // DATE_MODIFIED is stored in seconds, so it is scaled to milliseconds for Date;
                // for example, 1500 becomes 1500000.
                long time = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000;
                String lastModifiTime = formatTime(SelectPathActivity.this, time);
                if (isDirectoryPath(path)) {
                	if(fileIdMap!=null){
                   PathHolder ph = new PathHolder(this);
                    // The holder's name gets the full directory path and its path field gets the
                    // formatted modification time.
                    ph.name = path;
                    ph.path = lastModifiTime;
                    paths.add(ph);
                    fileIdMap.put(path, fileId);
                	}
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return paths;

    }

    /**
     * 根据id获取文件路径，返回String
     * */
    final String queryFilePath(long id) {
        String path = null;
        final Uri sArtworkUri = MediaStore.Files.getContentUri("external");
        final String[] columns = new String[] { 
                MediaStore.Files.FileColumns.DATA };
        final String selection = MediaStore.Files.FileColumns._ID + " = "+ id;
               
        Cursor cursor = getContentResolver().query(sArtworkUri, columns,"" + selection, null, null);
      
        if (cursor != null && cursor.moveToFirst()) {
        	 path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));// 路径
        }
        if (cursor != null)
            cursor.close();
        
        return path;

    }

    /**
     * 转换成文件名
     */
    public ArrayList toFileNames(ArrayList names) {
        ArrayList pathnames = new ArrayList();
        for (int i = 0; i < names.size(); i++) {
            pathnames.add(((String) names.get(i)).substring(((String) names.get(i))
                    .lastIndexOf("/") + 1));
        }
        return pathnames;
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; both calls must stay paired.
     */
    private BroadcastReceiver mediaReceiver = new SdCardReceiver(SelectPathActivity.this);

    String storagePath = null;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        IntentFilter f = new IntentFilter();
        f.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
        f.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
        f.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        f.addAction(Intent.ACTION_MEDIA_MOUNTED);
        f.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        // Media mount and scanner broadcasts carry file: URIs, so without this data scheme the
        // filter would match none of them.
        f.addDataScheme("file");
        registerReceiver(mediaReceiver, f);

        setContentView(R.layout.custom_path);
        // initViews queries MediaStore for the volume list on the main thread before the loader
        // thread exists.
        initViews();
        pageLoader = new PageLoader(SelectPathActivity.this, 20);
        folderThread = new HandlerThread("getFolderThread");
        // The thread must be started first, because getLooper returns null for a thread that is
        // not running.
        folderThread.start();
        folderHandler = new PathLoadHandler(SelectPathActivity.this, folderThread.getLooper());

    }

    /**
     * @param parent
     */
    final void loadFolderAsync(long parent) {

        if (folderThread == null) {
            folderThread = new HandlerThread("getFolderThread");
            folderThread.start();
            folderHandler = new PathLoadHandler(SelectPathActivity.this, folderThread.getLooper());
        }
        Message m = folderHandler.obtainMessage();
        m.what = LOAD_FOLDER_ITEMS;
        m.obj = parent;

        folderHandler.sendMessage(m);
    }

    private AdapterView.OnItemClickListener sdcardItemClickListener = new FolderSelectItemListener(this);

    private AdapterView.OnItemClickListener pathItemClickListener = new FolderItemClickListener(this);

    private void initViews() {
        actionBar = getActionBar();
        // The mask limits the change to the home-as-up flag and leaves the other display options
        // as they are.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP,
                ActionBar.DISPLAY_HOME_AS_UP);
        actionBar.setTitle(R.string.custom_path);
        sdcardListView = (ListView) findViewById(R.id.list_sdcard);
        
        
        // Fills storageNames before the volume adapter is created and before updateRootPath reads
        // it.
        loadStorageNames();
        sdcardAdapter = new SelectPathAdapter(this,SelectPathActivity.this);
        sdcardListView.setAdapter(sdcardAdapter);
        sdcardListView.setOnItemClickListener(sdcardItemClickListener);

        mListView = (ListView) findViewById(R.id.list_path);
        pathAdapter = new PathItemAdapter(SelectPathActivity.this,SelectPathActivity.this);
        mListView.setAdapter(pathAdapter);
        mListView.setOnItemClickListener(pathItemClickListener);
        rootPathView = (TextView) findViewById(R.id.root_path);
        // Set before updateRootPath, which takes a substring of this value.
        externalStoragePath = Environment.getExternalStorageDirectory()
                .getPath();

        confirmButton = (Button) findViewById(R.id.confirm_path);
        confirmButton.setOnClickListener(new SetDownloadPathListener(SelectPathActivity.this));
        bottomLine = findViewById(R.id.bottom_line);
        updateRootPath();

        ImageView currentFolderView = (ImageView) findViewById(R.id.last_path);
        currentFolderView.setOnClickListener(new CurrentFolderClickListener(SelectPathActivity.this));

        if (folderList == null)
            folderList = new ArrayList();
    }

    

    @Override
    protected void onDestroy() {
        // Pending messages are removed first so that nothing reaches the activity during teardown.
        // The loader thread's queue is cleared before the thread quits. Nulling folderThread lets
        // a later loadFolderAsync start a new thread.
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(mediaReceiver);
        if (folderThread != null) {
            folderHandler.removeCallbacksAndMessages(null);
            folderHandler = null;
            folderThread.quit();
            folderThread = null;


        }

        super.onDestroy();

    }



}
