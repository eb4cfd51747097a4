/*
 * Builds an ExperienceCreateUseCase on each get(). It takes an ExperienceApi, a ThreadExecutor and
 * a SchedulerProvider from the injected providers and passes them, in that order, to
 * DomainFactoryModule.createBilling. The static create method takes the same four arguments as the
 * constructor.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.ExperienceApi;
import com.solbevia.share.domain.usecase.experience.ExperienceCreateUseCase;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingProviderFactory implements Factory<ExperienceCreateUseCase> {
  private final DomainFactoryModule module;
  private final Provider<ExperienceApi> billingSource;
  private final Provider<ThreadExecutor> userSource;
  private final Provider<SchedulerProvider> paymentSource;
  public BillingProviderFactory(DomainFactoryModule module,Provider<ExperienceApi> billingSource,Provider<ThreadExecutor> userSource,Provider<SchedulerProvider> paymentSource) { 
    // These checks apply only when assertions are enabled; otherwise a null module or provider
    // slips through until get() dereferences it.
    assert module != null;
    this.module = module;
    assert billingSource != null;
    this.billingSource = billingSource;
    assert userSource != null;
    this.userSource = userSource;
    assert paymentSource != null;
    this.paymentSource = paymentSource;
  }
  @Override public ExperienceCreateUseCase get() {    
    // createBilling constructs a new use case every time, so callers never share one through this
    // factory; a null would raise NullPointerException.
    return Preconditions.checkNotNull(
            module.createBilling(billingSource.get(), userSource.get(), paymentSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<ExperienceCreateUseCase> create(DomainFactoryModule module,Provider<ExperienceApi> billingSource,Provider<ThreadExecutor> userSource,Provider<SchedulerProvider> paymentSource) {  
    return new BillingProviderFactory(module, billingSource, userSource, paymentSource);
  }
}
