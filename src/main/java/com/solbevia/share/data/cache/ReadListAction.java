/*
 * Emits one cached list for a key when subscribed. It calls FileCacheStore.getList on the
 * subscribing thread and then completes, or it passes any failure to onError.
 */
package com.solbevia.share.data.cache;

import rx.Observable;
import rx.Subscriber;

final class ReadListAction implements Observable.OnSubscribe {

    private final FileCacheStore cache;
    private final String key;

    private ReadListAction(FileCacheStore cache, String key) {
        this.cache = cache;
        this.key = key;
    }

    public static Observable.OnSubscribe create(FileCacheStore cache, String key) {
        return new ReadListAction(cache, key);
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        // Skips the read entirely if the subscriber has already unsubscribed.
        if (subscriber == null || subscriber.isUnsubscribed()) {
            return;
        }

        // Exceptions from reading or parsing reach the subscriber through onError instead of being
        // thrown to the caller. onCompleted follows only a successful onNext.
        try {
            subscriber.onNext(cache.getList(key));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
