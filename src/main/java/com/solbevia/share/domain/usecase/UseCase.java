package com.solbevia.share.domain.usecase;

import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import e.e_2;
import e.i.d_2;
import e.j;
import e.k;

/**
 * Base for use cases: subclasses build the observable, and execute runs it on the executor and
 * delivers results on the provider's scheduler.
 */
public abstract class UseCase<T> {

    protected final ThreadExecutor executor;
    protected final SchedulerProvider scheduler;
    protected e_2<T> observer;
    /**
     * Starts as an empty subscription so cancel works before any execute.
     */
    private k subscription = d_2.a();

    protected UseCase(ThreadExecutor executor, SchedulerProvider scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
    }

    /**
     * Each call replaces the stored subscription without cancelling the previous one, so only the
     * latest run can be cancelled.
     */
    public void execute(j<T> subscriber) {
        this.subscription = this.createObservable()
                .b(e.g.a_2.a(executor))
                .a(scheduler.getScheduler())
                .b(subscriber);
    }

    /**
     * Same flow as the subscriber variant, but the observer is also kept so cancel can drop it.
     */
    public void execute(e_2<T> observer) {
        this.observer = observer;
        this.subscription = this.createObservable()
                .b(e.g.a_2.a(executor))
                .a(scheduler.getScheduler())
                .a(observer);
    }

    /**
     * Safe to call repeatedly or before execute; unsubscribes only if still active.
     */
    public void cancel() {
        if (!this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        if (this.observer != null) {
            this.observer = null;
        }
    }

    /**
     * Called on every execute, so it reads whatever arguments were set last.
     */
    protected abstract e.d_2<T> createObservable();
}
