/*
 * Fills the discussion service, question service and search history fields of a constructed
 * QuestionRepository from Dagger providers. injectMembers must run before the repository's methods
 * are used.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.data.cache.FileCacheStore;
import com.solbevia.share.data.net.service.CartService;
import com.solbevia.share.data.net.service.QuestionService;

/**
 * Injects the members of {@link QuestionRepository}.
 */
public final class QuestionRepositoryMembersInjector implements dagger.MembersInjector<QuestionRepository> {
  private final javax.inject.Provider<CartService> discussServiceProvider;
  private final javax.inject.Provider<QuestionService> questionServiceProvider;
  private final javax.inject.Provider<FileCacheStore> searchHistoryProvider;

  public QuestionRepositoryMembersInjector(
      javax.inject.Provider<CartService> discussServiceProvider,
      javax.inject.Provider<QuestionService> questionServiceProvider,
      javax.inject.Provider<FileCacheStore> searchHistoryProvider) {
    // These asserts check the providers only when assertions are enabled in the JVM, so otherwise
    // a null provider may be stored and fail on the first get in injectMembers.
    assert discussServiceProvider != null;
    this.discussServiceProvider = discussServiceProvider;
    assert questionServiceProvider != null;
    this.questionServiceProvider = questionServiceProvider;
    assert searchHistoryProvider != null;
    this.searchHistoryProvider = searchHistoryProvider;
  }

  public static dagger.MembersInjector<QuestionRepository> create(
          javax.inject.Provider<CartService> discussServiceProvider,
          javax.inject.Provider<QuestionService> questionServiceProvider,
          javax.inject.Provider<FileCacheStore> searchHistoryProvider) {
    return new QuestionRepositoryMembersInjector(
        discussServiceProvider, questionServiceProvider, searchHistoryProvider);
  }

  @Override
  public void injectMembers(QuestionRepository instance) {
    // A null target is rejected with an explicit NullPointerException before any provider is
    // consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injection, and the results are assigned in this fixed
    // order.
    instance.discussService = discussServiceProvider.get();
    instance.questionService = questionServiceProvider.get();
    instance.searchHistory = searchHistoryProvider.get();
  }
}
