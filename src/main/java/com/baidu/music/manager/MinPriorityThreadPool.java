/*
 * A lazily created singleton ThreadPool with one worker at Thread.MIN_PRIORITY. Jobs run one at a
 * time in submission order, and each gets ThreadPool's tracking and timeout.
 */
package com.baidu.music.manager;

public class MinPriorityThreadPool extends ThreadPool {
    protected static final String TAG = "MinPriorityThreadPool";
    private static volatile MinPriorityThreadPool instance = null;

    private static final int MAX_THREAD_COUNT = 1;

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to threads
     * that skip the lock.
     */
    public static MinPriorityThreadPool getInstance() {
        if (instance != null)
            return instance;
        else {
            synchronized (MinPriorityThreadPool.class) {
                if (instance == null) {
                    instance = new MinPriorityThreadPool();
                }
            }
            return instance;
        }
    }

    private MinPriorityThreadPool() {
        // In ThreadPool's argument order these are core size 1, maximum 1, keep-alive 0 s and
        // thread priority MIN_PRIORITY (1).
        super(MAX_THREAD_COUNT, MAX_THREAD_COUNT, 0, Thread.MIN_PRIORITY);
    }

    public static void submit(final Job job) {
        MinPriorityThreadPool.getInstance().put(job);
    }

    /**
     * Cancels and drops pending jobs, then shuts down, and shutdown purges a second time. The
     * singleton is not reset, so a submit after close reaches a shut-down executor.
     */
    public static void close() {
        MinPriorityThreadPool.getInstance().purge();
        MinPriorityThreadPool.getInstance().shutdown();
    }

}
