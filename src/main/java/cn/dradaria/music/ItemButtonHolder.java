/*
 * Caches one row's button, with a reference back to the adapter that built it.
 */
package cn.dradaria.music;

import android.widget.Button;

class ItemButtonHolder
{
  Button button;
  final TopicTypeAdapter adapter;

  ItemButtonHolder(TopicTypeAdapter adapter)
  {
    this.adapter = adapter;
  }
}
