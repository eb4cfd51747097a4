/*
 * Supplies ProjectFragment's use case and mapper from two providers, called through the fragment's
 * injection in onCreate. Each injectMembers call asks each provider once.
 */
package com.solbevia.share.view.business.project;

import com.solbevia.share.domain.usecase.project.ProjectListUseCase;
import com.solbevia.share.mapper.ProjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectFragment_MembersInjector implements MembersInjector<ProjectFragment> {
  private final Provider<ProjectListUseCase> projectUseCaseProvider;

  private final Provider<ProjectMapper> itemMapperProvider;

  public ProjectFragment_MembersInjector(
      Provider<ProjectListUseCase> projectUseCaseProvider,
      Provider<ProjectMapper> itemMapperProvider) {
    // Java assertions run only when enabled, so a null provider may otherwise pass here and fail
    // later in injectMembers.
    assert projectUseCaseProvider != null;
    this.projectUseCaseProvider = projectUseCaseProvider;
    assert itemMapperProvider != null;
    this.itemMapperProvider = itemMapperProvider;
  }

  public static MembersInjector<ProjectFragment> create(
      Provider<ProjectListUseCase> projectUseCaseProvider,
      Provider<ProjectMapper> itemMapperProvider) {
    return new ProjectFragment_MembersInjector(projectUseCaseProvider, itemMapperProvider);
  }

  @Override
  public void injectMembers(ProjectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are package-private, which lets this class in the same package assign them
    // directly.
    instance.projectUseCase = projectUseCaseProvider.get();
    instance.itemMapper = itemMapperProvider.get();
  }
}
