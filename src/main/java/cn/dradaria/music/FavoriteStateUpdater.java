/*
 * Syncs the favorite button with the track the playback service reports: a negative audio id
 * disables the button, otherwise it is enabled and shows the filled or plain favorite drawable as
 * MusicUtils.isFavorite decides. Nothing changes when no service is bound or the id query throws.
 */
package cn.dradaria.music;

import android.os.RemoteException;

import cn.dradaria.music.util.MusicUtils;

class FavoriteStateUpdater implements Runnable {
	final MediaPlaybackActivityJoygorNew activity;

	FavoriteStateUpdater(MediaPlaybackActivityJoygorNew playerActivity) {
		this.activity = playerActivity;
	}

	public void run() {
		if (activity.playbackService != null){
			long dd;
			try{
				dd = activity.playbackService.getAudioId();
			} catch (RemoteException e) {
				e.printStackTrace();
				return;
			}
			if (dd < 0L){
				activity.favView.setEnabled(false);
			}else{
				activity.favView.setEnabled(true);
				if (MusicUtils.isFavorite(activity.mContext, new long[]{dd})){
					activity.favView.setBackgroundResource(R.drawable.new_ic_favorite_fan);
				}else{
					activity.favView.setBackgroundResource(R.drawable.new_ic_favorite);
				}
			}
		}
	}
}
