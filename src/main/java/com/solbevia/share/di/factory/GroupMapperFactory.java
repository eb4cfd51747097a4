/*
 * Builds a StudyApi on each get call by pulling a GroupDto from the injected provider and passing
 * it to DataMapperModule.toGroup, which returns the same object typed as the domain interface.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.repository.GroupDto;
import com.solbevia.share.domain.api.StudyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupMapperFactory implements Factory<StudyApi> {
  private final DataMapperModule module;

  private final Provider<GroupDto> sourceProvider;

  public GroupMapperFactory(
      DataMapperModule module,
      Provider<GroupDto> sourceProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public StudyApi get() {
    // A null GroupDto passes through toGroup and is stopped here by checkNotNull, which throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.toGroup(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StudyApi> create(DataMapperModule module,
      Provider<GroupDto> sourceProvider) {
    return new GroupMapperFactory(module, sourceProvider);
  }
}
