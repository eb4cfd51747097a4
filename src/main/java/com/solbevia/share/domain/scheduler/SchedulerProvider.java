package com.solbevia.share.domain.scheduler;

import e.g_2;

/**
 * Supplies the scheduler that use cases observe their results on.
 */
public interface SchedulerProvider {
    /**
     * Called once per execute, after the work is moved onto the executor.
     */
    g_2 getScheduler();
}
