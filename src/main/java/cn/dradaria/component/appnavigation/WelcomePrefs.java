/*
 * Records in the app's private shared preferences whether the welcome screens have been shown.
 * isFirstStart reads a flag and treats any value other than 1, including a missing key, as a first
 * start. markWelcomeShown stores the current version code and then sets the flag. It returns
 * false, writing nothing, when the package info lookup fails.
 */
package cn.dradaria.component.appnavigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class WelcomePrefs {
	
	/**
	 * 判断是否是首次启动
	 * @param context
	 * @return true -- 首次启动
	 * false -- 非首次启动
	 */
	public static boolean isFirstStart(Context context) {

		return getPrefInt(context, "firststart", 0) != 1;
	}

	public static boolean markWelcomeShown(Context context) {
		int versionNow = 0;

		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			// versionCode is the integer build number from the manifest.
			versionNow = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}

		putPrefInt(context, "welcomeshowVersion", versionNow);
		putPrefInt(context, "firststart", 1);
		return true;
	}

	private static int getPrefInt(Context context, String key, int defaultvalue) {
		// Both helpers open the same preferences file, named after the package, so getPrefInt
		// reads what putPrefInt wrote.
		SharedPreferences pref = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		return pref.getInt(key, defaultvalue);
	}

	private static void putPrefInt(Context context, String key, int value) {
		SharedPreferences pref = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, value);
		// commit writes the change synchronously before returning.
		editor.commit();
		editor.apply();
	}
}
