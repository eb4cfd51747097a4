/*
 * Supplies an AuthService by delegating to DataServiceLocator.getAuthService each time get() is
 * called.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.net.service.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceServiceProviderFactory implements Factory<AuthService> {
  private final DataServiceLocator locator;
  public PreferenceServiceProviderFactory(DataServiceLocator locator) { 
    assert locator != null;
    this.locator = locator;
  }
  @Override public AuthService get() {    
    // The lookup is repeated per call and not cached here; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
            locator.getAuthService(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<AuthService> create(DataServiceLocator locator) {  
    return new PreferenceServiceProviderFactory(locator);
  }
}
