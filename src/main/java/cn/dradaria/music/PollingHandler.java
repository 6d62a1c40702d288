/*
 * Handler for the floating player bar that calls its updatePosition for each message whose what is
 * 1 and ignores all others.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Message;

final class PollingHandler extends Handler {

  final FloatingPlayerBar owner;

  PollingHandler(FloatingPlayerBar owner) {
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        owner.updatePosition();
        break;
    }
  }
}
