/*
 * Cursor adapter for the internal sounds list. newView inflates a row and tags it with an
 * InternalPickerViewHolder; bindView fills the title, gives the row's radio the audio _id as its
 * view id and sets its checked state from checkedId and the static picker flags.
 * AdapterRadioCheckListener, attached per row, uses those view ids to uncheck the previous choice
 * and update checkedId.
 */
package cn.dradaria.music.picker;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;

public class InternalAdapter extends SimpleCursorAdapter{
    private int position = 0;
    /**
     * View id of the checked radio, equal to that row's audio id; -1 means none.
     */
    int checkedId = -1;
    private String filename;
    private int audioId;
    private int titleColumn;
    private int idColumn;
    private MusicPickerInternalFragment fragment = null;
    final MusicPickerInternalFragment ownerFragment;
    Activity activity;

    public InternalAdapter(MusicPickerInternalFragment ownerFragment, Activity activity, MusicPickerInternalFragment fragment, int layout, Cursor cursor, String[] from, int[] to) {
        super(activity, layout, cursor, from, to);
        this.ownerFragment = ownerFragment;
        this.fragment = fragment;
        this.activity = activity;
        this.initColumns(cursor);
    }

    public void setFragment(MusicPickerInternalFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Indexes come from the cursor's "title" and "_id" columns, and getColumnIndexOrThrow throws
     * IllegalArgumentException if either is missing; a null cursor leaves the old indexes in
     * place.
     */
    public void initColumns(Cursor cursor) {
        if(cursor != null) {
            this.titleColumn = cursor.getColumnIndexOrThrow("title");
            this.idColumn = cursor.getColumnIndexOrThrow("_id");
        }

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        MusicLog.info("MusicPickerInternalFragment", "bindView");
        super.bindView(view, context, cursor);
        // The holder was set as the tag in newView, which the adapter calls before bindView for
        // each new row.
        InternalPickerViewHolder holder = (InternalPickerViewHolder)view.getTag();
        this.filename = cursor.getString(this.titleColumn);
        this.audioId = cursor.getInt(this.idColumn);
        holder.titleView.setText(this.filename);
        holder.checkBox.setId(this.audioId);
        //Listen to the modification of the radio button selection state
        holder.checkBox.setOnCheckedChangeListener(new AdapterRadioCheckListener(this));
        // The listener is attached before these setChecked calls, so the programmatic changes also
        // pass through it.
        if(this.audioId == this.checkedId) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        //If you choose the record or cut file, the selected status of the other items is removed
        if(MusicPickerFragment.cutMode || MusicPickerRecordFragment.recordPicked) {
            MusicLog.info("MusicPickerInternalFragment", "select other fragment");
            holder.checkBox.setChecked(false);
        }

        // The checks run in order and the last one wins: a cut or recording choice unchecks the
        // row, then a row matching mAudioId is checked again while internalSelected is set.
        if(MusicPickerInternalFragment.internalSelected && MusicPickerFragmentActivity.mAudioId == this.audioId) {
            MusicLog.info("MusicPickerInternalFragment", "MusicPickerFragmentActivity.firstEntr");
            holder.checkBox.setChecked(true);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.position = position;
        View view = super.getView(position, convertView, parent);
        if(this.getCursor() == null) {
            MusicLog.error("MusicPickerInternalFragment", "null == tempCursor");
        }

        return view;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = super.newView(context, cursor, parent);
        InternalPickerViewHolder holder = new InternalPickerViewHolder(this);
        holder.titleView = (TextView)view.findViewById(R.id.text_Title1);
        holder.checkBox = (RadioButton)view.findViewById(R.id.radio);
        view.setTag(holder);
        return view;
    }
}
