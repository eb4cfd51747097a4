/*
 * Lists the collections for an owner, one page at a time, through MainApi. setParams stores the
 * owner and the page together, so both match when createObservable builds the call.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.CollectionEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class CollectionListTask extends UseCase<CollectionEntity>
{
    private final MainApi remote;
    private String owner;
    private int page;

    public CollectionListTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    /**
     * Both fields are replaced on every call. An owner that was never set stays null, and the page
     * stays 0.
     */
    public void setParams(String owner,int page)
    {
        this.owner = owner;
        this.page = page;
    }

    @Override
    protected Observable<CollectionEntity> createObservable()
    {
        return remote.getCollections(owner, page);
    }
}
