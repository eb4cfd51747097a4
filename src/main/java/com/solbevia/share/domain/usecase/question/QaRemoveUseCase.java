/*
 * Sends the stored question id to QuestionApi.likeQuestion and emits Void, so the caller sees only
 * completion or error.
 */
package com.solbevia.share.domain.usecase.question;

import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class QaRemoveUseCase extends UseCase<Void>{
    private final QuestionApi repository;

    private String qaId;

    public QaRemoveUseCase(QuestionApi repository, ThreadExecutor executor, SchedulerProvider scheduler) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * Must be set before execute; a null id is passed through as null.
     */
    public void setQaId(String qaId){
        this.qaId = qaId;
    }

    @Override
    protected Observable<Void> createObservable() {
        return repository.likeQuestion(this.qaId);
    }
}
