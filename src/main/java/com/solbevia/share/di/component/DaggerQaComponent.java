/*
 * Builds the object graph that fills the injectable members of AddQaActivity and QaSearchActivity.
 * Builder collects an ActivityHolder, an AppComponent and an optional DetailModule, and build
 * hands itself to the private constructor, which runs initialize once. Anonymous factories read
 * QuestionApi, MainApi, ThreadExecutor and SchedulerProvider from the AppComponent. DetailModule
 * factories combine these into use cases, each cached by DoubleCheck, and members injectors bundle
 * the cached providers. Each inject call passes the activity to its prepared injector.
 */
package com.solbevia.share.di.component;

import android.app.Activity;

import com.solbevia.share.di.factory.ActivityFactory;
import com.solbevia.share.di.factory.ActivityHolder;
import com.solbevia.share.di.factory.DetailInteractorFactory;
import com.solbevia.share.di.factory.DetailModule;
import com.solbevia.share.di.factory.ListInteractorFactory;
import com.solbevia.share.di.factory.SyncInteractorFactory;
import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.domain.usecase.question.QaCreateUseCase;
import com.solbevia.share.domain.usecase.question.QuestionListUseCase;
import com.solbevia.share.mapper.QuestionMapper;
import com.solbevia.share.mapper.QuestionMapperFactory;
import com.solbevia.share.view.business.qa.AddQaActivity;
import com.solbevia.share.view.business.qa.AddQaActivityMembersInjector;
import com.solbevia.share.view.business.qa.QaSearchActivity;
import com.solbevia.share.view.business.qa.QaSearchActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQaComponent implements QaComponent {
  private Provider<Activity> activityProvider;

  private Provider<QuestionApi> appComponentProvider;

  private Provider<ThreadExecutor> repositoryProvider;

  private Provider<SchedulerProvider> cacheProvider;

  private Provider<QaCreateUseCase> qaPresenterProvider;

  private MembersInjector<AddQaActivity> qaActivityInjector;

  private Provider<MainApi> knowledgeProvider;

  private Provider<TagListTask> qaListPresenterProvider;

  private Provider<QuestionListUseCase> qaSearchPresenterProvider;

  private Provider<QuestionMapper> qaServiceProvider;

  private MembersInjector<QaSearchActivity> qaSearchActivityInjector;

  private DaggerQaComponent(Builder builder) {
    // The constructor is private and is only called from Builder.build with this, so the builder
    // is never null here; the assert runs only when the JVM has assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignment matters because each create call receives the current value of the
   * provider fields passed to it. A provider must be assigned before any factory that uses it, or
   * that factory would hold null.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first result of get(), so every later get() on this component returns
    // that same Activity.
    this.activityProvider =
        DoubleCheck.provider(ActivityFactory.create(builder.activityHolder));

    this.appComponentProvider =
        new Factory<QuestionApi>() {
          // The AppComponent reference is copied when the factory is created, so later changes to
          // the builder do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public QuestionApi get() {
            // Nothing is cached at this level: every get() calls getUserRepository() again, and a
            // null result throws NullPointerException here instead of reaching a use case.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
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

    // The use case is scoped to this component instance. Two AddQaActivity injections through the
    // same DaggerQaComponent get the same QaCreateUseCase, and a new component builds a new one.
    this.qaPresenterProvider =
        DoubleCheck.provider(
            DetailInteractorFactory.create(
                builder.module,
                appComponentProvider,
                repositoryProvider,
                cacheProvider));

    this.qaActivityInjector = AddQaActivityMembersInjector.create(qaPresenterProvider);

    this.knowledgeProvider =
        new Factory<MainApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MainApi get() {
            return Preconditions.checkNotNull(
                appComponent.getProjectRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unlike the two sibling use cases, this one is fed the MainApi provider rather than the
    // QuestionApi one; the executor and scheduler providers are the same.
    this.qaListPresenterProvider =
        DoubleCheck.provider(
            ListInteractorFactory.create(
                builder.module,
                knowledgeProvider,
                repositoryProvider,
                cacheProvider));

    this.qaSearchPresenterProvider =
        DoubleCheck.provider(
            SyncInteractorFactory.create(
                builder.module,
                appComponentProvider,
                repositoryProvider,
                cacheProvider));

    // QuestionMapperFactory.factory() takes no inputs, so this mapper needs nothing from the
    // builder and is created once per component.
    this.qaServiceProvider = DoubleCheck.provider(QuestionMapperFactory.factory());

    this.qaSearchActivityInjector =
        QaSearchActivityMembersInjector.create(
            qaListPresenterProvider, qaSearchPresenterProvider, qaServiceProvider);
  }

  @Override
  public void inject(AddQaActivity activity) {
    // Reuses the injector prepared in initialize, so every AddQaActivity injected through this
    // component shares one QaCreateUseCase.
    qaActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(QaSearchActivity activity) {
    qaSearchActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DetailModule module;

    private ActivityHolder activityHolder;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityHolder is checked first. If both required inputs are missing, the exception names
     * ActivityHolder; for example, builder().build() fails on it before appComponent is checked. A
     * missing module alone is replaced by a new DetailModule.
     */
    public QaComponent build() {
      if (activityHolder == null) {
        throw new IllegalStateException(
            ActivityHolder.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        this.module = new DetailModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQaComponent(this);
    }

    public Builder activityHolder(ActivityHolder activityHolder) {
      // checkNotNull throws NullPointerException as soon as a null is set, rather than leaving it
      // for build to report.
      this.activityHolder = Preconditions.checkNotNull(activityHolder);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Alias of appComponent(AppComponent): it stores into the same field and applies the same null
     * check.
     */
    public Builder initialize(AppComponent appComponent) { return appComponent(appComponent); }

    /**
     * Alias of activityHolder(ActivityHolder).
     */
    public Builder activityModule(ActivityHolder activityHolder) { return activityHolder(activityHolder); }
  }
}
