/*
 * Builds DetailDiscussPresenter instances for Dagger. It holds a MembersInjector and one Provider
 * for each of the presenter's fifteen constructor parameters. Each get() call asks every Provider
 * for an instance and passes them to the constructor in its exact parameter order. It then runs
 * the MembersInjector on the new object before returning it. The static create method only wraps
 * the constructor.
 */
package com.solbevia.share.presenter;

import com.solbevia.share.domain.history.ProfileUpdateTask;
import com.solbevia.share.domain.usecase.discuss.DiscussDetailUseCase;
import com.solbevia.share.domain.usecase.discuss.DiscussListUseCase;
import com.solbevia.share.domain.usecase.discuss.LikeUseCase;
import com.solbevia.share.domain.usecase.study.DiscussDetailTask;
import com.solbevia.share.domain.usecase.experience.ExperienceDetailDiscussUseCase;
import com.solbevia.share.domain.usecase.project.ProjectDetailDiscussUseCase;
import com.solbevia.share.domain.usecase.question.QaDetailDiscussUseCase;
import com.solbevia.share.domain.usecase.question.QaRemoveUseCase;
import com.solbevia.share.domain.usecase.question.QuestionFollowUseCase;
import com.solbevia.share.mapper.DiscussMapper;
import com.solbevia.share.mapper.ExperienceMapper;
import com.solbevia.share.mapper.ProjectMapper;
import com.solbevia.share.mapper.QuestionMapper;
import com.solbevia.share.mapper.StudyMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which extends Provider, so callers can use it as a Provider
 * of the presenter.
 */
public final class DetailDiscussPresenterFactory implements Factory<DetailDiscussPresenter> {
  /**
   * Applied after construction to fill any injected fields or methods of the presenter.
   */
  private final MembersInjector<DetailDiscussPresenter> membersInjector;

  private final Provider<ExperienceDetailDiscussUseCase> experienceUseCaseProvider;

  private final Provider<ExperienceMapper> experienceMapperProvider;

  private final Provider<DiscussDetailTask> studyUseCaseProvider;

  private final Provider<StudyMapper> studyMapperProvider;

  /**
   * Supplies the QaRemoveUseCase that becomes the presenter's discussDeleteUseCase, used by
   * deleteReply.
   */
  private final Provider<QaRemoveUseCase> deleteUseCaseProvider;

  /**
   * Supplies the QuestionFollowUseCase that voteDiscuss runs.
   */
  private final Provider<QuestionFollowUseCase> replyUseCaseProvider;

  private final Provider<ProjectDetailDiscussUseCase> projectUseCaseProvider;

  private final Provider<ProjectMapper> projectMapperProvider;

  private final Provider<QaDetailDiscussUseCase> qaUseCaseProvider;

  private final Provider<QuestionMapper> qaMapperProvider;

  private final Provider<LikeUseCase> likeUseCaseProvider;

  private final Provider<DiscussListUseCase> discussUseCaseProvider;

  /**
   * Supplies the ProfileUpdateTask that editReply runs.
   */
  private final Provider<ProfileUpdateTask> updateUseCaseProvider;

  /**
   * Supplies the DiscussDetailUseCase that the presenter hands to DiscussPresenter as the delete
   * use case behind removeDiscuss.
   */
  private final Provider<DiscussDetailUseCase> removeUseCaseProvider;

  private final Provider<DiscussMapper> discussMapperProvider;

  /**
   * Takes the MembersInjector first, then the providers in the same order as the presenter's
   * constructor parameters.
   */
  public DetailDiscussPresenterFactory(
      MembersInjector<DetailDiscussPresenter> membersInjector,
      Provider<ExperienceDetailDiscussUseCase> experienceUseCaseProvider,
      Provider<ExperienceMapper> experienceMapperProvider,
      Provider<DiscussDetailTask> studyUseCaseProvider,
      Provider<StudyMapper> studyMapperProvider,
      Provider<QaRemoveUseCase> deleteUseCaseProvider,
      Provider<QuestionFollowUseCase> replyUseCaseProvider,
      Provider<ProjectDetailDiscussUseCase> projectUseCaseProvider,
      Provider<ProjectMapper> projectMapperProvider,
      Provider<QaDetailDiscussUseCase> qaUseCaseProvider,
      Provider<QuestionMapper> qaMapperProvider,
      Provider<LikeUseCase> likeUseCaseProvider,
      Provider<DiscussListUseCase> discussUseCaseProvider,
      Provider<ProfileUpdateTask> updateUseCaseProvider,
      Provider<DiscussDetailUseCase> removeUseCaseProvider,
      Provider<DiscussMapper> discussMapperProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later with a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert experienceUseCaseProvider != null;
    this.experienceUseCaseProvider = experienceUseCaseProvider;
    assert experienceMapperProvider != null;
    this.experienceMapperProvider = experienceMapperProvider;
    assert studyUseCaseProvider != null;
    this.studyUseCaseProvider = studyUseCaseProvider;
    assert studyMapperProvider != null;
    this.studyMapperProvider = studyMapperProvider;
    assert deleteUseCaseProvider != null;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
    assert replyUseCaseProvider != null;
    this.replyUseCaseProvider = replyUseCaseProvider;
    assert projectUseCaseProvider != null;
    this.projectUseCaseProvider = projectUseCaseProvider;
    assert projectMapperProvider != null;
    this.projectMapperProvider = projectMapperProvider;
    assert qaUseCaseProvider != null;
    this.qaUseCaseProvider = qaUseCaseProvider;
    assert qaMapperProvider != null;
    this.qaMapperProvider = qaMapperProvider;
    assert likeUseCaseProvider != null;
    this.likeUseCaseProvider = likeUseCaseProvider;
    assert discussUseCaseProvider != null;
    this.discussUseCaseProvider = discussUseCaseProvider;
    assert updateUseCaseProvider != null;
    this.updateUseCaseProvider = updateUseCaseProvider;
    assert removeUseCaseProvider != null;
    this.removeUseCaseProvider = removeUseCaseProvider;
    assert discussMapperProvider != null;
    this.discussMapperProvider = discussMapperProvider;
  }

  /**
   * Each call builds a new presenter; the factory caches nothing, so whether dependencies are
   * shared depends on what each Provider returns.
   */
  @Override
  public DetailDiscussPresenter get() {
    // The arguments follow the constructor's parameter order, which pairs each content kind's use
    // case with its mapper; injectMembers returns the same instance once injection is done.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DetailDiscussPresenter(
            experienceUseCaseProvider.get(),
            experienceMapperProvider.get(),
            studyUseCaseProvider.get(),
            studyMapperProvider.get(),
            deleteUseCaseProvider.get(),
            replyUseCaseProvider.get(),
            projectUseCaseProvider.get(),
            projectMapperProvider.get(),
            qaUseCaseProvider.get(),
            qaMapperProvider.get(),
            likeUseCaseProvider.get(),
            discussUseCaseProvider.get(),
            updateUseCaseProvider.get(),
            removeUseCaseProvider.get(),
            discussMapperProvider.get()));
  }

  /**
   * A static entry point that only forwards to the constructor and adds no checks beyond the
   * constructor's assertions.
   */
  public static Factory<DetailDiscussPresenter> create(
      MembersInjector<DetailDiscussPresenter> membersInjector,
      Provider<ExperienceDetailDiscussUseCase> experienceUseCaseProvider,
      Provider<ExperienceMapper> experienceMapperProvider,
      Provider<DiscussDetailTask> studyUseCaseProvider,
      Provider<StudyMapper> studyMapperProvider,
      Provider<QaRemoveUseCase> deleteUseCaseProvider,
      Provider<QuestionFollowUseCase> replyUseCaseProvider,
      Provider<ProjectDetailDiscussUseCase> projectUseCaseProvider,
      Provider<ProjectMapper> projectMapperProvider,
      Provider<QaDetailDiscussUseCase> qaUseCaseProvider,
      Provider<QuestionMapper> qaMapperProvider,
      Provider<LikeUseCase> likeUseCaseProvider,
      Provider<DiscussListUseCase> discussUseCaseProvider,
      Provider<ProfileUpdateTask> updateUseCaseProvider,
      Provider<DiscussDetailUseCase> removeUseCaseProvider,
      Provider<DiscussMapper> discussMapperProvider) {
    return new DetailDiscussPresenterFactory(
        membersInjector,
        experienceUseCaseProvider,
        experienceMapperProvider,
        studyUseCaseProvider,
        studyMapperProvider,
        deleteUseCaseProvider,
        replyUseCaseProvider,
        projectUseCaseProvider,
        projectMapperProvider,
        qaUseCaseProvider,
        qaMapperProvider,
        likeUseCaseProvider,
        discussUseCaseProvider,
        updateUseCaseProvider,
        removeUseCaseProvider,
        discussMapperProvider);
  }
}
