/*
 * Requests the detail for one project id and page through ProjectApi.getProjectDetail, run on
 * UseCase's executor and delivered on its scheduler.
 */
package com.solbevia.share.domain.usecase.project;

import com.solbevia.share.domain.api.ProjectApi;
import com.solbevia.share.domain.model.ProjectDetailDiscussEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

/**
 * ClassName ProjectDetailDiscussUseCase
 * Point：项目详细
 *
 */
public class ProjectDetailDiscussUseCase extends UseCase<ProjectDetailDiscussEntity> {
    private final ProjectApi repository;

    private String projectId;
    private int page;

    public ProjectDetailDiscussUseCase(ProjectApi repository, ThreadExecutor executor, SchedulerProvider scheduler) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * Must be called before execute, since createObservable reads both fields then; a later call
     * changes only the next execution, and page defaults to 0.
     */
    public void setArgs(String projectId, int page){
        this.projectId = projectId;
        this.page = page;
    }

    @Override
    protected Observable<ProjectDetailDiscussEntity> createObservable() {
        return repository.getProjectDetail(projectId, page);
    }
}
