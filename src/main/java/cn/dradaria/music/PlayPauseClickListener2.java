package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

/* *****************************************************************************
 * <ClickListener>
 ***************************************************************************** */
class PlayPauseClickListener2 implements View.OnClickListener {
	
	final MiniMusicPlayBar bar;
	
	PlayPauseClickListener2(MiniMusicPlayBar bar) {
		this.bar = bar;
	}

	/**
	 * Sends the toggle-pause broadcast; the receiver decides whether to play or pause, so the bar
	 * tracks no state.
	 */
	public void onClick(View v) {
		Intent s = new Intent("cn.dradaria.music.musicservicecommand.togglepause");			
		bar.mContext.sendBroadcast(s);
	}
}
