/*
 * List adapter that binds MediaStore audio rows to list rows showing a title, a minutes:seconds
 * duration and a radio button marking the selected recording. newView builds a RecordViewHolder
 * and stores it as the view tag, which bindView then reads. bindColumns caches column indexes from
 * each cursor, so it must run whenever the cursor changes. Cursor swaps go through changeCursor,
 * which keeps the record fragment's mCursor in step, and QueryHandler delivers asynchronous
 * results back to that fragment.
 */
package cn.dradaria.music.picker;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;

public class RecordAdapter extends SimpleCursorAdapter {
  private long duration;
  private int durationColumn;
  private String filename;
  private int idColumn;
  /**
   * Audio id of the checked row; -1 means nothing is selected.
   */
  int selectedAudioId = -1;
  private int currentAudioId; //Audio Id in every row
  final MusicPickerRecordFragment fragment;
  private int position = 0;
  private int titleColumn;
  MusicPickerRecordFragment recordFragment = null;
  Activity activity;
  private QueryHandler queryHandler;

  @SuppressWarnings("deprecation")
  public RecordAdapter(MusicPickerRecordFragment fragment,
      Activity paramContext, MusicPickerRecordFragment recordFragment,
      int paramInt1, Cursor paramCursor, String[] paramArrayOfString,
      int[] paramArrayOfInt) {
    super(paramContext, paramInt1, paramCursor, paramArrayOfString,
        paramArrayOfInt, FLAG_REGISTER_CONTENT_OBSERVER);
    this.fragment = fragment;
    this.activity = paramContext;
    this.recordFragment = recordFragment;
    bindColumns(paramCursor);
    queryHandler = new QueryHandler(this, activity.getContentResolver());
  }

  //Get needed information from Cursor
  private void bindColumns(Cursor c) {
      // Called from the constructor and after every cursor swap; a null cursor leaves the previous
      // indexes unchanged, and a cursor lacking any of the three columns throws.
      if (c == null) {
          return;
      }
      durationColumn = c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION);
      titleColumn = c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE);
      idColumn = c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID);
  }
  
  public void setFragment(MusicPickerRecordFragment recordFragment){
    this.recordFragment = recordFragment;
  }

  public QueryHandler getQueryHandler() {
    return queryHandler;
  }

  @Override
  public void bindView(View view, Context context, Cursor cursor) {
    super.bindView(view, context, cursor);
    RecordViewHolder viewHolder = (RecordViewHolder) view.getTag();
    //get the name of the title
    filename = cursor.getString(titleColumn);
    //get row's audioId
    currentAudioId = cursor.getInt(idColumn);
    viewHolder.titleView.setText(filename);
    //get the duration of the row
    duration = (cursor.getInt(durationColumn));
    //get a better duration format to display
    if (duration == 0) {
      viewHolder.durationView.setText("");
    } else {
      duration /= 1000L;
      viewHolder.durationView.setText(String.format(
          MusicPickerRecordFragment.timerFormat, new Object[] {
              Long.valueOf(duration / 60L), Long.valueOf(duration % 60L) }));
    }
    viewHolder.checkBox.setId(currentAudioId);
    
    // The listener is attached before the setChecked calls below, so any state change they cause
    // reaches it.
    viewHolder.checkBox.setOnCheckedChangeListener(new RecordCheckListener(this));
    if(currentAudioId == selectedAudioId){
      viewHolder.checkBox.setChecked(true);
    }else{
      viewHolder.checkBox.setChecked(false);
    }
    // Later checks override earlier ones: cut mode or an internal selection clears the button,
    // then a picked record that matches the activity's mAudioId checks it again.
    if(MusicPickerFragment.cutMode || MusicPickerInternalFragment.internalSelected){
      viewHolder.checkBox.setChecked(false);
    }
    MusicLog.info("MusicPickerRecordFragment", "audioId is = " + currentAudioId);
    if(MusicPickerRecordFragment.recordPicked && MusicPickerFragmentActivity.mAudioId == currentAudioId){
      MusicLog.info("MusicPickerRecordFragment", "MusicPickerFragmentActivity.firstEntr");
      viewHolder.checkBox.setChecked(true);
    }
  }
  
  @Override
  public void changeCursor(Cursor cursor){
    synchronized (this) {
      // A cursor that arrives while the activity is finishing is closed and treated as null, so it
      // is not left open.
      if (recordFragment.getActivity().isFinishing() && cursor != null) {
        cursor.close();
        cursor = null;
      }
      // Only a different cursor is swapped in; mCursor is updated first, and the columns are
      // rebound because the new cursor may order them differently.
      if (cursor != recordFragment.mCursor) {
        recordFragment.mCursor = cursor;
        super.changeCursor(cursor);
        bindColumns(cursor);
      }
    }
  }
  
  @Override
  public View getView(int position,View view, ViewGroup parent){
    this.position = position;
    View v = super.getView(position, view, parent);
    if(getCursor() != null){
      // Resets the background to transparent whenever a cursor is present.
      v.setBackgroundColor(0x00000000);
    }
    return v;
  }
  
  @Override
  public View newView(Context context, Cursor cursor, ViewGroup parent) {
    View v = super.newView(context, cursor, parent);
    RecordViewHolder vh = new RecordViewHolder(this);
    vh.titleView = ((TextView) v.findViewById(R.id.text_Title1));
    vh.durationView = ((TextView) v.findViewById(R.id.text3));
    vh.checkBox = ((RadioButton) v.findViewById(R.id.radio));
    // bindView reads this tag, so it depends on every row view coming from here.
    v.setTag(vh);
    return v;
  }
}
