/*
 * Base for single-request operations: a subclass builds an Observable from arguments stored
 * beforehand, and execute subscribes it on the ThreadExecutor's threads and delivers results on
 * the SchedulerProvider's scheduler. Only the latest subscription is kept, and cancel ends it and
 * drops any stored Observer.
 */
package com.solbevia.share.domain.usecase;

import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import rx.Observer;
import rx.subscriptions.Subscriptions;
import rx.Subscriber;
import rx.Subscription;

public abstract class UseCase<T> {

    protected final ThreadExecutor executor;
    protected final SchedulerProvider scheduler;
    protected Observer<T> observer;
    /**
     * Starts as an empty subscription so cancel works even before any execute call.
     */
    private Subscription subscription = Subscriptions.empty();

    protected UseCase(ThreadExecutor executor, SchedulerProvider scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
    }

    /**
     * createObservable runs on the calling thread here, so subclass arguments must be set first; a
     * second call replaces the stored subscription, and cancel then reaches only the newest one.
     */
    public void execute(Subscriber<T> subscriber) {
        this.subscription = this.createObservable()
                .subscribeOn(rx.schedulers.Schedulers.from(executor))
                .observeOn(scheduler.getScheduler())
                .subscribe(subscriber);
    }

    public void execute(Observer<T> observer) {
        this.observer = observer;
        this.subscription = this.createObservable()
                .subscribeOn(rx.schedulers.Schedulers.from(executor))
                .observeOn(scheduler.getScheduler())
                .subscribe(observer);
    }

    public void cancel() {
        if (!this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        if (this.observer != null) {
            this.observer = null;
        }
    }

    protected abstract rx.Observable<T> createObservable();
}
