/*
 * Handles a tap on the skip button by building and showing a confirmation dialog. Confirming runs
 * SkipConfirmListener, which calls the activity's skip hook and closes it; cancelling runs
 * SkipCancelListener, which does nothing more.
 */
package cn.dradaria.component.appnavigation;

import android.view.View;

import cn.dradaria.music.R;

import com.dradaria.nubiadialog.NubiaAlertDialog;

class HelpClickListener implements View.OnClickListener {
	final UserNaviagtionActivity activity;
	HelpClickListener (final UserNaviagtionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final NubiaAlertDialog dlg = new NubiaAlertDialog.Builder(activity)
		.setTitle(R.string.appnavigation_helptitle)
		.setMessage(R.string.appnavigation_helpmessage)
		.setPositiveButton(R.string.appnavigation_skip, new SkipConfirmListener(this))
		.setNegativeButton(R.string.appnavigation_cancel, new SkipCancelListener(this))
		.create();
		dlg.show();
	}
}
