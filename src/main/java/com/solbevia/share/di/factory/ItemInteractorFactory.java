/*
 * Produces a TagListTask by drawing a MainApi, a ThreadExecutor and a SchedulerProvider from three
 * injected providers and passing them to InteractorFactoryModule.createListUseCase. Providers
 * rather than values are stored, so every get call queries all three again and receives a new task
 * from the module.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemInteractorFactory implements Factory<TagListTask> {
  private final InteractorFactoryModule module;

  private final Provider<MainApi> sourceProvider;

  private final Provider<ThreadExecutor> secondProvider;

  private final Provider<SchedulerProvider> thirdProvider;

  public ItemInteractorFactory(
      InteractorFactoryModule module,
      Provider<MainApi> sourceProvider,
      Provider<ThreadExecutor> secondProvider,
      Provider<SchedulerProvider> thirdProvider) {
    // Enforced only when assertions are enabled; otherwise a null is stored and fails as a
    // NullPointerException inside get.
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
  public TagListTask get() {
    // The providers are read left to right; a null module result triggers NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.createListUseCase(sourceProvider.get(), secondProvider.get(), thirdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagListTask> create(InteractorFactoryModule module,
      Provider<MainApi> sourceProvider,
      Provider<ThreadExecutor> secondProvider, Provider<SchedulerProvider> thirdProvider) {
    return new ItemInteractorFactory(module, sourceProvider, secondProvider, thirdProvider);
  }
}
