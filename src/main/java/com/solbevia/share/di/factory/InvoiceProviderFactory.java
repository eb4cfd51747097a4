/*
 * Supplies a CommentByKeyTask on each get(). It pulls a MainApi, a ThreadExecutor and a
 * SchedulerProvider from its providers and passes them to
 * DomainUseCaseModule.createValidateUseCase. Unlike the DomainFactoryModule factories, it depends
 * on DomainUseCaseModule.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.history.CommentByKeyTask;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceProviderFactory implements Factory<CommentByKeyTask> {
  private final DomainUseCaseModule module;
  private final Provider<MainApi> checkoutSource;
  private final Provider<ThreadExecutor> cartSource;
  private final Provider<SchedulerProvider> userSource;
  public InvoiceProviderFactory(DomainUseCaseModule module,Provider<MainApi> checkoutSource,Provider<ThreadExecutor> cartSource,Provider<SchedulerProvider> userSource) { 
    // These asserts fire only when assertions are enabled; otherwise a null reaches the field and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert checkoutSource != null;
    this.checkoutSource = checkoutSource;
    assert cartSource != null;
    this.cartSource = cartSource;
    assert userSource != null;
    this.userSource = userSource;
  }
  @Override public CommentByKeyTask get() {    
    // Providers are read left to right, matching the module method's parameter order; a null task
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.createValidateUseCase(checkoutSource.get(), cartSource.get(), userSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<CommentByKeyTask> create(DomainUseCaseModule module,Provider<MainApi> checkoutSource,Provider<ThreadExecutor> cartSource,Provider<SchedulerProvider> userSource) {  
    return new InvoiceProviderFactory(module, checkoutSource, cartSource, userSource);
  }
}
