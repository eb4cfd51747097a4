package com.solbevia.share.data.repository;

import com.solbevia.share.data.net.api.ApiService;

/**
 * Injects the members of {@link RecordManagerImpl}.
 */
public final class RecordManagerMembersInjector implements c.a_2<RecordManagerImpl> {
  private final javax.a.a_2<ApiService> uploadServiceProvider;

  /**
   * The assert is skipped when assertions are disabled.
   */
  public RecordManagerMembersInjector(javax.a.a_2<ApiService> uploadServiceProvider) {
    assert uploadServiceProvider != null;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  public static c.a_2<RecordManagerImpl> create(javax.a.a_2<ApiService> uploadServiceProvider) {
    return new RecordManagerMembersInjector(uploadServiceProvider);
  }

  @Override
  public void a(RecordManagerImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.uploadService = uploadServiceProvider.c();
  }
}
