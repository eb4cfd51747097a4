/*
 * Loads one QuestionEntity by numeric id from MainApi. setQuestionId stores the id, and
 * createObservable forwards it to getQuestion.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.QuestionEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class QuestionDetailTask extends UseCase<QuestionEntity>
{
    private final MainApi remote;
    /**
     * This defaults to 0 and survives between runs, so call setQuestionId before each new lookup.
     */
    private int questionId;

    public QuestionDetailTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setQuestionId(int questionId)
    {
        this.questionId = questionId;
    }

    @Override
    protected Observable<QuestionEntity> createObservable()
    {
        return remote.getQuestion(questionId);
    }
}
