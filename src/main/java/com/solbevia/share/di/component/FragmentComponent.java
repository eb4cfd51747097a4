/*
 * Builds the object graph for HomeActivity and the ItemFragment, ProjectFragment, QAFragment and
 * ExperienceFragment screens and fills their injected members. The Builder supplies an
 * ActivityHolder, an AppComponent and an optional DomainModule, and the private constructor runs
 * initialize once. Repository, executor and scheduler providers are adapters over AppComponent
 * getters that do not cache. Use cases, mappers and the LifecycleHelper are wrapped in
 * DoubleCheck, so one instance per component is shared across all inject calls. Each list fragment
 * pairs one list use case with its mapper.
 */
package com.solbevia.share.di.component;

import android.app.Activity;

import com.solbevia.share.di.factory.ActivityFactory;
import com.solbevia.share.di.factory.ActivityHolder;
import com.solbevia.share.di.factory.ArticleFactory;
import com.solbevia.share.di.factory.CommentFactory;
import com.solbevia.share.di.factory.DomainModule;
import com.solbevia.share.di.factory.MessageFactory;
import com.solbevia.share.di.factory.PerformanceFactory;
import com.solbevia.share.di.factory.ReplyFactory;
import com.solbevia.share.di.factory.SessionFactory;
import com.solbevia.share.di.factory.UserFactory;
import com.solbevia.share.di.factory.UserNoticeFactory;
import com.solbevia.share.domain.api.ExperienceApi;
import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.api.ProjectApi;
import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.api.StudyApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.experience.ExperienceListUseCase;
import com.solbevia.share.domain.history.LogoutTask;
import com.solbevia.share.domain.history.TextFetchTask;
import com.solbevia.share.domain.history.UpdateCheckTask;
import com.solbevia.share.domain.history.UserProfileTask;
import com.solbevia.share.domain.usecase.project.ProjectListUseCase;
import com.solbevia.share.domain.usecase.question.QuestionListUseCase;
import com.solbevia.share.domain.usecase.study.StudyListTask;
import com.solbevia.share.helper.LifecycleHelper;
import com.solbevia.share.helper.LifecycleHelperFactory;
import com.solbevia.share.mapper.EntityMapper;
import com.solbevia.share.mapper.ExperienceMapper;
import com.solbevia.share.mapper.ExperienceMapperFactory;
import com.solbevia.share.mapper.MapperProvider;
import com.solbevia.share.mapper.ProjectMapper;
import com.solbevia.share.mapper.ProjectMapperFactory;
import com.solbevia.share.mapper.QuestionMapper;
import com.solbevia.share.mapper.QuestionMapperFactory;
import com.solbevia.share.mapper.StudyMapper;
import com.solbevia.share.mapper.StudyMapperFactory;
import com.solbevia.share.view.business.HomeActivity;
import com.solbevia.share.view.business.HomeActivity_MembersInjector;
import com.solbevia.share.view.business.experience.ExperienceFragment;
import com.solbevia.share.view.business.experience.ExperienceFragmentMembersInjector;
import com.solbevia.share.view.business.project.ProjectFragment;
import com.solbevia.share.view.business.project.ProjectFragment_MembersInjector;
import com.solbevia.share.view.business.qa.QAFragment;
import com.solbevia.share.view.business.qa.QAFragmentMembersInjector;
import com.solbevia.share.view.business.study.ItemFragment;
import com.solbevia.share.view.business.study.ItemFragmentInjector;

// Wires the providers and members injectors for the home screen and its list fragments.
public final class FragmentComponent implements MainComponent
{
  private javax.inject.Provider<UpdateCheckTask> updateCheckProvider;
  
  /**
   * SchedulerProvider adapter over getSessionStore, passed to every use-case factory in
   * initialize.
   */
  private javax.inject.Provider<SchedulerProvider> schedulerProvider;
  
  private javax.inject.Provider<Activity> activity;
  
  private javax.inject.Provider<MainApi> appComponent;
  
  /**
   * ThreadExecutor adapter over getAuthService, shared by every use-case factory.
   */
  private javax.inject.Provider<ThreadExecutor> threadExecutorProvider;
  
  /**
   * Depends on both updateCheckProvider and activity, so both are assigned before it in
   * initialize.
   */
  private javax.inject.Provider<LifecycleHelper> lifecycleHelperProvider;
  
  private javax.inject.Provider<UserProfileTask> userProfileProvider;
  
  private javax.inject.Provider<TextFetchTask> textFetchProvider;
  
  private javax.inject.Provider<EntityMapper> entityMapperProvider;
  
  private javax.inject.Provider<LogoutTask> logoutProvider;
  
  private javax.inject.Provider<QuestionApi> questionApiProvider;
  
  private dagger.MembersInjector<ProjectFragment> projectInjector;
  
  private javax.inject.Provider<StudyApi> studyApiProvider;
  
  private javax.inject.Provider<QuestionListUseCase> questionListProvider;
  
  private javax.inject.Provider<ProjectListUseCase> projectListProvider;
  
  private javax.inject.Provider<ProjectApi> projectApiProvider;
  
  private javax.inject.Provider<StudyListTask> studyListProvider;
  
  private javax.inject.Provider<ExperienceApi> experienceApiProvider;
  
  /**
   * Needs five providers: LifecycleHelper, UserProfileTask, TextFetchTask, EntityMapper and
   * LogoutTask.
   */
  private dagger.MembersInjector<HomeActivity> homeInjector;
  
  private javax.inject.Provider<ProjectMapper> projectMapperProvider;
  
  private dagger.MembersInjector<ItemFragment> studyInjector;
  
  private javax.inject.Provider<QuestionMapper> questionMapperProvider;
  
  private dagger.MembersInjector<ExperienceFragment> experienceInjector;
  
  private javax.inject.Provider<ExperienceListUseCase> experienceListProvider;
  
  private javax.inject.Provider<StudyMapper> studyMapperProvider;
  
  private dagger.MembersInjector<QAFragment> qaInjector;
  
  private javax.inject.Provider<ExperienceMapper> experienceMapperProvider;
  
  private FragmentComponent(Builder builder)
  {
    // Evaluated only with assertions enabled; build() always passes a non-null builder.
    assert(builder != null);
    initialize(builder);
  }
  
  public static Builder builder()
  {
    return new Builder();
  }
  
  /**
   * Each provider is assigned above the line that passes it on. A create call captures the field's
   * value at that moment, so reordering could pass null into a factory.
   */
  private void initialize(Builder builder)
  {
    this.activity = dagger.internal.DoubleCheck.provider(ActivityFactory.create(builder.activity));
    // Adapter that does not cache: every get() calls getProjectRepository again and throws
    // NullPointerException with this message if the result is null.
    this.appComponent = new dagger.internal.Factory() { 
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public MainApi resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getProjectRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.threadExecutorProvider = new dagger.internal.Factory() { 
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public ThreadExecutor resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getAuthService(), "Cannot return null from a non-@Nullable component method");
      } };
    this.schedulerProvider = new dagger.internal.Factory() { 
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public SchedulerProvider resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method");
      } };
    // Memoized: SessionFactory runs only on the first get(), using the module and the three
    // adapters above.
    this.updateCheckProvider = dagger.internal.DoubleCheck.provider(SessionFactory.create(builder.module, this.appComponent, this.threadExecutorProvider, this.schedulerProvider));
    // LifecycleHelper is built from the cached UpdateCheckTask and the cached activity, so it
    // shares the one activity instance this component holds.
    this.lifecycleHelperProvider = dagger.internal.DoubleCheck.provider(LifecycleHelperFactory.create(this.updateCheckProvider, this.activity));
    this.userProfileProvider = dagger.internal.DoubleCheck.provider(UserFactory.create(builder.module, this.appComponent, this.threadExecutorProvider, this.schedulerProvider));
    this.textFetchProvider = dagger.internal.DoubleCheck.provider(UserNoticeFactory.create(builder.module, this.appComponent, this.threadExecutorProvider, this.schedulerProvider));
    // The MapperProvider.getInstance() result is wrapped like the factories, so the EntityMapper
    // is created at most once per component.
    this.entityMapperProvider = dagger.internal.DoubleCheck.provider(MapperProvider.getInstance());
    this.logoutProvider = dagger.internal.DoubleCheck.provider(MessageFactory.create(builder.module, this.appComponent, this.threadExecutorProvider, this.schedulerProvider));
    // All five providers must be assigned above, and they are passed in the parameter order of
    // create.
    this.homeInjector = HomeActivity_MembersInjector.create(this.lifecycleHelperProvider, this.userProfileProvider, this.textFetchProvider, this.entityMapperProvider, this.logoutProvider);
    this.studyApiProvider = new dagger.internal.Factory() { 
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public StudyApi resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getQuestionRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    // studyApiProvider reads getQuestionRepository. ArticleFactory builds the StudyListTask once,
    // and the result is cached.
    this.studyListProvider = dagger.internal.DoubleCheck.provider(ArticleFactory.create(builder.module, this.studyApiProvider, this.threadExecutorProvider, this.schedulerProvider));
    this.studyMapperProvider = dagger.internal.DoubleCheck.provider(StudyMapperFactory.factory());
    // ItemFragment receives only its list task and mapper.
    this.studyInjector = ItemFragmentInjector.create(this.studyListProvider, this.studyMapperProvider);
    this.projectApiProvider = new dagger.internal.Factory() { 
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public ProjectApi resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getStudyRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    // projectApiProvider reads getStudyRepository, and ReplyFactory builds the ProjectListUseCase
    // once.
    this.projectListProvider = dagger.internal.DoubleCheck.provider(ReplyFactory.create(builder.module, this.projectApiProvider, this.threadExecutorProvider, this.schedulerProvider));
    this.projectMapperProvider = dagger.internal.DoubleCheck.provider(ProjectMapperFactory.factory());
    this.projectInjector = ProjectFragment_MembersInjector.create(this.projectListProvider, this.projectMapperProvider);
    this.questionApiProvider = new dagger.internal.Factory() { 
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public QuestionApi resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    // The question list is built from the getUserRepository adapter via PerformanceFactory.
    this.questionListProvider = dagger.internal.DoubleCheck.provider(PerformanceFactory.create(builder.module, this.questionApiProvider, this.threadExecutorProvider, this.schedulerProvider));
    
    this.questionMapperProvider = dagger.internal.DoubleCheck.provider(QuestionMapperFactory.factory());
    this.qaInjector = QAFragmentMembersInjector.create(this.questionListProvider, this.questionMapperProvider);
    
    
    this.experienceApiProvider = new dagger.internal.Factory() { 
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public ExperienceApi resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getFileRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    // The experience list is built from the getFileRepository adapter via CommentFactory; it is
    // the last pair and is consumed right after by experienceInjector.
    this.experienceListProvider = dagger.internal.DoubleCheck.provider(CommentFactory.create(builder.module, this.experienceApiProvider, this.threadExecutorProvider, this.schedulerProvider));
    
    this.experienceMapperProvider = dagger.internal.DoubleCheck.provider(ExperienceMapperFactory.factory());
    this.experienceInjector = ExperienceFragmentMembersInjector.create(this.experienceListProvider, this.experienceMapperProvider);
  }
  
  @Override
  public void inject(HomeActivity activity)
  {
    // Repeated calls on this component reuse the same cached LifecycleHelper, tasks and mapper.
    this.homeInjector.injectMembers(activity);
  }
  
  @Override
  public void inject(ItemFragment fragment)
  {
    // Fills ItemFragment from the cached StudyListTask and StudyMapper providers.
    this.studyInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(ProjectFragment fragment)
  {
    // Fills ProjectFragment from the cached ProjectListUseCase and ProjectMapper providers.
    this.projectInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(QAFragment fragment)
  {
    // Fills QAFragment from the cached QuestionListUseCase and QuestionMapper providers.
    this.qaInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(ExperienceFragment fragment)
  {
    // Fills ExperienceFragment from the cached ExperienceListUseCase and ExperienceMapper
    // providers.
    this.experienceInjector.injectMembers(fragment);
  }

  
  public static final class Builder
  {
    private DomainModule module;
    private ActivityHolder activity;
    private AppComponent appComponent;
    
    /**
     * Same checks as the other builders. activity is checked first, a missing module becomes a new
     * DomainModule, and a missing appComponent throws IllegalStateException naming AppComponent.
     */
    public MainComponent build()
    {
      if (this.activity == null)
        throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
      if (this.module == null)
        this.module = new DomainModule();
      if (this.appComponent == null)
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      return new FragmentComponent(this);
    }
    
    public Builder activity(ActivityHolder activityHolder)
    {
      // checkNotNull throws NullPointerException at once for a null holder.
      this.activity = dagger.internal.Preconditions.checkNotNull(activityHolder);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent)
    {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Builder alias for appComponent(). It is unrelated to the component's private
     * initialize(Builder) despite the shared name.
     */
    public Builder initialize(AppComponent appComponent) { return appComponent(appComponent); }

    /**
     * Alias of activity(); both set the same field.
     */
    public Builder presenter(ActivityHolder activityHolder) { return activity(activityHolder); }

    private Builder() {}
  }
}
