/*
 * Requests question detail for a stored id and page through QuestionApi.getQaDetail, on UseCase's
 * executor and scheduler.
 */
package com.solbevia.share.domain.usecase.question;

import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.model.QaDetailDiscussEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class QaDetailDiscussUseCase extends UseCase<QaDetailDiscussEntity>{

    private final QuestionApi repository;

    private String qaId;
    private int page;

    public QaDetailDiscussUseCase(QuestionApi repository ,ThreadExecutor executor, SchedulerProvider scheduler){
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * Call before execute; both values are read when createObservable runs, and page is 0 if never
     * set.
     */
    public void setArgs(String qaId, int page){
        this.qaId = qaId;
        this.page = page;
    }

    /**
     * getQaDetail takes page first and qaId second, the reverse of setArgs.
     */
    @Override
    protected Observable<QaDetailDiscussEntity> createObservable() {
        return this.repository.getQaDetail(page, qaId);
    }
}
