/*
 * Supplies MyReplyFragment's six @Inject fields from six providers kept since construction. The
 * constructor and create take them in the order the fragment declares those fields. After
 * rejecting a null fragment, injectMembers calls get() once on each provider and assigns the
 * result, so injecting again replaces all six values.
 */
package com.solbevia.share.view.business.user;

import dagger.MembersInjector;

import com.solbevia.share.domain.usecase.discuss.DiscussDetailUseCase;
import com.solbevia.share.domain.usecase.discuss.LikeUseCase;
import com.solbevia.share.domain.history.AnswerLookupTask;
import com.solbevia.share.domain.history.QuestionDetailTask;
import com.solbevia.share.mapper.EntityMapper;
import com.solbevia.share.mapper.QuestionMapper;

import javax.inject.Provider;

public final class MyReplyFragmentMembersInjector
    implements MembersInjector<MyReplyFragment> {
  private final Provider<QuestionDetailTask> questionDetailTaskProvider;

  private final Provider<AnswerLookupTask> answerLookupTaskProvider;

  private final Provider<QuestionMapper> questionMapperProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  private final Provider<DiscussDetailUseCase> discussDetailUseCaseProvider;

  private final Provider<LikeUseCase> likeUseCaseProvider;

  public MyReplyFragmentMembersInjector(
      Provider<QuestionDetailTask> questionDetailTaskProvider,
      Provider<AnswerLookupTask> answerLookupTaskProvider,
      Provider<QuestionMapper> questionMapperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DiscussDetailUseCase> discussDetailUseCaseProvider,
      Provider<LikeUseCase> likeUseCaseProvider) {
    // With assertions off at runtime, these checks are skipped and the fields take whatever was
    // passed, null included.
    assert questionDetailTaskProvider != null;
    this.questionDetailTaskProvider = questionDetailTaskProvider;
    assert answerLookupTaskProvider != null;
    this.answerLookupTaskProvider = answerLookupTaskProvider;
    assert questionMapperProvider != null;
    this.questionMapperProvider = questionMapperProvider;
    assert entityMapperProvider != null;
    this.entityMapperProvider = entityMapperProvider;
    assert discussDetailUseCaseProvider != null;
    this.discussDetailUseCaseProvider = discussDetailUseCaseProvider;
    assert likeUseCaseProvider != null;
    this.likeUseCaseProvider = likeUseCaseProvider;
  }

  public static MembersInjector<MyReplyFragment> create(
      Provider<QuestionDetailTask> questionDetailTaskProvider,
      Provider<AnswerLookupTask> answerLookupTaskProvider,
      Provider<QuestionMapper> questionMapperProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DiscussDetailUseCase> discussDetailUseCaseProvider,
      Provider<LikeUseCase> likeUseCaseProvider) {
    return new MyReplyFragmentMembersInjector(
        questionDetailTaskProvider,
        answerLookupTaskProvider,
        questionMapperProvider,
        entityMapperProvider,
        discussDetailUseCaseProvider,
        likeUseCaseProvider);
  }

  @Override
  public void injectMembers(MyReplyFragment instance) {
    // The null check comes before any provider is asked for a value, so a null fragment triggers
    // no get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both task fields are filled whichever mode the fragment ends up in. onDestroy relies on this
    // when it cancels all four tasks.
    instance.questionUseCase = questionDetailTaskProvider.get();
    instance.answerUseCase = answerLookupTaskProvider.get();
    instance.questionMapper = questionMapperProvider.get();
    // The answer mapper is the shared EntityMapper type. The fragment uses it for
    // toAnswerViewModels, while QuestionMapper serves the question list.
    instance.answerMapper = entityMapperProvider.get();
    // These two feed the fragment's delete and like requests, which only its discuss mode issues.
    instance.deleteUseCase = discussDetailUseCaseProvider.get();
    instance.likeUseCase = likeUseCaseProvider.get();
  }
}
