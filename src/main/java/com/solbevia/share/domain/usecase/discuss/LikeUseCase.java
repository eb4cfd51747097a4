/*
 * Sends a like for one target id through DiscussApi.likeDiscuss and emits the resulting LikeEntity
 * on UseCase's schedulers.
 */
package com.solbevia.share.domain.usecase.discuss;

import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.model.LikeEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class LikeUseCase extends UseCase<LikeEntity>{
    private final DiscussApi repository;

    private String targetId;

    public LikeUseCase(DiscussApi repository, ThreadExecutor executor, SchedulerProvider scheduler) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * Must run before execute; the stored id is read when createObservable is called and stays
     * until replaced.
     */
    public void setTargetId(String discussId){
        this.targetId = discussId;
    }

    @Override
    protected Observable<LikeEntity> createObservable() {
        return repository.likeDiscuss(targetId);
    }
}
