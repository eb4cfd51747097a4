/*
 * Produces LikeUseCase objects by passing a DiscussApi, a ThreadExecutor and a SchedulerProvider
 * to DomainFactoryModule.createCharge. Construction just records the module and the providers.
 * Each get() pulls a value from every provider again and calls the module again, so this class
 * caches nothing.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.discuss.LikeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideQuestionModelFactory implements Factory<LikeUseCase> {
    private final DomainFactoryModule module;
    private final Provider<DiscussApi> sourceProvider;
    private final Provider<ThreadExecutor> firstProvider;
    private final Provider<SchedulerProvider> secondProvider;

    public ProvideQuestionModelFactory(
            DomainFactoryModule module,
            Provider<DiscussApi> sourceProvider,
            Provider<ThreadExecutor> firstProvider,
            Provider<SchedulerProvider> secondProvider) {
        // These asserts are skipped unless assertions are enabled. In that case a null argument is
        // stored and fails only when get() uses it.
        assert module != null;
        this.module = module;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert firstProvider != null;
        this.firstProvider = firstProvider;
        assert secondProvider != null;
        this.secondProvider = secondProvider;
    }

    @Override
    public LikeUseCase get() {
        // The arguments are resolved left to right before createCharge runs. A null return from
        // createCharge throws a NullPointerException with this message instead of being passed on.
        return Preconditions.checkNotNull(
                module.createCharge(sourceProvider.get(), firstProvider.get(), secondProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Convenience constructor call. Each call makes a new factory.
     */
    public static Factory<LikeUseCase> create(
            DomainFactoryModule module,
            Provider<DiscussApi> sourceProvider,
            Provider<ThreadExecutor> firstProvider,
            Provider<SchedulerProvider> secondProvider) {
        return new ProvideQuestionModelFactory(module, sourceProvider, firstProvider, secondProvider);
    }
}
