/*
 * Dialog button listener that reaches the activity through the given PlaybackHandler and finishes
 * it, whichever dialog or button fired.
 */
package cn.dradaria.music;

import android.content.DialogInterface;

class FinishDialogClickListener implements
    android.content.DialogInterface.OnClickListener {

  final PlaybackHandler handler;

  FinishDialogClickListener(PlaybackHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    handler.activity.finish();
  }

}
