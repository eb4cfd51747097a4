/*
 * Calls MainApi.logout as a Void Observable. It takes no parameters, so the constructor's
 * dependencies are the only setup it needs.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class LogoutTask extends UseCase<Void>
{
    private final MainApi remote;

    public LogoutTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    @Override
    protected Observable<Void> createObservable()
    {
        // remote.logout() is called again each time createObservable runs.
        return remote.logout();
    }
}
