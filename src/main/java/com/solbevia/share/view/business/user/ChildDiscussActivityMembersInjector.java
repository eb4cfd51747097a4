/*
 * Fills five fields of a ChildDiscussActivity from five providers, passed to the constructor or
 * the static create factory in one fixed order. injectMembers rejects a null activity, then calls
 * get() once on each provider and assigns the results in declaration order. Which field a value
 * lands in is set only by the assignments below, so that pairing must be kept when either side
 * changes.
 */
package com.solbevia.share.view.business.user;

import dagger.MembersInjector;

import com.solbevia.share.domain.usecase.discuss.ChildDiscussUseCase;
import com.solbevia.share.domain.usecase.discuss.DiscussDetailUseCase;
import com.solbevia.share.domain.usecase.discuss.DiscussListUseCase;
import com.solbevia.share.domain.usecase.discuss.LikeUseCase;
import com.solbevia.share.mapper.DiscussMapper;

import javax.inject.Provider;

public final class ChildDiscussActivityMembersInjector
    implements MembersInjector<ChildDiscussActivity> {
  private final Provider<ChildDiscussUseCase> childDiscussUseCaseProvider;

  private final Provider<DiscussMapper> discussMapperProvider;

  private final Provider<DiscussDetailUseCase> discussDetailUseCaseProvider;

  private final Provider<DiscussListUseCase> discussListUseCaseProvider;

  private final Provider<LikeUseCase> likeUseCaseProvider;

  public ChildDiscussActivityMembersInjector(
      Provider<ChildDiscussUseCase> childDiscussUseCaseProvider,
      Provider<DiscussMapper> discussMapperProvider,
      Provider<DiscussDetailUseCase> discussDetailUseCaseProvider,
      Provider<DiscussListUseCase> discussListUseCaseProvider,
      Provider<LikeUseCase> likeUseCaseProvider) {
    // Assertions run only when enabled at runtime. With them off, these lines simply store
    // whatever was passed.
    assert childDiscussUseCaseProvider != null;
    this.childDiscussUseCaseProvider = childDiscussUseCaseProvider;
    assert discussMapperProvider != null;
    this.discussMapperProvider = discussMapperProvider;
    assert discussDetailUseCaseProvider != null;
    this.discussDetailUseCaseProvider = discussDetailUseCaseProvider;
    assert discussListUseCaseProvider != null;
    this.discussListUseCaseProvider = discussListUseCaseProvider;
    assert likeUseCaseProvider != null;
    this.likeUseCaseProvider = likeUseCaseProvider;
  }

  public static MembersInjector<ChildDiscussActivity> create(
      Provider<ChildDiscussUseCase> childDiscussUseCaseProvider,
      Provider<DiscussMapper> discussMapperProvider,
      Provider<DiscussDetailUseCase> discussDetailUseCaseProvider,
      Provider<DiscussListUseCase> discussListUseCaseProvider,
      Provider<LikeUseCase> likeUseCaseProvider) {
    return new ChildDiscussActivityMembersInjector(
        childDiscussUseCaseProvider,
        discussMapperProvider,
        discussDetailUseCaseProvider,
        discussListUseCaseProvider,
        likeUseCaseProvider);
  }

  @Override
  public void injectMembers(ChildDiscussActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per provider per injectMembers call; a second call overwrites all five fields.
    instance.discussUseCase = childDiscussUseCaseProvider.get();
    instance.discussMapper = discussMapperProvider.get();
    // The DiscussDetailUseCase value becomes deleteDiscussUseCase and the DiscussListUseCase value
    // becomes postDiscussUseCase. The activity sees only the field, so swapping these two lines
    // would swap which task backs each field.
    instance.deleteDiscussUseCase = discussDetailUseCaseProvider.get();
    instance.postDiscussUseCase = discussListUseCaseProvider.get();
    instance.likeUseCase = likeUseCaseProvider.get();
  }
}
