/*
 * Supplies a list of Artist objects to a list view for the artist fragment, showing each artist's
 * small avatar, name and song count. The list starts empty, and callers fill it through the
 * package-visible artists field. Rows are inflated from artist_list_item, and recycled rows are
 * reused through a holder stored as the view tag. Avatars load through the fragment's imageLoader,
 * so that field must be set before rows are drawn.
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

class ArtistListAdapter2 extends BaseAdapter {

    final ArtistlistActivity.ArtistCertainListFragment fragment;
    List artists;
    private LayoutInflater mInflater;
    private String numOfSongsFormat;
    private String singleSongFormat;

    public ArtistListAdapter2(ArtistlistActivity.ArtistCertainListFragment artistcertainlistfragment, Context context) {
        super();
        fragment = artistcertainlistfragment;
        // Besides keeping the fragment, the constructor writes the given context into the
        // fragment's mContext field.
        artistcertainlistfragment.mContext = context;
        artists = new ArrayList();
        mInflater = (LayoutInflater)context.getSystemService("layout_inflater");
        numOfSongsFormat = artistcertainlistfragment.getResources().getString(R.string.num_of_songs);
        singleSongFormat = artistcertainlistfragment.getResources().getString(R.string.single_num_of_song);
    }

    public int getCount() {
        return artists != null ? artists.size() : 0;
    }

    public Object getItem(int i) {
        return artists.get(i);
    }

    /**
     * The row position doubles as the item id, so ids shift whenever items are inserted or
     * removed.
     */
    public long getItemId(int i) {
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
	    AlbumItemHolder holder;
        String str;

        if (view == null) {
            view = mInflater.inflate(R.layout.artist_list_item,
                    null, false);

            holder = new AlbumItemHolder(this);

            holder.coverView = ((RoundImageView) view.findViewById(R.id.artist_image));
            holder.subtitleView = ((TextView) view.findViewById(R.id.artist_name));
            holder.titleView = ((TextView) view.findViewById(R.id.artist_songs_num));
            view.setTag(holder);
        } else {
            holder = (AlbumItemHolder)view.getTag();
        }

        // The singular format is chosen only when the count string is exactly "1". A count of "1"
        // uses singleSongFormat, while "12" or "0" use numOfSongsFormat.
        Artist askey = (Artist) artists.get(i);
        if (askey.mMusicCount.equals("1")) {
            str = String.format(singleSongFormat, askey.mMusicCount);
        } else {
            str = String.format(numOfSongsFormat, askey.mMusicCount);
        }
        fragment.imageLoader.loadImage(((Artist) artists.get(i)).mAvatarSmall, holder.coverView, R.drawable.ark_default_artist);

        holder.subtitleView.setText(((Artist) artists.get(i)).mName);
        holder.titleView.setText(str);

        return view;
    }
}
