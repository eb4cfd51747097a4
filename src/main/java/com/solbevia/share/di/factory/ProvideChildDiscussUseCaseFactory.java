/*
 * Dagger factory for ChildDiscussUseCase that depends on DiscussApi rather than MainApi. Every get
 * reads one value from each provider and hands the api, executor and scheduler to the module in
 * that order.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.usecase.discuss.ChildDiscussUseCase;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a ChildDiscussUseCase through the module's createAccountQueryUseCase each time get() is called; no instance is kept.
 */
public final class ProvideChildDiscussUseCaseFactory implements Factory<ChildDiscussUseCase> {
  private final DomainUseCaseModule module;
  /**
   * Kept as a Provider, not a DiscussApi, so the api is looked up anew on every get and never
   * cached here.
   */
  private final Provider<DiscussApi> apiSource;
  private final Provider<ThreadExecutor> executorSource;
  private final Provider<SchedulerProvider> schedulerSource;
  public ProvideChildDiscussUseCaseFactory(DomainUseCaseModule module,Provider<DiscussApi> apiSource,Provider<ThreadExecutor> executorSource,Provider<SchedulerProvider> schedulerSource) {
    // Active only with assertions enabled; otherwise a null is accepted here and fails on first
    // use in get.
    assert module != null;
    this.module = module;
    assert apiSource != null;
    this.apiSource = apiSource;
    assert executorSource != null;
    this.executorSource = executorSource;
    assert schedulerSource != null;
    this.schedulerSource = schedulerSource;
  }
  @Override public ChildDiscussUseCase get() {
    // A null from the module is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
            module.createAccountQueryUseCase(apiSource.get(), executorSource.get(), schedulerSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<ChildDiscussUseCase> create(DomainUseCaseModule module,Provider<DiscussApi> apiSource,Provider<ThreadExecutor> executorSource,Provider<SchedulerProvider> schedulerSource) {
    return new ProvideChildDiscussUseCaseFactory(module, apiSource, executorSource, schedulerSource);
  }
}
