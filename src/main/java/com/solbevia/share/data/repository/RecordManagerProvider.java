/*
 * A factory that creates a new RecordManagerImpl on each get call and fills its upload service
 * through the members injector before returning it. Each caller therefore gets a separate pending
 * list and its own tracking state.
 */
package com.solbevia.share.data.repository;

/**
 * A factory for {@link RecordManagerImpl}.
 */
public final class RecordManagerProvider implements dagger.internal.Factory<RecordManagerImpl> {
  private final dagger.MembersInjector<RecordManagerImpl> provider;

  public RecordManagerProvider(dagger.MembersInjector<RecordManagerImpl> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RecordManagerImpl get() {
    return newManager();
  }

  public RecordManagerImpl newManager() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new RecordManagerImpl());
  }

  public static dagger.internal.Factory<RecordManagerImpl> create(dagger.MembersInjector<RecordManagerImpl> provider) {
    return new RecordManagerProvider(provider);
  }
}
