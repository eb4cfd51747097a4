/*
 * Searches questions through QuestionApi in a type-filter or keyword mode, passing the mode flag
 * with the search. Each setup method builds a fresh QuestionSearch, so nothing from an earlier
 * search carries over, and one of them must run before execute or the search is null.
 */
package com.solbevia.share.domain.usecase.question;

import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.model.QuestionEntity;
import com.solbevia.share.domain.model.request.QuestionSearch;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

/**
 * ClassName QuestionListUseCase
 * Point：问题列表
 * 对应的是两个功能
 *
 */
public class QuestionListUseCase extends UseCase<QuestionEntity>{
    private final QuestionApi repository;

    /**
     * Package-private, unlike the other fields, so same-package code can read or replace it.
     */
    QuestionSearch search;
    private boolean keywordSearch;

    public QuestionListUseCase(QuestionApi repository, ThreadExecutor executor, SchedulerProvider scheduler){
        super(executor, scheduler);
        this.repository = repository;
    }

    public void filterByType(String type, int page){
        search = new QuestionSearch();
        this.search.setKey_Words(null);
        this.search.setStart(page);
        this.search.setQuestion_Type(type);
        keywordSearch = false;
    }

    /**
     * The start value is named page here; it is stored with setStart unchanged.
     */
    public void searchByKeyword(String keyword, int page){
        search = new QuestionSearch();
        this.search.setKey_Words(keyword);
        this.search.setStart(page);
        keywordSearch = true;
    }

    @Override
    protected Observable<QuestionEntity> createObservable() {
        return this.repository.searchQuestions(search, keywordSearch);
    }
}
