/*
 * Loads the detail of a single BitSweet entry from MainApi, keyed by a string id. setBitSweetId
 * stores the id before createObservable builds the request.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.BitSweetEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class BitSweetDetailTask extends UseCase<BitSweetEntity.BitSweet>
{

    private final MainApi remote;
    /**
     * This is null until setBitSweetId is called. createObservable passes whatever value is held
     * when it runs, so a later set changes the next request.
     */
    private String bitSweetId;

    public BitSweetDetailTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setBitSweetId(String id)
    {
        bitSweetId = id;
    }

    @Override
    protected Observable<BitSweetEntity.BitSweet> createObservable()
    {
        return remote.getBitSweetDetail(bitSweetId);
    }
}
