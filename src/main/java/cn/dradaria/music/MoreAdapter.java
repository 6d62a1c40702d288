/*
 * Builds the rows of the settings list from the static itemTypes array: type 0 becomes an account
 * row and every other value a plain text row. Each row's holder goes in the view tag. Binding is
 * handed to the activity's bindItem with exactly one of the two holders non-null.
 */
package cn.dradaria.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class MoreAdapter extends BaseAdapter
{
  final MoreActivity activity;
  private LayoutInflater mInflater;

  public MoreAdapter(MoreActivity activity, Context context)
  {
    this.activity = activity;
    this.mInflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }

  @Override
  public int getCount()
  {
    // A null array counts as empty.
    return MoreActivity.itemTypes == null ? 0 : MoreActivity.itemTypes.length;
  }

  @Override
  public Object getItem(int position)
  {
    return Integer.valueOf(MoreActivity.itemTypes[position]);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public int getViewTypeCount()
  {
    // Two view types let the list recycle account rows and text rows separately.
    return 2;
  }

  @Override
  public int getItemViewType(int position)
  {
    // Recycled views are matched by this type, so the tag cast in getView's else branch finds the
    // matching holder kind.
    return MoreActivity.itemTypes[position] == 0 ? 0 : 1;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    MoreItemHolder itemHolder = null;
    MoreViewHolder accountHolder;
    if (convertView == null)
    {
      switch (MoreActivity.itemTypes[position])
      {
      case 0:
        accountHolder = new MoreViewHolder(this.activity);
        convertView = this.mInflater.inflate(R.layout.more_item_account, null);
        accountHolder.titleView = ((TextView)convertView.findViewById(R.id.account));
        accountHolder.artistView = ((TextView)convertView.findViewById(R.id.margin));
        accountHolder.albumImage = ((ImageView)convertView.findViewById(R.id.head));
        convertView.setTag(accountHolder);
        break;
      default:
        itemHolder = new MoreItemHolder(this.activity);
        convertView = this.mInflater.inflate(R.layout.more_item, null);
        itemHolder.text = ((TextView)convertView.findViewById(R.id.moreitem_name));
        convertView.setTag(itemHolder);
        accountHolder = null;
        break;
      }
    }
    else
    {
      switch (MoreActivity.itemTypes[position])
      {
      case 0:
        accountHolder = (MoreViewHolder)convertView.getTag();
        break;
      default:
        itemHolder = (MoreItemHolder)convertView.getTag();
        accountHolder = null;
        break;
      }
    }
    // For type 0, itemHolder is null and accountHolder is set; for any other type it is the
    // reverse, and bindItem must handle both.
    this.activity.bindItem(position, itemHolder, accountHolder);
    return convertView;
  }
}
