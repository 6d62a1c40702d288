/*
 * Creates a new thread for each task at priority NORM_PRIORITY + 1, which is 6;
 * StreamPlayerDownloadMusicThreadPool uses it.
 */
package com.baidu.music.manager;

import java.util.concurrent.ThreadFactory;

class MediumPriorityThreadFactory implements ThreadFactory {

	@Override
	public Thread newThread(Runnable r) {
		Thread thread = new Thread(r);
		thread.setPriority(Thread.NORM_PRIORITY + 1);
		return thread;
	}

}
