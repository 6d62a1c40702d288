/*
 * A process-wide executor of plain Runnables, created on first use with threads at priority 6 from
 * MediumPriorityThreadFactory and an unbounded FIFO queue. Unlike ThreadPool, it tracks no jobs
 * and sets no timeouts. Tasks enter through submits, and close stops the executor.
 */
package com.baidu.music.manager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class StreamPlayerDownloadMusicThreadPool extends ThreadPoolExecutor {
	private static StreamPlayerDownloadMusicThreadPool instance = null;
	private static final int DEFAULT_CORE_POOL_SIZE = 2;
	/**
	 * With an unbounded LinkedBlockingQueue the executor never grows past its core size. For
	 * example, with 5 tasks pending, 2 run and 3 wait in the queue, so this maximum of 3 does not
	 * take effect.
	 */
	private static final int DEFAULT_MAX_POOL_SIZE = 3;

	public static StreamPlayerDownloadMusicThreadPool getInstance() {
		if (instance != null)
			return instance;
		else {
			synchronized (StreamPlayerDownloadMusicThreadPool.class) {
				if (instance == null) {
					// A keep-alive of 0 s would apply only to threads above the core size.
					instance = new StreamPlayerDownloadMusicThreadPool(
							DEFAULT_CORE_POOL_SIZE, DEFAULT_MAX_POOL_SIZE, 0,
							TimeUnit.SECONDS,
							new LinkedBlockingQueue<Runnable>(),
							new MediumPriorityThreadFactory());
				}
			}
			return instance;
		}
	}

	private StreamPlayerDownloadMusicThreadPool(int corePoolSize,
			int maxPoolSize, long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
		super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue,
				threadFactory);
	}

	/**
	 * The Future from submit is discarded, so callers cannot cancel or wait on the task, and any
	 * exception it throws stays inside that Future.
	 */
	public static void submits(Runnable taskR) {
		StreamPlayerDownloadMusicThreadPool.getInstance().submit(taskR);
	}

	/**
	 * purge removes only cancelled Future tasks from the queue; shutdown then refuses new tasks
	 * but still runs the tasks already queued.
	 */
	public static void close() {
		StreamPlayerDownloadMusicThreadPool.getInstance().purge();
		StreamPlayerDownloadMusicThreadPool.getInstance()
				.shutdown();
	}
}
