/*
 * Feeds a list view with artist rows, each showing an artist's small avatar and name from the
 * artists list the owning fragment fills. Rows are recycled through a holder kept in the view's
 * tag, and the avatar is fetched through the fragment's image loader on every bind.
 */
package cn.dradaria.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dradaria.music.view.RoundImageView;

import com.baidu.music.model.Artist;

import java.util.ArrayList;
import java.util.List;

class ArtistListAdapter extends BaseAdapter
{
  /**
   * Owning fragment, which supplies the image loader and resources and receives the context in the
   * constructor.
   */
  final LosslessArtistListActivity.ArtistCertainListFragment fragment;
  /**
   * Raw list whose elements getView casts to Artist; any other element type fails on bind.
   */
  List artists;
  private LayoutInflater mInflater;
  private String songCountFormat;
  private String singleSongFormat;

  public ArtistListAdapter(LosslessArtistListActivity.ArtistCertainListFragment fragment, Context context)
  {
    this.fragment = fragment;
    // Side effect: building the adapter also sets the fragment's context.
    fragment.mContext = context;
    this.artists = new ArrayList();
    this.mInflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    this.songCountFormat = fragment.getResources().getString(R.string.num_of_songs);
    this.singleSongFormat = fragment.getResources().getString(R.string.single_num_of_song);
  }

  @Override
  public int getCount()
  {
    // A null list counts as empty, but getItem and getView do not repeat this guard.
    return this.artists == null ? 0 : this.artists.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.artists.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ArtistItemHolder holder;
    if (convertView == null)
    {
      holder = new ArtistItemHolder(this);
      convertView = this.mInflater.inflate(R.layout.lossless_artist_list_item, null, false);
      holder.coverImage = ((RoundImageView)convertView.findViewById(R.id.artist_image));
      holder.nameView = ((TextView)convertView.findViewById(R.id.artist_name));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ArtistItemHolder)convertView.getTag();
    }
    // Runs on every bind, recycled or not, so a reused row's old avatar is replaced; the default
    // artist drawable is passed along with the URL and target view.
    this.fragment.imageLoader.loadImage(((Artist)this.artists.get(position)).mAvatarSmall, holder.coverImage, R.drawable.ark_default_artist);
    holder.nameView.setText(((Artist)this.artists.get(position)).mName);
    return convertView;
  }
}
