/*
 * Job that loads the focus list. run() stores the result of the manager's getFocusListSync, called
 * with the saved Context, in focusList. onPostRun() then hands that field to the listener if one
 * was given, so it must come after run().
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.FocusList;

class FocusListJob extends Job {
	final FocusManager manager;
	private final FocusManager.FocusListener listener;
	private final Context context;
	FocusList focusList;

	FocusListJob(FocusManager manager, Context cxt, FocusManager.FocusListener listener) {
		this.manager = manager;
		this.context = cxt;
		this.listener = listener;
	}

	@Override
	protected void onPostRun() {
		if (listener != null) {
			listener.onGetFocusList(this.focusList);
		}
	}

	@Override
	protected void run() {
		focusList = this.manager.getFocusListSync(context);
	}
}
