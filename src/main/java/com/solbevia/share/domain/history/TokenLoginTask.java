/*
 * Logs in through MainApi with the account and password stored by setCredentials, emitting a
 * TokenEntity.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.TokenEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class TokenLoginTask extends UseCase<TokenEntity> {

    private final MainApi remote;
    private String account;
    /**
     * The password is held as a plain String field for as long as the task lives, and
     * setCredentials replaces it together with the account.
     */
    private String password;

    public TokenLoginTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setCredentials(String account, String password)
    {
        this.account = account;
        this.password = password;
    }

    @Override
    protected Observable<TokenEntity> createObservable()
    {
        return remote.login(account, password);
    }
}
