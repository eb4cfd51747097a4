/*
 * Builds a DiscussApi on each get call by pulling an AccountDto from the injected provider and
 * passing it to DataMapperModule.toAccount, which returns that same object typed as the domain
 * interface.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.repository.AccountDto;
import com.solbevia.share.domain.api.DiscussApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountMapperFactory implements Factory<DiscussApi> {
  private final DataMapperModule module;

  private final Provider<AccountDto> sourceProvider;

  public AccountMapperFactory(
      DataMapperModule module,
      Provider<AccountDto> sourceProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DiscussApi get() {
    // A null from toAccount, which happens when the provider yields null, makes checkNotNull throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.toAccount(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscussApi> create(DataMapperModule module,
      Provider<AccountDto> sourceProvider) {
    return new AccountMapperFactory(module, sourceProvider);
  }
}
