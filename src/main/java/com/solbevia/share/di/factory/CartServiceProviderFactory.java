/*
 * Supplies a PreferenceService by delegating to DataServiceLocator.getPreferenceService on every
 * get(), with no caching in the factory itself.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.net.service.PreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartServiceProviderFactory implements Factory<PreferenceService> {
  private final DataServiceLocator locator;
  public CartServiceProviderFactory(DataServiceLocator locator) { 
    assert locator != null;
    this.locator = locator;
  }
  @Override public PreferenceService get() {    
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // lookup yields null; otherwise it returns the service.
    return Preconditions.checkNotNull(
            locator.getPreferenceService(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<PreferenceService> create(DataServiceLocator locator) {  
    return new CartServiceProviderFactory(locator);
  }
}
