package com.solbevia.share.data.repository;

import com.solbevia.share.data.cache.FileCacheStore;
import com.solbevia.share.data.net.api.AuthService;
import com.solbevia.share.data.net.api.CartService;

/**
 * Injects the members of {@link ProjectRepository}.
 */
public final class ProjectRepositoryMembersInjector implements c.a_2<ProjectRepository> {
  /**
   * Each provider is read again on every injection, so each repository gets the values current at
   * that moment.
   */
  private final javax.a.a_2<AuthService> projectServiceProvider;
  private final javax.a.a_2<CartService> discussServiceProvider;
  private final javax.a.a_2<FileCacheStore> searchHistoryProvider;

  public ProjectRepositoryMembersInjector(
      javax.a.a_2<AuthService> projectServiceProvider,
      javax.a.a_2<CartService> discussServiceProvider,
      javax.a.a_2<FileCacheStore> searchHistoryProvider) {
    // The asserts only run when assertions are enabled; when they are off, a null provider is
    // stored without complaint.
    assert projectServiceProvider != null;
    this.projectServiceProvider = projectServiceProvider;
    assert discussServiceProvider != null;
    this.discussServiceProvider = discussServiceProvider;
    assert searchHistoryProvider != null;
    this.searchHistoryProvider = searchHistoryProvider;
  }

  public static c.a_2<ProjectRepository> create(
          javax.a.a_2<AuthService> projectServiceProvider,
          javax.a.a_2<CartService> discussServiceProvider,
          javax.a.a_2<FileCacheStore> searchHistoryProvider) {
    return new ProjectRepositoryMembersInjector(
        projectServiceProvider, discussServiceProvider, searchHistoryProvider);
  }

  @Override
  public void a(ProjectRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.projectService = projectServiceProvider.c();
    instance.discussService = discussServiceProvider.c();
    instance.searchHistory = searchHistoryProvider.c();
  }
}
