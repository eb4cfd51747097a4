/*
 * Supplies the RxJava Scheduler on which a use case delivers its results to subscribers.
 */
package com.solbevia.share.domain.scheduler;

import rx.Scheduler;

public interface SchedulerProvider {
    Scheduler getScheduler();
}
