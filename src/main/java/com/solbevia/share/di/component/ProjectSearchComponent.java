package com.solbevia.share.di.component;

import android.app.Activity;

import com.solbevia.share.di.factory.ActivityFactory;
import com.solbevia.share.di.factory.ActivityHolder;
import com.solbevia.share.di.factory.ProfileFactory;
import com.solbevia.share.di.factory.ReplyServiceFactory;
import com.solbevia.share.di.factory.ServiceModule;
import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.api.ProjectApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.domain.usecase.project.ProjectListUseCase;
import com.solbevia.share.mapper.ProjectMapper;
import com.solbevia.share.mapper.ProjectMapperFactory;
import com.solbevia.share.view.business.project.ProjectSearchActivity;
import com.solbevia.share.view.business.project.ProjectSearchActivity_MembersInjector;

// Wires the providers and members injector for the project search screen.
public final class ProjectSearchComponent implements ProjectComponent
{
  private javax.a.a_2<ProjectApi> projectApiProvider;
  
  private javax.a.a_2<SchedulerProvider> schedulerProvider;
  
  private javax.a.a_2<ProjectMapper> projectMapperProvider;
  
  private javax.a.a_2<Activity> activity;
  
  private javax.a.a_2<MainApi> appComponent;
  
  private javax.a.a_2<ThreadExecutor> threadExecutorProvider;
  
  private c.a_2<ProjectSearchActivity> projectSearchInjector;
  
  private javax.a.a_2<TagListTask> tagListProvider;
  
  private javax.a.a_2<ProjectListUseCase> projectListProvider;
  
  private ProjectSearchComponent(Builder builder)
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
    this.threadExecutorProvider = new c.a.b_2() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      
      public ThreadExecutor resolve()
      {
        return c.a.d_2.a(this.appComponent.getAuthService(), "Cannot return null from a non-@Nullable component method");
      } };
    this.schedulerProvider = new c.a.b_2() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      
      public SchedulerProvider resolve()
      {
        return c.a.d_2.a(this.appComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method");
      } };
    this.tagListProvider = c.a.a_2.a(ProfileFactory.create(builder.module, this.appComponent, this.threadExecutorProvider, this.schedulerProvider));
    this.projectApiProvider = new c.a.b_2() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object c() {
        return resolve();
      }
      
      public ProjectApi resolve()
      {
        return c.a.d_2.a(this.appComponent.getStudyRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.projectListProvider = c.a.a_2.a(ReplyServiceFactory.create(builder.module, this.projectApiProvider, this.threadExecutorProvider, this.schedulerProvider));
    this.projectMapperProvider = c.a.a_2.a(ProjectMapperFactory.create());
    this.projectSearchInjector = ProjectSearchActivity_MembersInjector.create(this.tagListProvider, this.projectListProvider, this.projectMapperProvider);
  }
  
  @Override
  public void inject(ProjectSearchActivity activity)
  {
    this.projectSearchInjector.a(activity);
  }
  
  public static final class Builder
  {
    private ServiceModule module;
    
    private ActivityHolder activity;
    
    private AppComponent appComponent;
    
    public ProjectComponent build()
    {
      if (this.activity == null)
        throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
      if (this.module == null)
        this.module = new ServiceModule();
      if (this.appComponent == null)
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      return new ProjectSearchComponent(this);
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
