/*
 * Prepares a CommentSearchActivity partly through the shared SearchActivityMembersInjector helper
 * and partly through direct assignments. Five providers are kept from the constructor or create.
 * injectMembers checks for null, hands the TagListTask provider to the helper first, then takes
 * one value from each of the other four providers and writes it to a field.
 */
package com.solbevia.share.view.business.user;

import dagger.MembersInjector;

import com.solbevia.share.domain.usecase.discuss.DiscussDetailUseCase;
import com.solbevia.share.domain.usecase.discuss.LikeUseCase;
import com.solbevia.share.domain.history.CommentByKeyTask;
import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.mapper.EntityMapper;
import com.solbevia.share.view.business.common.SearchActivityMembersInjector;

import javax.inject.Provider;

public final class CommentSearchActivityMembersInjector
    implements MembersInjector<CommentSearchActivity> {
  private final Provider<TagListTask> tagListTaskProvider;

  private final Provider<CommentByKeyTask> commentByKeyTaskProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  private final Provider<DiscussDetailUseCase> discussDetailUseCaseProvider;

  private final Provider<LikeUseCase> likeUseCaseProvider;

  public CommentSearchActivityMembersInjector(
      Provider<TagListTask> tagListTaskProvider,
      Provider<CommentByKeyTask> commentByKeyTaskProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DiscussDetailUseCase> discussDetailUseCaseProvider,
      Provider<LikeUseCase> likeUseCaseProvider) {
    // These asserts do nothing unless assertions are enabled at runtime; the stores after them
    // always run.
    assert tagListTaskProvider != null;
    this.tagListTaskProvider = tagListTaskProvider;
    assert commentByKeyTaskProvider != null;
    this.commentByKeyTaskProvider = commentByKeyTaskProvider;
    assert entityMapperProvider != null;
    this.entityMapperProvider = entityMapperProvider;
    assert discussDetailUseCaseProvider != null;
    this.discussDetailUseCaseProvider = discussDetailUseCaseProvider;
    assert likeUseCaseProvider != null;
    this.likeUseCaseProvider = likeUseCaseProvider;
  }

  public static MembersInjector<CommentSearchActivity> create(
      Provider<TagListTask> tagListTaskProvider,
      Provider<CommentByKeyTask> commentByKeyTaskProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DiscussDetailUseCase> discussDetailUseCaseProvider,
      Provider<LikeUseCase> likeUseCaseProvider) {
    return new CommentSearchActivityMembersInjector(
        tagListTaskProvider,
        commentByKeyTaskProvider,
        entityMapperProvider,
        discussDetailUseCaseProvider,
        likeUseCaseProvider);
  }

  @Override
  public void injectMembers(CommentSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helper receives the provider itself rather than a fetched value, so whether and when
    // get() runs on it is up to the helper. It runs before this class's own assignments, so
    // whatever it sets is in place before commentUseCase and the rest are written.
    SearchActivityMembersInjector.injectPresenter(instance, tagListTaskProvider);
    // CommentByKeyTask and EntityMapper feed the two comment fields, DiscussDetailUseCase feeds
    // deleteUseCase and LikeUseCase feeds likeUseCase. Each get() is called once per injection.
    instance.commentUseCase = commentByKeyTaskProvider.get();
    instance.commentMapper = entityMapperProvider.get();
    instance.deleteUseCase = discussDetailUseCaseProvider.get();
    instance.likeUseCase = likeUseCaseProvider.get();
  }
}
