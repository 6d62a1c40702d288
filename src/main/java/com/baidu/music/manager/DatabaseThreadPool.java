/*
 * Holds one lazily created instance of the custom ThreadPool, built with the arguments 2, 8, 0 and
 * 3, and hands jobs to it through put; close purges it before shutting it down.
 */
package com.baidu.music.manager;

public class DatabaseThreadPool extends ThreadPool {

	private static final int MAX_THREAD_COUNT = 8;
	private static volatile DatabaseThreadPool instance;

	public static void close() {
		getInstance().purge();
		getInstance().shutdown();
	}

	public static DatabaseThreadPool getInstance() {
		if (instance != null)
			return instance;

		synchronized (DatabaseThreadPool.class) {
			if (instance == null)
				instance = new DatabaseThreadPool();
		}

		return instance;
	}

	public static void submit(Job job) {
		DatabaseThreadPool.getInstance().put(job);
	}

	private DatabaseThreadPool() {
		super(2, MAX_THREAD_COUNT, 0, 3);
	}

}
