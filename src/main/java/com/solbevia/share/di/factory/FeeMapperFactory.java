/*
 * Builds an ActionTracker on each get call by taking a RecordManagerImpl from the injected
 * provider and passing it to DataMapperModule.toFee, which returns that same instance typed as the
 * interface.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.repository.RecordManagerImpl;
import com.solbevia.share.domain.api.ActionTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeeMapperFactory implements Factory<ActionTracker> {
  private final DataMapperModule module;

  private final Provider<RecordManagerImpl> sourceProvider;

  public FeeMapperFactory(
      DataMapperModule module,
      Provider<RecordManagerImpl> sourceProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ActionTracker get() {
    // Should the provider yield null, toFee returns it unchanged and checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.toFee(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionTracker> create(DataMapperModule module,
      Provider<RecordManagerImpl> sourceProvider) {
    return new FeeMapperFactory(module, sourceProvider);
  }
}
