package cn.dradaria.music.picker;

import android.widget.RadioButton;
import android.widget.TextView;

public class PickerViewHolder2
{
  TextView titleView;
  RadioButton checkBox;
  final InternalAdapter owner;
  
  public PickerViewHolder2(InternalAdapter paramInternalAdapter){
    this.owner = paramInternalAdapter;
  }
}
