/*
 * Holds eight package-private construction methods, each called from the provide method of one
 * DomainModule-backed factory in this package. Each wraps an API client, a ThreadExecutor and a
 * SchedulerProvider in a new use case or task. The module keeps no fields, so every call builds a
 * new object and the methods can be called in any order.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.ExperienceApi;
import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.api.ProjectApi;
import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.api.StudyApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.experience.ExperienceListUseCase;
import com.solbevia.share.domain.history.LogoutTask;
import com.solbevia.share.domain.history.TextFetchTask;
import com.solbevia.share.domain.history.UpdateCheckTask;
import com.solbevia.share.domain.history.UserProfileTask;
import com.solbevia.share.domain.usecase.project.ProjectListUseCase;
import com.solbevia.share.domain.usecase.question.QuestionListUseCase;
import com.solbevia.share.domain.usecase.study.StudyListTask;

public class DomainModule {
    /**
     * Called by SessionFactory. createUserNoticeService, createUserService and
     * createMessageService also take MainApi and back UserNoticeFactory, UserFactory and
     * MessageFactory.
     */
    UpdateCheckTask createSessionService(MainApi authApi, ThreadExecutor threadExecutor, SchedulerProvider schedulerProvider) {
        return new UpdateCheckTask(authApi, threadExecutor, schedulerProvider);
    }

    TextFetchTask createUserNoticeService(MainApi authApi, ThreadExecutor threadExecutor, SchedulerProvider schedulerProvider) {
        return new TextFetchTask(authApi, threadExecutor, schedulerProvider);
    }

    /**
     * Backs ReplyFactory; ServiceModule.createReplyService builds the same type for
     * ReplyServiceFactory.
     */
    ProjectListUseCase createReplyService(ProjectApi authApi, ThreadExecutor threadExecutor, SchedulerProvider schedulerProvider) {
        return new ProjectListUseCase(authApi, threadExecutor, schedulerProvider);
    }

    UserProfileTask createUserService(MainApi authApi, ThreadExecutor threadExecutor, SchedulerProvider schedulerProvider) {
        return new UserProfileTask(authApi, threadExecutor, schedulerProvider);
    }

    /**
     * ArticleFactory calls this method, and PerformanceFactory and CommentFactory call the next
     * two, each with its own API client type.
     */
    StudyListTask createArticleService(StudyApi authApi, ThreadExecutor threadExecutor, SchedulerProvider schedulerProvider) {
        return new StudyListTask(authApi, threadExecutor, schedulerProvider);
    }

    QuestionListUseCase createPerformanceService(QuestionApi authApi, ThreadExecutor threadExecutor, SchedulerProvider schedulerProvider) {
        return new QuestionListUseCase(authApi, threadExecutor, schedulerProvider);
    }

    ExperienceListUseCase createCommentService(ExperienceApi authApi, ThreadExecutor threadExecutor, SchedulerProvider schedulerProvider) {
        return new ExperienceListUseCase(authApi, threadExecutor, schedulerProvider);
    }

    LogoutTask createMessageService(MainApi authApi, ThreadExecutor threadExecutor, SchedulerProvider schedulerProvider) {
        return new LogoutTask(authApi, threadExecutor, schedulerProvider);
    }
}
