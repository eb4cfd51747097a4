/*
 * Supplies ExperienceListUseCase objects to the dependency graph by passing an ExperienceApi, a
 * ThreadExecutor and a SchedulerProvider to DomainFactoryModule.createReceipt. The constructor
 * only stores the module and the three providers, and nothing is resolved until get() runs. Each
 * get() reads all three providers again and asks the module again, because this class keeps no
 * result of its own.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.ExperienceApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.experience.ExperienceListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDiscussModelFactory implements Factory<ExperienceListUseCase> {
    private final DomainFactoryModule module;
    private final Provider<ExperienceApi> sourceProvider;
    private final Provider<ThreadExecutor> firstProvider;
    private final Provider<SchedulerProvider> secondProvider;

    public ProvideDiscussModelFactory(
            DomainFactoryModule module,
            Provider<ExperienceApi> sourceProvider,
            Provider<ThreadExecutor> firstProvider,
            Provider<SchedulerProvider> secondProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
        // stored here and fails later, at get().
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
    public ExperienceListUseCase get() {
        // The providers are read in argument order, source first. If createReceipt returns null,
        // checkNotNull throws a NullPointerException with this message, so a caller never gets
        // null back.
        return Preconditions.checkNotNull(
                module.createReceipt(sourceProvider.get(), firstProvider.get(), secondProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that callers use in place of the constructor. It makes a new factory on
     * each call.
     */
    public static Factory<ExperienceListUseCase> create(
            DomainFactoryModule module,
            Provider<ExperienceApi> sourceProvider,
            Provider<ThreadExecutor> firstProvider,
            Provider<SchedulerProvider> secondProvider) {
        return new ProvideDiscussModelFactory(module, sourceProvider, firstProvider, secondProvider);
    }
}
