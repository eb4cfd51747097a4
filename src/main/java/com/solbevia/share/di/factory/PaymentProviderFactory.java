/*
 * Supplies a QuestionDetailTask on each get(). It reads a MainApi, a ThreadExecutor and a
 * SchedulerProvider from its providers and passes them to
 * DomainUseCaseModule.createPaymentUseCase. It is wired through the static create method or the
 * constructor, both taking the same four arguments.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.history.QuestionDetailTask;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentProviderFactory implements Factory<QuestionDetailTask> {
  private final DomainUseCaseModule module;
  private final Provider<MainApi> checkoutSource;
  private final Provider<ThreadExecutor> cartSource;
  private final Provider<SchedulerProvider> userSource;
  public PaymentProviderFactory(DomainUseCaseModule module,Provider<MainApi> checkoutSource,Provider<ThreadExecutor> cartSource,Provider<SchedulerProvider> userSource) { 
    // The module and all three providers must be non-null; the asserts check this only when
    // assertions are enabled.
    assert module != null;
    this.module = module;
    assert checkoutSource != null;
    this.checkoutSource = checkoutSource;
    assert cartSource != null;
    this.cartSource = cartSource;
    assert userSource != null;
    this.userSource = userSource;
  }
  @Override public QuestionDetailTask get() {    
    // Whether each call makes a new task is up to createPaymentUseCase; a null result throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
            module.createPaymentUseCase(checkoutSource.get(), cartSource.get(), userSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<QuestionDetailTask> create(DomainUseCaseModule module,Provider<MainApi> checkoutSource,Provider<ThreadExecutor> cartSource,Provider<SchedulerProvider> userSource) {  
    return new PaymentProviderFactory(module, checkoutSource, cartSource, userSource);
  }
}
