/*
 * Exposes the app-level com.solbevia.share.SchedulerProvider as the domain SchedulerProvider type
 * by passing the provided instance through AppModule.bindUserSource on each get().
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.scheduler.SchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDomainProviderFactory implements Factory<SchedulerProvider> {
  private final AppModule module;
  /**
   * This is the package-level com.solbevia.share.SchedulerProvider, not the domain.scheduler type
   * this factory returns.
   */
  private final Provider<com.solbevia.share.SchedulerProvider> userSource;
  public AppDomainProviderFactory(AppModule module,Provider<com.solbevia.share.SchedulerProvider> userSource) { 
    assert module != null;
    this.module = module;
    assert userSource != null;
    this.userSource = userSource;
  }
  @Override public SchedulerProvider get() {    
    // bindUserSource returns its argument as is, so this null check only guards the provider's own
    // result.
    return Preconditions.checkNotNull(
            module.bindUserSource(userSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<SchedulerProvider> create(AppModule module,Provider<com.solbevia.share.SchedulerProvider> userSource) {  
    return new AppDomainProviderFactory(module, userSource);
  }
}
