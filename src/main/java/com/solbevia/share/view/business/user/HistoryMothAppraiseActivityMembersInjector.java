/*
 * Gives a HistoryMothAppraiseActivity its two dependencies. The constructor and the static create
 * factory store one provider for a HistoryAppraiseTask and one for an EntityMapper. Each
 * injectMembers call reads both and writes them into the activity.
 */
package com.solbevia.share.view.business.user;

import dagger.MembersInjector;

import com.solbevia.share.domain.history.HistoryAppraiseTask;
import com.solbevia.share.mapper.EntityMapper;

import javax.inject.Provider;

public final class HistoryMothAppraiseActivityMembersInjector
    implements MembersInjector<HistoryMothAppraiseActivity> {
  private final Provider<HistoryAppraiseTask> historyAppraiseTaskProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  public HistoryMothAppraiseActivityMembersInjector(
      Provider<HistoryAppraiseTask> historyAppraiseTaskProvider,
      Provider<EntityMapper> entityMapperProvider) {
    assert historyAppraiseTaskProvider != null;
    this.historyAppraiseTaskProvider = historyAppraiseTaskProvider;
    assert entityMapperProvider != null;
    this.entityMapperProvider = entityMapperProvider;
  }

  public static MembersInjector<HistoryMothAppraiseActivity> create(
      Provider<HistoryAppraiseTask> historyAppraiseTaskProvider,
      Provider<EntityMapper> entityMapperProvider) {
    return new HistoryMothAppraiseActivityMembersInjector(
        historyAppraiseTaskProvider, entityMapperProvider);
  }

  @Override
  public void injectMembers(HistoryMothAppraiseActivity instance) {
    // A null activity fails fast with a NullPointerException carrying a fixed message, before
    // either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // historyUseCase is assigned before historyMapper, so if the first get() throws, the mapper
    // field is not written.
    instance.historyUseCase = historyAppraiseTaskProvider.get();
    instance.historyMapper = entityMapperProvider.get();
  }
}
