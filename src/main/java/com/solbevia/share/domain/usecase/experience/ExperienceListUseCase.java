/*
 * Searches experiences through ExperienceApi with one ExperienceSearch object created once and
 * reused for every call. filterByType and searchByKeyword edit that object and set keywordSearch,
 * which searchExperiences receives next to it to tell the two modes apart.
 */
package com.solbevia.share.domain.usecase.experience;

import com.solbevia.share.domain.api.ExperienceApi;
import com.solbevia.share.domain.model.ExperienceEntity;
import com.solbevia.share.domain.model.request.ExperienceSearch;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class ExperienceListUseCase extends UseCase<ExperienceEntity> {
    private final ExperienceApi repository;

    private ExperienceSearch search;
    private boolean keywordSearch;

    public ExperienceListUseCase(ExperienceApi repository, ThreadExecutor executor, SchedulerProvider scheduler) {
        super(executor, scheduler);
        this.repository = repository;

        search = new ExperienceSearch();
    }

    /**
     * Clears the keywords so a prior keyword search does not carry into this type filter; the
     * parameter is stored as the experience type.
     */
    public void filterByType(String experienceId, int start){
        search.setKey_Words(null);
        search.setStart(start);
        search.setExperience_Type(experienceId);
        keywordSearch = false;
    }

    public void searchByKeyword(String keyword, int start){
        search.setKey_Words(keyword);
        search.setStart(start);
        keywordSearch = true;
    }

    @Override
    protected Observable<ExperienceEntity> createObservable() {
        return repository.searchExperiences(search, keywordSearch);
    }
}
