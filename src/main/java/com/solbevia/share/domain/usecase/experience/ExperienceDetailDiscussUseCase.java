/*
 * Requests the detail for one experience id and page through ExperienceApi.getExperienceDetail,
 * run on UseCase's executor and delivered on its scheduler.
 */
package com.solbevia.share.domain.usecase.experience;

import com.solbevia.share.domain.api.ExperienceApi;
import com.solbevia.share.domain.model.ExperienceDetailDiscussEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class ExperienceDetailDiscussUseCase extends UseCase<ExperienceDetailDiscussEntity>{
    private final ExperienceApi repository;

    private String experienceId;
    private int page;

    public ExperienceDetailDiscussUseCase(ExperienceApi repository, ThreadExecutor executor, SchedulerProvider scheduler) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * Both values are read when execute builds the observable; setting them afterwards affects
     * only the next execute. page is an int, so it is 0 if never set.
     */
    public void setArgs(String experienceId, int page){
        this.experienceId = experienceId;
        this.page = page;
    }

    @Override
    protected Observable<ExperienceDetailDiscussEntity> createObservable() {
        return repository.getExperienceDetail(experienceId, page);
    }
}
