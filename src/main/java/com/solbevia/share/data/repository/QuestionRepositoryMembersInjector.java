package com.solbevia.share.data.repository;

import com.solbevia.share.data.cache.FileCacheStore;
import com.solbevia.share.data.net.api.CartService;
import com.solbevia.share.data.net.api.QuestionService;

/**
 * Injects the members of {@link QuestionRepository}.
 */
public final class QuestionRepositoryMembersInjector implements c.a_2<QuestionRepository> {
  /**
   * These providers are read on every injection, not once when the injector is built.
   */
  private final javax.a.a_2<CartService> discussServiceProvider;
  private final javax.a.a_2<QuestionService> questionServiceProvider;
  private final javax.a.a_2<FileCacheStore> searchHistoryProvider;

  public QuestionRepositoryMembersInjector(
      javax.a.a_2<CartService> discussServiceProvider,
      javax.a.a_2<QuestionService> questionServiceProvider,
      javax.a.a_2<FileCacheStore> searchHistoryProvider) {
    // The asserts only take effect when assertions are enabled; otherwise a null provider is
    // stored.
    assert discussServiceProvider != null;
    this.discussServiceProvider = discussServiceProvider;
    assert questionServiceProvider != null;
    this.questionServiceProvider = questionServiceProvider;
    assert searchHistoryProvider != null;
    this.searchHistoryProvider = searchHistoryProvider;
  }

  public static c.a_2<QuestionRepository> create(
          javax.a.a_2<CartService> discussServiceProvider,
          javax.a.a_2<QuestionService> questionServiceProvider,
          javax.a.a_2<FileCacheStore> searchHistoryProvider) {
    return new QuestionRepositoryMembersInjector(
        discussServiceProvider, questionServiceProvider, searchHistoryProvider);
  }

  @Override
  public void a(QuestionRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.discussService = discussServiceProvider.c();
    instance.questionService = questionServiceProvider.c();
    instance.searchHistory = searchHistoryProvider.c();
  }
}
