/*
 * Dagger members injector for QAFragment that sets its list use case and its question mapper from
 * two providers. The constructor and create take the providers in the same order: use case first,
 * then mapper.
 */
package com.solbevia.share.view.business.qa;

import com.solbevia.share.domain.usecase.question.QuestionListUseCase;
import com.solbevia.share.mapper.QuestionMapper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QAFragmentMembersInjector implements MembersInjector<QAFragment> {
  private final Provider<QuestionListUseCase> questionRepositoryProvider;
  private final Provider<QuestionMapper> entityMapperProvider;

  public QAFragmentMembersInjector(
      Provider<QuestionListUseCase> questionRepositoryProvider,
      Provider<QuestionMapper> entityMapperProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // at injection time, when get is called on it.
    assert questionRepositoryProvider != null;
    this.questionRepositoryProvider = questionRepositoryProvider;
    assert entityMapperProvider != null;
    this.entityMapperProvider = entityMapperProvider;
  }

  public static MembersInjector<QAFragment> create(
      Provider<QuestionListUseCase> questionRepositoryProvider,
      Provider<QuestionMapper> entityMapperProvider) {
    return new QAFragmentMembersInjector(questionRepositoryProvider, entityMapperProvider);
  }

  @Override
  public void injectMembers(QAFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether fragments share an instance depends on the
    // provider's scope.
    instance.questionRepository = questionRepositoryProvider.get();
    instance.entityMapper = entityMapperProvider.get();
  }
}
