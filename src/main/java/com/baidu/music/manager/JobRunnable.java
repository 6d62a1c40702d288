/*
 * Runs a Job on a pool thread, marks it finished, posts a what=1 message carrying the job to
 * Job.mHandler, then detaches the job from its pool.
 */
package com.baidu.music.manager;

import com.baidu.utils.LogUtil;

class JobRunnable implements Runnable {
    final Job job;

    JobRunnable(Job j) {
        job = j;
    }

    @Override
    public void run() {
        job.run();
        // If job.run throws, this line is not reached: no message is posted and the pool keeps
        // tracking the job.
        job.mFinished = true;
        Job.mHandler.sendMessage(Job.mHandler
                .obtainMessage(1, job));
        LogUtil.d("Job", job.mName + " finished, bye!");
        if (job.mThreadPool != null)
            job.mThreadPool.remove(job);
    }
}
