/*
 * A thread factory for ThreadPool that gives every thread the fixed priority passed in, which
 * ThreadPool takes from its fourth constructor argument.
 */
package com.baidu.music.manager;

import java.util.concurrent.ThreadFactory;

class PoolThreadFactory implements ThreadFactory {
    final ThreadPool pool;
    private final int priority;

    PoolThreadFactory(ThreadPool tp, int priority) {
        pool = tp;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        // Thread.setPriority throws IllegalArgumentException for values outside 1 to 10.
        t.setPriority(priority);
        return t;
    }

}
