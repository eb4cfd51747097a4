/*
 * Creates an experience through ExperienceApi from five stored fields and emits Void, so callers
 * learn only of completion or error. setArgs must be called first, because createObservable passes
 * whatever the fields hold when execute runs.
 */
package com.solbevia.share.domain.usecase.experience;

import com.solbevia.share.domain.api.ExperienceApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

import java.util.List;

public class ExperienceCreateUseCase extends UseCase<Void> {
    private final ExperienceApi repository;

    private String name;
    private String description;
    private String type;
    private String location;
    private List<String> tags;

    public ExperienceCreateUseCase(ExperienceApi repository, ThreadExecutor executor, SchedulerProvider scheduler) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * The tags list is stored by reference, so changes the caller makes to it before execute are
     * seen by createExperience.
     */
    public void setArgs(String name, String description, String type, String location, List<String> tags) {
        this.name = name;
        this.description = description;
        this.type = type;
        this.location = location;
        this.tags = tags;
    }

    @Override
    protected Observable<Void> createObservable() {
        return repository.createExperience(name, description, type, location, tags);
    }
}
