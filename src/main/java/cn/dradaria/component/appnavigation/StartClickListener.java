/*
 * Handles the start button shown on the last page: it runs the activity's onStartClicked hook,
 * then finishes the activity.
 */
package cn.dradaria.component.appnavigation;

import android.view.View;

class StartClickListener implements View.OnClickListener {
	final UserNaviagtionActivity activity;
	StartClickListener (UserNaviagtionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onStartClicked();
		activity.finish();
		
	}
}
