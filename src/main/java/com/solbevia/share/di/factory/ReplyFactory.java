/*
 * Produces ProjectListUseCase objects through DomainModule.createReplyService, feeding it a
 * ProjectApi, a ThreadExecutor and a SchedulerProvider from the stored providers.
 * ReplyServiceFactory yields the same type through ServiceModule, so the factory chosen decides
 * which module builds the object.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.ProjectApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.project.ProjectListUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReplyFactory implements Factory {
    private final Provider<ProjectApi> domainProvider;
    private final DomainModule module;
    private final Provider<ThreadExecutor> repositoryProvider;
    private final Provider<SchedulerProvider> settingsProvider;

    /**
     * Returns the result of provide as Object.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return provide();
    }

    /**
     * Null checks depend on assertions being enabled. Otherwise a null is stored and fails when
     * provide dereferences it.
     */
    public ReplyFactory(DomainModule module, Provider<ProjectApi> domainProvider, Provider<ThreadExecutor> repositoryProvider, Provider<SchedulerProvider> settingsProvider) {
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
        // The providers are consulted on each call, and createReplyService uses new, so results
        // are never shared between calls. checkNotNull rejects a null with this message.
        return Preconditions.checkNotNull(this.module.createReplyService(this.domainProvider.get(), this.repositoryProvider.get(), this.settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProjectListUseCase> create(DomainModule module, Provider<ProjectApi> domainProvider, Provider<ThreadExecutor> repositoryProvider, Provider<SchedulerProvider> settingsProvider) {
        return new ReplyFactory(module, domainProvider, repositoryProvider, settingsProvider);
    }
}
