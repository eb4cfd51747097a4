/*
 * Sets the upload service of a constructed RecordManagerImpl from a Dagger provider. flush depends
 * on it, so injection must happen before tracking produces batches.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.data.net.service.ApiService;

/**
 * Injects the members of {@link RecordManagerImpl}.
 */
public final class RecordManagerMembersInjector implements dagger.MembersInjector<RecordManagerImpl> {
  private final javax.inject.Provider<ApiService> uploadServiceProvider;

  public RecordManagerMembersInjector(javax.inject.Provider<ApiService> uploadServiceProvider) {
    // The assert runs only when JVM assertions are enabled.
    assert uploadServiceProvider != null;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  public static dagger.MembersInjector<RecordManagerImpl> create(javax.inject.Provider<ApiService> uploadServiceProvider) {
    return new RecordManagerMembersInjector(uploadServiceProvider);
  }

  @Override
  public void injectMembers(RecordManagerImpl instance) {
    // A null target is rejected before the provider is asked for a service.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.uploadService = uploadServiceProvider.get();
  }
}
