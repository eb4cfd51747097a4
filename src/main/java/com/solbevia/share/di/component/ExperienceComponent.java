package com.solbevia.share.di.component;

import android.app.Activity;

import com.solbevia.share.di.factory.ActivityFactory;
import com.solbevia.share.di.factory.ActivityHolder;
import com.solbevia.share.di.factory.AlertProviderFactory;
import com.solbevia.share.di.factory.ArticleRepositoryFactory;
import com.solbevia.share.di.factory.BillingProviderFactory;
import com.solbevia.share.di.factory.DomainFactoryModule;
import com.solbevia.share.di.factory.PaymentUseCaseProviderFactory;
import com.solbevia.share.di.factory.PerformanceDetailFactory;
import com.solbevia.share.di.factory.PerformanceReportFactory;
import com.solbevia.share.di.factory.ProvideDiscussModelFactory;
import com.solbevia.share.di.factory.ProvideExperienceModelFactory;
import com.solbevia.share.di.factory.ProvideProjectModelFactory;
import com.solbevia.share.di.factory.ProvideQuestionModelFactory;
import com.solbevia.share.di.factory.ProvideStudyModelFactory;
import com.solbevia.share.di.factory.ReceiptProviderFactory;
import com.solbevia.share.di.factory.SettlementProviderFactory;
import com.solbevia.share.domain.api.ActionTracker;
import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.api.ExperienceApi;
import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.api.ProjectApi;
import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.api.StudyApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.discuss.DiscussDetailUseCase;
import com.solbevia.share.domain.usecase.discuss.DiscussListUseCase;
import com.solbevia.share.domain.usecase.discuss.LikeUseCase;
import com.solbevia.share.domain.usecase.experience.ExperienceCreateUseCase;
import com.solbevia.share.domain.usecase.experience.ExperienceDetailDiscussUseCase;
import com.solbevia.share.domain.usecase.experience.ExperienceListUseCase;
import com.solbevia.share.domain.history.ProfileUpdateTask;
import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.domain.usecase.project.ProjectDetailDiscussUseCase;
import com.solbevia.share.domain.usecase.question.QaDetailDiscussUseCase;
import com.solbevia.share.domain.usecase.question.QaRemoveUseCase;
import com.solbevia.share.domain.usecase.question.QuestionFollowUseCase;
import com.solbevia.share.domain.usecase.study.DiscussDetailTask;
import com.solbevia.share.mapper.DiscussMapper;
import com.solbevia.share.mapper.DiscussMapperFactory;
import com.solbevia.share.mapper.ExperienceMapper;
import com.solbevia.share.mapper.ExperienceMapperFactory;
import com.solbevia.share.mapper.ProjectMapper;
import com.solbevia.share.mapper.ProjectMapperFactory;
import com.solbevia.share.mapper.QuestionMapper;
import com.solbevia.share.mapper.QuestionMapperFactory;
import com.solbevia.share.mapper.StudyMapper;
import com.solbevia.share.mapper.StudyMapperFactory;
import com.solbevia.share.presenter.DetailDiscussPresenter;
import com.solbevia.share.presenter.DetailDiscussPresenterFactory;
import com.solbevia.share.view.business.common.DetailActivity;
import com.solbevia.share.view.business.common.DetailActivityMembersInjector;
import com.solbevia.share.view.business.experience.AddExperienceActivity;
import com.solbevia.share.view.business.experience.AddExperienceActivityMembersInjector;
import com.solbevia.share.view.business.experience.ExperienceSearchActivity;
import com.solbevia.share.view.business.experience.ExperienceSearchActivityMembersInjector;

// Wires the providers and members injectors for the experience search, detail and add screens.
public final class ExperienceComponent implements ExperienceComponent2
{
  private javax.a.a_2<ActionTracker> toolbarProvider;
  
  private javax.a.a_2<ThreadExecutor> cacheRepositoryProvider;
  
  private javax.a.a_2<MainApi> appComponent;
  
  private javax.a.a_2<QuestionApi> repositoryProvider;
  
  private javax.a.a_2<SchedulerProvider> mapperProvider;
  
  private javax.a.a_2<ExperienceApi> userProvider;
  
  private javax.a.a_2<TagListTask> searchUseCaseProvider;
  
  private c.a_2<ExperienceSearchActivity> searchInjector;
  
  private javax.a.a_2<ProjectApi> projectProvider;
  
  private javax.a.a_2<ExperienceDetailDiscussUseCase> itemUseCaseProvider;
  
  private javax.a.a_2<StudyApi> storeProvider;
  
  private javax.a.a_2<ExperienceMapper> idProvider;
  
  private javax.a.a_2<DiscussApi> storeProvider2;
  
  private javax.a.a_2<QuestionMapper> tokenProvider;
  
  private c.a_2<DetailActivity> detailInjector;
  
  private javax.a.a_2<ExperienceListUseCase> detailUseCaseProvider;
  
  private javax.a.a_2<ExperienceCreateUseCase> qaInjectorProvider;
  
  private c.a_2<AddExperienceActivity> addExperienceInjector;
  
  private javax.a.a_2<DiscussListUseCase> itemProvider;
  
  private javax.a.a_2<ProjectMapper> sessionProvider;
  
  private javax.a.a_2<QaDetailDiscussUseCase> viewModelProvider;
  
  private javax.a.a_2<QuestionFollowUseCase> addInjectorProvider;
  
  private javax.a.a_2<LikeUseCase> qaProvider;
  
  private javax.a.a_2<QaRemoveUseCase> detailUseCaseFactoryProvider;
  
  private javax.a.a_2<ProjectDetailDiscussUseCase> projectUseCaseProvider;
  
  private javax.a.a_2<ProfileUpdateTask> projectStoreProvider;
  
  private javax.a.a_2<DiscussMapper> idProvider2;
  
  private javax.a.a_2<DiscussDetailUseCase> experienceProvider;
  
  private javax.a.a_2<DiscussDetailTask> addUseCaseProvider;
  
  private javax.a.a_2<StudyMapper> addIdProvider;
  
  private javax.a.a_2<DetailDiscussPresenter> experienceViewModelProvider;
  
  private javax.a.a_2<Activity> activity;
  
  private ExperienceComponent(Builder builder)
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
    this.appComponent = new c.a.b_2() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public MainApi resolve()
      {
        return c.a.d_2.a(this.appComponent.getProjectRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.cacheRepositoryProvider = new c.a.b_2() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public ThreadExecutor resolve()
      {
        return c.a.d_2.a(this.appComponent.getAuthService(), "Cannot return null from a non-@Nullable component method");
      } };
    this.mapperProvider = new c.a.b_2() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public SchedulerProvider resolve()
      {
        return c.a.d_2.a(this.appComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method");
      } };
    this.searchUseCaseProvider = c.a.a_2.a(ProvideStudyModelFactory.create(builder.module, this.appComponent, this.cacheRepositoryProvider, this.mapperProvider));
    this.userProvider = new c.a.b_2() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public ExperienceApi resolve()
      {
        return c.a.d_2.a(this.appComponent.getFileRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.detailUseCaseProvider = c.a.a_2.a(ProvideDiscussModelFactory.create(builder.module, this.userProvider, this.cacheRepositoryProvider, this.mapperProvider));
    this.idProvider = c.a.a_2.a(ExperienceMapperFactory.create());
    this.searchInjector = ExperienceSearchActivityMembersInjector.create(this.searchUseCaseProvider, this.detailUseCaseProvider, this.idProvider);
    this.itemUseCaseProvider = c.a.a_2.a(ReceiptProviderFactory.create(builder.module, this.userProvider, this.cacheRepositoryProvider, this.mapperProvider));
    this.storeProvider = new c.a.b_2() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public StudyApi resolve()
      {
        return c.a.d_2.a(this.appComponent.getQuestionRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.addUseCaseProvider = c.a.a_2.a(ArticleRepositoryFactory.create(builder.module, this.storeProvider, this.cacheRepositoryProvider, this.mapperProvider));
    this.addIdProvider = c.a.a_2.a(StudyMapperFactory.create());
    this.repositoryProvider = new c.a.b_2() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public QuestionApi resolve()
      {
        return c.a.d_2.a(this.appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.detailUseCaseFactoryProvider = c.a.a_2.a(AlertProviderFactory.create(builder.module, this.repositoryProvider, this.cacheRepositoryProvider, this.mapperProvider));
    this.addInjectorProvider = c.a.a_2.a(PerformanceDetailFactory.create(builder.module, this.repositoryProvider, this.cacheRepositoryProvider, this.mapperProvider));
    
    this.projectProvider = new c.a.b_2() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public ProjectApi resolve()
      {
        return c.a.d_2.a(this.appComponent.getStudyRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.projectUseCaseProvider = c.a.a_2.a(ProvideProjectModelFactory.create(builder.module, this.projectProvider, this.cacheRepositoryProvider, this.mapperProvider));
    this.sessionProvider = c.a.a_2.a(ProjectMapperFactory.create());
    this.viewModelProvider = c.a.a_2.a(PerformanceReportFactory.create(builder.module, this.repositoryProvider, this.cacheRepositoryProvider, this.mapperProvider));
    
    this.tokenProvider = c.a.a_2.a(QuestionMapperFactory.create());
    this.storeProvider2 = new c.a.b_2() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public DiscussApi resolve()
      {
        return c.a.d_2.a(this.appComponent.getExperienceRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.qaProvider = c.a.a_2.a(ProvideQuestionModelFactory.create(builder.module, this.storeProvider2, this.cacheRepositoryProvider, this.mapperProvider));
    this.itemProvider = c.a.a_2.a(ProvideExperienceModelFactory.create(builder.module, this.storeProvider2, this.cacheRepositoryProvider, this.mapperProvider));
    this.projectStoreProvider = c.a.a_2.a(SettlementProviderFactory.create(builder.module, this.appComponent, this.cacheRepositoryProvider, this.mapperProvider));
    this.experienceProvider = c.a.a_2.a(PaymentUseCaseProviderFactory.create(builder.module, this.storeProvider2, this.cacheRepositoryProvider, this.mapperProvider));
    this.idProvider2 = c.a.a_2.a(DiscussMapperFactory.create());
    this.experienceViewModelProvider = c.a.a_2.a(DetailDiscussPresenterFactory.create(c.a.c_2.a(), this.itemUseCaseProvider, this.idProvider, this.addUseCaseProvider, this.addIdProvider, this.detailUseCaseFactoryProvider, this.addInjectorProvider, this.projectUseCaseProvider, this.sessionProvider, this.viewModelProvider, this.tokenProvider, this.qaProvider, this.itemProvider, this.projectStoreProvider, this.experienceProvider, this.idProvider2));
    this.toolbarProvider = new c.a.b_2() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      public ActionTracker resolve()
      {
        return c.a.d_2.a(this.appComponent.getNotificationRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.detailInjector = DetailActivityMembersInjector.create(this.experienceViewModelProvider, this.toolbarProvider);
    this.qaInjectorProvider = c.a.a_2.a(BillingProviderFactory.create(builder.module, this.userProvider, this.cacheRepositoryProvider, this.mapperProvider));
    this.addExperienceInjector = AddExperienceActivityMembersInjector.create(this.qaInjectorProvider);
  }
  
  @Override
  public void inject(ExperienceSearchActivity activity)
  {
    this.searchInjector.a(activity);
  }
  
  @Override
  public void inject(DetailActivity activity)
  {
    this.detailInjector.a(activity);
  }
  
  @Override
  public void inject(AddExperienceActivity activity)
  {
    this.addExperienceInjector.a(activity);
  }
  
  public static final class Builder
  {
    private DomainFactoryModule module;
    
    private ActivityHolder activity;
    
    private AppComponent appComponent;
    
    public ExperienceComponent2 build()
    {
      if (this.activity == null) {
        throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
      }
      if (this.module == null) {
        this.module = new DomainFactoryModule();
      }
      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ExperienceComponent(this);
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
