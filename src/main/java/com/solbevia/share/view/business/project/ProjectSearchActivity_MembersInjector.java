/*
 * Fills ProjectSearchActivity's dependencies from three providers. The TagListTask provider goes
 * to SearchActivityMembersInjector.injectPresenter for the base class's part, then the use case
 * and mapper are assigned straight to the activity's package-private fields. The base part is
 * injected before the subclass fields.
 */
package com.solbevia.share.view.business.project;

import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.domain.usecase.project.ProjectListUseCase;
import com.solbevia.share.mapper.ProjectMapper;
import com.solbevia.share.view.business.common.SearchActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectSearchActivity_MembersInjector implements MembersInjector<ProjectSearchActivity> {
  private final Provider<TagListTask> repositoryProvider;

  private final Provider<ProjectListUseCase> projectUseCaseProvider;

  private final Provider<ProjectMapper> itemMapperProvider;

  public ProjectSearchActivity_MembersInjector(
      Provider<TagListTask> repositoryProvider,
      Provider<ProjectListUseCase> projectUseCaseProvider,
      Provider<ProjectMapper> itemMapperProvider) {
    // Java assertions run only when enabled, so these checks may be skipped at run time.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert projectUseCaseProvider != null;
    this.projectUseCaseProvider = projectUseCaseProvider;
    assert itemMapperProvider != null;
    this.itemMapperProvider = itemMapperProvider;
  }

  public static MembersInjector<ProjectSearchActivity> create(
      Provider<TagListTask> repositoryProvider,
      Provider<ProjectListUseCase> projectUseCaseProvider,
      Provider<ProjectMapper> itemMapperProvider) {
    // Arguments keep the constructor's order: repository provider, then use case, then mapper.
    return new ProjectSearchActivity_MembersInjector(
        repositoryProvider, projectUseCaseProvider, itemMapperProvider);
  }

  @Override
  public void injectMembers(ProjectSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands the repository provider to the base class's injector, not to a field of this activity.
    SearchActivityMembersInjector.injectPresenter(instance, repositoryProvider);
    instance.projectUseCase = projectUseCaseProvider.get();
    // Each injection takes a fresh get() from the provider; whether that returns a shared instance
    // depends on the provider.
    instance.itemMapper = itemMapperProvider.get();
  }
}
