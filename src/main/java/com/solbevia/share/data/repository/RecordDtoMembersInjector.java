/*
 * Fills the API service, cache service and cache store fields of a record repository. Each
 * provider is asked once per injected instance, so sharing between instances depends on the
 * providers.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.data.cache.CacheStore;
import com.solbevia.share.data.net.service.ApiService;
import com.solbevia.share.data.net.service.CacheService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecordDtoMembersInjector implements MembersInjector<RecordDto> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  public RecordDtoMembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<CacheStore> cacheStoreProvider) {
    // These null checks run only when assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
    assert cacheStoreProvider != null;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public void injectMembers(RecordDto instance) {
    // A null target is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws partway through, the fields already set stay set and the rest remain
    // null.
    instance.apiService = apiServiceProvider.get();
    instance.cacheService = cacheServiceProvider.get();
    instance.cacheStore = cacheStoreProvider.get();
  }

  /**
   * The providers must be given in the constructor's order: API service, cache service, then cache
   * store.
   */
  public static MembersInjector<RecordDto> create(
      Provider<ApiService> apiServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<CacheStore> cacheStoreProvider) {
    return new RecordDtoMembersInjector(apiServiceProvider, cacheServiceProvider, cacheStoreProvider);
  }
}
