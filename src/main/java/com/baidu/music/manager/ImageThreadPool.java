/*
 * Keeps one lazily created ThreadPoolExecutor for image loading, fed with Job runnables through
 * submits; ImageManager queues its load jobs here.
 */
package com.baidu.music.manager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageThreadPool extends ThreadPoolExecutor {

	protected static final String TAG = "ImageThreadPool";

	private static final int KEEP_ALIVE_TIME = 10;//默认线程生存时间为10秒
	private final static int DEFAULT_CORE_POOL_SIZE = 8; // 默认最多同时允许8个线程运行
	/**
	 * The work queue is unbounded, so ThreadPoolExecutor creates no threads beyond the eight core
	 * ones; further tasks wait in the queue.
	 */
	private static final int DEFAULT_MAX_POOL_SIZE = Integer.MAX_VALUE;
	private static volatile ImageThreadPool instance;

	public static void close() {
		// purge clears cancelled queued futures, then shutdown refuses new work. The instance is
		// kept, so later submits are rejected.
		getInstance().purge();
		getInstance().shutdown();
	}

	public static ImageThreadPool getInstance() {
		if (instance != null)
			return instance;

		synchronized (ImageThreadPool.class) {
			if (instance == null)
				instance = new ImageThreadPool(DEFAULT_CORE_POOL_SIZE,
						DEFAULT_MAX_POOL_SIZE, KEEP_ALIVE_TIME,
						TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
						new NormalPriorityThreadFactory());
		}

		return instance;
	}

	public static void submits(Job job) {
		ImageThreadPool.getInstance().submit(job.getRunnable());
	}

	public ImageThreadPool(int corePoolSize, int maximumPoolSize,
			long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
				threadFactory);
	}

}
