/*
 * Opens the topic type screen for a result with request code 1, but only when a network is
 * available. Without one, it shows a long toast and stops.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.dradaria.music.util.NetworkUtils;

class TopicListClickListener implements View.OnClickListener {
	final TopicListActivity activity;

	TopicListClickListener(TopicListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!NetworkUtils.isNetworkAvailable(this.activity)) {
			Toast.makeText(this.activity, R.string.network_unavailable,
					Toast.LENGTH_LONG).show();
			return;
		}

		Intent intent = new Intent();
		intent.setClass(this.activity, TopicTypeActivity.class);
		this.activity.startActivityForResult(intent, 1);
	}
}
