/*
 * A factory whose get always constructs a new QuestionRepository and passes it through the members
 * injector. Every caller therefore receives its own repository with its services already filled
 * in.
 */
package com.solbevia.share.data.repository;

/**
 * A factory for {@link QuestionRepository}.
 */
public final class QuestionRepositoryProvider implements dagger.internal.Factory<QuestionRepository> {
  private final dagger.MembersInjector<QuestionRepository> provider;

  public QuestionRepositoryProvider(dagger.MembersInjector<QuestionRepository> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public QuestionRepository get() {
    return newRepository();
  }

  public QuestionRepository newRepository() {
    // MembersInjectors.injectMembers returns the same instance it was given, after the injection
    // is done.
    return dagger.internal.MembersInjectors.injectMembers(provider, new QuestionRepository());
  }

  public static dagger.internal.Factory<QuestionRepository> create(dagger.MembersInjector<QuestionRepository> provider) {
    return new QuestionRepositoryProvider(provider);
  }
}
