/*
 * Produces a QaCreateUseCase by pulling a QuestionApi, a ThreadExecutor and a SchedulerProvider
 * from three injected providers and passing them to DetailModule.createPerformanceDetail. Only the
 * providers are stored, so each get call asks all three again and returns whatever the module
 * builds from those values.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.usecase.question.QaCreateUseCase;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailInteractorFactory implements Factory<QaCreateUseCase> {
  private final DetailModule module;

  private final Provider<QuestionApi> sourceProvider;

  private final Provider<ThreadExecutor> secondProvider;

  private final Provider<SchedulerProvider> thirdProvider;

  public DetailInteractorFactory(
      DetailModule module,
      Provider<QuestionApi> sourceProvider,
      Provider<ThreadExecutor> secondProvider,
      Provider<SchedulerProvider> thirdProvider) {
    // Checked only when assertions are enabled; without them a null argument is kept and fails
    // later inside get.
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
  public QaCreateUseCase get() {
    // Providers are read left to right, and a null result from the module becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.createPerformanceDetail(sourceProvider.get(), secondProvider.get(), thirdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QaCreateUseCase> create(DetailModule module,
      Provider<QuestionApi> sourceProvider,
      Provider<ThreadExecutor> secondProvider, Provider<SchedulerProvider> thirdProvider) {
    return new DetailInteractorFactory(module, sourceProvider, secondProvider, thirdProvider);
  }
}
