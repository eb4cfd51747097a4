/*
 * Fetches the answers for one question from MainApi as an RxJava Observable. setQuestionId stores
 * the question id, and createObservable reads it when it builds the call.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.AnswerEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class AnswerLookupTask extends UseCase<AnswerEntity>
{
    private final MainApi remote;
    /**
     * This stays 0 until setQuestionId runs, so a task that was never given an id asks for
     * question 0.
     */
    private int questionId;

    public AnswerLookupTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setQuestionId(int questionId)
    {
        this.questionId = questionId;
    }

    @Override
    protected Observable<AnswerEntity> createObservable()
    {
        return remote.getAnswers(questionId);
    }
}
