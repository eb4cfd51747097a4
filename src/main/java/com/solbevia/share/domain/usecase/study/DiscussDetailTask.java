/*
 * Loads a StudyDetailDiscussEntity from StudyApi for a discussion id and a page number. setParams
 * stores both, and createObservable passes them to getStudyDetail.
 */
package com.solbevia.share.domain.usecase.study;

import com.solbevia.share.domain.api.StudyApi;
import com.solbevia.share.domain.model.StudyDetailDiscussEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class DiscussDetailTask extends UseCase<StudyDetailDiscussEntity>
{
    private final StudyApi remote;
    private String discussId;
    /**
     * This defaults to 0 when setParams has not run, while discussId stays null.
     */
    private int page;

    public DiscussDetailTask(StudyApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setParams(String discussId, int page)
    {
        this.discussId = discussId;
        this.page = page;
    }

    @Override
    protected Observable<StudyDetailDiscussEntity> createObservable()
    {
        return remote.getStudyDetail(discussId, page);
    }
}
