/*
 * Fills the three protected service and cache fields of an already constructed ProjectRepository
 * from Dagger providers. create wraps the providers in a new injector. injectMembers must run
 * before any repository method that reads those fields.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.data.cache.FileCacheStore;
import com.solbevia.share.data.net.service.AuthService;
import com.solbevia.share.data.net.service.CartService;

/**
 * Injects the members of {@link ProjectRepository}.
 */
public final class ProjectRepositoryMembersInjector implements dagger.MembersInjector<ProjectRepository> {
  private final javax.inject.Provider<AuthService> projectServiceProvider;
  private final javax.inject.Provider<CartService> discussServiceProvider;
  private final javax.inject.Provider<FileCacheStore> searchHistoryProvider;

  public ProjectRepositoryMembersInjector(
      javax.inject.Provider<AuthService> projectServiceProvider,
      javax.inject.Provider<CartService> discussServiceProvider,
      javax.inject.Provider<FileCacheStore> searchHistoryProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled, and otherwise a
    // null provider is stored and fails later in injectMembers.
    assert projectServiceProvider != null;
    this.projectServiceProvider = projectServiceProvider;
    assert discussServiceProvider != null;
    this.discussServiceProvider = discussServiceProvider;
    assert searchHistoryProvider != null;
    this.searchHistoryProvider = searchHistoryProvider;
  }

  public static dagger.MembersInjector<ProjectRepository> create(
          javax.inject.Provider<AuthService> projectServiceProvider,
          javax.inject.Provider<CartService> discussServiceProvider,
          javax.inject.Provider<FileCacheStore> searchHistoryProvider) {
    return new ProjectRepositoryMembersInjector(
        projectServiceProvider, discussServiceProvider, searchHistoryProvider);
  }

  @Override
  public void injectMembers(ProjectRepository instance) {
    // A null target fails at once with an explicit message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, in this order: project service, discussion
    // service, search history.
    instance.projectService = projectServiceProvider.get();
    instance.discussService = discussServiceProvider.get();
    instance.searchHistory = searchHistoryProvider.get();
  }
}
