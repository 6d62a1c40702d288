/*
 * Holds one row's title, duration and radio button views so bindView does not look them up again.
 */
package cn.dradaria.music.picker;

import android.widget.RadioButton;
import android.widget.TextView;

public class RecordViewHolder {
  TextView titleView;
  TextView durationView;
  RadioButton checkBox;
  final RecordAdapter owner;

  public RecordViewHolder(RecordAdapter paramRecordAdapter){
    this.owner = paramRecordAdapter;
  }
}
