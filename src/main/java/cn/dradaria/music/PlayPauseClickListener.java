/*
 * Play/pause button of the mini play bar: a click broadcasts the togglepause action, which
 * CommandReceiver's code resolves to pause or play from the current playing state.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

/* *****************************************************************************
 * <ClickListener>
 ***************************************************************************** */
class PlayPauseClickListener implements View.OnClickListener {
	
	final MiniMusicPlayBar bar;
	
	PlayPauseClickListener(MiniMusicPlayBar bar) {
		this.bar = bar;
	}

	public void onClick(View v) {
		Intent s = new Intent("cn.dradaria.music.musicservicecommand.togglepause");			
		bar.mContext.sendBroadcast(s);
	}
}
