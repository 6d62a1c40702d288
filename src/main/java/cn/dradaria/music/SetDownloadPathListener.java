/*
 * Saves the chosen download folder under download_path, shows it in a toast and closes
 * SelectPathActivity; with a null storagePath the click does nothing.
 */
package cn.dradaria.music;

import android.view.View;
import android.widget.Toast;

import cn.dradaria.music.util.MusicUtils;

class SetDownloadPathListener
  implements View.OnClickListener
{
  final SelectPathActivity activity;
  
  SetDownloadPathListener(SelectPathActivity paramSelectPathActivity)
  {
    this.activity = paramSelectPathActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (this.activity.storagePath != null)
    {
      // The saved path always ends in a slash: storagePath "/sdcard/Music" with selectedPath "Pop"
      // becomes "/sdcard/Music/Pop/", and without a selection it is "/sdcard/Music/".
      String path = this.activity.storagePath + "/";
      if (this.activity.selectedPath != null) {
        path = path + this.activity.selectedPath + "/";
      }
      String str = this.activity.getString(R.string.set_download_path) + path;
      MusicUtils.putStringPref(this.activity, "download_path", path);
      Toast.makeText(this.activity, str, 0).show();
      this.activity.finish();
    }
  }
}
