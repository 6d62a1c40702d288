/*
 * Backs a list view of songlists: each row shows a playlist's title and ID and wires two of its
 * buttons to click listeners owned by the activity. The songlists list is filled from outside, and
 * rows are recycled through an ItemViewHolder kept in the view tag.
 */
package cn.dradaria.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.music.model.Songlist;

import java.util.ArrayList;
import java.util.List;

class CloudPlaylistAdapter extends BaseAdapter {

	final CloudPlaylistActivity activity;
	
	/**
	 * A raw list whose elements getView casts to Songlist.
	 */
	List songlists = new ArrayList();
	private LayoutInflater mInflater;

	public CloudPlaylistAdapter(CloudPlaylistActivity activity, Context context) {
		this.activity = activity;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return songlists == null ? 0 : songlists.size();
	}

	public Object getItem(int position) {
		return songlists.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		View row = convertView;
		// A new row is inflated and its views are looked up once; a recycled row reuses the holder
		// stored in its tag.
		if (row == null) {
			holder = new ItemViewHolder(this);
			row = mInflater.inflate(R.layout.clound_playlist_item, null, false);
			holder.titleView = (TextView) row.findViewById(R.id.playlist_name);
			holder.subtitleView = (TextView) row.findViewById(R.id.playlist_id);
			holder.firstButton = (Button) row.findViewById(R.id.playlist_del);
			holder.secondButton = (Button) row
					.findViewById(R.id.playlist_add_music);
			holder.thirdButton = (Button) row.findViewById(R.id.playlist_show);

			row.setTag(holder);
		} else {
			holder = (ItemViewHolder) row.getTag();
		}

		holder.titleView.setText(((Songlist) songlists.get(position)).getTitle());
		holder.subtitleView.setText(((Songlist) songlists.get(position))
				.getSonglistId());
		// Each button carries its row position as an Integer tag, so the shared activity listeners
		// can read which row was clicked.
		holder.secondButton.setTag(Integer.valueOf(position));
		holder.firstButton.setTag(Integer.valueOf(position));
		holder.secondButton.setOnClickListener(activity.createClickListener);
		holder.firstButton.setOnClickListener(activity.refreshClickListener);
		return row;
	}

}
