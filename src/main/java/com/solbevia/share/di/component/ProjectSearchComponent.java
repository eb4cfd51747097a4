/*
 * Builds the object graph for ProjectSearchActivity and fills its injected members. initialize
 * creates non-caching adapters over four AppComponent getters and feeds them into ProfileFactory
 * and ReplyServiceFactory. It caches the resulting TagListTask, ProjectListUseCase and
 * ProjectMapper with DoubleCheck, so repeated injects share them. The Builder requires an
 * ActivityHolder and an AppComponent and defaults the ServiceModule.
 */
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
  private javax.inject.Provider<ProjectApi> projectApiProvider;
  
  private javax.inject.Provider<SchedulerProvider> schedulerProvider;
  
  private javax.inject.Provider<ProjectMapper> projectMapperProvider;
  
  /**
   * Built from the builder's ActivityHolder and cached, so ActivityFactory yields at most one
   * instance per component.
   */
  private javax.inject.Provider<Activity> activity;
  
  private javax.inject.Provider<MainApi> appComponent;
  
  private javax.inject.Provider<ThreadExecutor> threadExecutorProvider;
  
  private dagger.MembersInjector<ProjectSearchActivity> projectSearchInjector;
  
  private javax.inject.Provider<TagListTask> tagListProvider;
  
  private javax.inject.Provider<ProjectListUseCase> projectListProvider;
  
  private ProjectSearchComponent(Builder builder)
  {
    // Evaluated only with assertions enabled; build() always passes its own builder.
    assert(builder != null);
    initialize(builder);
  }
  
  public static Builder builder()
  {
    return new Builder();
  }
  
  /**
   * The adapters must be assigned before the factories that receive them, because each create call
   * takes the field value current at that line.
   */
  private void initialize(Builder builder)
  {
    this.activity = dagger.internal.DoubleCheck.provider(ActivityFactory.create(builder.activity));
    // Each get() calls getProjectRepository again and throws NullPointerException with this
    // message if it returns null.
    this.appComponent = new dagger.internal.Factory() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      
      public MainApi resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getProjectRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.threadExecutorProvider = new dagger.internal.Factory() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      
      public ThreadExecutor resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getAuthService(), "Cannot return null from a non-@Nullable component method");
      } };
    this.schedulerProvider = new dagger.internal.Factory() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      
      public SchedulerProvider resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method");
      } };
    // TagListTask is built from the getProjectRepository adapter and the shared executor and
    // scheduler, then cached after the first get().
    this.tagListProvider = dagger.internal.DoubleCheck.provider(ProfileFactory.create(builder.module, this.appComponent, this.threadExecutorProvider, this.schedulerProvider));
    this.projectApiProvider = new dagger.internal.Factory() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      
      public ProjectApi resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getStudyRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    // ProjectListUseCase uses the getStudyRepository adapter assigned just above.
    this.projectListProvider = dagger.internal.DoubleCheck.provider(ReplyServiceFactory.create(builder.module, this.projectApiProvider, this.threadExecutorProvider, this.schedulerProvider));
    this.projectMapperProvider = dagger.internal.DoubleCheck.provider(ProjectMapperFactory.factory());
    // Arguments follow the create parameter order: TagListTask, ProjectListUseCase, then
    // ProjectMapper.
    this.projectSearchInjector = ProjectSearchActivity_MembersInjector.create(this.tagListProvider, this.projectListProvider, this.projectMapperProvider);
  }
  
  @Override
  public void inject(ProjectSearchActivity activity)
  {
    // Repeated calls reuse the same cached task, use case and mapper.
    this.projectSearchInjector.injectMembers(activity);
  }
  
  public static final class Builder
  {
    private ServiceModule module;
    
    private ActivityHolder activity;
    
    private AppComponent appComponent;
    
    /**
     * For example, builder().activity(h).build() throws IllegalStateException naming AppComponent,
     * after defaulting the module to a new ServiceModule.
     */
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
      // checkNotNull throws NullPointerException for a null holder.
      this.activity = dagger.internal.Preconditions.checkNotNull(activityHolder);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent)
    {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Alias of activity(); both set the same field.
     */
    public Builder presenter(ActivityHolder activityHolder) { return activity(activityHolder); }

    private Builder() {}
  }
}
