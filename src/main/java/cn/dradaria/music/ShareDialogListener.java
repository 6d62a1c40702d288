/*
 * Handles the share dialog on the player screen: item 0 shares the artist and track name as text,
 * item 1 shares the current track's file. The file path comes from the playback service; a failed
 * query or null path does nothing, and a DRM file gets a failure toast instead.
 */
package cn.dradaria.music;

import android.content.DialogInterface;
import android.os.RemoteException;

import com.talletia.drm.DRMContentProxy2;

import cn.dradaria.music.util.MusicUtils;

class ShareDialogListener implements DialogInterface.OnClickListener {
	
	final MediaPlaybackActivityJoygorNew activity;

	ShareDialogListener(MediaPlaybackActivityJoygorNew playerActivity) {
		this.activity = playerActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch (which) {

		case 0:
			MusicUtils.shareTrackInfo(activity.mContext, activity.artistView.getText().toString(), activity.trackName);
			break;

		case 1:

			try {
				activity.selectedPath = activity.playbackService.getAbsolutePath();
			} catch (RemoteException e) {
				e.printStackTrace();
				break;
			}
			if (activity.selectedPath != null) {
				// 如果要分享的歌曲是drm文件,则不分享
				if (DRMContentProxy2.isDrmFile(activity.selectedPath)) {
					activity.showToast(R.string.fail_to_share);
					break;
				}
				MusicUtils.shareTrackFile(activity.mContext, activity.audioId);
			}
			break;

		default:
			break;
		}

	}
}
