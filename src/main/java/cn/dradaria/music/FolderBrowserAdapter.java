/*
 * Shows the activity's folders as list rows, reading names and paths at the same position from two
 * lists the activity owns. When the static finishModeOnAdd flag is set, each row also shows a
 * checkbox mirroring the list view's checked state. Rows are recycled through a holder kept in the
 * view tag.
 */
package cn.dradaria.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class FolderBrowserAdapter extends BaseAdapter
{
  final FolderBrowserActivity activity;
  private LayoutInflater mInflater;

  public FolderBrowserAdapter(FolderBrowserActivity activity, Context context)
  {
    this.activity = activity;
    this.mInflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }

  @Override
  public int getCount()
  {
    // Counts only folderNames, so folderPaths must hold at least as many entries or the path
    // lookup in getView fails.
    return this.activity.folderNames == null ? 0 : this.activity.folderNames.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.activity.folderNames.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    FolderItemHolder holder;
    if (convertView == null)
    {
      holder = new FolderItemHolder(this);
      convertView = this.mInflater.inflate(R.layout.folder_list_item, null);
      holder.folderIcon = ((ImageView)convertView.findViewById(R.id.folder_img));
      // The folder icon is the same for every row, so it is set once at inflation rather than on
      // each bind.
      holder.folderIcon.setImageResource(R.drawable.ark_folder);
      holder.folderName = ((TextView)convertView.findViewById(R.id.folder_name));
      holder.folderPath = ((TextView)convertView.findViewById(R.id.folder_path));
      holder.checkBox = ((CheckBox)convertView.findViewById(R.id.selectcheckoutbox));
      convertView.setTag(holder);
    }
    else
    {
      holder = (FolderItemHolder)convertView.getTag();
    }
    holder.folderName.setText((CharSequence)this.activity.folderNames.get(position));
    if (FolderBrowserActivity.finishModeOnAdd)
    {
      holder.checkBox.setVisibility(0);
      // Both states are set explicitly because a recycled row keeps whatever checkbox state its
      // previous position left.
      if (this.activity.mListView.isItemChecked(position))
        holder.checkBox.setChecked(true);
      else
        holder.checkBox.setChecked(false);
    }
    else
    {
      holder.checkBox.setVisibility(8);
    }
    holder.folderPath.setText((CharSequence)this.activity.folderPaths.get(position));
    return convertView;
  }

  @Override
  public boolean hasStableIds()
  {
    // Ids are the positions themselves, so the list view's checked items are tracked by position.
    return true;
  }
}
