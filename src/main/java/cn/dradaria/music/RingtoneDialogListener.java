/*
 * Handles the ringtone dialog on the player screen: item 0 sets the current track as call ringtone
 * and item 1 as alarm. Both first store the service's absolute path in selectedPath; a failed path
 * query stops with no message, and a DRM file without verified rights shows a failure toast
 * instead.
 */
package cn.dradaria.music;

import android.content.DialogInterface;
import android.os.RemoteException;

import cn.dradaria.music.util.MusicUtils;

class RingtoneDialogListener implements DialogInterface.OnClickListener {
	final MediaPlaybackActivityJoygorNew activity;

	RingtoneDialogListener(MediaPlaybackActivityJoygorNew playerActivity) {
		this.activity = playerActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch (which) {

		case 0:

			try {
				activity.selectedPath = activity.playbackService.getAbsolutePath();
			} catch (RemoteException e) {
				e.printStackTrace();
				break;
			}
			if (activity.isDrmFile(activity.selectedPath)) {
				if (!activity.hasVerifyRights(activity.selectedPath)) {
					activity.showToast(R.string.fail_to_set_ringtone);
					break;
				}
			}
			// The ringtone is set from the activity's audioId, not from the path just read.
			MusicUtils.setRingtone(activity.mContext, activity.audioId);
			break;

		case 1:
			try {
				activity.selectedPath = activity.playbackService.getAbsolutePath();
			} catch (RemoteException e) {
				e.printStackTrace();
				break;
			}
			if (activity.isDrmFile(activity.selectedPath)) {
				if (!activity.hasVerifyRights(activity.selectedPath)) {
					activity.showToast(R.string.fail_to_set_alarm);
					break;
				}
			}
			MusicUtils.setAlarm(activity.mContext, activity.audioId);
			break;

		default:
			break;
		}

	}
}
