/*
 * Feeds a list view with the playback service's current queue. The constructor and refreshTrackIds
 * copy the queue's audio ids from the service. Each row then looks up its id in a content provider
 * for title and artist, and asks the service whether that row is the playing position. When the
 * service call fails the id array becomes null and the list shows no rows.
 */
package cn.dradaria.music;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dradaria.music.view.MusicPlayingIndicator;

class NowplayingTrackAdapter extends BaseAdapter
{
  private String unknownArtist;
  private LayoutInflater mInflater;
  private IMusicPlaybackService service;
  private long[] trackIds;
  /**
   * Projection used for every row query, though bindView reads only title and artist.
   */
  String[] columns = new String[] { "_id", "artist", "album", "title", "data", "album_id", "artist_id", "type", "music_id", "song_id" };

  final NowplayingActivity activity; 

  public NowplayingTrackAdapter(NowplayingActivity activity, Context context, IMusicPlaybackService playbackService)
  {

    this.activity = activity;
    // A null service is rejected at once, since every later step reads the queue through it.
    if (playbackService == null)
      throw new RuntimeException("NowplayingTrackAdpter service can not  be null");
    this.service = playbackService;
    this.mInflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    this.unknownArtist = context.getString(R.string.unknown_artist_name);
    try
    {
      this.trackIds = this.service.getQueue();
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
      this.trackIds = null;
    }
  }

  /**
   * Runs one provider query per id on the calling thread and moves to the first row; the caller
   * must close the cursor.
   */
  private Cursor queryAudioCursor(long audioId)
  {
    String idText = String.valueOf(audioId);
    Cursor cursor = this.activity.getContentResolver().query(Uri.parse("content://nubia.music/audios"), this.columns, "_id=" + idText, null, null);
    if (cursor != null)
      cursor.moveToFirst();
    return cursor;
  }

  public void bindView(int position, View view)
  {
    Cursor cursor = queryAudioCursor(this.trackIds[position]);
    // An id with no matching row leaves a recycled view showing whatever it showed before.
    if ((cursor != null) && (cursor.getCount() != 0))
    {
      String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
      String artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
      // The provider's "<unknown>" artist marker is replaced by the localized unknown-artist text.
      if (artist.equals("<unknown>"))
        artist = this.unknownArtist;
      TrackViewHolder holder = (TrackViewHolder)view.getTag();
      if (holder != null)
      {
        holder.titleView.setText(title);
        holder.artistView.setText(artist);
        try
        {
          // Each bound row makes a remote call to compare its position with the playing position;
          // if that call fails, the indicator is hidden.
          if (position == service.getQueuePosition())
            holder.playIndicator.setVisibility(View.VISIBLE);
          else
            holder.playIndicator.setVisibility(View.GONE);
        }
        catch (RemoteException e)
        {
          e.printStackTrace();
          holder.playIndicator.setVisibility(View.GONE);
        }
      }
    }
    if (cursor != null)
      cursor.close();
  }

  /**
   * Replaces the id snapshot; the list changes only after the adapter is notified of new data.
   */
  public void refreshTrackIds()
  {
    try
    {
      this.trackIds = this.service.getQueue();
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
      this.trackIds = null;
    }
  }

  @Override
  public int getCount()
  {
    return this.trackIds != null ? this.trackIds.length : 0;
  }

  @Override
  public Object getItem(int position)
  {
    return this.trackIds != null ? Long.valueOf(this.trackIds[position]) : null;
  }

  @Override
  public long getItemId(int position)
  {
    return this.trackIds != null ? this.trackIds[position] : -1L;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      // New rows get a holder tagged onto the view, so recycled rows skip the findViewById
      // lookups.
      convertView = this.mInflater.inflate(R.layout.track_list_item_nowplaying, parent, false);
      TrackViewHolder holder = new TrackViewHolder(this);
      holder.titleView = ((TextView)convertView.findViewById(R.id.tone_name));
      holder.artistView = ((TextView)convertView.findViewById(R.id.tone_artist));
      holder.playIndicator = ((MusicPlayingIndicator)convertView.findViewById(R.id.play_indicator));
      convertView.setTag(holder);
      bindView(position, convertView);
    }
    else
    {
      bindView(position, convertView);
    }
    return convertView;
  }
}
