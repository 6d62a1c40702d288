/*
 * Lists downloads that are not finished, meaning any status other than 200 or 201, oldest first,
 * and toggles a download when its row is tapped. queryDownloads runs the query and passes the
 * cursor to DownloadingHandler as message 0; the adapter starts with no cursor. The content
 * observer is registered in onAttach and removed in onDetach, so it stays active for as long as
 * the fragment is attached, not only while it is visible. The first query after onCreate that
 * returns a cursor also sets the downloader's maximum downloading size to 1.
 */
package cn.dradaria.music;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.dradaria.music.download.DownloadUtils;
import cn.dradaria.music.download.MusicDownloader;
import cn.dradaria.music.download.database.DownloadContract;
import cn.dradaria.music.download.database.DownloadDatabaseHelper;
import cn.dradaria.music.util.MusicLog;

public class DownloadingFragment extends ListFragment implements
		View.OnClickListener {

	private TextView emptyView;

	private DownloadDatabaseHelper database;

	DownloadingAdapter adapter;
	private ListView listView;

	private boolean needsMaxSizeReset;

	private Handler mHandler = new DownloadingHandler(this);

	private Context mContext;

	private ContentObserver mObserver = new DownloadingContentObserver(this,
			new Handler());

	/**
	 * Builds the selection "status NOT IN ( '200','201' )" and sorts by added_time so the oldest
	 * entries come first.
	 */
	final void queryDownloads() {

		StringBuilder selection = new StringBuilder();
		selection.append("status NOT IN ( ");
		selection.append("'200',");
		selection.append("'201'");
		selection.append(" )");

		Cursor cursor = database.query(DownloadContract.getContentUri(), null,
				selection.toString(), null,
				"added_time ASC");
		if (cursor == null) {
			return;
		}
		// needsMaxSizeReset is set in onCreate and cleared here, so the limit is set once per
		// fragment instance. A null cursor returns before this point, which leaves the flag set
		// for the next query.
		if (this.needsMaxSizeReset) {
			MusicDownloader musicDownloader = MusicDownloader.getInstance(this
					.getActivity().getApplicationContext());
			musicDownloader.setMaxDownloadingSize(1);
			this.needsMaxSizeReset = false;
		}
		Message msg = this.mHandler.obtainMessage(0, cursor);
		this.mHandler.sendMessage(msg);
	}

	@Override
	public void onAttach(Activity activity) {
		Log.d("DownloadingFragment", "DownloadingFragment onAttach()");
		super.onAttach(activity);
		mContext = getActivity();
		MusicLog.debug("Downloading Fragment onAttach");
		// Registered at attach time rather than on resume, so updates arrive even when the
		// fragment is off screen.
		DownloadUtils.registerObserver(getActivity(), mObserver);
	}

	@Override
	public void onClick(View arg0) {

			switch (arg0.getId()) {
			case android.R.id.empty:
				// Tapping the empty view returns RESULT_OK and closes the host activity.
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();

				break;

			default:
				break;
			}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		database = DownloadDatabaseHelper.getInstance(getActivity()
				.getApplicationContext(), "nubiaMp3DB.db", 2);

		needsMaxSizeReset = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.d("DownloadingFragment", "DownloadingFragment onCreateView()");
		View rootView = inflater.inflate(R.layout.downloading_fragment_layout,
				container, false);
		listView = (ListView) rootView.findViewById(android.R.id.list);
		emptyView = (TextView) rootView.findViewById(android.R.id.empty);
		emptyView.setOnClickListener(this);
		// Built with a null cursor and empty column mappings; rows appear once the handler
		// receives the query result.
		adapter = new DownloadingAdapter(this,
				getActivity(), R.layout.downloading_fragment_layout_item, null,
				new String[] {}, new int[] {});

		listView.setAdapter(adapter);

		queryDownloads();

		return rootView;
	}

	@Override
	public void onDestroy() {
		Log.d("DownloadingFragment", "DownloadingFragment onDestroy()");
		if (adapter != null) {
			// changeCursor closes the cursor the adapter was holding.
			adapter.changeCursor(null);
		}
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		MusicLog.debug("Downloading Fragment onDetach");
		DownloadUtils.unregisterObserver(getActivity(), mObserver);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		if(this.adapter != null){
			// Passes the tapped row's view to the adapter; adapter is null until onCreateView has
			// run.
			this.adapter.toggleDownload2(v);
		}
	}

}
