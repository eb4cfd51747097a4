/*
 * Builds a MainApi on each get call by taking a RecordDto from the injected provider and passing
 * it to DataMapperModule.toRecord, which returns the same instance typed as the domain interface.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.repository.RecordDto;
import com.solbevia.share.domain.api.MainApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecordMapperFactory implements Factory<MainApi> {
  private final DataMapperModule module;

  private final Provider<RecordDto> sourceProvider;

  public RecordMapperFactory(
      DataMapperModule module,
      Provider<RecordDto> sourceProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MainApi get() {
    // A null RecordDto comes back from toRecord unchanged, so checkNotNull throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.toRecord(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainApi> create(DataMapperModule module,
      Provider<RecordDto> sourceProvider) {
    return new RecordMapperFactory(module, sourceProvider);
  }
}
