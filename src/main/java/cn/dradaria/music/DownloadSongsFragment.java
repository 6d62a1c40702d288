/*
 * Lists finished downloads, those with status 200, from the download database, and plays a row's
 * file when it is tapped. queryDownloads runs the query and hands the cursor to
 * DownloadSongsHandler as message 0; the adapter starts with no cursor until that result arrives.
 * The list uses modal multiple choice with DownloadSongsActionModeListener and a select-all box,
 * and these helpers share actionMode, selectAllBox, selectedCountView and pendingActionModeFinish
 * with this fragment. A content observer is registered only while the fragment is resumed, and
 * onActivityResult handles two request codes from screens launched during selection.
 */
package cn.dradaria.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ListFragment;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.music.download.database.DownloadContract;
import cn.dradaria.music.download.database.DownloadDatabaseHelper;
import cn.dradaria.music.download.DownloadUtils;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

public class DownloadSongsFragment extends ListFragment implements
		View.OnClickListener {

	Context mContext;

	private TextView emptyView;

	private DownloadDatabaseHelper database;

	ListView listView;
	DownloadSongsAdapter adapter;
	MiniMusicPlayBar musicPlayBar;

	CheckBox selectAllBox;
	boolean allChecked = false;
	boolean pendingActionModeFinish = false;
	TextView selectedCountView;
	String selectedCountFormat;
	ActionMode actionMode =null;
	private Handler mHandler = new DownloadSongsHandler(this);

	private ContentObserver mObserver = new DownloadSongsContentObserver(this,
			new Handler());
	
	final CompoundButton.OnCheckedChangeListener checkedChangeListener = new DownloadSelectAllCheckListener(this);

	private final AbsListView.MultiChoiceModeListener multiChoiceListener = new DownloadSongsActionModeListener(this);
	
	/**
	 * Returns -1 when the fragment is detached; otherwise it returns whatever MusicUtils finds for
	 * the file path.
	 */
	private long getSongIdByPath(String path){
		if(getActivity() == null){
			return -1;
		}
		return MusicUtils.getAudioIdByPath(getActivity(), path);
	}

	final void showToast(int resourceId) {
		Toast.makeText(getActivity().getApplicationContext(), resourceId,
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Selects only rows with status '200'. A null cursor ends the call with no message; otherwise
	 * the cursor is passed as the object of message 0, so the list is updated from the handler
	 * rather than here.
	 */
	final void queryDownloads() {

		StringBuilder selection = new StringBuilder();
		selection.append("status='200'");

		Cursor cursor = database.query(DownloadContract.getContentUri(), null,
				selection.toString(), null, null);
		if (cursor == null) {
			return;
		}

		Message msg = this.mHandler.obtainMessage(0, cursor);
		this.mHandler.sendMessage(msg);
	}
	
	public void finishActionMode(){
		if(this.actionMode != null){
			this.actionMode.finish();
		}
	}
	
	/**
	 * Keeps selectAllBox checked exactly when every row is checked, and only calls setChecked when
	 * the state differs. Example: 5 rows with 5 checked checks the box, and 5 rows with 4 checked
	 * clears it; an empty list gives 0 equal to 0 and checks it.
	 */
	public void updateSelectAllState(){
		if(this.selectAllBox != null){
			int allCount = this.listView.getCount();
			int checkedCount = this.listView.getCheckedItemCount();
			if(allCount == checkedCount){
				if(!this.selectAllBox.isChecked()){
					this.selectAllBox.setChecked(true);
				}
			}else{
				if(selectAllBox.isChecked()){
					this.selectAllBox.setChecked(false);
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		switch (requestCode) {
		// Request 10: on success, end a pending action mode and run the query again so the list
		// reflects the change.
		case 10:
			if (resultCode == Activity.RESULT_OK) {
				if(this.pendingActionModeFinish){
					this.finishActionMode();
				}
				this.queryDownloads();
			}
			break;
			
		// Request 4: the returned Uri's last path segment is taken as the playlist id, so a Uri
		// ending in /7 adds the checked songs to playlist 7. A non-numeric segment throws from
		// Integer.valueOf.
		case 4:
			if (resultCode == Activity.RESULT_OK) {
				Uri uri = data.getData();
				if(uri != null && this.listView.getCheckedItemCount() > 0){
					// The list's checked ids are converted by MusicUtils.toAudioIds before being
					// added; a null result skips the add and the toast.
					long[] checkedIds = MusicUtils.toAudioIds(
							this.getActivity(), this.listView.getCheckedItemIds());
					if (checkedIds != null) {
						int lastPathSeg = Integer
								.valueOf(uri.getLastPathSegment());
						MusicUtils.addToPlaylist(this.getActivity(),
								checkedIds, lastPathSeg);
						showToast(R.string.add_playlist_success_tip);
					}
					if(this.pendingActionModeFinish){
						this.finishActionMode();
					}
				}
			}
			break;
		}
	}

	@Override
	public void onAttach(Activity activity) {

		MusicLog.debug("DownloadSongsFragment", "DownloadSongsFragment onAttach()");

		super.onAttach(activity);
		mContext = getActivity();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		// Tapping the empty view returns RESULT_OK and closes the host activity.
		case android.R.id.empty:
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Uses the shared helper for the "nubiaMp3DB.db" database, version 2, which
		// DownloadingFragment opens with the same arguments.
		database = DownloadDatabaseHelper.getInstance(getActivity()
				.getApplicationContext(), "nubiaMp3DB.db", 2);
		
		// The format string for the selected-count text, kept for the action-mode code.
		selectedCountFormat = this.getResources().getString(R.string.has_choose_item);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.download_song_ring_layout,
				container, false);
		listView = (ListView) rootView.findViewById(android.R.id.list);

		emptyView = (TextView) rootView.findViewById(android.R.id.empty);

		emptyView.setOnClickListener(this);

		// Built with a null cursor and empty column mappings; rows appear once the handler
		// receives the result of queryDownloads.
		adapter = new DownloadSongsAdapter(this, 
				getActivity(),
				R.layout.download_song_ring_item, null, 
				new String[] {},
				new int[] {});
		listView.setAdapter(adapter);

		// A long press starts an action mode that multiChoiceListener handles.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
		this.listView.setMultiChoiceModeListener(this.multiChoiceListener);
		
		if(this.getActivity() != null){
			// The mini player bar is looked up in the host activity's layout, not in this
			// fragment's view.
			musicPlayBar = (MiniMusicPlayBar) this.getActivity().findViewById(
					R.id.music_player_layout);
		}
		queryDownloads();

		return rootView;
	}

	@Override
	public void onDestroy() {
		MusicLog.debug("DownloadSongsFragment", "DownloadSongsFragment onDestroy()");
		if (adapter != null) {
			// changeCursor closes the cursor the adapter was holding.
			adapter.changeCursor(null);
		}
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		MusicLog.debug("DownloadSongsFragment", "DownloadSongsFragment onDetach()");

		super.onDetach();
	}
	
	@Override
	public void onListItemClick(ListView listView, View view, int position,
			long id) {
		
		if (this.adapter != null && this.adapter.getCursor() != null) {
			
			Cursor cursor = this.adapter.getCursor(); 
			
			// The tapped position indexes the adapter's cursor; the row's _data path is resolved
			// to an audio id, and a negative id means no match, so nothing is played.
			if (cursor.moveToPosition(position)) {
				String data = cursor.getString(cursor.getColumnIndex("_data"));
				MusicLog.debug("DownloadSongsFragment", "DownloadSongsFragment DATA:" + data);
				long playId = getSongIdByPath(data);
				if (this.getActivity() != null && playId >= 0) {
					MusicUtils.playAudio(this.getActivity(),
							playId);
				}
			}
		}
	}

	@Override
	public void onPause() {
		// Paired with the registration in onResume, so change notifications are only handled while
		// the fragment is in front.
		DownloadUtils.unregisterObserver(getActivity(), mObserver);
		
		super.onPause();
	}

	@Override
	public void onResume() {
		DownloadUtils.registerObserver(getActivity(), mObserver);
		super.onResume();
	}

}
