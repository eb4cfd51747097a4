/*
 * Produces a QuestionListUseCase by drawing a QuestionApi, a ThreadExecutor and a
 * SchedulerProvider from three injected providers and passing them to
 * DetailModule.createPerformanceService. Providers, not their values, are stored, so each get call
 * reads all three afresh and returns what the module builds from them.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.usecase.question.QuestionListUseCase;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncInteractorFactory implements Factory<QuestionListUseCase> {
  private final DetailModule module;

  private final Provider<QuestionApi> sourceProvider;

  private final Provider<ThreadExecutor> secondProvider;

  private final Provider<SchedulerProvider> thirdProvider;

  public SyncInteractorFactory(
      DetailModule module,
      Provider<QuestionApi> sourceProvider,
      Provider<ThreadExecutor> secondProvider,
      Provider<SchedulerProvider> thirdProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null argument is
    // stored and fails later inside get.
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public QuestionListUseCase get() {
    // Providers are read left to right, and a null from the module becomes a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.createPerformanceService(sourceProvider.get(), secondProvider.get(), thirdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionListUseCase> create(DetailModule module,
      Provider<QuestionApi> sourceProvider,
      Provider<ThreadExecutor> secondProvider, Provider<SchedulerProvider> thirdProvider) {
    return new SyncInteractorFactory(module, sourceProvider, secondProvider, thirdProvider);
  }
}
