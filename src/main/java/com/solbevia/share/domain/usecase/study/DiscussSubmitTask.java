/*
 * Creates a study entry through StudyApi.createStudy from a title, a body and a category id,
 * emitting Void. setParams stores all three.
 */
package com.solbevia.share.domain.usecase.study;

import com.solbevia.share.domain.api.StudyApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class DiscussSubmitTask extends UseCase<Void>
{
    private final StudyApi remote;
    private String title,body,category;

    public DiscussSubmitTask(StudyApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setParams(String title,String body,String categoryId)
    {
        this.title = title;
        this.body = body;
        // The categoryId argument is kept in the field named category and passed as the third
        // argument to createStudy.
        this.category = categoryId;
    }

    @Override
    protected Observable<Void> createObservable()
    {
        return remote.createStudy(title, body, category);
    }
}
