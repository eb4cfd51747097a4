/*
 * Builds an ExperienceApi on each get call by taking a BalanceDto from the injected provider and
 * handing it to DataMapperModule.toBalance, which returns that same object typed as the domain
 * interface.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.repository.BalanceDto;
import com.solbevia.share.domain.api.ExperienceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BalanceMapperFactory implements Factory<ExperienceApi> {
  private final DataMapperModule module;

  private final Provider<BalanceDto> sourceProvider;

  public BalanceMapperFactory(
      DataMapperModule module,
      Provider<BalanceDto> sourceProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ExperienceApi get() {
    // If the provider yields null, toBalance returns it unchanged and checkNotNull throws
    // NullPointerException instead of passing null on.
    return Preconditions.checkNotNull(
        module.toBalance(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExperienceApi> create(DataMapperModule module,
      Provider<BalanceDto> sourceProvider) {
    return new BalanceMapperFactory(module, sourceProvider);
  }
}
