/*
 * Reacts to the account flow of the settings screen by rebuilding its adapter. Dismissal re-reads
 * the stored account; a message clears it and logs out.
 */
package cn.dradaria.music;

import cn.dradaria.music.account.AccountUtils;
import cn.dradaria.music.cache.MessageListener;
import cn.dradaria.music.util.MusicLog;

class MoreAccountListener
  implements MessageListener
{
  final MoreActivity activity;

  MoreAccountListener(MoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onDismiss()
  {
    this.activity.account = AccountUtils.getAccountByType(this.activity.mContext, "com.ztemt");
    MusicLog.verbose("MoreActivity", "GetTokenSuccess:" + this.activity.account.name + "," + this.activity.account.type);
    // A fresh adapter is set so the account row is rebound with the new account state.
    this.activity.moreAdapter = new MoreAdapter(this.activity, this.activity.mContext);
    this.activity.mListView.setAdapter(this.activity.moreAdapter);
  }

  @Override
  public void onMessage(String message)
  {
    this.activity.account = null;
    // Logout happens before the list is rebuilt, so the rebuilt rows see no account.
    AccountUtils.logout(this.activity.mContext, false);
    this.activity.moreAdapter = new MoreAdapter(this.activity, this.activity.mContext);
    this.activity.mListView.setAdapter(this.activity.moreAdapter);
  }
}
