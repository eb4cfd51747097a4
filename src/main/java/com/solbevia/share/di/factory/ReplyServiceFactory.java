/*
 * Supplies ProjectListUseCase objects by pulling a ProjectApi, a ThreadExecutor and a
 * SchedulerProvider from its providers and calling ServiceModule.createReplyService. It differs
 * from ReplyFactory only in taking a ServiceModule instead of a DomainModule.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.ProjectApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.project.ProjectListUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReplyServiceFactory implements Factory {
    private final Provider<ProjectApi> domainProvider;
    private final ServiceModule module;
    private final Provider<ThreadExecutor> repositoryProvider;
    private final Provider<SchedulerProvider> settingsProvider;

    /**
     * Delegates to provide and returns the use case as Object.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return provide();
    }

    /**
     * The module and providers must be non-null. The asserts catch a null only when assertions are
     * enabled; otherwise NullPointerException arises in provide.
     */
    public ReplyServiceFactory(ServiceModule module, Provider<ProjectApi> domainProvider, Provider<ThreadExecutor> repositoryProvider, Provider<SchedulerProvider> settingsProvider) {
        assert module != null;
        this.module = module;
        assert domainProvider != null;
        this.domainProvider = domainProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public ProjectListUseCase provide() {
        // A new use case is built on each call, since ServiceModule.createReplyService uses new. A
        // null would make checkNotNull throw NullPointerException with this text.
        return Preconditions.checkNotNull(this.module.createReplyService(this.domainProvider.get(), this.repositoryProvider.get(), this.settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProjectListUseCase> create(ServiceModule module, Provider<ProjectApi> domainProvider, Provider<ThreadExecutor> repositoryProvider, Provider<SchedulerProvider> settingsProvider) {
        return new ReplyServiceFactory(module, domainProvider, repositoryProvider, settingsProvider);
    }
}
