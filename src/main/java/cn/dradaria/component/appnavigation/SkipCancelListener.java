/*
 * Handles the cancel button of the skip dialog; its click does nothing, so the user stays on the
 * navigation pages.
 */
package cn.dradaria.component.appnavigation;

import android.content.DialogInterface;

class SkipCancelListener implements DialogInterface.OnClickListener {
	final HelpClickListener owner;
	SkipCancelListener(HelpClickListener owner) {
		this.owner = owner;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
