/*
 * Dagger members injector for MyArticleActivity. create builds it from a mapper provider and an
 * ExperienceDetailTask provider, and injectMembers writes two fields from them on every call.
 */
package com.solbevia.share.view.business.user;

import dagger.MembersInjector;

import com.solbevia.share.domain.history.ExperienceDetailTask;
import com.solbevia.share.mapper.ExperienceMapper;

import javax.inject.Provider;

/**
 * Sets MyArticleActivity's injected fields from their providers.
 */
public final class MyArticleActivityMembersInjector
    implements MembersInjector<MyArticleActivity> {
  private final Provider<ExperienceMapper> experienceMapperProvider;

  private final Provider<ExperienceDetailTask> experienceDetailTaskProvider;

  public MyArticleActivityMembersInjector(
      Provider<ExperienceMapper> experienceMapperProvider,
      Provider<ExperienceDetailTask> experienceDetailTaskProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider fails later in injectMembers.
    assert experienceMapperProvider != null;
    this.experienceMapperProvider = experienceMapperProvider;
    assert experienceDetailTaskProvider != null;
    this.experienceDetailTaskProvider = experienceDetailTaskProvider;
  }

  public static MembersInjector<MyArticleActivity> create(
      Provider<ExperienceMapper> experienceMapperProvider,
      Provider<ExperienceDetailTask> experienceDetailTaskProvider) {
    return new MyArticleActivityMembersInjector(
        experienceMapperProvider, experienceDetailTaskProvider);
  }

  @Override
  public void injectMembers(MyArticleActivity instance) {
    // A null target throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.itemMapper = experienceMapperProvider.get();
    // presenter6 is the activity's field name as it stands; it receives the ExperienceDetailTask.
    instance.presenter6 = experienceDetailTaskProvider.get();
  }
}
