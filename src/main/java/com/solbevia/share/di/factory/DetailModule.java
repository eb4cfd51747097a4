/*
 * Groups three construction methods, each building a new use case or task from an API client, a
 * ThreadExecutor and a SchedulerProvider and keeping nothing. The methods are package-private, so
 * only code in this package can call them.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.domain.usecase.question.QaCreateUseCase;
import com.solbevia.share.domain.usecase.question.QuestionListUseCase;

public class DetailModule {
    QaCreateUseCase createPerformanceDetail(QuestionApi authApi, ThreadExecutor threadExecutor, SchedulerProvider schedulerProvider) {
        return new QaCreateUseCase(authApi, threadExecutor, schedulerProvider);
    }

    TagListTask createProfileService(MainApi authApi, ThreadExecutor threadExecutor, SchedulerProvider schedulerProvider) {
        return new TagListTask(authApi, threadExecutor, schedulerProvider);
    }

    /**
     * Repeats DomainModule.createPerformanceService, and createProfileService above repeats
     * ServiceModule.createProfileService, so either module yields the same kind of object.
     */
    QuestionListUseCase createPerformanceService(QuestionApi authApi, ThreadExecutor threadExecutor, SchedulerProvider schedulerProvider) {
        return new QuestionListUseCase(authApi, threadExecutor, schedulerProvider);
    }
}
