/*
 * Handles confirmation in the skip dialog. It reaches the activity through the owning
 * HelpClickListener, runs onSkipped, then finishes the activity.
 */
package cn.dradaria.component.appnavigation;

import android.content.DialogInterface;

class SkipConfirmListener implements DialogInterface.OnClickListener {
	final HelpClickListener owner;
	SkipConfirmListener(HelpClickListener owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.onSkipped();
		owner.activity.finish();
	}
}
