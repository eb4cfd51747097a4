/*
 * Builds ProjectDetailDiscussUseCase objects for the dependency graph by calling
 * DomainFactoryModule.createSubscription with a ProjectApi, a ThreadExecutor and a
 * SchedulerProvider. The constructor holds the module and three providers without resolving them.
 * Every get() reads all three providers again and gets a new answer from the module. The static
 * create method is how callers obtain the factory.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.ProjectApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.project.ProjectDetailDiscussUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideProjectModelFactory implements Factory<ProjectDetailDiscussUseCase> {
    private final DomainFactoryModule module;
    private final Provider<ProjectApi> sourceProvider;
    private final Provider<ThreadExecutor> firstProvider;
    private final Provider<SchedulerProvider> secondProvider;

    public ProvideProjectModelFactory(
            DomainFactoryModule module,
            Provider<ProjectApi> sourceProvider,
            Provider<ThreadExecutor> firstProvider,
            Provider<SchedulerProvider> secondProvider) {
        // Active only with assertions enabled. With assertions off, a null argument is kept and
        // surfaces later as a failure inside get().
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
    public ProjectDetailDiscussUseCase get() {
        // Each provider is read once per call, in parameter order. If createSubscription returns
        // null, checkNotNull stops it here with a NullPointerException and this message.
        return Preconditions.checkNotNull(
                module.createSubscription(sourceProvider.get(), firstProvider.get(), secondProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory each time it is called.
     */
    public static Factory<ProjectDetailDiscussUseCase> create(
            DomainFactoryModule module,
            Provider<ProjectApi> sourceProvider,
            Provider<ThreadExecutor> firstProvider,
            Provider<SchedulerProvider> secondProvider) {
        return new ProvideProjectModelFactory(module, sourceProvider, firstProvider, secondProvider);
    }
}
