/*
 * Fills the file cache store and the three service fields of an experience repository from
 * providers. Each provider is asked once per injected instance, so how much instances share
 * depends on the providers themselves.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.data.cache.FileCacheStore;
import com.solbevia.share.data.net.service.CacheService;
import com.solbevia.share.data.net.service.CartService;
import com.solbevia.share.data.net.service.PreferenceService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BalanceDtoMembersInjector implements MembersInjector<BalanceDto> {
  private final Provider<FileCacheStore> fileCacheStoreProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<CartService> cartServiceProvider;

  public BalanceDtoMembersInjector(
      Provider<FileCacheStore> fileCacheStoreProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<CartService> cartServiceProvider) {
    // These null checks run only when assertions are enabled; without them, a null provider
    // surfaces later as a NullPointerException inside injectMembers.
    assert fileCacheStoreProvider != null;
    this.fileCacheStoreProvider = fileCacheStoreProvider;
    assert preferenceServiceProvider != null;
    this.preferenceServiceProvider = preferenceServiceProvider;
    assert cacheServiceProvider != null;
    this.cacheServiceProvider = cacheServiceProvider;
    assert cartServiceProvider != null;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public void injectMembers(BalanceDto instance) {
    // A null target is rejected before any provider is asked, so no field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another; if a provider throws, the fields before it stay set and
    // the rest stay null.
    instance.fileCacheStore = fileCacheStoreProvider.get();
    instance.preferenceService = preferenceServiceProvider.get();
    instance.cacheService = cacheServiceProvider.get();
    instance.cartService = cartServiceProvider.get();
  }

  /**
   * The providers must be given in the constructor's order: file cache store, preference service,
   * cache service, then cart service.
   */
  public static MembersInjector<BalanceDto> create(
      Provider<FileCacheStore> fileCacheStoreProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<CartService> cartServiceProvider) {
    return new BalanceDtoMembersInjector(fileCacheStoreProvider, preferenceServiceProvider, cacheServiceProvider, cartServiceProvider);
  }
}
