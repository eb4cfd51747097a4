/*
 * Supplies DiscussListUseCase objects by resolving a DiscussApi, a ThreadExecutor and a
 * SchedulerProvider and passing them to DomainFactoryModule.createRefund. The constructor only
 * stores the module and the providers. No lookups happen until get() is called, and each call of
 * get() repeats every lookup and the module call.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.discuss.DiscussListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideExperienceModelFactory implements Factory<DiscussListUseCase> {
    private final DomainFactoryModule module;
    private final Provider<DiscussApi> sourceProvider;
    private final Provider<ThreadExecutor> firstProvider;
    private final Provider<SchedulerProvider> secondProvider;

    public ProvideExperienceModelFactory(
            DomainFactoryModule module,
            Provider<DiscussApi> sourceProvider,
            Provider<ThreadExecutor> firstProvider,
            Provider<SchedulerProvider> secondProvider) {
        // These checks apply only when assertions are enabled. Without them, a null provider
        // passes through and fails when get() first uses it.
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
    public DiscussListUseCase get() {
        // The order is fixed: source, then executor, then scheduler provider, then the module
        // call. A null result from createRefund becomes a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(
                module.createRefund(sourceProvider.get(), firstProvider.get(), secondProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wraps the constructor and returns a new factory on each call.
     */
    public static Factory<DiscussListUseCase> create(
            DomainFactoryModule module,
            Provider<DiscussApi> sourceProvider,
            Provider<ThreadExecutor> firstProvider,
            Provider<SchedulerProvider> secondProvider) {
        return new ProvideExperienceModelFactory(module, sourceProvider, firstProvider, secondProvider);
    }
}
