package com.solbevia.share.data.repository;

/**
 * A factory for {@link RecordManagerImpl}.
 */
public final class RecordManagerProvider implements c.a.b_2<RecordManagerImpl> {
  /**
   * Injects the upload service into each manager it builds.
   */
  private final c.a_2<RecordManagerImpl> provider;

  public RecordManagerProvider(c.a_2<RecordManagerImpl> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RecordManagerImpl c() {
    return newManager();
  }

  /**
   * Creates a new manager on each call, and each new manager has its own pending list.
   */
  public RecordManagerImpl newManager() {
    return c.a.c_2.a(provider, new RecordManagerImpl());
  }

  public static c.a.b_2<RecordManagerImpl> create(c.a_2<RecordManagerImpl> provider) {
    return new RecordManagerProvider(provider);
  }
}
