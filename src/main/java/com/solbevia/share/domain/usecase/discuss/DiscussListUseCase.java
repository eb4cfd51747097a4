/*
 * Lists discussions through DiscussApi using a Discuss request built by one of four filter
 * methods. Each filter sets exactly one criterion and leaves the other three null, alongside the
 * two paging ids, and replaces any earlier request, so filters never combine. A filter must be
 * called before execute, since createObservable reads the current request.
 */
package com.solbevia.share.domain.usecase.discuss;

import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.request.Discuss;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class DiscussListUseCase extends UseCase<DiscussEntity.ListDiscuss>{
    private final DiscussApi repository;

    private Discuss request;

    public DiscussListUseCase(DiscussApi repository, ThreadExecutor executor, SchedulerProvider scheduler) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * Example: filterByKeyword(k, a, b) builds Discuss(k, null, null, null, a, b).
     */
    public void filterByKeyword(String keyword, String lastDiscussid, String newestDiscussid){
        this.buildRequest(keyword, null, null, null, lastDiscussid, newestDiscussid);
    }

    public void filterByAuthor(String authorId, String lastDiscussid, String newestDiscussid){
        this.buildRequest(null, authorId, null, null, lastDiscussid, newestDiscussid);
    }

    public void filterByCategory(String type, String lastDiscussid, String newestDiscussid){
        this.buildRequest(null, null, type, null, lastDiscussid, newestDiscussid);
    }

    public void filterByTag(String tag, String lastDiscussid, String newestDiscussid){
        this.buildRequest(null, null, null, tag, lastDiscussid, newestDiscussid);
    }

    /**
     * Argument order matches the Discuss constructor: keywords, author, type, tag, then the last
     * and newest ids.
     */
    private void buildRequest(String key_words, String authorid, String type,
                              String tag, String lastDiscussid, String newestDiscussid){
        request = new Discuss(key_words, authorid, type, tag, lastDiscussid, newestDiscussid);
    }

    @Override
    protected Observable<DiscussEntity.ListDiscuss> createObservable() {
            return repository.listDiscuss(request);
    }
}
