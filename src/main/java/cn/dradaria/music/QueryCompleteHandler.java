/*
 * Delivers async query results to the song list activity. A non-null cursor is wrapped in
 * PlaylistCursorWrapper first; null is passed through unchanged so the activity sees the missing
 * result. The token and cookie are ignored.
 */
package cn.dradaria.music;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import cn.dradaria.music.util.PlaylistCursorWrapper;

class QueryCompleteHandler extends AsyncQueryHandler
{
  final SongListAdapter owner;

  QueryCompleteHandler(SongListAdapter owner, ContentResolver resolver)
  {
    super(resolver);
    this.owner = owner;
  }

  @Override
  protected void onQueryComplete(int token, Object cookie, Cursor cursor)
  {
    if (cursor != null)
      this.owner.activity.initCursor(new PlaylistCursorWrapper(cursor));
    else
      this.owner.activity.initCursor(cursor);
  }
}
