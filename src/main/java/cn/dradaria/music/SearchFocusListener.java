/*
 * Hides the soft keyboard when the watched view loses focus, using that view's window token. It
 * skips this when the fragment has no input method manager.
 */
package cn.dradaria.music;

import android.view.View;

class SearchFocusListener
  implements View.OnFocusChangeListener
{
  final OnlineCategoryFragment fragment;

  SearchFocusListener(OnlineCategoryFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    if ((!hasFocus) && (this.fragment.inputMethodManager != null) && (view != null))
      this.fragment.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
}
