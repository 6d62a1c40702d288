/*
 * Holds one radio category as rows, each a map with "item", "id" and "type" keys: row 0 is the
 * header given to the constructor, then the added items in order.
 */
package cn.dradaria.music;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RadioCategory
{
  final RadioActivity activity;
  private List items;
  private Map headerItem;

  public RadioCategory(RadioActivity activity, String item, String id, int type)
  {
    this.activity = activity;
    this.items = new ArrayList();
    this.headerItem = new HashMap();
    this.headerItem.put("item", item);
    this.headerItem.put("id", id);
    this.headerItem.put("type", Integer.valueOf(type));
  }

  public void addItem(String item, String id, int type)
  {
    HashMap map = new HashMap();
    map.put("item", item);
    map.put("id", id);
    map.put("type", Integer.valueOf(type));
    this.items.add(map);
  }

  public int getItemCount()
  {
    // The header counts as a row, so a category with two added items reports 3, and getItemAt
    // takes positions 0 to 2.
    return this.items.size() + 1;
  }

  public Map getItemAt(int position)
  {
    return position == 0 ? this.headerItem : (Map)this.items.get(position - 1);
  }
}
