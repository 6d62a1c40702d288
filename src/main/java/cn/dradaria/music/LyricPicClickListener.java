/*
 * Dialog button handler that starts an asynchronous online lyric-picture search. It uses the title
 * and artist typed into the owner activity's inputs and delivers results to that activity's
 * lrcPicSearchListener.
 */
package cn.dradaria.music;

import android.content.DialogInterface;
import android.widget.Toast;

import com.baidu.music.onlinedata.OnlineManagerEngine;

import cn.dradaria.music.util.NetworkUtils;

class LyricPicClickListener implements
		DialogInterface.OnClickListener {
	final LyricOffsetClickListener owner;

	LyricPicClickListener(
			LyricOffsetClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Without a connection it shows a short toast and returns without searching.
		if (!NetworkUtils.isNetworkConnected(owner.activity.mContext)) {
			Toast.makeText(owner.activity.mContext,
					R.string.network_is_not_connected, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// The engine and search manager get the application context, while the search call itself
		// gets the activity context.
		OnlineManagerEngine.getInstance(owner.activity.mContext.getApplicationContext())
				.getSearchManager(
						owner.activity.mContext.getApplicationContext()).getLyricPicAsync(owner.activity.mContext,
						owner.activity.titleInput.getText().toString(), owner.activity.artistInput
								.getText().toString(), owner.activity.lrcPicSearchListener);
	}
}
