/*
 * Builds an ExperienceDetailDiscussUseCase on each get(). It draws an ExperienceApi, a
 * ThreadExecutor and a SchedulerProvider from its providers and passes them to
 * DomainFactoryModule.createInvoice. Because createInvoice uses new, callers receive a separate
 * use case per call.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.ExperienceApi;
import com.solbevia.share.domain.usecase.experience.ExperienceDetailDiscussUseCase;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptProviderFactory implements Factory<ExperienceDetailDiscussUseCase> {
  private final DomainFactoryModule module;
  /**
   * Supplies the ExperienceApi passed as the use case's repository.
   */
  private final Provider<ExperienceApi> receiptSource;
  private final Provider<ThreadExecutor> userSource;
  private final Provider<SchedulerProvider> paymentSource;
  public ReceiptProviderFactory(DomainFactoryModule module,Provider<ExperienceApi> receiptSource,Provider<ThreadExecutor> userSource,Provider<SchedulerProvider> paymentSource) { 
    // These asserts apply only with assertions enabled; with them off a null module or provider is
    // stored silently.
    assert module != null;
    this.module = module;
    assert receiptSource != null;
    this.receiptSource = receiptSource;
    assert userSource != null;
    this.userSource = userSource;
    assert paymentSource != null;
    this.paymentSource = paymentSource;
  }
  @Override public ExperienceDetailDiscussUseCase get() {    
    // Arguments are evaluated left to right, matching createInvoice's parameter order.
    return Preconditions.checkNotNull(
            module.createInvoice(receiptSource.get(), userSource.get(), paymentSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<ExperienceDetailDiscussUseCase> create(DomainFactoryModule module,Provider<ExperienceApi> receiptSource,Provider<ThreadExecutor> userSource,Provider<SchedulerProvider> paymentSource) {  
    return new ReceiptProviderFactory(module, receiptSource, userSource, paymentSource);
  }
}
