/*
 * Offers two package-private construction methods, each returning a new task built from an API
 * client, a ThreadExecutor and a SchedulerProvider, with no state kept. ReplyServiceFactory calls
 * createReplyService, and ProfileFactory calls createProfileService.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.api.ProjectApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.domain.usecase.project.ProjectListUseCase;

public class ServiceModule {
    ProjectListUseCase createReplyService(ProjectApi authApi, ThreadExecutor threadExecutor, SchedulerProvider schedulerProvider) {
        return new ProjectListUseCase(authApi, threadExecutor, schedulerProvider);
    }

    TagListTask createProfileService(MainApi authApi, ThreadExecutor threadExecutor, SchedulerProvider schedulerProvider) {
        return new TagListTask(authApi, threadExecutor, schedulerProvider);
    }
}
