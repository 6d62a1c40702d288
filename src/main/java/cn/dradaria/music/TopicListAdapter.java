/*
 * Backs the topic list with playlist items gathered from one or more playlists. addPlaylist
 * appends each playlist's items to a list created on first use. getView builds a row with the
 * item's title and 300-size picture, and clear empties the list without discarding it.
 */
package cn.dradaria.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.MusicLog;

import com.baidu.music.model.Playlist;
import com.baidu.music.model.PlaylistItems;

import java.util.ArrayList;
import java.util.List;

class TopicListAdapter extends BaseAdapter {
    final TopicListActivity.TopicListFragment fragment;
    /**
     * Stays null until the first addPlaylist call; getCount reports 0 while it is null.
     */
    List mList = null;
    private LayoutInflater mInflater;

    public TopicListAdapter(TopicListActivity.TopicListFragment fragment, Context context) {
        this.fragment = fragment;
        this.mInflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public void addPlaylist(Playlist pl) {
        if (null == this.mList) {
            this.mList = new ArrayList();
        }
        // Playlists with no items, or with a null item list, add nothing, though the list is still
        // created.
        if (null != pl.getItems() && 0 != pl.getItems().size()) {
            this.mList.addAll(pl.getItems());
        }
    }

    @Override
    public int getCount() {
        return null == this.mList ? 0 : this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MusicLog.debug("test", "++++++ position: " + position + " count: " + parent.getChildCount());
        ImageTextHolder holder = new ImageTextHolder(this);
        // A new row is inflated on every call, and convertView is not reused.
        convertView = this.mInflater.inflate(R.layout.topic_item_layout, null, false);
        holder.rightImage = (ImageView) convertView.findViewById(R.id.topic_item_image);
        holder.titleView = (TextView) convertView.findViewById(R.id.topic_item_name);
        holder.leftImage = (ImageView) convertView.findViewById(R.id.playall);
        // The play-all image carries its row position as a tag, so the fragment's click handler
        // can tell which item was tapped.
        holder.leftImage.setOnClickListener(this.fragment);
        holder.leftImage.setTag(Integer.valueOf(position));
        convertView.setTag(holder);
        PlaylistItems item = (PlaylistItems) this.mList.get(position);
        // Cancels any load still tied to this image view before starting the new one.
        ImageLoader.cancelTask(holder.rightImage);
        this.fragment.imageFetcher.loadImage(item.getPic_300(), holder.rightImage);
        holder.titleView.setText(item.getTitle());
        return convertView;
    }

    public void clear() {
        if (null != this.mList) {
            this.mList.clear();
        }
    }
}
