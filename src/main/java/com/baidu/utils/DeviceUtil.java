/*
 * Reads device and OS details from TelephonyManager and Build. It returns the NULL sentinel string
 * in place of missing, empty or unrecognized values. Instance methods use the TelephonyManager
 * fetched in the constructor. The static methods need no instance, and the SDK level is cached
 * after its first read.
 */
package com.baidu.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceUtil {
	/**
	 * Sentinel string returned instead of null or unmatched values.
	 */
	public static final String NULL = "NULL";
	
	Context mContext;
	TelephonyManager mTm;
	
	public DeviceUtil(Context context) {
		mContext = context;
		mTm = (TelephonyManager) context
			.getSystemService(Context.TELEPHONY_SERVICE);
	}
	
	public String getDeviceId() {
		String deviceId = mTm.getDeviceId();
		// A null or empty id becomes NULL.
		if (deviceId == null || deviceId.length() == 0) {
			return NULL;
		}
		return deviceId;
	}
	
	public String getPhoneType() {
		// Only GSM is named; every other phone type maps to NULL.
		return mTm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM 
			? "GSM" 
			: NULL;
	}
	
	public String getNetworkType() {
		// Only EDGE, GPRS and UMTS are named; every other network type returns NULL.
		switch (mTm.getNetworkType()) {
			case TelephonyManager.NETWORK_TYPE_EDGE:
				return "EDGE";
	
			case TelephonyManager.NETWORK_TYPE_GPRS:
				return "GPRS";
				
			case TelephonyManager.NETWORK_TYPE_UMTS:
				return "UMTS";
				
			default:
				return NULL;
		}
	}
	
	public static boolean isEmulator(Context context) {
		String deviceId = 
			((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE))
				.getDeviceId();
		// True when the id is null or equals this fixed literal.
		if (deviceId == null || deviceId.equals("000000000000000")) {
			return true;
		}
		return false;
	}
	
	/**
	 * -1 means not yet read; the first call parses Build.VERSION.SDK and later calls return the
	 * cached value.
	 */
	private static int SDK_VERSION_CODE = -1;
	public static int getSdkVersionInt() {
		if (SDK_VERSION_CODE <= 0) {
			SDK_VERSION_CODE = Integer.parseInt(Build.VERSION.SDK);
		}
		return SDK_VERSION_CODE;
	}
	
	public static String getSdkVersion() {
		String sdkVersion = Build.VERSION.RELEASE;
		if (sdkVersion == null || sdkVersion.length() == 0) {
			return NULL;
		}
		return sdkVersion;
	}
	
	public static String getPhoneVersion() {
		String phoneVersion = Build.MODEL;
		if (phoneVersion == null || phoneVersion.length() == 0) {
			return NULL;
		}
		return phoneVersion;
	}

}
