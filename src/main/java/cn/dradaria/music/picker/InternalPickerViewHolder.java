/*
 * Holds one picker row's title and radio button views, plus the InternalAdapter that made it.
 */
package cn.dradaria.music.picker;

import android.widget.RadioButton;
import android.widget.TextView;

public class InternalPickerViewHolder
{
  TextView titleView;
  RadioButton checkBox;
  final InternalAdapter owner;
  
  public InternalPickerViewHolder(InternalAdapter paramInternalAdapter){
    this.owner = paramInternalAdapter;
  }
}
