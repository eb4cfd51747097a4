/*
 * Supplies a QuestionService on every get() by calling DataServiceLocator.getStorageService, the
 * locator accessor that resolves QuestionService.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.net.service.QuestionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncServiceProviderFactory implements Factory<QuestionService> {
  private final DataServiceLocator locator;
  public SyncServiceProviderFactory(DataServiceLocator locator) { 
    assert locator != null;
    this.locator = locator;
  }
  @Override public QuestionService get() {    
    // Each call repeats the lookup; a null result throws NullPointerException with this message
    // rather than being injected.
    return Preconditions.checkNotNull(
            locator.getStorageService(), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<QuestionService> create(DataServiceLocator locator) {  
    return new SyncServiceProviderFactory(locator);
  }
}
