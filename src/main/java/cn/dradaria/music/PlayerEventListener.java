/*
 * Receives every StreamPlayer event for a MultiPlayer and forwards it: buffering sets the buffer
 * percent, completion stops the service's playbackTimer and calls acquireWakeLock, blocks and
 * errors other than 100 post message 3 to mediaHandler, and preparation goes to the player's
 * onPrepared. The two link callbacks run under the player's stateLock and broadcast the
 * update.link action.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.baidu.music.player.StreamPlayer;

class PlayerEventListener
  implements StreamPlayer.OnBlockListener, StreamPlayer.OnBufferingUpdateListener, StreamPlayer.OnCompletionListener, StreamPlayer.OnErrorListener, StreamPlayer.OnPreparedListener, StreamPlayer.OnSavedListener, StreamPlayer.OnShowLinkListener
{
  final MultiPlayer player;
  
  PlayerEventListener(MultiPlayer paramMultiPlayer)
  {
    this.player = paramMultiPlayer;
  }
  
  @Override
  public void onBlocked()
  {
    Message localMessage = this.player.service.mediaHandler.obtainMessage(3);
    this.player.service.mediaHandler.sendMessage(localMessage);
    Toast.makeText(this.player.service, R.string.block_error, 0).show();
  }
  
  @Override
  public void onBufferingEnd()
  {
    this.player.setBufferPercent(100);
  }
  
  @Override
  public void onBufferingUpdate(int paramInt)
  {
    this.player.setBufferPercent(paramInt);
  }
  
  @Override
  public void onCompletion()
  {
    this.player.service.playbackTimer.stop();
    this.player.acquireWakeLock();
  }
  
  @Override
  public boolean onError(int paramInt)
  {
    // Code 100 only retries the stream and returns true; any other code logs, marks the player
    // uninitialized, resets the engine, posts message 3 and returns false.
    switch (paramInt)
    {
    case 100: 
      this.player.retryStream();
      return true;
    default: 
      Log.d("MultiPlayer", "Error: " + paramInt);
      this.player.mIsInitialized = false;
      this.player.engine.reset();
      Message localMessage = this.player.service.mediaHandler.obtainMessage(3);
      this.player.service.mediaHandler.sendMessage(localMessage);
      return false;
    }
  }
  
  @Override
  public void onGetShowLink(String paramString)
  {
    synchronized (this.player.stateLock)
    {
      this.player.dataPath = paramString;
      Intent localIntent = new Intent("cn.dradaria.music.update.link");
      localIntent.putExtra("music_link", paramString);
      localIntent.putExtra("show_link", true);
      this.player.service.sendBroadcast(localIntent);
      return;
    }
  }
  
  @Override
  public void onIsShowLink(boolean paramBoolean)
  {
    synchronized (this.player.stateLock)
    {
      // Only false is broadcast, with show_link false and no link; true sends nothing, while
      // onGetShowLink sends show_link true with the link and also stores it as dataPath.
      if (!paramBoolean)
      {
        Intent localIntent = new Intent("cn.dradaria.music.update.link");
        localIntent.putExtra("show_link", paramBoolean);
        this.player.service.sendBroadcast(localIntent);
      }
      return;
    }
  }
  
  @Override
  public void onPrepared()
  {
    this.player.onPrepared();
  }
  
  @Override
  public void onSave(int paramInt, String paramString) {}
}
