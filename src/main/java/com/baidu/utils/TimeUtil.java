/*
 * Formats a millisecond epoch time with the given SimpleDateFormat pattern, building a new
 * formatter on each call.
 */
package com.baidu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
	/**
	 * 
	 * @param time 毫秒
	 * @param pattern
	 * @return
	 */
	public static String format(long time,String pattern){
		Date date = new Date(time);
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
		return dateFormat.format(date);
	}
}
