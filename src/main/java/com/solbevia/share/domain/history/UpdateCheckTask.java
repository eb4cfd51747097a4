/*
 * Calls MainApi.checkUpdate and yields an UpdateEntity. No inputs are needed beyond the
 * constructor's dependencies.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.UpdateEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class UpdateCheckTask extends UseCase<UpdateEntity>
{
    private final MainApi remote;

    public UpdateCheckTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    @Override
    protected Observable<UpdateEntity> createObservable()
    {
        // A new checkUpdate call is made each time createObservable runs.
        return remote.checkUpdate();
    }
}
