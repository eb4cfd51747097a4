/*
 * Fetches the child discussion entries for one discussion and page through DiscussApi, using
 * UseCase for threading and cancelling. setArgs must be called before execute, since
 * createObservable reads the stored discussId and page at that moment.
 */
package com.solbevia.share.domain.usecase.discuss;

import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.model.ChildDiscussEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

/**
 * ClassName ChildDiscussUseCase
 * Point：获取某一动态的评论列表
 *
 */
public class ChildDiscussUseCase extends UseCase<ChildDiscussEntity>{
    private final DiscussApi repository;

    private String discussId;
    private int page;

    public ChildDiscussUseCase(DiscussApi repository, ThreadExecutor executor, SchedulerProvider scheduler) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * Values persist across executions until set again; page is 0 if never set.
     */
    public void setArgs(String discussId, int page){
        this.discussId = discussId;
        this.page = page;
    }

    @Override
    protected Observable<ChildDiscussEntity> createObservable() {
        return repository.getChildDiscuss(discussId, page);
    }
}
