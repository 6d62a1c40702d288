/*
 * A base class for job pools. It wraps a ThreadPoolExecutor, records each submitted Job's Future
 * in a weak map, and arms a main-looper timeout for jobs whose maximum time is positive. put,
 * remove and purge share the instance lock, so changes to the map never interleave. JobRunnable
 * calls remove when its job finishes, and TimeoutHandler later calls onTimeOut and cancel on the
 * main thread.
 */
package com.baidu.music.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.utils.LogUtil;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPool {
    protected static final String TAG = "ThreadPool";
    /**
     * Maps each Job to its Future; the keys are weak, so a job referenced nowhere else can drop
     * out without remove being called.
     */
    private WeakHashMap mThreads = new WeakHashMap();
    private ThreadPoolExecutor mPool;
    /**
     * Kept as a field so that purge can clear queued tasks directly.
     */
    private LinkedBlockingQueue mBlockQueue = new LinkedBlockingQueue();

    private ThreadPool() {
    }

    /**
     * The arguments map by position to core size, maximum size, keep-alive seconds and thread
     * priority. For example, (1, 1, 0, Thread.MIN_PRIORITY) gives one worker at priority 1 with a
     * keep-alive of 0 s.
     */
    public ThreadPool(int initSize, int coreSize, long maxSize, int keepAliveTime) {
        mPool = new ThreadPoolExecutor(initSize, coreSize, maxSize, TimeUnit.SECONDS, mBlockQueue,
                new PoolThreadFactory(this, keepAliveTime));
    }

    private static final int MSG_TIMEOUT = 1;

    /**
     * Static and bound to the main looper, so timeouts from every pool are handled on the main
     * thread.
     */
    private static Handler mHandler = new TimeoutHandler(Looper
            .getMainLooper());

    synchronized void purge() {
        // Executor purge drops only cancelled Futures; clearing the queue afterwards removes every
        // waiting task, and those tasks never run.
        mPool.purge();
        mBlockQueue.clear();
        Set keySet = mThreads.keySet();
        if (!mThreads.isEmpty()) {
            Iterator iterator = null;
            Job job = null;
            try {
                // Workers removing finished jobs from mThreads wait for this loop, since remove
                // holds the same lock.
                for (iterator = keySet.iterator(); iterator.hasNext();) {
                    job = (Job) iterator.next();
                    Future future = (Future) mThreads.get(job);
                    LogUtil.d(TAG, "Purge thread pool, " + job.getName() + " removed!");
                    // cancel(true) interrupts jobs that are already running and marks queued ones
                    // cancelled.
                    if (future != null)
                        future.cancel(true);
                }
                // If iteration throws ConcurrentModificationException, this line is not reached
                // and the map keeps its remaining entries.
                mThreads.clear();
            } catch (ConcurrentModificationException e) {
                e.printStackTrace();
            }
        }
    }

    synchronized void put(Job job) {
        if (job != null) {
            LogUtil.d(TAG, "Put " + job.getName() + " into thread pool!");
            // A job whose getMaxTime() is zero or less gets no timeout. LoadImageJob returns
            // 10000, so TimeoutHandler runs 10 s after this call.
            if (job.getMaxTime() > 0) {
                Message message = mHandler.obtainMessage(MSG_TIMEOUT, job);
                mHandler.sendMessageDelayed(message, job.getMaxTime());
            }
            // The pool is attached before submit because a worker may start the job at once.
            job.setThreadPool(this);
            Future future = mPool.submit(job.getRunnable());
            // Putting the same job object again overwrites its stored Future, so the earlier
            // Future is no longer tracked.
            mThreads.put(job, future);
        }
    }

    synchronized void remove(Job job) {
        if (job != null) {
            Future future = (Future) mThreads.remove(job);
            // A job that is not tracked skips the cancel but is still removed from the executor
            // and detached.
            if (future != null)
                future.cancel(true);
            mPool.remove(job.getRunnable());
            job.setThreadPool(null);
        }
    }

    public void shutdown() {
        // purge cancels tracked jobs and empties the queue first, so the executor's shutdown,
        // which would otherwise run queued tasks, finds them already cleared.
        purge();
        mPool.shutdown();
    }

}
