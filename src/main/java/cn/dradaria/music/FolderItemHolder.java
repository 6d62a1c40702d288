package cn.dradaria.music;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one folder row for FolderBrowserAdapter.
 */
class FolderItemHolder
{
  ImageView folderIcon;
  TextView folderName;
  TextView folderPath;
  CheckBox checkBox;
  final FolderBrowserAdapter adapter;

  FolderItemHolder(FolderBrowserAdapter adapter)
  {
    this.adapter = adapter;
  }
}
