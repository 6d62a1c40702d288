/*
 * Shows the device's music folders as a list and opens a track picker for a folder when it is
 * tapped. Folder paths come from the audio content provider: queryFolders reads each row's
 * parent_path into a distinct list and counts rows per path, and getLastPathSegments turns the
 * paths into display names. The lists folderPaths and folderNames are read by the same list
 * position, and the code relies on that. In multi-select mode the checked folders are turned into
 * song ids with getCheckedSongIds, for adding to a playlist or deleting. A media broadcast
 * receiver and a content observer are registered in onCreate and released in onDestroy, and
 * loading runs on a separate thread started by loadFolders.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.view.MusicNonehintView;

import java.util.ArrayList;
import java.util.HashMap;

public class FolderBrowserActivity extends BaseActivity implements
		View.OnCreateContextMenuListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	private static final int TRACK_SELECT_ACTIVIT = 4;
	private static final int REQUEST_CODE_DELETE = 10;
	private static final int CHOOSE_ACTIVITY = 11;
	private static final String TAG = "FolderBrowserActivity";
	ListView mListView;
	private String selectedFolder;
	private String longPressedFolderName;
	private int selectedPosition = 0;
	boolean hasPendingChange = false;
	private boolean pendingDelete = false;
	ArrayList folderPaths;
	ArrayList pendingFolderList;
	ArrayList folderNames;
	HashMap folderSongCounts;
	FolderBrowserAdapter folderAdapter;
	boolean isMultiSelecting = false;
	String chooseItemHint;
	TextView headerText;
	ActionMode actionMode = null;
	MiniMusicPlayBar miniPlayBar;
	CheckBox selectAllCheckBox;
	static boolean finishModeOnAdd = false;

	final void finishActionMode() {
		if (actionMode != null) {
			actionMode.finish();
		}
	}

	final CompoundButton.OnCheckedChangeListener checkedChangeListener = new FolderBrowserSelectAllListener(this);

	private final AbsListView.MultiChoiceModeListener multiChoiceListener = new FolderBrowserActionModeCallback(this);

	private BroadcastReceiver mediaReceiver = new FolderMediaReceiver(this);

	/**
	 * Builds one text count per folder, in the same order as foldersList; a folder missing from
	 * mapCounts gives the text "null" from String.valueOf.
	 */
	final ArrayList countsForFolders(Context ctx, ArrayList foldersList,
			HashMap mapCounts) {
		ArrayList countList = new ArrayList();
		for (int i = 0; i < foldersList.size(); i++) {
			String songCount = "";
			songCount = String.valueOf(mapCounts.get(foldersList.get(i)));
			countList.add(songCount);
		}
		return countList;
	}

	@Override
	protected void onCreate(Bundle icycle) {
		// selectedFolder is restored before super.onCreate, from the key written in
		// onSaveInstanceState.
		if (icycle != null) {
			selectedFolder = icycle.getString("selectedFolder");
		}
		super.onCreate(icycle);

		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
		filter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
		filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
		// The media mount and scanner broadcasts carry file: URIs, and an IntentFilter with no
		// data scheme does not match intents that carry data, so without this line the receiver
		// would get none of them.
		filter.addDataScheme("file");
		registerReceiver(mediaReceiver, filter);

		// When the activity is hosted inside a parent activity, the layout is inflated through the
		// parent's inflater.
		if (getParent() != null) {
			setContentView(LayoutInflater.from(getParent()).inflate(
					R.layout.folder, null));
		} else {
			setContentView(R.layout.folder);
		}

		getActionBar().setTitle(R.string.local_folder);
		mListView = (ListView) findViewById(R.id.list_Folder);
		miniPlayBar = (MiniMusicPlayBar) findViewById(R.id.music_player_layout);

		chooseItemHint = getResources().getString(R.string.has_choose_item);
		// In modal multiple-choice mode a long press starts an action mode, and
		// multiChoiceListener handles it.
		mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
		folderAdapter = new FolderBrowserAdapter(FolderBrowserActivity.this,
				this);
		mListView.setAdapter(folderAdapter);
		// Loading runs asynchronously, so the list is empty until the background task delivers
		// results.
		loadFolders();
		mListView.setMultiChoiceModeListener(multiChoiceListener);
		mListView.setOnItemClickListener(this);
		mListView.setOnCreateContextMenuListener(this);
		mediaObserver = new FolderContentObserver(this, null);
		Uri uri = Uri.parse("content://nubia.music/audios");
		// Passing true also reports changes to URIs below the audios URI, so edits to single rows
		// reach the observer.
		getContentResolver().registerContentObserver(uri, true, mediaObserver);
	}

	@Override
	protected boolean shouldShowMiniPlayBar() {
		return true;
	}

	/**
	 * Adds each distinct parent_path once and counts it in songCounts. For example, rows /a, /a,
	 * /b give the list [/a, /b] and counts {/a=2, /b=1}. A null cursor gives an empty list.
	 */
	public ArrayList queryFolders(Context ctx, HashMap songCounts) {
		ArrayList foldersList = new ArrayList();
		Cursor cursor = null;
		try {
			Uri uri = Uri.parse("content://nubia.music/audios");
			String[] projection = new String[] { "parent_path" };
			StringBuilder sb = new StringBuilder();
			// Only rows whose type column equals 0 are read, the same filter that
			// getSongIdsForFolders uses.
			sb.append("type= 0");
			cursor = getContentResolver().query(uri, projection, sb.toString(),
					null, "parent_path");
			if(cursor == null) return foldersList;
			if (cursor.moveToFirst()) {
				do {

					String foldername = cursor.getString(cursor
							.getColumnIndex("parent_path"));
					if (!foldersList.contains(foldername)) {
						foldersList.add(foldername);
					}

					// Counts are stored as Long, and the cast on the next line depends on that.
					if (songCounts.containsKey(foldername)) {
						long count = ((Long) songCounts.get(foldername))
								.longValue();
						songCounts.put(foldername, Long.valueOf(count + 1L));
					} else {
						songCounts.put(foldername, Long.valueOf(1L));
					}

				} while (cursor.moveToNext());
			}
		} finally {
			if(cursor != null)  cursor.close();
		}
		return foldersList;
	}

	/**
	 * Returns null for a null input, otherwise the _id of every type-0 row whose parent_path is
	 * one of the given folders.
	 */
	public long[] getSongIdsForFolders(Context context,
			String[] folderPaths) {
		if (folderPaths == null)
			return null;

		Cursor c = null;
		ArrayList songlist = new ArrayList();
		try {
			Uri uri = Uri.parse("content://nubia.music/audios");
			StringBuilder whereClause = new StringBuilder();
			whereClause.append("type= 0");
			whereClause.append(" AND ");
			whereClause.append("parent_path");
			whereClause.append(" IN ( ");

			// Paths go in as quoted SQL literals with single quotes doubled. For ["/a", "/b's"]
			// the clause is: type= 0 AND parent_path IN ( '/a','/b''s' ).
			for(int i = 0; i < folderPaths.length; i++){
				if(i == 0)
					whereClause.append("'" +folderPaths[i].replace("'", "''")+ "'");
				else
					whereClause.append( ",'" +folderPaths[i].replace("'", "''")+ "'");
			}
			whereClause.append(" )");

			MusicLog.d(TAG, "getSongListForFolderName: "+whereClause.toString());
			c = context.getContentResolver().query(uri, null, whereClause.toString(), null, null);
			if (c != null) {
				if (c.moveToFirst()) {

					do {
						songlist.add(Long.valueOf((long) c.getInt(c
							.getColumnIndex("_id"))));
					}while(c.moveToNext());

				}
			}
		} finally {
			if(c!=null) c.close();
		}

		long[] mSongs = new long[songlist.size()];
		for (int i = 0; i < songlist.size(); i++)
			mSongs[i] = ((Long) songlist.get(i)).longValue();
		return mSongs;
	}

	/**
	 * Keeps the text after the last slash, so "/sdcard/Music" becomes "Music". A path with no
	 * slash is kept whole, because lastIndexOf returns -1 and the substring starts at 0.
	 */
	public ArrayList getLastPathSegments(ArrayList foldersList) {
		ArrayList lastPathall = new ArrayList();
		for (int i = 0; i < foldersList.size(); i++) {
			String lastPathone = ((String) foldersList.get(i))
					.substring(((String) foldersList.get(i))
							.lastIndexOf("/") + 1);
			lastPathall.add(lastPathone);
		}
		return lastPathall;
	}

	/**
	 * Makes the no-music hint the list's empty view and makes it clickable through
	 * emptyViewClickListener.
	 */
	final void setupEmptyView() {
		MusicNonehintView mEmptyNonehintView = (MusicNonehintView) findViewById(R.id.empty);
		mEmptyNonehintView.setOnClickListener(emptyViewClickListener);
		mListView.setEmptyView(mEmptyNonehintView);
		mEmptyNonehintView.setTipTextRes(R.string.no_music);
	}

	/**
	 * Passes the song ids and a count-based description to DeleteItems.
	 */
	final void deleteSongs(long[] items) {
		Bundle b = new Bundle();
		String delMsg = getResources().getString(R.string.singlesong, new Object[]{items.length});
		b.putString("description", String.format(
				getString(R.string.delete_songs_desc_new), delMsg));
		b.putLongArray("items", items);
		Intent intent = new Intent();
		intent.setClass(this, DeleteItems.class);
		intent.putExtras(b);
		startActivityForResult(intent, -1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		long[] checkedItemIds;
		switch (requestCode) {
		case TRACK_SELECT_ACTIVIT:
			// -1 and 0 are the values of Activity.RESULT_OK and RESULT_CANCELED.
			if (resultCode == -1) {
				Uri uri = data.getData();
				if (uri != null) {
					checkedItemIds = this.getCheckedSongIds();
					if ((checkedItemIds != null) && checkedItemIds.length != 0) {
						// The playlist id is parsed from the last segment of the returned URI, and
						// parseLong throws if that segment is not numeric.
						MusicUtils.addToPlaylist(this, checkedItemIds, Long.parseLong(uri
								.getLastPathSegment()));
						if (FolderBrowserActivity.finishModeOnAdd) {
							this.finishActionMode();
						}
					}
				}
				// This toast is shown on every OK result, even when the URI is null or nothing was
				// checked.
				this.showToast(R.string.add_playlist_success_tip);
			}
			break;
		case REQUEST_CODE_DELETE:
			if (resultCode == -1) {
				pendingDelete = true;
				// The flag set just above is what lets removePendingFolder act.
				removePendingFolder();
			}
			break;
		case CHOOSE_ACTIVITY:
			if (resultCode == 0) {
				finish();
			}
			break;
		default:
			break;
		}
	}

	private final View.OnClickListener emptyViewClickListener = new FolderBrowserScanClickListener(
			this);

	final void showToast(int resId) {
		Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT)
				.show();
	}

	final Handler mHandler = new FolderBrowserHandler(this);
	private FolderContentObserver mediaObserver;

	/**
	 * Returns null when no rows are checked; otherwise it collects the songs of every checked
	 * folder.
	 */
	final long[] getCheckedSongIds() {
		MusicLog.d(TAG, "getAllChoosedSongs");
		long[] idArray = mListView.getCheckedItemIds();
		long[] songIds = null;
		if ((idArray != null) && idArray.length != 0) {
			String[] paths = new String[idArray.length];
			for (int i = 0; i < idArray.length; i++) {
				// Each checked item id is used as an index into folderPaths, so this depends on
				// the adapter reporting positions as ids.
				paths[i] = (String) folderPaths.get((int) idArray[i]);
			}
			songIds = getSongIdsForFolders(this,
					paths);
		}
		return songIds;
	}

	final void loadFolders() {
		new Thread(new FolderLoadTask(this)).start();
	}

	/**
	 * Removes paths and names by value but pendingFolderList by index (remove(int)), using the
	 * folder and position recorded by the last click or long press.
	 */
	private void removePendingFolder() {
		if (pendingDelete) {
			folderPaths.remove(selectedFolder);
			folderNames.remove(longPressedFolderName);
			pendingFolderList.remove(selectedPosition);
			pendingDelete = false;
		}
	}

	@Override
	protected void onDestroy() {
		// Pending handler messages are dropped first, so none runs against a torn-down activity.
		mHandler.removeCallbacksAndMessages(null);
		unregisterReceiver(mediaReceiver);
		getContentResolver().unregisterContentObserver(mediaObserver);
		// Clearing the map under the activity's lock makes any code that locks on the activity see
		// null; openFolder checks for that null.
		synchronized (this) {
			folderSongCounts = null;
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		selectedPosition = position;
		openFolder(position);
	}

	private void openFolder(int position) {
		// Guards against a load that has not finished or was cleared, and against a stale position
		// after the lists shrank.
		if ((folderSongCounts != null) && (folderPaths != null)
				&& (position >= 0) && (position < folderPaths.size())) {
			// Only folders with a recorded song count are opened.
			if (folderSongCounts.containsKey(folderPaths.get(position))) {

				String longpressfolderPaths = (String) folderPaths
						.get(position);
				// The folder's path and display name go to the track picker as extras, taken from
				// the same position in the two lists.
				Intent intent = new Intent("android.intent.action.PICK");
				intent.setDataAndType(Uri.EMPTY, "vnd.beansprout.cursor.dir/track");
				intent.putExtra("parent", longpressfolderPaths);
				intent.putExtra("foldername", (String) folderNames.get(position));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int pos,
			long arg3) {
		this.selectedPosition = pos;
		this.longPressedFolderName = (String) this.folderNames
				.get(this.selectedPosition);
		this.selectedFolder = (String) this.folderPaths.get(this.selectedPosition);
		// Returning false leaves the long press unconsumed, so the list's own long-press handling
		// still runs after the selection is recorded.
		return false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outcicle) {
		// Saves only the selected folder path, which onCreate reads back.
		outcicle.putString("selectedFolder", selectedFolder);
		super.onSaveInstanceState(outcicle);
	}
}
