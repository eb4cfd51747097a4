/*
 * Builds a QaRemoveUseCase each time get() is called. It pulls a QuestionApi, a ThreadExecutor and
 * a SchedulerProvider from the injected providers and passes them to
 * DomainFactoryModule.createAlert. The module and the providers are set once in the constructor.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.usecase.question.QaRemoveUseCase;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertProviderFactory implements Factory<QaRemoveUseCase> {
  private final DomainFactoryModule module;
  private final Provider<QuestionApi> noticeSource;
  private final Provider<ThreadExecutor> userSource;
  private final Provider<SchedulerProvider> paymentSource;
  public AlertProviderFactory(DomainFactoryModule module,Provider<QuestionApi> noticeSource,Provider<ThreadExecutor> userSource,Provider<SchedulerProvider> paymentSource) { 
    // These asserts run only when the JVM has assertions enabled; without them a null provider is
    // stored and fails at the first get().
    assert module != null;
    this.module = module;
    assert noticeSource != null;
    this.noticeSource = noticeSource;
    assert userSource != null;
    this.userSource = userSource;
    assert paymentSource != null;
    this.paymentSource = paymentSource;
  }
  @Override public QaRemoveUseCase get() {    
    // createAlert returns a new instance per call; a null result would throw NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
            module.createAlert(noticeSource.get(), userSource.get(), paymentSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<QaRemoveUseCase> create(DomainFactoryModule module,Provider<QuestionApi> noticeSource,Provider<ThreadExecutor> userSource,Provider<SchedulerProvider> paymentSource) {  
    return new AlertProviderFactory(module, noticeSource, userSource, paymentSource);
  }
}
