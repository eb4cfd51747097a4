/*
 * Supplies the ThreadExecutor binding by taking a RepositoryImpl from its provider and returning
 * it through AppModule.bindRepositorySource, which passes it back unchanged. Any consumer of this
 * binding therefore gets exactly what the RepositoryImpl provider yields.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.repository.RepositoryImpl;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryBindingFactory implements Factory<ThreadExecutor> {
  private final AppModule module;
  private final Provider<RepositoryImpl> repositorySource;
  public RepositoryBindingFactory(AppModule module,Provider<RepositoryImpl> repositorySource) { 
    assert module != null;
    this.module = module;
    assert repositorySource != null;
    this.repositorySource = repositorySource;
  }
  @Override public ThreadExecutor get() {    
    // The null check guards the provider's result, since the module method adds nothing.
    return Preconditions.checkNotNull(
            module.bindRepositorySource(repositorySource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<ThreadExecutor> create(AppModule module,Provider<RepositoryImpl> repositorySource) {  
    return new RepositoryBindingFactory(module, repositorySource);
  }
}
