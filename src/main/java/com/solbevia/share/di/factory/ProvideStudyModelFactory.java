/*
 * Supplies TagListTask objects by resolving a MainApi, a ThreadExecutor and a SchedulerProvider
 * and handing them to DomainFactoryModule.createCheckout. The constructor stores the providers
 * unresolved. Each call of get() resolves all of them again and asks the module for a fresh value.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.history.TagListTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStudyModelFactory implements Factory<TagListTask> {
    private final DomainFactoryModule module;
    private final Provider<MainApi> sourceProvider;
    private final Provider<ThreadExecutor> firstProvider;
    private final Provider<SchedulerProvider> secondProvider;

    public ProvideStudyModelFactory(
            DomainFactoryModule module,
            Provider<MainApi> sourceProvider,
            Provider<ThreadExecutor> firstProvider,
            Provider<SchedulerProvider> secondProvider) {
        // These checks work only with assertions enabled. Otherwise a null argument is accepted
        // and fails at get().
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
    public TagListTask get() {
        // If createCheckout returns null, checkNotNull throws a NullPointerException with this
        // message. The three providers are read first, in argument order.
        return Preconditions.checkNotNull(
                module.createCheckout(sourceProvider.get(), firstProvider.get(), secondProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory on every call.
     */
    public static Factory<TagListTask> create(
            DomainFactoryModule module,
            Provider<MainApi> sourceProvider,
            Provider<ThreadExecutor> firstProvider,
            Provider<SchedulerProvider> secondProvider) {
        return new ProvideStudyModelFactory(module, sourceProvider, firstProvider, secondProvider);
    }
}
