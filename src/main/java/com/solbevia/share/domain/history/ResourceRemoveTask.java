/*
 * Calls MainApi.cancelCollection with a string resource id and gives a Void Observable.
 * setResourceId supplies the id before createObservable runs.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class ResourceRemoveTask extends UseCase<Void>
{
    private final MainApi remote;
    /**
     * This is null until setResourceId runs, and createObservable forwards it as is.
     */
    private String resourceId;

    public ResourceRemoveTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);

        this.remote = remote;
    }

    public void setResourceId(String resourceId)
    {
        this.resourceId = resourceId;
    }

    @Override
    protected Observable<Void> createObservable()
    {
        return remote.cancelCollection(resourceId);
    }
}
