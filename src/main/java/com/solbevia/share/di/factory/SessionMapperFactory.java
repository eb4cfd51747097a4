/*
 * Builds a QuestionApi on each get call by taking a QuestionRepository from the injected provider
 * and passing it to DataMapperModule.toSession, which returns that same instance typed as the
 * domain interface.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.repository.QuestionRepository;
import com.solbevia.share.domain.api.QuestionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionMapperFactory implements Factory<QuestionApi> {
  private final DataMapperModule module;

  private final Provider<QuestionRepository> sourceProvider;

  public SessionMapperFactory(
      DataMapperModule module,
      Provider<QuestionRepository> sourceProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public QuestionApi get() {
    // Should the provider yield null, toSession hands it back unchanged and checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.toSession(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionApi> create(DataMapperModule module,
      Provider<QuestionRepository> sourceProvider) {
    return new SessionMapperFactory(module, sourceProvider);
  }
}
