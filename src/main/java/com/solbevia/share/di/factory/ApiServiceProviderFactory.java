/*
 * Supplies a CacheService by asking DataServiceLocator.getCacheService on every get(), rejecting a
 * null result.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.net.service.CacheService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceProviderFactory implements Factory<CacheService> {
  private final DataServiceLocator locator;
  public ApiServiceProviderFactory(DataServiceLocator locator) { 
    assert locator != null;
    this.locator = locator;
  }
  @Override public CacheService get() {    
    // The locator repeats its lookup on each call, so a null answer from that lookup surfaces here
    // as a NullPointerException with this message.
    return Preconditions.checkNotNull(
            locator.getCacheService(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<CacheService> create(DataServiceLocator locator) {  
    return new ApiServiceProviderFactory(locator);
  }
}
