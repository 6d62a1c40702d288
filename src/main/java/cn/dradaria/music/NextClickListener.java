/*
 * Skips to the next track by broadcasting the music service's next command action through the mini
 * play bar's context.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

class NextClickListener implements View.OnClickListener {
	
	final MiniMusicPlayBar bar;
	
	NextClickListener(final MiniMusicPlayBar bar) {
		this.bar = bar;
	}

	public void onClick(View v) {
		Intent next = new Intent("cn.dradaria.music.musicservicecommand.next");			
		bar.mContext.sendBroadcast(next);
	}	
}
