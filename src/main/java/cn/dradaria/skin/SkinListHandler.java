/*
 * Handler that calls the given SkinListActivity's refreshSkin for every message it handles,
 * ignoring the message contents.
 */
package cn.dradaria.skin;

import android.os.Handler;
import android.os.Message;

class SkinListHandler extends Handler {
	final SkinListActivity mActivity;

	SkinListHandler(SkinListActivity activity) {
		mActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		mActivity.refreshSkin();
	}
}
