/*
 * Supplies a SyncService by calling DataServiceLocator.getSyncService on every get(), with no
 * caching in the factory.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.net.service.SyncService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageServiceProviderFactory implements Factory<SyncService> {
  private final DataServiceLocator locator;
  public StorageServiceProviderFactory(DataServiceLocator locator) { 
    assert locator != null;
    this.locator = locator;
  }
  @Override public SyncService get() {    
    // A null from the locator's lookup becomes a NullPointerException carrying this message
    // instead of an injected null.
    return Preconditions.checkNotNull(
            locator.getSyncService(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<SyncService> create(DataServiceLocator locator) {  
    return new StorageServiceProviderFactory(locator);
  }
}
