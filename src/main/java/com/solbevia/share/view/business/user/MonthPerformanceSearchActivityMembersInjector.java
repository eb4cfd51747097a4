/*
 * Dagger members injector for MonthPerformanceSearchActivity. It fills the search base's history
 * field and the screen's own two fields. create builds it from three providers in a fixed order,
 * and injectMembers asks each of them once per call.
 */
package com.solbevia.share.view.business.user;

import dagger.MembersInjector;

import com.solbevia.share.domain.history.MonthPerformanceQueryTask;
import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.mapper.EntityMapper;
import com.solbevia.share.view.business.common.SearchActivityMembersInjector;

import javax.inject.Provider;

/**
 * Sets MonthPerformanceSearchActivity's injected fields from their providers.
 */
public final class MonthPerformanceSearchActivityMembersInjector
    implements MembersInjector<MonthPerformanceSearchActivity> {
  private final Provider<TagListTask> tagListTaskProvider;

  private final Provider<MonthPerformanceQueryTask> monthPerformanceQueryTaskProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  public MonthPerformanceSearchActivityMembersInjector(
      Provider<TagListTask> tagListTaskProvider,
      Provider<MonthPerformanceQueryTask> monthPerformanceQueryTaskProvider,
      Provider<EntityMapper> entityMapperProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider fails later in injectMembers.
    assert tagListTaskProvider != null;
    this.tagListTaskProvider = tagListTaskProvider;
    assert monthPerformanceQueryTaskProvider != null;
    this.monthPerformanceQueryTaskProvider = monthPerformanceQueryTaskProvider;
    assert entityMapperProvider != null;
    this.entityMapperProvider = entityMapperProvider;
  }

  public static MembersInjector<MonthPerformanceSearchActivity> create(
      Provider<TagListTask> tagListTaskProvider,
      Provider<MonthPerformanceQueryTask> monthPerformanceQueryTaskProvider,
      Provider<EntityMapper> entityMapperProvider) {
    // Arguments are passed in constructor order: the history task, then the performance task, then
    // the mapper.
    return new MonthPerformanceSearchActivityMembersInjector(
        tagListTaskProvider, monthPerformanceQueryTaskProvider, entityMapperProvider);
  }

  @Override
  public void injectMembers(MonthPerformanceSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // SearchActivity's presenter field is package-private in another package, so it is set through
    // that package's public helper. This gives the search base its TagListTask before onCreate
    // reads it.
    SearchActivityMembersInjector.injectPresenter(instance, tagListTaskProvider);
    // The remaining two fields belong to this screen and are written directly, each from its own
    // provider.
    instance.performancePresenter = monthPerformanceQueryTaskProvider.get();
    instance.itemMapper = entityMapperProvider.get();
  }
}
