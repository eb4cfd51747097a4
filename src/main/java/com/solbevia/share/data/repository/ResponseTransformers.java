/*
 * Shared unwrapping step for every remote call. It turns a stream of response envelopes into a
 * stream of their payloads, and it logs and converts failures into errors. The repositories apply
 * it with compose after any doOnNext side effects, so those side effects see raw envelopes.
 */
package com.solbevia.share.data.repository;

import com.solbevia.sdk.util.LogUtils;
import com.solbevia.sdk.util.StringUtils;
import com.solbevia.share.data.exception.ApiException;
import com.solbevia.share.data.exception.NullResponseException;
import com.solbevia.share.domain.model.SimoResponse;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ResponseTransformers {

    /**
     * Unwraps the data of a successful response; a missing response or a non-zero status code becomes an error.
     */
    public static <T> Observable.Transformer<SimoResponse<T>, T> transformer() {
        return new Observable.Transformer<SimoResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<SimoResponse<T>> responseObservable) {
                return responseObservable.flatMap(new Func1<SimoResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(SimoResponse<T> response) {
                        // A null envelope gets its own exception type, so callers can tell it
                        // apart from a server-reported failure.
                        if (response == null) {
                            return Observable.error(new NullResponseException());
                        } else if (response.getStatusCode() != 0) {
                            // The status message is logged, or a placeholder when the message is
                            // empty. The whole envelope travels inside the exception so callers
                            // can inspect it.
                            LogUtils.error("RepositoryUtils",
                                    StringUtils.isEmpty(response.getStatusMessage())? "Unknown error" : response.getStatusMessage());
                            return Observable.error(new ApiException(response));
                        } else {
                            // Only status 0 counts as success. Example: status 0 with data X emits
                            // X and then completes, while status 3 emits an ApiException and no
                            // data.
                            return just(response.getData());
                        }
                    }
                });
            }
        };
    }

    /**
     * A hand-built single-value Observable: an exception thrown while the value is being
     * delivered, for instance by a downstream onNext, goes to onError instead of escaping.
     */
    private static <T> Observable<T> just(final T value) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(value);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
