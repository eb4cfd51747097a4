/*
 * Hands out QuestionListUseCase objects. provide collects a QuestionApi, a ThreadExecutor and a
 * SchedulerProvider from the providers and calls DomainModule.createPerformanceService, which
 * constructs a new use case each time.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.question.QuestionListUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PerformanceFactory implements Factory {
    private final Provider<QuestionApi> domainProvider;
    private final DomainModule module;
    private final Provider<ThreadExecutor> repositoryProvider;
    private final Provider<SchedulerProvider> settingsProvider;

    /**
     * Forwards to provide and returns its result as Object.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return provide();
    }

    /**
     * All four arguments must be non-null. The asserts enforce this only when assertions are on;
     * otherwise provide fails with NullPointerException.
     */
    public PerformanceFactory(DomainModule module, Provider<QuestionApi> domainProvider, Provider<ThreadExecutor> repositoryProvider, Provider<SchedulerProvider> settingsProvider) {
        assert module != null;
        this.module = module;
        assert domainProvider != null;
        this.domainProvider = domainProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public QuestionListUseCase provide() {
        // For example, two get calls query each provider twice and return two different
        // QuestionListUseCase objects. A null from the module would raise NullPointerException
        // with this message.
        return Preconditions.checkNotNull(this.module.createPerformanceService(this.domainProvider.get(), this.repositoryProvider.get(), this.settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QuestionListUseCase> create(DomainModule module, Provider<QuestionApi> domainProvider, Provider<ThreadExecutor> repositoryProvider, Provider<SchedulerProvider> settingsProvider) {
        return new PerformanceFactory(module, domainProvider, repositoryProvider, settingsProvider);
    }
}
