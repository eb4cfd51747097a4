/*
 * Searches projects through ProjectApi in one of two modes, held by keywordSearch and passed along
 * with the ProjectSearch. searchByKeyword fills the current search object with a keyword and start
 * while clearing every filter field; setSearch swaps in a caller-built object for a filter search.
 */
package com.solbevia.share.domain.usecase.project;

import com.solbevia.share.domain.api.ProjectApi;
import com.solbevia.share.domain.model.ProjectEntity;
import com.solbevia.share.domain.model.request.ProjectSearch;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

/**
 * ClassName ProjectListUseCase
 * Point：项目列表
 *
 */
public class ProjectListUseCase extends UseCase<ProjectEntity>{
    private final ProjectApi repository;

    // 搜索参数
    private ProjectSearch search;
    private boolean keywordSearch;

    public ProjectListUseCase(ProjectApi repository, ThreadExecutor executor, SchedulerProvider scheduler) {
        super(executor, scheduler);
        this.repository = repository;

        search = new ProjectSearch();
    }

    /**
     * Writes into whatever object search currently holds, including one passed earlier to
     * setSearch.
     */
    public void searchByKeyword(int start, String key_words){
        this.keywordSearch = true;
        applySearch(null, null, null, null, key_words, start);
    }

    /**
     * The object is kept, not copied, and keywordSearch is reset to false.
     */
    public void setSearch(ProjectSearch search){
        keywordSearch = false;
        this.search = search;
    }

    /**
     * Sets all six fields every time, so the nulls passed in clear filters left by an earlier
     * search.
     */
    private void applySearch(String sickness_type, String people_group, String experimental_stage, String sickness_status, String key_words, int start){
        this.search.setStart(start);
        this.search.setKey_Words(key_words);
        this.search.setExperimental_stage(experimental_stage);
        this.search.setPeople_group(people_group);
        this.search.setSickness_type(sickness_type);
        this.search.setSickness_Status(sickness_status);
    }

    @Override
    protected Observable<ProjectEntity> createObservable() {
        return repository.searchProjects(search, keywordSearch);
    }
}
