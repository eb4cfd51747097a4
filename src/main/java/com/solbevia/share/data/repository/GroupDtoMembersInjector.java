/*
 * Fills the sync service, cart service and file cache store fields of a study repository. Each
 * provider is asked once per injected instance, so sharing between instances depends on the
 * providers.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.data.cache.FileCacheStore;
import com.solbevia.share.data.net.service.CartService;
import com.solbevia.share.data.net.service.SyncService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupDtoMembersInjector implements MembersInjector<GroupDto> {
  private final Provider<SyncService> syncServiceProvider;

  private final Provider<CartService> cartServiceProvider;

  private final Provider<FileCacheStore> fileCacheStoreProvider;

  public GroupDtoMembersInjector(
      Provider<SyncService> syncServiceProvider,
      Provider<CartService> cartServiceProvider,
      Provider<FileCacheStore> fileCacheStoreProvider) {
    // These null checks run only when assertions are enabled.
    assert syncServiceProvider != null;
    this.syncServiceProvider = syncServiceProvider;
    assert cartServiceProvider != null;
    this.cartServiceProvider = cartServiceProvider;
    assert fileCacheStoreProvider != null;
    this.fileCacheStoreProvider = fileCacheStoreProvider;
  }

  @Override
  public void injectMembers(GroupDto instance) {
    // A null target is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws partway through, the fields already set stay set and the rest remain
    // null.
    instance.syncService = syncServiceProvider.get();
    instance.cartService = cartServiceProvider.get();
    instance.fileCacheStore = fileCacheStoreProvider.get();
  }

  /**
   * The providers must be given in the constructor's order: sync service, cart service, then file
   * cache store.
   */
  public static MembersInjector<GroupDto> create(
      Provider<SyncService> syncServiceProvider,
      Provider<CartService> cartServiceProvider,
      Provider<FileCacheStore> fileCacheStoreProvider) {
    return new GroupDtoMembersInjector(syncServiceProvider, cartServiceProvider, fileCacheStoreProvider);
  }
}
