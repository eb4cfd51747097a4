/*
 * Supplies a CommentDetailTask on every get(). It takes MainApi, ThreadExecutor and
 * SchedulerProvider values from its providers and hands them to
 * DomainUseCaseModule.createObserveUseCase. It shares its dependency shape with the other
 * DomainUseCaseModule factories and differs only in the module method it calls.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.history.CommentDetailTask;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderProviderFactory implements Factory<CommentDetailTask> {
  private final DomainUseCaseModule module;
  private final Provider<MainApi> checkoutSource;
  private final Provider<ThreadExecutor> cartSource;
  private final Provider<SchedulerProvider> userSource;
  public OrderProviderFactory(DomainUseCaseModule module,Provider<MainApi> checkoutSource,Provider<ThreadExecutor> cartSource,Provider<SchedulerProvider> userSource) { 
    // These assertions guard construction only when they are enabled at runtime; with them off a
    // null provider is kept and fails at get().
    assert module != null;
    this.module = module;
    assert checkoutSource != null;
    this.checkoutSource = checkoutSource;
    assert cartSource != null;
    this.cartSource = cartSource;
    assert userSource != null;
    this.userSource = userSource;
  }
  @Override public CommentDetailTask get() {    
    // Each get() asks every provider afresh; a null from createObserveUseCase throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.createObserveUseCase(checkoutSource.get(), cartSource.get(), userSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<CommentDetailTask> create(DomainUseCaseModule module,Provider<MainApi> checkoutSource,Provider<ThreadExecutor> cartSource,Provider<SchedulerProvider> userSource) {  
    return new OrderProviderFactory(module, checkoutSource, cartSource, userSource);
  }
}
