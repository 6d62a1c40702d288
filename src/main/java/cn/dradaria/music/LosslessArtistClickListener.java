/*
 * Opens ArtistLetterActivity from the lossless artist list for a result with request code 1,
 * whichever view was clicked.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

class LosslessArtistClickListener implements View.OnClickListener {

	final LosslessArtistListActivity activity;
	
	LosslessArtistClickListener(final LosslessArtistListActivity activity) {
		this.activity = activity;
	}
		 	
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ArtistLetterActivity.class);
		activity.startActivityForResult(intent, 1);
	}
}
