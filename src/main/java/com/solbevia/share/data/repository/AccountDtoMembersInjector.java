/*
 * Fills the cart service field of a discussion repository from a provider, which is asked each
 * time an instance is injected.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.data.net.service.CartService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountDtoMembersInjector implements MembersInjector<AccountDto> {
  private final Provider<CartService> cartServiceProvider;

  public AccountDtoMembersInjector(Provider<CartService> cartServiceProvider) {
    assert cartServiceProvider != null;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public void injectMembers(AccountDto instance) {
    // A null target is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so whether instances share one service depends on
    // that provider.
    instance.cartService = cartServiceProvider.get();
  }

  public static MembersInjector<AccountDto> create(Provider<CartService> cartServiceProvider) {
    return new AccountDtoMembersInjector(cartServiceProvider);
  }
}
