/*
 * Returns true for every group click, which tells ExpandableListView the click is already handled,
 * so tapping a group never expands or collapses it.
 */
package cn.dradaria.music;

import android.view.View;
import android.widget.ExpandableListView;

class ExpandListGroupClickListener
  implements ExpandableListView.OnGroupClickListener
{
  final TopExpandListFragment fragment;

  ExpandListGroupClickListener(TopExpandListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onGroupClick(ExpandableListView listView, View view, int groupPosition, long id)
  {
    return true;
  }
}
