/*
 * Feeds a list view with one row per Album held in the public items list, each row showing a round
 * cover image, the album title and a song-count line. The constructor reads two format strings
 * from the fragment's resources once. getView reuses recycled rows through a holder stored as the
 * view tag and hands cover loading to the fragment's image loader. The list starts empty, so rows
 * appear only after other code adds Album objects to it.
 */
package cn.dradaria.music;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dradaria.music.view.RoundImageView;

import com.baidu.music.model.Album;

import java.util.ArrayList;
import java.util.List;

 class ArtistAlbumAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
     final ArtistActivity.ArtistAlbumListFragment fragment;
    public List items;
    private String songsNumFormat;
    private String singleSongFormat;

    public ArtistAlbumAdapter(
            final ArtistActivity.ArtistAlbumListFragment fragment, Context context) {
        super();
        this.fragment = fragment;
        // Building the adapter also writes the context into the fragment's mContext field, so
        // construction changes shared fragment state.
        fragment.mContext = context;
        items = new ArrayList();
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both format strings are read here once, so getView does no resource lookup per row.
        Resources res = fragment.getResources();
        songsNumFormat = res.getString(R.string.num_of_songs);
        singleSongFormat = res.getString(R.string.single_num_of_song);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ArtistAlbumItemHolder holder;
        View view = convertView;
        // reuse the recycled view when there is one
        if (view == null) {
            holder = new ArtistAlbumItemHolder(this);
            view = mInflater.inflate(R.layout.artist_albums_list_item, null,
                    false);
            holder.coverImage = (RoundImageView) view
                    .findViewById(R.id.album_image);
            holder.titleText = (TextView) view.findViewById(R.id.album_name);
            holder.subtitleText = (TextView) view
                    .findViewById(R.id.album_songs_num);
            view.setTag(holder);
        } else {
            holder = (ArtistAlbumItemHolder) view.getTag();
        }

        // Every entry is cast to Album, so the list must hold only Album objects or this throws
        // ClassCastException.
        Album info = (Album) items.get(position);

        // A count of exactly 1 uses the singular format; any other count, 0 included, uses the
        // plural one, e.g. 12 fills songsNumFormat with 12.
        String numOfSongs = info.mMusicCount == 1 ? String.format(
                singleSongFormat, info.mMusicCount) : String.format(
                songsNumFormat, info.mMusicCount);

        // The cover is requested from the small picture field, with the default album drawable
        // passed as the fallback image.
        fragment.imageLoader.loadImage(info.mPicSmall,
                holder.coverImage, R.drawable.ark_default_album_image);
        holder.titleText.setText(info.mTitle);
        holder.subtitleText.setText(numOfSongs);
        return view;
    }

}
