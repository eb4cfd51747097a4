/*
 * Supplies a CartService by calling DataServiceLocator.getCartService on every get().
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.net.service.CartService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthServiceProviderFactory implements Factory<CartService> {
  private final DataServiceLocator locator;
  public AuthServiceProviderFactory(DataServiceLocator locator) { 
    assert locator != null;
    this.locator = locator;
  }
  @Override public CartService get() {    
    // The locator performs a fresh lookup per call, and this check turns a null result into a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
            locator.getCartService(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<CartService> create(DataServiceLocator locator) {  
    return new AuthServiceProviderFactory(locator);
  }
}
