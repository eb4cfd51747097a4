/*
 * Fetches a UserEntity from MainApi.getUser with no arguments, so the constructor's dependencies
 * are the only setup required.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.UserEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class UserProfileTask extends UseCase<UserEntity>
{
    private final MainApi remote;

    public UserProfileTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    @Override
    protected Observable<UserEntity> createObservable()
    {
        return remote.getUser();
    }
}
