/*
 * Supplies DiscussDetailUseCase on top of DiscussApi: every get pulls the api, a ThreadExecutor
 * and a SchedulerProvider from the stored providers and hands them to the module in that order.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.usecase.discuss.DiscussDetailUseCase;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a DiscussDetailUseCase through the module's createAccountUseCase each time get() is called; no instance is kept.
 */
public final class ProvideDiscussDetailUseCaseFactory implements Factory<DiscussDetailUseCase> {
  private final DomainUseCaseModule module;
  private final Provider<DiscussApi> apiSource;
  private final Provider<ThreadExecutor> executorSource;
  private final Provider<SchedulerProvider> schedulerSource;
  public ProvideDiscussDetailUseCaseFactory(DomainUseCaseModule module,Provider<DiscussApi> apiSource,Provider<ThreadExecutor> executorSource,Provider<SchedulerProvider> schedulerSource) {
    // Runs only with assertions enabled; without them, a null module or provider is caught only by
    // the NullPointerException it causes in get.
    assert module != null;
    this.module = module;
    assert apiSource != null;
    this.apiSource = apiSource;
    assert executorSource != null;
    this.executorSource = executorSource;
    assert schedulerSource != null;
    this.schedulerSource = schedulerSource;
  }
  @Override public DiscussDetailUseCase get() {
    // Nothing is cached between calls, so the module is invoked again on every get; checkNotNull
    // rejects a null it returns with the given message.
    return Preconditions.checkNotNull(
            module.createAccountUseCase(apiSource.get(), executorSource.get(), schedulerSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<DiscussDetailUseCase> create(DomainUseCaseModule module,Provider<DiscussApi> apiSource,Provider<ThreadExecutor> executorSource,Provider<SchedulerProvider> schedulerSource) {
    // Equivalent to the constructor.
    return new ProvideDiscussDetailUseCaseFactory(module, apiSource, executorSource, schedulerSource);
  }
}
