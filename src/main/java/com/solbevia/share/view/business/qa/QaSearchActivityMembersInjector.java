/*
 * Dagger members injector for QaSearchActivity that fills the inherited SearchActivity field and
 * then the subclass's own use case and mapper. It takes three providers in a fixed order: the
 * TagListTask for the base class, then the question list use case, then the mapper.
 */
package com.solbevia.share.view.business.qa;

import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.domain.usecase.question.QuestionListUseCase;
import com.solbevia.share.mapper.QuestionMapper;
import com.solbevia.share.view.business.common.SearchActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QaSearchActivityMembersInjector implements MembersInjector<QaSearchActivity> {
  private final Provider<TagListTask> baseProvider;
  private final Provider<QuestionListUseCase> presenterProvider;
  private final Provider<QuestionMapper> entityMapperProvider;

  public QaSearchActivityMembersInjector(
      Provider<TagListTask> baseProvider,
      Provider<QuestionListUseCase> presenterProvider,
      Provider<QuestionMapper> entityMapperProvider) {
    // These asserts run only when assertions are enabled.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert entityMapperProvider != null;
    this.entityMapperProvider = entityMapperProvider;
  }

  public static MembersInjector<QaSearchActivity> create(
      Provider<TagListTask> baseProvider,
      Provider<QuestionListUseCase> presenterProvider,
      Provider<QuestionMapper> entityMapperProvider) {
    return new QaSearchActivityMembersInjector(
        baseProvider, presenterProvider, entityMapperProvider);
  }

  @Override
  public void injectMembers(QaSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first through SearchActivityMembersInjector, which reuses that
    // injector's logic rather than assigning the inherited field here.
    SearchActivityMembersInjector.injectPresenter(instance, baseProvider);
    instance.presenter4 = presenterProvider.get();
    instance.entityMapper = entityMapperProvider.get();
  }
}
