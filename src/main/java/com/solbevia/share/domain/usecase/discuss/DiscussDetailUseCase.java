/*
 * Passes a stored discussion id to DiscussApi.addDiscuss and emits the String it returns, run
 * through UseCase's threading. setDiscussId must come before execute; until then the id is null.
 */
package com.solbevia.share.domain.usecase.discuss;

import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

/**
 * ClassName DiscussDetailUseCase
 * Point：动态评论
 *
 */
public class DiscussDetailUseCase extends UseCase<String>{
    private final DiscussApi repository;

    private String discussId;

    public DiscussDetailUseCase(DiscussApi repository, ThreadExecutor executor, SchedulerProvider scheduler) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * The id is read when execute calls createObservable, so changing it later does not affect a
     * running request.
     */
    public void setDiscussId(String discussId){
        this.discussId = discussId;
    }

    @Override
    protected Observable<String> createObservable() {
        return repository.addDiscuss(discussId);
    }
}
