/*
 * Runs on the Looper given at construction and maps message 1 to the activity's toggleFavorite;
 * other messages are ignored, and the base Handler's handleMessage is not called.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PlaybackMessageHandler
  extends Handler
{
  final MediaPlaybackActivityJoygorNew activity;
  
  public PlaybackMessageHandler(MediaPlaybackActivityJoygorNew paramMediaPlaybackActivityJoygorNew, Looper paramLooper)
  {
    super(paramLooper);
    this.activity = paramMediaPlaybackActivityJoygorNew;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 1: 
      this.activity.toggleFavorite();
      break;
    default: 
      break;
    }
  }
}
