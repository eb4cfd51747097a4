/*
 * Produces a BitSweetDetailTask by drawing a MainApi, a ThreadExecutor and a SchedulerProvider
 * from three injected providers and passing them to DomainUseCaseModule.createProfileUseCase.
 * Since only providers are stored, every get call reads all three again and gets a newly
 * constructed task from the module.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.history.BitSweetDetailTask;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileInteractorFactory implements Factory<BitSweetDetailTask> {
  private final DomainUseCaseModule module;

  private final Provider<MainApi> sourceProvider;

  private final Provider<ThreadExecutor> secondProvider;

  private final Provider<SchedulerProvider> thirdProvider;

  public ProfileInteractorFactory(
      DomainUseCaseModule module,
      Provider<MainApi> sourceProvider,
      Provider<ThreadExecutor> secondProvider,
      Provider<SchedulerProvider> thirdProvider) {
    // Active only when assertions are enabled; otherwise a null module or provider is stored and
    // fails on the first get.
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
  public BitSweetDetailTask get() {
    // Providers are queried left to right: source, then second, then third, each time get runs.
    return Preconditions.checkNotNull(
        module.createProfileUseCase(sourceProvider.get(), secondProvider.get(), thirdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BitSweetDetailTask> create(DomainUseCaseModule module,
      Provider<MainApi> sourceProvider,
      Provider<ThreadExecutor> secondProvider, Provider<SchedulerProvider> thirdProvider) {
    return new ProfileInteractorFactory(module, sourceProvider, secondProvider, thirdProvider);
  }
}
