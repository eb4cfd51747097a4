package com.solbevia.share.data.repository;

/**
 * A factory for {@link QuestionRepository}.
 */
public final class QuestionRepositoryProvider implements c.a.b_2<QuestionRepository> {
  /**
   * Member injection is applied to every repository it builds.
   */
  private final c.a_2<QuestionRepository> provider;

  public QuestionRepositoryProvider(c.a_2<QuestionRepository> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public QuestionRepository c() {
    return newRepository();
  }

  /**
   * Creates a new repository on each call and injects it, so no instance is shared.
   */
  public QuestionRepository newRepository() {
    return c.a.c_2.a(provider, new QuestionRepository());
  }

  public static c.a.b_2<QuestionRepository> create(c.a_2<QuestionRepository> provider) {
    return new QuestionRepositoryProvider(provider);
  }
}
