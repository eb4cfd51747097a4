/*
 * Creates a question through QuestionApi.createQuestion from a stored title, content and category,
 * emitting Void so only completion or error reach the caller. setArgs has to run before execute;
 * unset fields are passed as null.
 */
package com.solbevia.share.domain.usecase.question;

import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

/**
 * 创建问题
 */
public class QaCreateUseCase extends UseCase<Void> {
    private final QuestionApi repository;

    private String title;
    private String content;
    private String category;

    public QaCreateUseCase(QuestionApi repository, ThreadExecutor executor, SchedulerProvider scheduler) {
        super(executor, scheduler);
        this.repository = repository;
    }

    /**
     * Values stay in place after execution, so a repeat execute resends the same question.
     */
    public void setArgs(String title, String content, String category){
        this.title = title;
        this.content = content;
        this.category = category;
    }

    @Override
    protected Observable<Void> createObservable() {
        return this.repository.createQuestion(this.title, this.content, this.category);
    }
}
