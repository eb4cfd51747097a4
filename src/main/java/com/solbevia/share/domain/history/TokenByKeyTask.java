/*
 * Calls MainApi.refreshToken with the key stored by setKey and returns a TokenEntity Observable.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.TokenEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class TokenByKeyTask extends UseCase<TokenEntity> {

    private final MainApi remote;
    /**
     * This is null until setKey runs. It is kept between runs, so the same key is sent again
     * unless it is replaced.
     */
    private String key;

    public TokenByKeyTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setKey(String uniqueKey)
    {
        key = uniqueKey;
    }

    @Override
    protected Observable<TokenEntity> createObservable()
    {
        return remote.refreshToken(key);
    }
}
