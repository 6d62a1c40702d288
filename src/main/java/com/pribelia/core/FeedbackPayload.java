/*
 * Builds the JSON body used for all feedback. On construction it reads app and device details into
 * FeedbackConfig's static fields, then copies them into a JSONObject. Subclasses add to that
 * object through the path-based put.
 */
package com.pribelia.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import com.pribelia.util.FeedbackConfig;
import com.pribelia.util.Logger;

public class FeedbackPayload {
	protected JSONObject payload = new JSONObject();

	public FeedbackPayload(Context context) {
		try {
			// If collection fails, the static fields keep the values they held earlier, or stay
			// unset, and those are what get written.
			collectAppInfo(context);
			this.put(Build.MODEL, new String[] { "model" });
			this.put(Build.VERSION.RELEASE, new String[] { "system_version" });
			this.put(FeedbackConfig.packageName, new String[] { "package_name" });
			this.put(FeedbackConfig.appVersion, new String[] { "app_version" });
			// The device's ANDROID_ID is stored under the key release_version.
			this.put(FeedbackConfig.androidId, new String[] { "release_version" });
		} catch (JSONException e) {
			Logger.v("Exception setting date." + e.toString());
		}

	}

	private void collectAppInfo(Context context) {
		try {
			Context appContext = context.getApplicationContext();
			// 得到Application对应的PackageManager
			PackageManager pm = appContext.getPackageManager();
			// Application对应的PackageInfo
			PackageInfo pi = pm.getPackageInfo(appContext.getPackageName(), 0);

			// 包名
			FeedbackConfig.packageName = appContext.getPackageName();
			// 版本
			FeedbackConfig.appVersion = pi.versionName;

			// 应用名
			FeedbackConfig.appName = pm.getApplicationLabel(
					pm.getApplicationInfo(pi.packageName, 0)).toString();
			
			FeedbackConfig.androidId = Settings.Secure.getString(
				    appContext.getContentResolver(), Settings.Secure.ANDROID_ID); 
							
		} catch (Exception e) {
			// A failure stops collection part way; fields assigned before the failing call keep
			// their new values.
			e.printStackTrace();
		}
		
		
	}

	// Stores val under the nested path of keys, creating intermediate objects as needed.
	public void put(String val, String... hierarchy) throws JSONException {
		// Walks the path and reuses existing objects. For example, put("x", "record", "data", "k")
		// builds {"record":{"data":{"k":"x"}}}, and a later path record.data.j adds j next to k. A
		// non-object at an intermediate key makes getJSONObject throw; an empty path writes
		// nothing.
		JSONObject thisObject = this.payload;

		for (int i = 0; i < hierarchy.length; ++i) {
			String key = hierarchy[i];
			if (i == hierarchy.length - 1) {
				thisObject.put(key, (Object) val);
			} else if (thisObject.has(key)) {
				thisObject = thisObject.getJSONObject(key);
			} else {
				JSONObject nextObject = new JSONObject();
				thisObject.put(key, nextObject);
				thisObject = nextObject;
			}
		}

	}

	public String toJsonString() {
		return this.payload.toString();
	}
}
