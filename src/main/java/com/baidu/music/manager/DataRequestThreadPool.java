/*
 * Keeps one lazily created ThreadPoolExecutor for data requests and runs each Job's runnable on
 * it. The work queue is an unbounded LinkedBlockingQueue, so the executor adds no threads beyond
 * its three core ones. Extra tasks wait in the queue instead.
 */
package com.baidu.music.manager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DataRequestThreadPool extends ThreadPoolExecutor {

	protected static final String TAG = "DataRequestThreadPool";

	private final static int DEFAULT_CORE_POOL_SIZE = 3; // 默认最多同时允许3个线程运行
	private static final int DEFAULT_MAX_POOL_SIZE = 4; // 默认线程池大小为4
	private static DataRequestThreadPool instance;

	public static void close() {
		// purge drops cancelled futures still queued, then shutdown lets queued work finish while
		// refusing new tasks. The instance is not replaced, so later submits are rejected by the
		// executor's default policy.
		getInstance().purge();
		getInstance().shutdown();
	}

	public static DataRequestThreadPool getInstance() {
		if (instance != null)
			return instance;

		synchronized (DataRequestThreadPool.class) {
			if (instance == null)
				instance = new DataRequestThreadPool(DEFAULT_CORE_POOL_SIZE,
						DEFAULT_MAX_POOL_SIZE, 0, TimeUnit.SECONDS,
						new LinkedBlockingQueue<Runnable>(),
						new HighPriorityThreadFactory());
		}

		return instance;
	}

	public static void submit(Job job) {
		// The returned Future is discarded, so an exception thrown by the runnable stays inside it
		// and is not reported.
		DataRequestThreadPool.getInstance().submit(job.getRunnable());
	}

	public DataRequestThreadPool(int corePoolSize, int maximumPoolSize,
			long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
				threadFactory);
	}

}
