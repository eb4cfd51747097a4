/*
 * Dagger members injector for MonthPerformanceActivity. It holds one provider per injected field,
 * and create is the factory that builds it. injectMembers asks each provider once per call and
 * writes the two fields.
 */
package com.solbevia.share.view.business.user;

import dagger.MembersInjector;

import com.solbevia.share.domain.history.MonthPerformanceQueryTask;
import com.solbevia.share.mapper.EntityMapper;

import javax.inject.Provider;

/**
 * Sets MonthPerformanceActivity's injected fields from their providers.
 */
public final class MonthPerformanceActivityMembersInjector
    implements MembersInjector<MonthPerformanceActivity> {
  private final Provider<MonthPerformanceQueryTask> monthPerformanceQueryTaskProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  public MonthPerformanceActivityMembersInjector(
      Provider<MonthPerformanceQueryTask> monthPerformanceQueryTaskProvider,
      Provider<EntityMapper> entityMapperProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider fails later in injectMembers.
    assert monthPerformanceQueryTaskProvider != null;
    this.monthPerformanceQueryTaskProvider = monthPerformanceQueryTaskProvider;
    assert entityMapperProvider != null;
    this.entityMapperProvider = entityMapperProvider;
  }

  /**
   * Arguments are positional and must come in the same order as the constructor's.
   */
  public static MembersInjector<MonthPerformanceActivity> create(
      Provider<MonthPerformanceQueryTask> monthPerformanceQueryTaskProvider,
      Provider<EntityMapper> entityMapperProvider) {
    return new MonthPerformanceActivityMembersInjector(
        monthPerformanceQueryTaskProvider, entityMapperProvider);
  }

  @Override
  public void injectMembers(MonthPerformanceActivity instance) {
    // A null target throws at once, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own provider's value, asked for again on every call.
    instance.performancePresenter = monthPerformanceQueryTaskProvider.get();
    instance.itemMapper = entityMapperProvider.get();
  }
}
