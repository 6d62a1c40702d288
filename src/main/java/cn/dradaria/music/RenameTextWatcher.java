/*
 * Re-runs the rename screen's confirm-button check after each change to the text. The before and
 * after callbacks are empty, so only onTextChanged has any effect.
 */
package cn.dradaria.music;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the rename dialog's confirm button in step with the typed name.
 */
class RenameTextWatcher implements TextWatcher
{
  final RenamePlaylist playlistActivity;

  RenameTextWatcher(RenamePlaylist playlistActivity)
  {
    this.playlistActivity = playlistActivity;
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Runs on deletions as well as insertions, so clearing the name also re-evaluates the button.
    this.playlistActivity.updateConfirmButton();
  }
}
