/*
 * Holds the default pool for Job: one lazily created instance of the custom ThreadPool, built with
 * the arguments 2, 8, 3 and 5. stop shuts it down without purging.
 */
package com.baidu.music.manager;

public class JobManager extends ThreadPool {

	protected static final String TAG = "JobManager";
	private static final int MAX_THREAD_COUNT = 8; //默认最多同时允许8个线程运行
	private static volatile JobManager instance;

	public static JobManager getInstance() {
		if (instance != null)
			return instance;

		synchronized (JobManager.class) {
			if (instance == null)
				instance = new JobManager();
		}

		return instance;
	}

	public static void stop() {
		getInstance().shutdown();
	}

	public static void submit(Job job) {
		JobManager.getInstance().put(job);
	}

	private JobManager() {
		super(2, MAX_THREAD_COUNT, 3, 5);
	}

}
