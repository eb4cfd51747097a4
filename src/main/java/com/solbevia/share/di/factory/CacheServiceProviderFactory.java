/*
 * Supplies an ApiService by delegating to DataServiceLocator.getApiService whenever get() is
 * called.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.net.service.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheServiceProviderFactory implements Factory<ApiService> {
  private final DataServiceLocator locator;
  public CacheServiceProviderFactory(DataServiceLocator locator) { 
    assert locator != null;
    this.locator = locator;
  }
  @Override public ApiService get() {    
    // No result is cached here; each call repeats the lookup, and a null answer throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
            locator.getApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<ApiService> create(DataServiceLocator locator) {  
    return new CacheServiceProviderFactory(locator);
  }
}
