/*
 * Builds the object graph that fills the injectable members of StudySearchActivity and
 * AddKnowledgeActivity. Builder requires an ActivityHolder and an AppComponent, and defaults the
 * InteractorFactoryModule. initialize runs once and wires providers in dependency order. Plain
 * factories read MainApi, StudyApi, ThreadExecutor and SchedulerProvider from the AppComponent,
 * and module factories turn them into use cases that DoubleCheck caches per component. The two
 * injectors receive those cached providers, and each inject call delegates to one of them.
 */
package com.solbevia.share.di.component;

import android.app.Activity;

import com.solbevia.share.di.factory.ActivityFactory;
import com.solbevia.share.di.factory.ActivityHolder;
import com.solbevia.share.di.factory.CompositeInteractorFactory;
import com.solbevia.share.di.factory.InteractorFactoryModule;
import com.solbevia.share.di.factory.ItemInteractorFactory;
import com.solbevia.share.di.factory.TransferInteractorFactory;
import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.api.StudyApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.domain.usecase.study.DiscussSubmitTask;
import com.solbevia.share.domain.usecase.study.StudyListTask;
import com.solbevia.share.mapper.StudyMapper;
import com.solbevia.share.mapper.StudyMapperFactory;
import com.solbevia.share.view.business.study.AddKnowledgeActivity;
import com.solbevia.share.view.business.study.AddKnowledgeActivityInjector;
import com.solbevia.share.view.business.study.StudySearchActivity;
import com.solbevia.share.view.business.study.StudySearchActivityInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStudyComponent implements StudyComponent {
  private Provider<Activity> activityProvider;

  private Provider<MainApi> knowledgeProvider;

  private Provider<ThreadExecutor> repositoryProvider;

  private Provider<SchedulerProvider> cacheProvider;

  private Provider<TagListTask> studyPresenterProvider;

  private Provider<StudyApi> studyServiceProvider;

  private Provider<StudyListTask> studySearchPresenterProvider;

  private Provider<StudyMapper> studySearchInjectorProvider;

  private MembersInjector<StudySearchActivity> studySearchActivityInjector;

  private Provider<DiscussSubmitTask> addKnowledgePresenterProvider;

  private MembersInjector<AddKnowledgeActivity> addKnowledgeActivityInjector;

  private DaggerStudyComponent(Builder builder) {
    // Only Builder.build calls this private constructor, passing itself, and the assert is
    // evaluated only with assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider fields as they are at that moment. studyServiceProvider
   * is therefore assigned before CompositeInteractorFactory and TransferInteractorFactory, which
   * both read it; moving it lower would hand them null.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the Activity from the first get(), so every later get() on this component
    // returns it.
    this.activityProvider =
        DoubleCheck.provider(ActivityFactory.create(builder.activityHolder));

    this.knowledgeProvider =
        new Factory<MainApi>() {
          // Holds its own copy of the AppComponent reference, taken when initialize runs.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MainApi get() {
            // Not cached: every get() calls getProjectRepository() again, and a null return throws
            // NullPointerException at this point.
            return Preconditions.checkNotNull(
                appComponent.getProjectRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repositoryProvider =
        new Factory<ThreadExecutor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ThreadExecutor get() {
            return Preconditions.checkNotNull(
                appComponent.getAuthService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheProvider =
        new Factory<SchedulerProvider>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SchedulerProvider get() {
            return Preconditions.checkNotNull(
                appComponent.getSessionStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // TagListTask is built from the MainApi provider, while the other two use cases in this
    // component use StudyApi.
    this.studyPresenterProvider =
        DoubleCheck.provider(
            ItemInteractorFactory.create(
                builder.module,
                knowledgeProvider,
                repositoryProvider,
                cacheProvider));

    // Supplies the StudyApi returned by getQuestionRepository(), with the same per-call lookup and
    // null check as the other AppComponent factories.
    this.studyServiceProvider =
        new Factory<StudyApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StudyApi get() {
            return Preconditions.checkNotNull(
                appComponent.getQuestionRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Cached per component: every StudySearchActivity injected through the same
    // DaggerStudyComponent gets one shared StudyListTask.
    this.studySearchPresenterProvider =
        DoubleCheck.provider(
            CompositeInteractorFactory.create(
                builder.module,
                studyServiceProvider,
                repositoryProvider,
                cacheProvider));

    // StudyMapperFactory.factory() has no inputs, so the mapper needs nothing from the builder.
    this.studySearchInjectorProvider = DoubleCheck.provider(StudyMapperFactory.factory());

    // Assigned only after all three providers it bundles exist, because it receives their current
    // references.
    this.studySearchActivityInjector =
        StudySearchActivityInjector.create(
            studyPresenterProvider, studySearchPresenterProvider, studySearchInjectorProvider);

    // Shares studyServiceProvider, repositoryProvider and cacheProvider with the search use case.
    // Both use cases therefore see the same AppComponent lookups.
    this.addKnowledgePresenterProvider =
        DoubleCheck.provider(
            TransferInteractorFactory.create(
                builder.module,
                studyServiceProvider,
                repositoryProvider,
                cacheProvider));

    this.addKnowledgeActivityInjector =
        AddKnowledgeActivityInjector.create(addKnowledgePresenterProvider);
  }

  @Override
  public void inject(StudySearchActivity activity) {
    // Uses the injector prepared in initialize; repeated calls for new activities reuse the cached
    // use cases.
    studySearchActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddKnowledgeActivity activity) {
    addKnowledgeActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private InteractorFactoryModule module;

    private ActivityHolder activityHolder;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order: a missing ActivityHolder is reported before a missing
     * AppComponent, and a missing module is silently replaced by a new InteractorFactoryModule.
     */
    public StudyComponent build() {
      if (activityHolder == null) {
        throw new IllegalStateException(
            ActivityHolder.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        this.module = new InteractorFactoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudyComponent(this);
    }

    public Builder activityHolder(ActivityHolder activityHolder) {
      // A null argument throws NullPointerException immediately, so build never sees a null holder
      // that was set explicitly.
      this.activityHolder = Preconditions.checkNotNull(activityHolder);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Alias of appComponent(AppComponent), writing the same field.
     */
    public Builder initialize(AppComponent appComponent) { return appComponent(appComponent); }

    /**
     * Despite its name, this sets the ActivityHolder through activityHolder(ActivityHolder); it
     * does not touch module.
     */
    public Builder presenterModule(ActivityHolder activityHolder) { return activityHolder(activityHolder); }
  }
}
