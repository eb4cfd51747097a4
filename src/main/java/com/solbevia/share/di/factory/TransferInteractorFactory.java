/*
 * Produces a DiscussSubmitTask by drawing a StudyApi, a ThreadExecutor and a SchedulerProvider
 * from three injected providers and passing them to InteractorFactoryModule.createTransferUseCase.
 * Only the providers are stored, so each get call queries all three again and receives a newly
 * constructed task.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.StudyApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.study.DiscussSubmitTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransferInteractorFactory implements Factory<DiscussSubmitTask> {
  private final InteractorFactoryModule module;

  private final Provider<StudyApi> sourceProvider;

  private final Provider<ThreadExecutor> secondProvider;

  private final Provider<SchedulerProvider> thirdProvider;

  public TransferInteractorFactory(
      InteractorFactoryModule module,
      Provider<StudyApi> sourceProvider,
      Provider<ThreadExecutor> secondProvider,
      Provider<SchedulerProvider> thirdProvider) {
    // Checked only with assertions enabled; otherwise a null module or provider is kept and
    // surfaces as NullPointerException on the first get.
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
  public DiscussSubmitTask get() {
    // Providers are queried left to right, source first and third last, each time get runs.
    return Preconditions.checkNotNull(
        module.createTransferUseCase(sourceProvider.get(), secondProvider.get(), thirdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscussSubmitTask> create(InteractorFactoryModule module,
      Provider<StudyApi> sourceProvider,
      Provider<ThreadExecutor> secondProvider, Provider<SchedulerProvider> thirdProvider) {
    return new TransferInteractorFactory(module, sourceProvider, secondProvider, thirdProvider);
  }
}
