/*
 * Produces a TagListTask by drawing a MainApi, a ThreadExecutor and a SchedulerProvider from three
 * injected providers and passing them to DetailModule.createProfileService. Only the providers are
 * kept, so each get call reads all three anew and returns whatever the module builds.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListInteractorFactory implements Factory<TagListTask> {
  private final DetailModule module;

  private final Provider<MainApi> sourceProvider;

  private final Provider<ThreadExecutor> secondProvider;

  private final Provider<SchedulerProvider> thirdProvider;

  public ListInteractorFactory(
      DetailModule module,
      Provider<MainApi> sourceProvider,
      Provider<ThreadExecutor> secondProvider,
      Provider<SchedulerProvider> thirdProvider) {
    // These checks run only with assertions enabled; without them a null argument is kept and
    // fails later in get.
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
    // Arguments are evaluated left to right, and a null from createProfileService is turned into a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createProfileService(sourceProvider.get(), secondProvider.get(), thirdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagListTask> create(DetailModule module,
      Provider<MainApi> sourceProvider,
      Provider<ThreadExecutor> secondProvider, Provider<SchedulerProvider> thirdProvider) {
    return new ListInteractorFactory(module, sourceProvider, secondProvider, thirdProvider);
  }
}
