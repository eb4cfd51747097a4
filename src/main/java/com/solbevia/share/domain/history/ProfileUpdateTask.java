/*
 * Sends an avatar string and a name to MainApi.modifyPassword, giving a Void Observable. setParams
 * stores both strings before createObservable runs.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class ProfileUpdateTask extends UseCase<Void>
{
    private final MainApi remote;
    /**
     * Both fields start as null, and each setParams call replaces them together.
     */
    private String avatar,name;

    public ProfileUpdateTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setParams(String avatar,String name)
    {
        this.avatar = avatar;
        this.name = name;
    }

    @Override
    protected Observable<Void> createObservable()
    {
        return remote.modifyPassword(avatar, name);
    }
}
