/*
 * Keeps a row's title view together with the adapter that owns the row.
 */
package cn.dradaria.music;

import android.widget.TextView;

class RowHolder
{
  TextView titleView;
  final SelectPathAdapter adapter;

  RowHolder(SelectPathAdapter adapter)
  {
    this.adapter = adapter;
  }
}
