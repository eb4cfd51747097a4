/*
 * Produces a StudyListTask by drawing a StudyApi, a ThreadExecutor and a SchedulerProvider from
 * three injected providers and handing them to InteractorFactoryModule.createCompositeUseCase. The
 * providers are kept rather than their values, so every get call asks each provider again and
 * receives a new task from the module.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.StudyApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.study.StudyListTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CompositeInteractorFactory implements Factory<StudyListTask> {
  private final InteractorFactoryModule module;

  private final Provider<StudyApi> sourceProvider;

  private final Provider<ThreadExecutor> secondProvider;

  private final Provider<SchedulerProvider> thirdProvider;

  public CompositeInteractorFactory(
      InteractorFactoryModule module,
      Provider<StudyApi> sourceProvider,
      Provider<ThreadExecutor> secondProvider,
      Provider<SchedulerProvider> thirdProvider) {
    // These asserts fire only when assertions are enabled; otherwise a null module or provider is
    // stored and surfaces as a NullPointerException on the first get.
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
  public StudyListTask get() {
    // Providers are queried left to right: source, then second, then third.
    return Preconditions.checkNotNull(
        module.createCompositeUseCase(sourceProvider.get(), secondProvider.get(), thirdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudyListTask> create(InteractorFactoryModule module,
      Provider<StudyApi> sourceProvider,
      Provider<ThreadExecutor> secondProvider, Provider<SchedulerProvider> thirdProvider) {
    return new CompositeInteractorFactory(module, sourceProvider, secondProvider, thirdProvider);
  }
}
