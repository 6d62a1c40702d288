/*
 * Runs the track deletion for the owner's deleteItems, passing its itemIds and the checked state
 * of its select-all box.
 */
package cn.dradaria.music;

import android.os.Looper;

import cn.dradaria.music.util.MusicUtils;

class CheckBoxLooperRunnable implements Runnable {

	final DeleteConfirmListener owner;

	CheckBoxLooperRunnable(DeleteConfirmListener deleteConfirmListener) {
		this.owner = deleteConfirmListener;
	}

	@Override
	public void run() {
		// Gives this thread a message queue before the delete, and Looper.loop then blocks until
		// that looper quits.
		Looper.prepare();
		MusicUtils.deleteTracks(owner.deleteItems, owner.deleteItems.itemIds,
				owner.deleteItems, owner.deleteItems.selectAllBox.isChecked());
		Looper.loop();
	}
}
