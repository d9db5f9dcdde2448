/*
 * Lazily created singleton around one cached thread pool for background tasks.
 */
package com.tortavo.huafen.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池
 */
public class ThreadPoolManager {
    /**
     * volatile makes the double-checked lock below publish a fully built instance.
     */
    private static volatile ThreadPoolManager instance;

    /**
     * A cached pool creates threads as needed and reuses idle ones, with no upper limit on the
     * thread count.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void addTask(Runnable runnable) {
        executor.execute(runnable);
    }
}
