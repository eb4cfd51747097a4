/*
 * Dagger members injector for MothAppraiseActivity. create builds it from three providers, and
 * injectMembers writes one field from each provider on every call.
 */
package com.solbevia.share.view.business.user;

import dagger.MembersInjector;

import com.solbevia.share.domain.history.DeviceRegisterTask;
import com.solbevia.share.domain.history.MonthAppraiseListTask;
import com.solbevia.share.mapper.EntityMapper;

import javax.inject.Provider;

/**
 * Sets MothAppraiseActivity's injected fields from their providers.
 */
public final class MothAppraiseActivityMembersInjector
    implements MembersInjector<MothAppraiseActivity> {
  private final Provider<MonthAppraiseListTask> monthAppraiseListTaskProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  private final Provider<DeviceRegisterTask> deviceRegisterTaskProvider;

  public MothAppraiseActivityMembersInjector(
      Provider<MonthAppraiseListTask> monthAppraiseListTaskProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DeviceRegisterTask> deviceRegisterTaskProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider fails later in injectMembers.
    assert monthAppraiseListTaskProvider != null;
    this.monthAppraiseListTaskProvider = monthAppraiseListTaskProvider;
    assert entityMapperProvider != null;
    this.entityMapperProvider = entityMapperProvider;
    assert deviceRegisterTaskProvider != null;
    this.deviceRegisterTaskProvider = deviceRegisterTaskProvider;
  }

  public static MembersInjector<MothAppraiseActivity> create(
      Provider<MonthAppraiseListTask> monthAppraiseListTaskProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DeviceRegisterTask> deviceRegisterTaskProvider) {
    // Arguments are passed in constructor order: appraise list task, mapper, then device register
    // task.
    return new MothAppraiseActivityMembersInjector(
        monthAppraiseListTaskProvider, entityMapperProvider, deviceRegisterTaskProvider);
  }

  @Override
  public void injectMembers(MothAppraiseActivity instance) {
    // A null target throws before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field names are used as they stand. appraiseUseCase takes the MonthAppraiseListTask,
    // appraiseMapper the mapper, and voteUseCase the DeviceRegisterTask.
    instance.appraiseUseCase = monthAppraiseListTaskProvider.get();
    instance.appraiseMapper = entityMapperProvider.get();
    instance.voteUseCase = deviceRegisterTaskProvider.get();
  }
}
