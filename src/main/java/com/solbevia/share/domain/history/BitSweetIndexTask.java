/*
 * Requests a BitSweetEntity for a numeric index from MainApi. setIndex stores the index, and
 * createObservable passes it on unchanged.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.BitSweetEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class BitSweetIndexTask extends UseCase<BitSweetEntity>
{
    private final MainApi remote;
    /**
     * This defaults to 0 when setIndex has not been called. Each call to createObservable uses the
     * value held at that moment.
     */
    private int index;

    public BitSweetIndexTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    @Override
    protected Observable<BitSweetEntity> createObservable()
    {
        return remote.getBitSweet(index);
    }
}
