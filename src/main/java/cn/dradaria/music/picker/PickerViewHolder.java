/*
 * Row view cache for MusicPickerAdapter; CutClickListener uses cutContainer, iconView and cutView
 * to show the cut controls and switch the row's play/pause icon.
 */
package cn.dradaria.music.picker;

import android.database.CharArrayBuffer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

class PickerViewHolder {
    CharArrayBuffer titleBuffer;
    char[] artistChars;
    TextView line1Text;
    TextView line2Text;
    RadioButton radioButton;
    LinearLayout cutContainer;
    ImageView iconView;
    RecorderCutView cutView;
    final MusicPickerAdapter outer;

    PickerViewHolder(MusicPickerAdapter adapter) {
        this.outer = adapter;
    }
}
