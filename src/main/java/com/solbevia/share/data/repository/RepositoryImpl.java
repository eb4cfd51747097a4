/*
 * Hands every command straight to the executor from ThreadPool.getExecutor, so no threads or queue
 * are kept here.
 */
package com.solbevia.share.data.repository;

import com.solbevia.sdk.util.ThreadPool;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

/**
 * The ThreadExecutor: runs work on the shared thread pool.
 */
public class RepositoryImpl implements ThreadExecutor {

    @Override
    public void execute(Runnable command) {
        ThreadPool.getExecutor().execute(command);
    }
}
