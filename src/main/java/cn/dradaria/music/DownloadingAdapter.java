/*
 * Binds rows of a download-status cursor to list items that show the title, artist, a state icon,
 * a progress bar and a byte-count label. newView looks up each row's child views once and stores
 * them as a ViewHolder tag, which bindView then reads. Each bound row makes this adapter the click
 * listener for its delete icon and its download layout. The delete icon carries its cursor
 * position, so onClick can re-read that row's song id and bitrate and remove the download, while a
 * click on the layout toggles the download.
 */
package cn.dradaria.music;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import cn.dradaria.music.download.DownloadRelativeLayout;
import cn.dradaria.music.download.MusicDownloader;
import cn.dradaria.music.util.MusicLog;

class DownloadingAdapter extends SimpleCursorAdapter implements
		View.OnClickListener {

	final DownloadingFragment fragment;

	public DownloadingAdapter(DownloadingFragment fragment, Context context,
			int layout, Cursor cursor, String from[], int to[]) {
		super(context, layout, cursor, from, to);
		this.fragment = fragment;
	}

	/**
	 * A null view is ignored; otherwise the view's tag must be a ViewHolder whose downloadLayout
	 * does the toggling.
	 */
	public void toggleDownload2(View view)
    {
        Log.d("DownloadingFragment", "DownloadingFragment toggleDownload()");
        if(view != null)
        {
            ViewHolder viewholder = (ViewHolder)view.getTag();
            viewholder.downloadLayout.toggleDownload();
        }
    }

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ViewHolder viewholder = (ViewHolder) view.getTag();
		String title = cursor.getString(cursor.getColumnIndex("track_title"));
		String artist = cursor.getString(cursor.getColumnIndex("artist"));
		// song_id is read with getInt and widened to long, the same way onClick reads it, so both
		// paths pass equal ids.
		long songId = cursor.getInt(cursor.getColumnIndex("song_id"));
		int state = cursor.getInt(cursor.getColumnIndex("status"));
		int currentBytes = cursor.getInt(cursor.getColumnIndex("current_bytes"));
		int totalBytes = cursor.getInt(cursor.getColumnIndex("total_bytes"));
		String bitrate = cursor.getString(cursor.getColumnIndex("bitrate"));
		Log.d("DownloadingFragment", (new StringBuilder(
				"bindView state:")).append(state).toString());
		// Only these status values change the icon, and any other status leaves the image the
		// reused row already showed.
		if (state == 193 || state == 495 || state == 496)
			viewholder.icon.setImageResource(R.drawable.download_item_pause);
		else if (state == 190)
			viewholder.icon.setImageResource(R.drawable.download_item_wait);
		else if (state == 192)
			viewholder.icon.setImageResource(R.drawable.download_item_start);
		MusicLog.debug("download",
				(new StringBuilder("currentSize :")).append(currentBytes)
						.append(" totalSize: ").append(totalBytes).toString());
		// Dividing as floats before scaling avoids integer truncation to 0: 512 of 2048 bytes
		// gives 0.25 * 100 = 25.
		viewholder.progressBar.setProgress((int) ((((float) currentBytes / (float) totalBytes) * 100F)));
		viewholder.downloadLayout.setState(state);
		viewholder.downloadLayout.setStateView(viewholder.duration);
		viewholder.downloadLayout.bind(songId, bitrate);
		viewholder.duration.setText(DownloadRelativeLayout.formatProgress(currentBytes, totalBytes));
		viewholder.title.setText(title);
		viewholder.artist.setText(artist);
		// The row's cursor position is stored on the delete icon so onClick can later move the
		// shared cursor back to this row.
		viewholder.downloadIcon.setTag(Integer.valueOf(cursor.getPosition()));
		viewholder.downloadIcon.setOnClickListener(this);
		viewholder.downloadLayout.setOnClickListener(this);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup viewgroup) {
		View view = super.newView(context, cursor, viewgroup);
		ViewHolder viewholder = new ViewHolder(this);
		viewholder.icon = (ImageView) view.findViewById(R.id.state);
		viewholder.title = (TextView) view.findViewById(R.id.song_name);
		viewholder.artist = (TextView) view.findViewById(R.id.artist_name);
		viewholder.progressBar = (ProgressBar) view
				.findViewById(R.id.download_progress);
		viewholder.downloadIcon = (ImageView) view
				.findViewById(R.id.delete);
		viewholder.downloadLayout = (DownloadRelativeLayout) view
				.findViewById(R.id.download_layout);
		viewholder.duration = (TextView) view.findViewById(R.id.state_info);
		view.setTag(viewholder);
		return view;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.delete:
			Cursor cursor = getCursor();
			// moveToPosition fails when the stored position is no longer in the cursor, and then
			// nothing is deleted.
			if (cursor.moveToPosition(((Integer) view.getTag()).intValue())) {
				String bitrate = cursor
						.getString(cursor
								.getColumnIndex("bitrate"));
				long songId = (long) cursor
						.getInt(cursor.getColumnIndex("song_id"));
				MusicDownloader musicdownloader = MusicDownloader
						.getInstance(fragment.getActivity()
								.getApplicationContext());
				musicdownloader.deleteDownloadListener(songId);
				musicdownloader.deleteDownload(songId, bitrate, false);
			}
			break;

		case R.id.download_layout:
			toggleDownload2(view);
			break;

		default:
			break;
		}
	}
}
