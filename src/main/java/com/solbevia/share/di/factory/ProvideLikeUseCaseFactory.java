/*
 * Supplies LikeUseCase objects to the dependency graph: each request resolves a DiscussApi, a
 * ThreadExecutor and a SchedulerProvider and passes them to the module's createLikeUseCase,
 * rejecting a null result.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.usecase.discuss.LikeUseCase;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a LikeUseCase through the module's createLikeUseCase each time get() is called; no instance is kept.
 */
public final class ProvideLikeUseCaseFactory implements Factory<LikeUseCase> {
  private final DomainUseCaseModule module;
  /**
   * Providers stay unresolved until get() runs, so construction fetches nothing.
   */
  private final Provider<DiscussApi> apiSource;
  private final Provider<ThreadExecutor> executorSource;
  private final Provider<SchedulerProvider> schedulerSource;
  public ProvideLikeUseCaseFactory(DomainUseCaseModule module,Provider<DiscussApi> apiSource,Provider<ThreadExecutor> executorSource,Provider<SchedulerProvider> schedulerSource) {
    // These asserts run only with assertions enabled; otherwise a null is stored and surfaces as a
    // NullPointerException at get().
    assert module != null;
    this.module = module;
    assert apiSource != null;
    this.apiSource = apiSource;
    assert executorSource != null;
    this.executorSource = executorSource;
    assert schedulerSource != null;
    this.schedulerSource = schedulerSource;
  }
  @Override public LikeUseCase get() {
    // Arguments resolve left to right, api then executor then scheduler, on every call; a null
    // from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.createLikeUseCase(apiSource.get(), executorSource.get(), schedulerSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<LikeUseCase> create(DomainUseCaseModule module,Provider<DiscussApi> apiSource,Provider<ThreadExecutor> executorSource,Provider<SchedulerProvider> schedulerSource) {
    return new ProvideLikeUseCaseFactory(module, apiSource, executorSource, schedulerSource);
  }
}
