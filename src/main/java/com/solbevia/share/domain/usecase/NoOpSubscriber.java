package com.solbevia.share.domain.usecase;

import rx.Subscriber;

/**
 * Subscriber that ignores every event; errors passed to it are discarded.
 */
public class NoOpSubscriber<T> extends Subscriber<T> {

    @Override public void onCompleted() {
        // no-op by default.
    }

    @Override public void onError(Throwable e) {
        // no-op by default.
    }

    @Override public void onNext(T t) {
        // no-op by default.
    }
}
