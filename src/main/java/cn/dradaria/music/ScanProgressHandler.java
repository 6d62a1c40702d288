/*
 * Delivers scan progress to the activity on the looper of the thread that constructed it. Message
 * 1 shows syncing text, 2 passes arg1 and a path to setUpdateScanning, and 3 updates the current
 * scan path.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Message;

class ScanProgressHandler extends Handler {
	
	final ScanMusicActivity activity;
	
	ScanProgressHandler(final ScanMusicActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.showSyncing((String) msg.obj);
			break;
		case 2:
			String path = (String) msg.obj;
			activity.setUpdateScanning(msg.arg1, path);
			break;
		case 3:
			String scanpath = (String) msg.obj;
			activity.updateScanProgress(scanpath);
			break;
		default:
			break;
		}
	}
}
