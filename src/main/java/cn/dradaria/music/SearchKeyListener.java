/*
 * Starts an online search when Enter goes down in the fragment's search bar. An empty keyword
 * shows a hint toast; any other keyword opens the search result screen with it as the key extra.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;
import cn.dradaria.music.util.MusicLog;

class SearchKeyListener
  implements View.OnKeyListener
{
  final OnlineCategoryFragment fragment;

  SearchKeyListener(OnlineCategoryFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event)
  {
    boolean handled = false;
    MusicLog.error("OnlineCategoryFragment", "keyCode = " + keyCode);
    // Enter key pressed down
    if ((66 == keyCode) && (event.getAction() == 0))
    {
      // Matching only the down action keeps the up event of the same press from searching again.
      String keyword = this.fragment.searchBar.getText().toString();
      if (TextUtils.isEmpty(keyword))
      {
        MusicLog.error("OnlineCategoryFragment", "keyword=" + keyword);
        Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.search_tip), 0).show();
      }
      else
      {
        MusicLog.error("OnlineCategoryFragment", "keyword=" + keyword);
        Intent intent = new Intent(this.fragment.getActivity(), SearchResultActivity.class);
        intent.putExtra("key", keyword);
        this.fragment.startActivity(intent);
        handled = true;
      }
    }
    // True only when a search was started, so other keys and the empty case fall through to
    // default handling.
    return handled;
  }
}
