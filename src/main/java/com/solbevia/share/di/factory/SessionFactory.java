/*
 * Yields UpdateCheckTask objects. provide obtains a MainApi, a ThreadExecutor and a
 * SchedulerProvider from its providers and passes them to DomainModule.createSessionService. The
 * only state is those four final references, set by the constructor that create wraps.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.history.UpdateCheckTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionFactory implements Factory {
    private final Provider<MainApi> domainProvider;
    private final DomainModule module;
    private final Provider<ThreadExecutor> repositoryProvider;
    private final Provider<SchedulerProvider> settingsProvider;

    /**
     * Returns the same result as provide, typed as Object.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return provide();
    }

    /**
     * These asserts act only when assertions are enabled. A null that gets past them triggers
     * NullPointerException during provide.
     */
    public SessionFactory(DomainModule module, Provider<MainApi> domainProvider, Provider<ThreadExecutor> repositoryProvider, Provider<SchedulerProvider> settingsProvider) {
        assert module != null;
        this.module = module;
        assert domainProvider != null;
        this.domainProvider = domainProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public UpdateCheckTask provide() {
        // Each call reads the providers left to right and gets a new UpdateCheckTask. checkNotNull
        // throws NullPointerException with this message if the module ever returns null.
        return Preconditions.checkNotNull(this.module.createSessionService(this.domainProvider.get(), this.repositoryProvider.get(), this.settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UpdateCheckTask> create(DomainModule module, Provider<MainApi> domainProvider, Provider<ThreadExecutor> repositoryProvider, Provider<SchedulerProvider> settingsProvider) {
        return new SessionFactory(module, domainProvider, repositoryProvider, settingsProvider);
    }
}
