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
  private javax.a.a_2<UpdateCheckTask> updateCheckProvider;
  
  private javax.a.a_2<SchedulerProvider> schedulerProvider;
  
  private javax.a.a_2<Activity> activity;
  
  private javax.a.a_2<MainApi> appComponent;
  
  private javax.a.a_2<ThreadExecutor> threadExecutorProvider;
  
  private javax.a.a_2<LifecycleHelper> lifecycleHelperProvider;
  
  private javax.a.a_2<UserProfileTask> userProfileProvider;
  
  private javax.a.a_2<TextFetchTask> textFetchProvider;
  
  private javax.a.a_2<EntityMapper> entityMapperProvider;
  
  private javax.a.a_2<LogoutTask> logoutProvider;
  
  private javax.a.a_2<QuestionApi> questionApiProvider;
  
  private c.a_2<ProjectFragment> projectInjector;
  
  private javax.a.a_2<StudyApi> studyApiProvider;
  
  private javax.a.a_2<QuestionListUseCase> questionListProvider;
  
  private javax.a.a_2<ProjectListUseCase> projectListProvider;
  
  private javax.a.a_2<ProjectApi> projectApiProvider;
  
  private javax.a.a_2<StudyListTask> studyListProvider;
  
  private javax.a.a_2<ExperienceApi> experienceApiProvider;
  
  private c.a_2<HomeActivity> homeInjector;
  
  private javax.a.a_2<ProjectMapper> projectMapperProvider;
  
  private c.a_2<ItemFragment> studyInjector;
  
  private javax.a.a_2<QuestionMapper> questionMapperProvider;
  
  private c.a_2<ExperienceFragment> experienceInjector;
  
  private javax.a.a_2<ExperienceListUseCase> experienceListProvider;
  
  private javax.a.a_2<StudyMapper> studyMapperProvider;
  
  private c.a_2<QAFragment> qaInjector;
  
  private javax.a.a_2<ExperienceMapper> experienceMapperProvider;
  
  private FragmentComponent(Builder builder)
  {
    assert(builder != null);
    initialize(builder);
  }
  
  public static Builder builder()
  {
    return new Builder();
  }
  
  private void initialize(Builder builder)
  {
    this.activity = c.a.a_2.a(ActivityFactory.create(builder.activity));
    this.appComponent = new c.a.b_2() { 
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public MainApi resolve()
      {
        return c.a.d_2.a(this.appComponent.getProjectRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.threadExecutorProvider = new c.a.b_2() { 
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public ThreadExecutor resolve()
      {
        return c.a.d_2.a(this.appComponent.getAuthService(), "Cannot return null from a non-@Nullable component method");
      } };
    this.schedulerProvider = new c.a.b_2() { 
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public SchedulerProvider resolve()
      {
        return c.a.d_2.a(this.appComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method");
      } };
    this.updateCheckProvider = c.a.a_2.a(SessionFactory.create(builder.module, this.appComponent, this.threadExecutorProvider, this.schedulerProvider));
    this.lifecycleHelperProvider = c.a.a_2.a(LifecycleHelperFactory.create(this.updateCheckProvider, this.activity));
    this.userProfileProvider = c.a.a_2.a(UserFactory.create(builder.module, this.appComponent, this.threadExecutorProvider, this.schedulerProvider));
    this.textFetchProvider = c.a.a_2.a(UserNoticeFactory.create(builder.module, this.appComponent, this.threadExecutorProvider, this.schedulerProvider));
    this.entityMapperProvider = c.a.a_2.a(MapperProvider.create());
    this.logoutProvider = c.a.a_2.a(MessageFactory.create(builder.module, this.appComponent, this.threadExecutorProvider, this.schedulerProvider));
    this.homeInjector = HomeActivity_MembersInjector.create(this.lifecycleHelperProvider, this.userProfileProvider, this.textFetchProvider, this.entityMapperProvider, this.logoutProvider);
    this.studyApiProvider = new c.a.b_2() { 
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public StudyApi resolve()
      {
        return c.a.d_2.a(this.appComponent.getQuestionRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.studyListProvider = c.a.a_2.a(ArticleFactory.create(builder.module, this.studyApiProvider, this.threadExecutorProvider, this.schedulerProvider));
    this.studyMapperProvider = c.a.a_2.a(StudyMapperFactory.create());
    this.studyInjector = ItemFragmentInjector.create(this.studyListProvider, this.studyMapperProvider);
    this.projectApiProvider = new c.a.b_2() { 
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public ProjectApi resolve()
      {
        return c.a.d_2.a(this.appComponent.getStudyRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.projectListProvider = c.a.a_2.a(ReplyFactory.create(builder.module, this.projectApiProvider, this.threadExecutorProvider, this.schedulerProvider));
    this.projectMapperProvider = c.a.a_2.a(ProjectMapperFactory.create());
    this.projectInjector = ProjectFragment_MembersInjector.create(this.projectListProvider, this.projectMapperProvider);
    this.questionApiProvider = new c.a.b_2() { 
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public QuestionApi resolve()
      {
        return c.a.d_2.a(this.appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.questionListProvider = c.a.a_2.a(PerformanceFactory.create(builder.module, this.questionApiProvider, this.threadExecutorProvider, this.schedulerProvider));
    
    this.questionMapperProvider = c.a.a_2.a(QuestionMapperFactory.create());
    this.qaInjector = QAFragmentMembersInjector.create(this.questionListProvider, this.questionMapperProvider);
    
    
    this.experienceApiProvider = new c.a.b_2() { 
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public ExperienceApi resolve()
      {
        return c.a.d_2.a(this.appComponent.getFileRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.experienceListProvider = c.a.a_2.a(CommentFactory.create(builder.module, this.experienceApiProvider, this.threadExecutorProvider, this.schedulerProvider));
    
    this.experienceMapperProvider = c.a.a_2.a(ExperienceMapperFactory.create());
    this.experienceInjector = ExperienceFragmentMembersInjector.create(this.experienceListProvider, this.experienceMapperProvider);
  }
  
  @Override
  public void inject(HomeActivity activity)
  {
    this.homeInjector.a(activity);
  }
  
  @Override
  public void inject(ItemFragment fragment)
  {
    this.studyInjector.a(fragment);
  }
  
  @Override
  public void inject(ProjectFragment fragment)
  {
    this.projectInjector.a(fragment);
  }
  
  @Override
  public void inject(QAFragment fragment)
  {
    this.qaInjector.a(fragment);
  }
  
  @Override
  public void inject(ExperienceFragment fragment)
  {
    this.experienceInjector.a(fragment);
  }

  
  public static final class Builder
  {
    private DomainModule module;
    private ActivityHolder activity;
    private AppComponent appComponent;
    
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
      this.activity = c.a.d_2.a(activityHolder);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent)
    {
      this.appComponent = c.a.d_2.a(appComponent);
      return this;
    }
    
    private Builder() {}
  }
}
