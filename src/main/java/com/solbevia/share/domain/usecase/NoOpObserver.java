package com.solbevia.share.domain.usecase;

import rx.Observer;

/**
 * Observer that ignores every event, for callers that do not care about results or errors.
 */
public class NoOpObserver<T> implements Observer<T> {

    @Override public void onCompleted() {
        // no-op by default.
    }

    /**
     * Errors are dropped here, so failures go unnoticed.
     */
    @Override public void onError(Throwable e) {
        // no-op by default.
    }

    @Override public void onNext(T t) {
        // no-op by default.
    }
}
