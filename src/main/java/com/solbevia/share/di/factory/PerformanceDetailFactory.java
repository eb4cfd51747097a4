/*
 * Builds a QuestionFollowUseCase whenever asked. provide fetches a QuestionApi, a ThreadExecutor
 * and a SchedulerProvider and passes them to DomainFactoryModule.createReminder. The module and
 * providers are stored once at construction and never replaced.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.question.QuestionFollowUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PerformanceDetailFactory implements Factory {
    private final Provider<QuestionApi> domainProvider;
    private final DomainFactoryModule module;
    private final Provider<ThreadExecutor> repositoryProvider;
    private final Provider<SchedulerProvider> settingsProvider;

    /**
     * get and provide return the same object; get exposes it only as Object.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return provide();
    }

    /**
     * When assertions are disabled these checks do nothing, so a null argument is kept and causes
     * a NullPointerException at the first provide.
     */
    public PerformanceDetailFactory(DomainFactoryModule module, Provider<QuestionApi> domainProvider, Provider<ThreadExecutor> repositoryProvider, Provider<SchedulerProvider> settingsProvider) {
        assert module != null;
        this.module = module;
        assert domainProvider != null;
        this.domainProvider = domainProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public QuestionFollowUseCase provide() {
        // The module's result is returned as is after checkNotNull, which throws
        // NullPointerException with this message if createReminder yields null. The providers are
        // asked again on every call.
        return Preconditions.checkNotNull(this.module.createReminder(this.domainProvider.get(), this.repositoryProvider.get(), this.settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QuestionFollowUseCase> create(DomainFactoryModule module, Provider<QuestionApi> domainProvider, Provider<ThreadExecutor> repositoryProvider, Provider<SchedulerProvider> settingsProvider) {
        return new PerformanceDetailFactory(module, domainProvider, repositoryProvider, settingsProvider);
    }
}
