/*
 * Keeps the process-wide application instance and a map of registered activities in insertion
 * order, so the screens of a flow can be finished together. getInstance returns null until
 * onCreate has run.
 */
package cn.dradaria.accounts;

import android.app.Activity;
import android.app.Application;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ZApplication extends Application {
	private Map activities = new LinkedHashMap();

	private static ZApplication instance;

	public static ZApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public void registerActivity(Activity activity) {
		// Keyed by local class name, so registering a second instance of the same screen replaces
		// the first entry.
		activities.put(activity.getLocalClassName(), activity);
	}

	public void unregisterActivity(Activity activity) {
		activities.remove(activity.getLocalClassName());
	}

	/**
	 * Finishes each registered activity in registration order, then empties the map; finish()
	 * below does the same but keeps the entries.
	 */
	public void exit() {
		for (Iterator i = activities.values().iterator(); i.hasNext();) {
			Activity activity = (Activity) i.next();
			activity.finish();
		}
		activities.clear();
	}

	public void finish() {
		for (Iterator i = activities.values().iterator(); i.hasNext();) {
			Activity activity = (Activity) i.next();
			activity.finish();
		}
	}
}
