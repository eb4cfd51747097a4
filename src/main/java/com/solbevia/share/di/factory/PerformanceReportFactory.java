/*
 * Supplies QaDetailDiscussUseCase instances by taking a QuestionApi, a ThreadExecutor and a
 * SchedulerProvider from its providers and delegating to DomainFactoryModule.createNotice. It
 * takes the same provider types as PerformanceDetailFactory but calls a different module method.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.question.QaDetailDiscussUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PerformanceReportFactory implements Factory {
    private final Provider<QuestionApi> domainProvider;
    private final DomainFactoryModule module;
    private final Provider<ThreadExecutor> repositoryProvider;
    private final Provider<SchedulerProvider> settingsProvider;

    /**
     * Returns exactly what provide returns, typed as Object.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return provide();
    }

    /**
     * The asserts guard against null only when enabled at run time. The constructor does nothing
     * else.
     */
    public PerformanceReportFactory(DomainFactoryModule module, Provider<QuestionApi> domainProvider, Provider<ThreadExecutor> repositoryProvider, Provider<SchedulerProvider> settingsProvider) {
        assert module != null;
        this.module = module;
        assert domainProvider != null;
        this.domainProvider = domainProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public QaDetailDiscussUseCase provide() {
        // The result of createNotice is returned unchanged unless it is null, in which case
        // checkNotNull throws NullPointerException with the given text. Dependencies are fetched
        // again on each call.
        return Preconditions.checkNotNull(this.module.createNotice(this.domainProvider.get(), this.repositoryProvider.get(), this.settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QaDetailDiscussUseCase> create(DomainFactoryModule module, Provider<QuestionApi> domainProvider, Provider<ThreadExecutor> repositoryProvider, Provider<SchedulerProvider> settingsProvider) {
        return new PerformanceReportFactory(module, domainProvider, repositoryProvider, settingsProvider);
    }
}
