package com.solbevia.share.data.repository;

/**
 * A factory for {@link ProjectRepository}.
 */
public final class ProjectRepositoryProvider implements c.a.b_2<ProjectRepository> {
  /**
   * Runs member injection on every instance it builds.
   */
  private final c.a_2<ProjectRepository> provider;

  public ProjectRepositoryProvider(c.a_2<ProjectRepository> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ProjectRepository c() {
    return newRepository();
  }

  /**
   * Each call builds a new repository and injects it, so nothing is shared between calls.
   */
  public ProjectRepository newRepository() {
    return c.a.c_2.a(provider, new ProjectRepository());
  }

  public static c.a.b_2<ProjectRepository> create(c.a_2<ProjectRepository> provider) {
    return new ProjectRepositoryProvider(provider);
  }
}
