/*
 * Builds a ProjectApi on each get call by taking a ProjectRepository from the injected provider
 * and passing it to DataMapperModule.toDevice, which returns that same instance typed as the
 * domain interface.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.repository.ProjectRepository;
import com.solbevia.share.domain.api.ProjectApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceMapperFactory implements Factory<ProjectApi> {
  private final DataMapperModule module;

  private final Provider<ProjectRepository> sourceProvider;

  public DeviceMapperFactory(
      DataMapperModule module,
      Provider<ProjectRepository> sourceProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ProjectApi get() {
    // A null from the provider passes through toDevice unchanged, so checkNotNull throws
    // NullPointerException here rather than returning null.
    return Preconditions.checkNotNull(
        module.toDevice(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectApi> create(DataMapperModule module,
      Provider<ProjectRepository> sourceProvider) {
    return new DeviceMapperFactory(module, sourceProvider);
  }
}
