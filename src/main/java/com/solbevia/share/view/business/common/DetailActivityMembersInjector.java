/*
 * When injectMembers runs on a DetailActivity, it fills the presenter and the history manager from
 * their providers. The providers are fixed at construction and must not be null.
 */
package com.solbevia.share.view.business.common;

import dagger.MembersInjector;

import com.solbevia.share.domain.api.ActionTracker;
import com.solbevia.share.presenter.DetailDiscussPresenter;

import javax.inject.Provider;

/**
 * Sets DetailActivity's injected fields from their providers.
 */
public final class DetailActivityMembersInjector
    implements MembersInjector<DetailActivity> {
  private final Provider<DetailDiscussPresenter> detailDiscussPresenterProvider;

  private final Provider<ActionTracker> actionTrackerProvider;

  public DetailActivityMembersInjector(
      Provider<DetailDiscussPresenter> detailDiscussPresenterProvider,
      Provider<ActionTracker> actionTrackerProvider) {
    // Asserts run only when assertions are enabled, so otherwise a null provider shows up later,
    // in injectMembers.
    assert detailDiscussPresenterProvider != null;
    this.detailDiscussPresenterProvider = detailDiscussPresenterProvider;
    assert actionTrackerProvider != null;
    this.actionTrackerProvider = actionTrackerProvider;
  }

  public static MembersInjector<DetailActivity> create(
      Provider<DetailDiscussPresenter> detailDiscussPresenterProvider,
      Provider<ActionTracker> actionTrackerProvider) {
    return new DetailActivityMembersInjector(
        detailDiscussPresenterProvider, actionTrackerProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    if (instance == null) {
      // Fails at once on a null activity instead of at the first field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so the binding's scope decides whether activities
    // share one presenter.
    instance.presenter = detailDiscussPresenterProvider.get();
    instance.historyManager = actionTrackerProvider.get();
  }
}
