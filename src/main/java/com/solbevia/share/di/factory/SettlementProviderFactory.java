/*
 * Builds a ProfileUpdateTask on each get(). It pulls a MainApi, a ThreadExecutor and a
 * SchedulerProvider from its providers and passes them to DomainFactoryModule.createSettlement,
 * which calls the constructor afresh every time.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.history.ProfileUpdateTask;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettlementProviderFactory implements Factory<ProfileUpdateTask> {
  private final DomainFactoryModule module;
  /**
   * Supplies the MainApi that becomes the task's repository argument.
   */
  private final Provider<MainApi> checkoutSource;
  private final Provider<ThreadExecutor> userSource;
  private final Provider<SchedulerProvider> paymentSource;
  public SettlementProviderFactory(DomainFactoryModule module,Provider<MainApi> checkoutSource,Provider<ThreadExecutor> userSource,Provider<SchedulerProvider> paymentSource) { 
    // These null checks work only with assertions enabled; otherwise a null provider fails later
    // at get().
    assert module != null;
    this.module = module;
    assert checkoutSource != null;
    this.checkoutSource = checkoutSource;
    assert userSource != null;
    this.userSource = userSource;
    assert paymentSource != null;
    this.paymentSource = paymentSource;
  }
  @Override public ProfileUpdateTask get() {    
    // The three providers are read in parameter order on every call, and nothing is cached between
    // calls.
    return Preconditions.checkNotNull(
            module.createSettlement(checkoutSource.get(), userSource.get(), paymentSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<ProfileUpdateTask> create(DomainFactoryModule module,Provider<MainApi> checkoutSource,Provider<ThreadExecutor> userSource,Provider<SchedulerProvider> paymentSource) {  
    return new SettlementProviderFactory(module, checkoutSource, userSource, paymentSource);
  }
}
