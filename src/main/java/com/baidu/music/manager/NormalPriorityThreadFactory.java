/*
 * Creates a new thread for each task and sets it to Thread.NORM_PRIORITY (5), whatever priority
 * the calling thread has.
 */
package com.baidu.music.manager;

import java.util.concurrent.ThreadFactory;

class NormalPriorityThreadFactory implements ThreadFactory {

	@Override
	public Thread newThread(Runnable r) {
		Thread thread = new Thread(r);
		thread.setPriority(Thread.NORM_PRIORITY);
		return thread;
	}

}
