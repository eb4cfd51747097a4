/*
 * Dagger members injector for MyCollectionFragment. It holds providers for the collection list
 * task and for the four mappers. create builds it in a fixed parameter order, and injectMembers
 * writes the five fields from them on every call, asking each provider once.
 */
package com.solbevia.share.view.business.user;

import dagger.MembersInjector;

import com.solbevia.share.domain.history.CollectionListTask;
import com.solbevia.share.mapper.ExperienceMapper;
import com.solbevia.share.mapper.ProjectMapper;
import com.solbevia.share.mapper.QuestionMapper;
import com.solbevia.share.mapper.StudyMapper;

import javax.inject.Provider;

/**
 * Sets MyCollectionFragment's injected fields from their providers.
 */
public final class MyCollectionFragmentMembersInjector
    implements MembersInjector<MyCollectionFragment> {
  private final Provider<CollectionListTask> collectionListTaskProvider;

  private final Provider<ProjectMapper> projectMapperProvider;

  private final Provider<StudyMapper> studyMapperProvider;

  private final Provider<QuestionMapper> questionMapperProvider;

  private final Provider<ExperienceMapper> experienceMapperProvider;

  public MyCollectionFragmentMembersInjector(
      Provider<CollectionListTask> collectionListTaskProvider,
      Provider<ProjectMapper> projectMapperProvider,
      Provider<StudyMapper> studyMapperProvider,
      Provider<QuestionMapper> questionMapperProvider,
      Provider<ExperienceMapper> experienceMapperProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider fails later in injectMembers.
    assert collectionListTaskProvider != null;
    this.collectionListTaskProvider = collectionListTaskProvider;
    assert projectMapperProvider != null;
    this.projectMapperProvider = projectMapperProvider;
    assert studyMapperProvider != null;
    this.studyMapperProvider = studyMapperProvider;
    assert questionMapperProvider != null;
    this.questionMapperProvider = questionMapperProvider;
    assert experienceMapperProvider != null;
    this.experienceMapperProvider = experienceMapperProvider;
  }

  public static MembersInjector<MyCollectionFragment> create(
      Provider<CollectionListTask> collectionListTaskProvider,
      Provider<ProjectMapper> projectMapperProvider,
      Provider<StudyMapper> studyMapperProvider,
      Provider<QuestionMapper> questionMapperProvider,
      Provider<ExperienceMapper> experienceMapperProvider) {
    // Arguments are positional in constructor order. Each has a distinct provider type, so a swap
    // fails to compile.
    return new MyCollectionFragmentMembersInjector(
        collectionListTaskProvider, projectMapperProvider, studyMapperProvider, questionMapperProvider, experienceMapperProvider);
  }

  @Override
  public void injectMembers(MyCollectionFragment instance) {
    // A null target throws before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The list task goes into presenter. Each mapper then goes into the field for its own kind:
    // project, study, question or experience.
    instance.presenter = collectionListTaskProvider.get();
    instance.projectMapper = projectMapperProvider.get();
    instance.studyMapper = studyMapperProvider.get();
    instance.questionMapper = questionMapperProvider.get();
    instance.experienceMapper = experienceMapperProvider.get();
  }
}
