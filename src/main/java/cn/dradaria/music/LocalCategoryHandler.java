/*
 * Runs on the looper it is given and acts only on message 6, which asks the fragment to blur the
 * wallpaper. Every other message is ignored.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LocalCategoryHandler extends Handler {
	final LocalCategoryFragment fragment;

	public LocalCategoryHandler(LocalCategoryFragment fragment, Looper looper) {
		super(looper);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 6:
			fragment.blurWallpaper();
			break;
		default:
			break;
		}
	}
}
