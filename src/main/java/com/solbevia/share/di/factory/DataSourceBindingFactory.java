/*
 * Supplies the CacheStore binding by taking a FileCacheStore from its provider and passing it
 * through AppModule.bindDataSource on each get().
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.cache.CacheStore;
import com.solbevia.share.data.cache.FileCacheStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceBindingFactory implements Factory<CacheStore> {
  private final AppModule module;
  private final Provider<FileCacheStore> dataSource;
  public DataSourceBindingFactory(AppModule module,Provider<FileCacheStore> dataSource) { 
    assert module != null;
    this.module = module;
    assert dataSource != null;
    this.dataSource = dataSource;
  }
  @Override public CacheStore get() {    
    // bindDataSource returns its argument unchanged, so the result is the provider's own
    // FileCacheStore and the null check guards that provider.
    return Preconditions.checkNotNull(
            module.bindDataSource(dataSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<CacheStore> create(AppModule module,Provider<FileCacheStore> dataSource) {  
    return new DataSourceBindingFactory(module, dataSource);
  }
}
