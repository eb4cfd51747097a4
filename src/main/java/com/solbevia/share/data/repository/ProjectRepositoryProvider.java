/*
 * A factory that builds a new ProjectRepository through its no-argument constructor on every get
 * call. It then passes the repository to the members injector, which fills its service fields
 * before the repository is returned.
 */
package com.solbevia.share.data.repository;

/**
 * A factory for {@link ProjectRepository}.
 */
public final class ProjectRepositoryProvider implements dagger.internal.Factory<ProjectRepository> {
  private final dagger.MembersInjector<ProjectRepository> provider;

  public ProjectRepositoryProvider(dagger.MembersInjector<ProjectRepository> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ProjectRepository get() {
    return newRepository();
  }

  public ProjectRepository newRepository() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new ProjectRepository());
  }

  public static dagger.internal.Factory<ProjectRepository> create(dagger.MembersInjector<ProjectRepository> provider) {
    return new ProjectRepositoryProvider(provider);
  }
}
