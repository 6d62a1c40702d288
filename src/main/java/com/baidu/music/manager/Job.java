/*
 * Base for background work: each Job takes a "Job-N" name from a shared counter, defaults to the
 * JobManager pool and wraps itself in a JobRunnable that executors can run. start, cancel and
 * finalize all act on mThreadPool, and mHandler is bound to the main Looper.
 */
package com.baidu.music.manager;

import android.os.Handler;
import android.os.Looper;

public abstract class Job {

	protected static final String TAG = "Job";
	private static final int MSG_FINISHED = 1;
	/**
	 * Shared by all Jobs; nextCount is synchronized, so concurrent constructors get distinct
	 * numbers. The count wraps negative past Integer.MAX_VALUE.
	 */
	private static int count = 0;
	private boolean mCanceled;
	boolean mFinished;
	String mName = "Job-" + String.valueOf(nextCount());
	private int mMaxTime = 30000;
	private Runnable mRunnable;
	ThreadPool mThreadPool;

	static Handler mHandler = new MainLooperHandler(Looper.getMainLooper());

	private static synchronized int nextCount() {
		return count++;
	}

	/**
	 * Creating any Job creates the JobManager instance, even when the job is later submitted to
	 * another pool.
	 */
	public Job() {
		mThreadPool = JobManager.getInstance();
		mRunnable = new JobRunnable(this);
	}

	public void cancel() {
		if (mThreadPool != null)
			mThreadPool.remove(this);
		mCanceled = true;
	}

	@Override
	protected void finalize() throws Throwable {
		if (mThreadPool != null)
			mThreadPool.remove(this);
		super.finalize();
	}

	public int getMaxTime() {
		return mMaxTime;
	}

	public String getName() {
		return mName;
	}

	protected Runnable getRunnable() {
		return mRunnable;
	}

	public boolean isCanceled() {
		return mCanceled;
	}

	public boolean isFinish() {
		return mFinished;
	}

	protected abstract void run();

	public void onTimeOut() {
	}

	protected void onPostRun() {
	}

	public void setMaxTime(int maxTime) {
		mMaxTime = maxTime;
	}

	public void setName(String name) {
		mName = name;
	}

	protected final void setThreadPool(ThreadPool threadPool) {
		mThreadPool = threadPool;
	}

	public void start() {
		if (mThreadPool != null)
			mThreadPool.put(this);
	}
}
