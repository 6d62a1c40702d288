/*
 * Lists songs that can be added to a playlist, each row showing the item's name, artist and a
 * checkbox reflecting its checked flag. Rows are recycled through a holder kept in the view tag.
 */
package cn.dradaria.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import cn.dradaria.music.util.MusicLog;

import java.util.ArrayList;

class PlaylistAddAdapter extends BaseAdapter
{
  final PlaylistAddMusicActivity activity;
  /**
   * Elements must be PlaylistMusicItem, since getView casts each one.
   */
  ArrayList items = new ArrayList();
  private LayoutInflater mInflater;

  public PlaylistAddAdapter(PlaylistAddMusicActivity activity, Context context)
  {
    this.activity = activity;
    this.mInflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }

  @Override
  protected void finalize()
    throws Throwable
  {
    MusicLog.debug("chenyanPlaylistAdd", "finalize");
    super.finalize();
    this.items.clear();
    this.items = null;
  }

  @Override
  public int getCount()
  {
    // A null list, as finalize leaves it, counts as empty.
    return this.items == null ? 0 : this.items.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    SongItemHolder holder;
    if (convertView == null)
    {
      convertView = this.mInflater.inflate(R.layout.playlist_add_music_item, null, false);
      holder = new SongItemHolder(this);
      holder.checkBox = ((CheckBox)convertView.findViewById(R.id.choose_icon));
      holder.nameView = ((TextView)convertView.findViewById(R.id.choose_name));
      holder.infoView = ((TextView)convertView.findViewById(R.id.choose_artist));
      convertView.setTag(holder);
    }
    else
    {
      holder = (SongItemHolder)convertView.getTag();
    }
    PlaylistMusicItem item = (PlaylistMusicItem)this.items.get(position);
    holder.nameView.setText(item.name);
    holder.infoView.setText(item.artist);
    // Checked state comes from the item, not the view, so it survives scrolling. Both states are
    // set because a recycled row keeps its old checkbox state.
    if (item.checked)
      holder.checkBox.setChecked(true);
    else
      holder.checkBox.setChecked(false);
    return convertView;
  }
}
