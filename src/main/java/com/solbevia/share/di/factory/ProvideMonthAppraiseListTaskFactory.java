/*
 * Supplies MonthAppraiseListTask objects to the dependency graph: each request resolves a MainApi,
 * a ThreadExecutor and a SchedulerProvider and passes them to the module's createRefreshUseCase,
 * rejecting a null result.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.history.MonthAppraiseListTask;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a MonthAppraiseListTask through the module's createRefreshUseCase each time get() is called; no instance is kept.
 */
public final class ProvideMonthAppraiseListTaskFactory implements Factory<MonthAppraiseListTask> {
  private final DomainUseCaseModule module;
  /**
   * Providers stay unresolved until get() runs, so construction fetches nothing.
   */
  private final Provider<MainApi> apiSource;
  private final Provider<ThreadExecutor> executorSource;
  private final Provider<SchedulerProvider> schedulerSource;
  public ProvideMonthAppraiseListTaskFactory(DomainUseCaseModule module,Provider<MainApi> apiSource,Provider<ThreadExecutor> executorSource,Provider<SchedulerProvider> schedulerSource) {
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
  @Override public MonthAppraiseListTask get() {
    // Arguments resolve left to right, api then executor then scheduler, on every call; a null
    // from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.createRefreshUseCase(apiSource.get(), executorSource.get(), schedulerSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<MonthAppraiseListTask> create(DomainUseCaseModule module,Provider<MainApi> apiSource,Provider<ThreadExecutor> executorSource,Provider<SchedulerProvider> schedulerSource) {
    return new ProvideMonthAppraiseListTaskFactory(module, apiSource, executorSource, schedulerSource);
  }
}
