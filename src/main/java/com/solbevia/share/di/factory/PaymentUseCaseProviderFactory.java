/*
 * Supplies a DiscussDetailUseCase on each get(). It takes a DiscussApi, a ThreadExecutor and a
 * SchedulerProvider from its providers and hands them to DomainFactoryModule.createPayment, which
 * constructs a new use case on every call.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.usecase.discuss.DiscussDetailUseCase;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentUseCaseProviderFactory implements Factory<DiscussDetailUseCase> {
  private final DomainFactoryModule module;
  /**
   * Supplies the DiscussApi that becomes the use case's repository argument.
   */
  private final Provider<DiscussApi> refundSource;
  private final Provider<ThreadExecutor> userSource;
  private final Provider<SchedulerProvider> paymentSource;
  public PaymentUseCaseProviderFactory(DomainFactoryModule module,Provider<DiscussApi> refundSource,Provider<ThreadExecutor> userSource,Provider<SchedulerProvider> paymentSource) { 
    // These checks run only with assertions enabled; otherwise a null is stored and the failure
    // appears at get().
    assert module != null;
    this.module = module;
    assert refundSource != null;
    this.refundSource = refundSource;
    assert userSource != null;
    this.userSource = userSource;
    assert paymentSource != null;
    this.paymentSource = paymentSource;
  }
  @Override public DiscussDetailUseCase get() {    
    // createPayment uses a constructor call and so never yields null, which means this check
    // passes whenever that call returns.
    return Preconditions.checkNotNull(
            module.createPayment(refundSource.get(), userSource.get(), paymentSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<DiscussDetailUseCase> create(DomainFactoryModule module,Provider<DiscussApi> refundSource,Provider<ThreadExecutor> userSource,Provider<SchedulerProvider> paymentSource) {  
    return new PaymentUseCaseProviderFactory(module, refundSource, userSource, paymentSource);
  }
}
