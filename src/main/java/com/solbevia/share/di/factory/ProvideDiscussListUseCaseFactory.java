/*
 * Dagger factory for DiscussListUseCase that depends on DiscussApi: get reads one value from each
 * of the three providers and lets the module build the use case from them.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.usecase.discuss.DiscussListUseCase;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a DiscussListUseCase through the module's createAccountSummaryUseCase each time get() is called; no instance is kept.
 */
public final class ProvideDiscussListUseCaseFactory implements Factory<DiscussListUseCase> {
  private final DomainUseCaseModule module;
  /**
   * Queried on every get, so this factory never holds a DiscussApi of its own.
   */
  private final Provider<DiscussApi> apiSource;
  private final Provider<ThreadExecutor> executorSource;
  private final Provider<SchedulerProvider> schedulerSource;
  public ProvideDiscussListUseCaseFactory(DomainUseCaseModule module,Provider<DiscussApi> apiSource,Provider<ThreadExecutor> executorSource,Provider<SchedulerProvider> schedulerSource) {
    // Skipped when assertions are disabled, so a null can be stored here and fail only when get
    // uses it.
    assert module != null;
    this.module = module;
    assert apiSource != null;
    this.apiSource = apiSource;
    assert executorSource != null;
    this.executorSource = executorSource;
    assert schedulerSource != null;
    this.schedulerSource = schedulerSource;
  }
  @Override public DiscussListUseCase get() {
    // The arguments keep the order api, executor, scheduler; a null result becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.createAccountSummaryUseCase(apiSource.get(), executorSource.get(), schedulerSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<DiscussListUseCase> create(DomainUseCaseModule module,Provider<DiscussApi> apiSource,Provider<ThreadExecutor> executorSource,Provider<SchedulerProvider> schedulerSource) {
    // Same as the constructor.
    return new ProvideDiscussListUseCaseFactory(module, apiSource, executorSource, schedulerSource);
  }
}
