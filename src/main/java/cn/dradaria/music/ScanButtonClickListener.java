/*
 * Makes the scan button a three-state toggle on the activity's scan state. Idle starts a scan,
 * scanning marks the sync as done and stops, and complete only stops; clicks on other views are
 * ignored.
 */
package cn.dradaria.music;

import android.view.View;

/* ************************************************************************
 * <scan button>
 ************************************************************************ */
class ScanButtonClickListener implements View.OnClickListener {
	
	final ScanMusicActivity activity;
	
	ScanButtonClickListener(final ScanMusicActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.scan:
				if (activity.state == ScanMusicActivity.State.IDLE) {
					activity.startScan();
				} else if (activity.state == ScanMusicActivity.State.SCANNING) {
					activity.syncDone = true;
					activity.stopScanning();
				} else if (activity.state == ScanMusicActivity.State.COMPLETE) {
					activity.stopScanning();
				}
				break;
			default:
				break;
		}
	}			
}
