package com.baidu.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Debug;

/**
 * <p>Title: OutOfMemoryHandler.java<／p>
 * <p>Description: 内存溢出处理器，首先进行了Android虚拟机GC，然后通过广播发送到各触发的模块，以便进行内存优化<／p>
 */
public class OutOfMemoryHandler {
	public static final long    TRESHOLD_HEAP_SIZE = 20400000l;
	private static Context        context;

	/**
	 * 如果已分配的堆大小达到阈值设定，强制执行垃圾回收
	 * 仅仅用来防止OOM，并不能保证一定能回收到内存
	 */
	public static void gcIfAllocateOutOfHeapSize() {

		// The allocated size is in bytes, the same unit as the threshold, so it is compared
		// directly.
		long allocated = Debug.getNativeHeapAllocatedSize();

		if(allocated >= TRESHOLD_HEAP_SIZE) {
			handle();
		}
	}

	public static void handle() {

		// This is only a request; the broadcast goes out whether or not any memory was freed.
		System.gc();

		sendOOMBroadcast();
	}

	private static void sendOOMBroadcast() {

		// If setContext was never called, the broadcast is skipped silently and only the GC
		// request runs.
		if(context != null)context.sendBroadcast(new Intent("com.baidu.travel.OOM_OCCURRED"));
	}

	public static void setContext(Context context) {
		OutOfMemoryHandler.context = context;
	}
}
