/*
 * Shows the playback service's current queue as a list and lets the user jump to a track by
 * tapping it. The activity binds to the service in onCreate but builds the list adapter only when
 * the connection arrives, so the list stays empty until then. After connecting, it registers a
 * receiver for meta and queue change broadcasts and invokes it once by hand. An action-bar button
 * opens a popup menu, and its item clicks, key presses and button clicks are handled by separate
 * listener classes that are given this activity.
 */
package cn.dradaria.music;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.dradaria.music.base.BaseListActivity;
import cn.dradaria.music.util.ContextHolder;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.view.LetterListView;

import com.dradaria.external.nubiapopupwindow.NubiaPopupMenu;

public class NowplayingActivity extends BaseListActivity implements
		ServiceConnection {

	private ImageView moreButton;
	private ContextHolder serviceToken;
	private ListView listView;
	NowplayingTrackAdapter adapter = null;
	NubiaPopupMenu popupMenu;

	private NubiaPopupMenu.OnMenuItemClickListener menuItemClickListener = new NowplayingPopupMenuListener(
			this);

	private View.OnClickListener moreClickListener = new NowplayingShowDialogListener(
			this);

	private final View.OnKeyListener moreKeyListener = new NowplayingMenuKeyListener(
			this);

	private BroadcastReceiver metaChangedReceiver = new NowplayingMetaChangeReceiver(
			this);

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.media_picker_activity);
		setupActionBar();
		RelativeLayout playAll = (RelativeLayout) findViewById(R.id.play_all);
		// The shared picker layout has a play-all row and a letter index that this queue view does
		// not use, so both are hidden; the letter index may be absent from the layout, hence the
		// null check.
		playAll.setVisibility(View.GONE);

		LetterListView letterlistView = (LetterListView) findViewById(R.id.letterlistview);

		if (letterlistView != null) {
			letterlistView.setVisibility(View.GONE);
		}
		listView = getListView();

		View empty = findViewById(R.id.empty);
		listView.setEmptyView(empty);
		listView.setCacheColorHint(0);
		// The token is kept so onDestroy can unbind with it.
		serviceToken = MusicUtils.bindToService(this, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MusicUtils.unbindFromService(serviceToken);
		// The receiver is registered only after the service connects; if that never happened,
		// Android throws IllegalArgumentException on unregister, which is ignored here.
		try {
			unregisterReceiver(metaChangedReceiver);
		} catch (IllegalArgumentException e) {
		}
	}

	@Override
	protected void onListItemClick(ListView listView, View view, int position,
			long id) {
		if (MusicUtils.sService != null) {
			try {
				// The tapped row position is used directly as the queue index; the activity closes
				// only when the call succeeds, and stays open when the service is not bound or the
				// call throws.
				MusicUtils.sService.setQueuePosition(position);
				finish();
			} catch (RemoteException e) {
			}
		}
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// While the popup exists it replaces the system options menu, and returning false keeps
		// that menu from opening.
		if (popupMenu != null) {
			popupMenu.show();
			return false;
		} else {
			return super.onMenuOpened(featureId, menu);
		}
	}

	final void removeLastFromQueue() {

		if (listView == null) {
			return;
		}
		// Index of the last row, e.g. 5 rows give 4; before the list view is set up the method
		// returns without doing anything.
		final int removepos = listView.getCount() - 1;
		if (MusicUtils.sService != null) {
			try {
				MusicUtils.sService.getQueueItemIndex(0, removepos);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			finish();
		}
	}

	private void setupActionBar() {
		final ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setCustomView(R.layout.local_menu_more);
		moreButton = (ImageView) actionBar.getCustomView().findViewById(
				R.id.more_menu);
		moreButton.setOnClickListener(moreClickListener);
		moreButton.setOnKeyListener(moreKeyListener);
		popupMenu = new NubiaPopupMenu(this, moreButton);
		Menu menu = popupMenu.getMenu();
		popupMenu.getMenuInflater().inflate(R.menu.nowplaying_common_menu,
				menu);
		popupMenu.setOnMenuItemClickListener(menuItemClickListener);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// A reconnect keeps the existing adapter and title instead of building new ones.
		if (adapter == null) {
			adapter = new NowplayingTrackAdapter(this, this,
					MusicUtils.sService);
			setListAdapter(adapter);
			setTitle(R.string.nowplaying_title);
		}

		IntentFilter f = new IntentFilter();
		f.addAction("cn.dradaria.music.metachanged");
		f.addAction("cn.dradaria.music.queuechanged");
		int pos = 0;
		try {
			// Falls back to row 0 if the service call fails.
			pos = MusicUtils.sService.getQueuePosition();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		setSelection(pos);
		registerReceiver(metaChangedReceiver, new IntentFilter(f));

		// Calling the receiver directly brings the list in line with the current track without
		// waiting for the next broadcast.
		metaChangedReceiver.onReceive(this, new Intent(
				"cn.dradaria.music.metachanged"));
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (popupMenu != null) {
			popupMenu.dismiss();
		}
	}
}
