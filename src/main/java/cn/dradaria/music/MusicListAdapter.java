package cn.dradaria.music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.music.model.Music;

import java.util.ArrayList;

/**
 * Rows of an online song list: rank, title, artist and a menu button that opens the fragment's
 * per-song context menu. Ids are the row positions, which the fragment's checked-id code relies
 * on.
 */
class MusicListAdapter extends BaseAdapter {
    final BaseMusiclistFragment fragment;
    public ArrayList<Music> musicList = new ArrayList<Music>();
    private final LayoutInflater inflater;

    MusicListAdapter(BaseMusiclistFragment fragment) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(fragment.getActivity());
    }

    @Override
    public int getCount() {
        return musicList.size();
    }

    @Override
    public Object getItem(int position) {
        return musicList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MusicItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.online_tone_list_item, parent, false);
            holder = new MusicItemHolder(this);
            holder.rankView = (TextView) convertView.findViewById(R.id.tone_num);
            holder.titleView = (TextView) convertView.findViewById(R.id.tone_name);
            holder.artistView = (TextView) convertView.findViewById(R.id.tone_artist);
            holder.menuView = convertView.findViewById(R.id.tone_item_click_layout);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.select_box);
            // The menu button carries its row position as an Integer tag, which
            // onCreateContextMenu reads.
            fragment.registerForContextMenu(holder.menuView);
            holder.menuView.setOnClickListener(new MusicMenuClickListener());
            convertView.setTag(holder);
        } else {
            holder = (MusicItemHolder) convertView.getTag();
        }
        Music music = musicList.get(position);
        holder.rankView.setText(String.valueOf(position + 1));
        holder.titleView.setText(music.mTitle);
        holder.artistView.setText(music.mArtist);
        holder.menuView.setTag(Integer.valueOf(position));
        // The box shows only while the action mode's header is in the list, ticked as the list's
        // own checked state, which counts that header.
        if (fragment.headerVisible) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(fragment.listView.isItemChecked(position
                    + fragment.listView.getHeaderViewsCount()));
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        return convertView;
    }
}
