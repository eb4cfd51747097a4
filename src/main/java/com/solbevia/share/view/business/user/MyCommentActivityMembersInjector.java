/*
 * Fills four fields of a MyCommentActivity. Providers for a CommentDetailTask, an EntityMapper, a
 * DiscussDetailUseCase and a LikeUseCase go to the constructor or create in that order.
 * injectMembers rejects a null activity, then takes one value from each and assigns it.
 */
package com.solbevia.share.view.business.user;

import dagger.MembersInjector;

import com.solbevia.share.domain.usecase.discuss.DiscussDetailUseCase;
import com.solbevia.share.domain.usecase.discuss.LikeUseCase;
import com.solbevia.share.domain.history.CommentDetailTask;
import com.solbevia.share.mapper.EntityMapper;

import javax.inject.Provider;

public final class MyCommentActivityMembersInjector
    implements MembersInjector<MyCommentActivity> {
  private final Provider<CommentDetailTask> commentDetailTaskProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  private final Provider<DiscussDetailUseCase> discussDetailUseCaseProvider;

  private final Provider<LikeUseCase> likeUseCaseProvider;

  public MyCommentActivityMembersInjector(
      Provider<CommentDetailTask> commentDetailTaskProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DiscussDetailUseCase> discussDetailUseCaseProvider,
      Provider<LikeUseCase> likeUseCaseProvider) {
    // These asserts do nothing unless assertions are enabled at runtime; the field stores after
    // them always run.
    assert commentDetailTaskProvider != null;
    this.commentDetailTaskProvider = commentDetailTaskProvider;
    assert entityMapperProvider != null;
    this.entityMapperProvider = entityMapperProvider;
    assert discussDetailUseCaseProvider != null;
    this.discussDetailUseCaseProvider = discussDetailUseCaseProvider;
    assert likeUseCaseProvider != null;
    this.likeUseCaseProvider = likeUseCaseProvider;
  }

  public static MembersInjector<MyCommentActivity> create(
      Provider<CommentDetailTask> commentDetailTaskProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<DiscussDetailUseCase> discussDetailUseCaseProvider,
      Provider<LikeUseCase> likeUseCaseProvider) {
    return new MyCommentActivityMembersInjector(
        commentDetailTaskProvider,
        entityMapperProvider,
        discussDetailUseCaseProvider,
        likeUseCaseProvider);
  }

  @Override
  public void injectMembers(MyCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched and assigned in declaration order. If one get() throws, the earlier
    // fields are already set.
    instance.commentUseCase = commentDetailTaskProvider.get();
    instance.commentMapper = entityMapperProvider.get();
    // The DiscussDetailUseCase value goes into deleteUseCase, the same pairing
    // CommentSearchActivityMembersInjector makes. Changing it here changes which task the
    // activity's deleteUseCase field holds.
    instance.deleteUseCase = discussDetailUseCaseProvider.get();
    instance.likeUseCase = likeUseCaseProvider.get();
  }
}
