/*
 * Sends the stored question id to QuestionApi.unlikeQuestion and emits Void, with threading
 * handled by UseCase.
 */
package com.solbevia.share.domain.usecase.question;

import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

/**
 * ClassName QuestionFollowUseCase
 * Point：取消关注问题
 *
 */
public class QuestionFollowUseCase extends UseCase<Void>{
    private final QuestionApi repository;

    private String questionId;

    public QuestionFollowUseCase(QuestionApi repository, ThreadExecutor executor, SchedulerProvider scheduler) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * Read when execute builds the observable, so it must be set first; it stays for later
     * executions until replaced.
     */
    public void setQuestionId(String questionId){
        this.questionId = questionId;
    }

    @Override
    protected Observable<Void> createObservable() {
        return repository.unlikeQuestion(this.questionId);
    }
}
