/*
 * Turns a seek bar drag into a service seek: after clearing the pending progress message, a target
 * past the buffered share is refused with a toast, otherwise the bar moves and the service seeks.
 */
package cn.dradaria.music;

import android.os.RemoteException;
import android.widget.Toast;

import cn.dradaria.music.cache.ProgressCallback;

class SeekBarListener implements ProgressCallback {
	final MediaPlaybackActivityJoygorNew activity;

	SeekBarListener(MediaPlaybackActivityJoygorNew playerActivity) {
		this.activity = playerActivity;
	}

	@Override
	public void onProgressChanged(float percent) {
		if (activity.playbackService == null)
			return;
		activity.mHandler.removeMessages(1);
			try {
				// Buffer percent is on a 0 to 100 scale and percent on 0 to 1; with 40 buffered, a
				// drag to 0.5 is refused, while 0.3 seeks to 0.3 of mDuration.
				if (activity.playbackService.getBufferPercent() / 100.0F < percent){
					activity.scheduleProgressUpdate(100L);
					Toast.makeText(activity, activity.getString(R.string.can_not_seek_outbuffer),
							Toast.LENGTH_SHORT).show();
				}else {
					activity.seekBar.setProgress(percent);
					activity.seekPosition = (long) (activity.mDuration * percent);
					activity.playbackService.seekTo(activity.seekPosition);
					activity.scheduleProgressUpdate(100L);
					activity.seekPosition = -1L;
				}
			}catch (RemoteException e) {
				e.printStackTrace();
			}
	}
}
