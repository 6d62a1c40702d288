/*
 * Holds one lazily created instance of the custom ThreadPool, built with the arguments 1, 1, 0 and
 * 5. Each submit calls purge on it before put, and close calls purge before shutdown.
 */
package com.baidu.music.manager;

public class InstantThreadPool extends ThreadPool {

	protected static final String TAG = "InstantThreadPool";
	private static volatile InstantThreadPool instance;

	public static void close() {
		getInstance().purge();
		getInstance().shutdown();
	}

	public static InstantThreadPool getInstance() {
		if (instance != null)
			return instance;

		synchronized (InstantThreadPool.class) {
			if (instance == null)
				instance = new InstantThreadPool();
		}

		return instance;
	}

	public static void submit(Job job) {
		InstantThreadPool.getInstance().purge();
		InstantThreadPool.getInstance().put(job);
	}

	private InstantThreadPool() {
		super(1, 1, 0, 5);
	}

}
