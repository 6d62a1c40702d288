/*
 * Small string helpers that tolerate null.
 */
package com.baidu.utils;

public class TextUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Trims each item of a comma-separated list, so " 1, 2 ,3" becomes "1,2,3".
	 */
	public static String trimStrs(String strs) {
		if (strs == null) {
			return null;
		}
		// split drops trailing empty items, so "1,2," becomes "1,2", while inner empty items such
		// as "1,,2" are kept.
		String[] items = strs.split(",");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(items[i].trim());
		}
		return sb.toString();
	}
}
