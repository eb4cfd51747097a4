/*
 * Loads one ExperienceEntity by numeric id from MainApi. setExperienceId stores the id, and
 * createObservable passes it to getExperience.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.ExperienceEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class ExperienceDetailTask extends UseCase<ExperienceEntity> {
    private final MainApi remote;
    /**
     * This holds 0 until it is set. The value persists across runs, so reusing the task without a
     * new id repeats the last request.
     */
    private int experienceId;

    public ExperienceDetailTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler) {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setExperienceId(int experienceId) {
        this.experienceId = experienceId;
    }

    @Override
    protected Observable<ExperienceEntity> createObservable() {
        return remote.getExperience(experienceId);
    }
}
