/*
 * Opens CreatePlaylistActivity from the playlist browser for a result, tagged with request code 28
 * so the browser can tell that reply apart from others.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

class CreatePlaylistClickListener
  implements View.OnClickListener
{
  final PlaylistBrowserActivity activity;

  CreatePlaylistClickListener(PlaylistBrowserActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity, CreatePlaylistActivity.class);
    this.activity.startActivityForResult(intent, 28);
  }
}
