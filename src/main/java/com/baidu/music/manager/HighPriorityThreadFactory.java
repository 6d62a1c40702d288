/*
 * Creates a new thread for each task at priority NORM_PRIORITY + 3, which is 8 on Java's 1 to 10
 * scale.
 */
package com.baidu.music.manager;

import java.util.concurrent.ThreadFactory;

class HighPriorityThreadFactory implements ThreadFactory {

	@Override
	public Thread newThread(Runnable r) {
		Thread thread = new Thread(r);
		thread.setPriority(Thread.NORM_PRIORITY + 3);
		return thread;
	}

}
