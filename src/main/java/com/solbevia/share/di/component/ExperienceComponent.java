/*
 * Builds the object graph for the experience search, detail and add-experience activities and
 * fills their injected members. A Builder collects an ActivityHolder, an AppComponent and an
 * optional DomainFactoryModule, and the private constructor runs initialize exactly once to create
 * every provider. Repositories, the executor and the scheduler come from AppComponent getters
 * through small adapters that do not cache. Use cases, mappers and the detail presenter are
 * wrapped in DoubleCheck, so each is created once per component and shared. Each inject method
 * then hands its activity to the matching members injector.
 */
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
public final class ExperienceComponent implements ExperienceActivityInjector
{
  /**
   * Adapter over AppComponent.getNotificationRepository, used only by detailInjector.
   */
  private javax.inject.Provider<ActionTracker> toolbarProvider;
  
  /**
   * ThreadExecutor adapter over getAuthService, passed to every use-case factory in initialize; it
   * does not cache, so each get() calls the getter again.
   */
  private javax.inject.Provider<ThreadExecutor> cacheRepositoryProvider;
  
  private javax.inject.Provider<MainApi> appComponent;
  
  private javax.inject.Provider<QuestionApi> repositoryProvider;
  
  /**
   * SchedulerProvider adapter over getSessionStore, shared as the scheduler argument by every
   * use-case factory.
   */
  private javax.inject.Provider<SchedulerProvider> mapperProvider;
  
  private javax.inject.Provider<ExperienceApi> userProvider;
  
  private javax.inject.Provider<TagListTask> searchUseCaseProvider;
  
  private dagger.MembersInjector<ExperienceSearchActivity> searchInjector;
  
  private javax.inject.Provider<ProjectApi> projectProvider;
  
  private javax.inject.Provider<ExperienceDetailDiscussUseCase> itemUseCaseProvider;
  
  private javax.inject.Provider<StudyApi> storeProvider;
  
  /**
   * The same cached ExperienceMapper instance goes to both searchInjector and the detail
   * presenter, so the search and detail screens share one mapper.
   */
  private javax.inject.Provider<ExperienceMapper> idProvider;
  
  private javax.inject.Provider<DiscussApi> storeProvider2;
  
  private javax.inject.Provider<QuestionMapper> tokenProvider;
  
  private dagger.MembersInjector<DetailActivity> detailInjector;
  
  private javax.inject.Provider<ExperienceListUseCase> detailUseCaseProvider;
  
  private javax.inject.Provider<ExperienceCreateUseCase> qaInjectorProvider;
  
  private dagger.MembersInjector<AddExperienceActivity> addExperienceInjector;
  
  private javax.inject.Provider<DiscussListUseCase> itemProvider;
  
  private javax.inject.Provider<ProjectMapper> sessionProvider;
  
  private javax.inject.Provider<QaDetailDiscussUseCase> viewModelProvider;
  
  private javax.inject.Provider<QuestionFollowUseCase> addInjectorProvider;
  
  private javax.inject.Provider<LikeUseCase> qaProvider;
  
  private javax.inject.Provider<QaRemoveUseCase> detailUseCaseFactoryProvider;
  
  private javax.inject.Provider<ProjectDetailDiscussUseCase> projectUseCaseProvider;
  
  private javax.inject.Provider<ProfileUpdateTask> projectStoreProvider;
  
  private javax.inject.Provider<DiscussMapper> idProvider2;
  
  private javax.inject.Provider<DiscussDetailUseCase> experienceProvider;
  
  private javax.inject.Provider<DiscussDetailTask> addUseCaseProvider;
  
  private javax.inject.Provider<StudyMapper> addIdProvider;
  
  /**
   * Cached, so every DetailActivity injected by one component receives the same
   * DetailDiscussPresenter instance.
   */
  private javax.inject.Provider<DetailDiscussPresenter> experienceViewModelProvider;
  
  /**
   * Built first from the builder's ActivityHolder and wrapped in DoubleCheck, so ActivityFactory
   * yields at most one instance per component.
   */
  private javax.inject.Provider<Activity> activity;
  
  private ExperienceComponent(Builder builder)
  {
    // Evaluated only when the JVM runs with assertions enabled; build() always passes its own
    // builder, so it is non-null here.
    assert(builder != null);
    initialize(builder);
  }
  
  /**
   * The only way to get a Builder, since the Builder constructor is private.
   */
  public static Builder builder()
  {
    return new Builder();
  }
  
  /**
   * Order matters here. Each create call receives the current value of every provider field passed
   * to it, so a provider must be assigned above the line that uses it. Moving an assignment below
   * its first use would pass null into that factory.
   */
  private void initialize(Builder builder)
  {
    this.activity = dagger.internal.DoubleCheck.provider(ActivityFactory.create(builder.activity));
    // Adapter that does not cache: each get() calls getProjectRepository again, and checkNotNull
    // throws NullPointerException with this message if the getter returns null. The AppComponent
    // reference is copied from the builder when the adapter is created.
    this.appComponent = new dagger.internal.Factory() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public MainApi resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getProjectRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.cacheRepositoryProvider = new dagger.internal.Factory() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public ThreadExecutor resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getAuthService(), "Cannot return null from a non-@Nullable component method");
      } };
    this.mapperProvider = new dagger.internal.Factory() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public SchedulerProvider resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method");
      } };
    // DoubleCheck memoizes this provider. The first get() runs ProvideStudyModelFactory with the
    // module and three adapters, and every later get() returns that same TagListTask.
    this.searchUseCaseProvider = dagger.internal.DoubleCheck.provider(ProvideStudyModelFactory.create(builder.module, this.appComponent, this.cacheRepositoryProvider, this.mapperProvider));
    this.userProvider = new dagger.internal.Factory() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public ExperienceApi resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getFileRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    // userProvider is also reused below by itemUseCaseProvider and qaInjectorProvider, so all
    // three use cases draw on the getFileRepository source.
    this.detailUseCaseProvider = dagger.internal.DoubleCheck.provider(ProvideDiscussModelFactory.create(builder.module, this.userProvider, this.cacheRepositoryProvider, this.mapperProvider));
    this.idProvider = dagger.internal.DoubleCheck.provider(ExperienceMapperFactory.factory());
    // The search screen receives the TagListTask, ExperienceListUseCase and ExperienceMapper
    // providers in the parameter order of create.
    this.searchInjector = ExperienceSearchActivityMembersInjector.create(this.searchUseCaseProvider, this.detailUseCaseProvider, this.idProvider);
    this.itemUseCaseProvider = dagger.internal.DoubleCheck.provider(ReceiptProviderFactory.create(builder.module, this.userProvider, this.cacheRepositoryProvider, this.mapperProvider));
    this.storeProvider = new dagger.internal.Factory() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public StudyApi resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getQuestionRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.addUseCaseProvider = dagger.internal.DoubleCheck.provider(ArticleRepositoryFactory.create(builder.module, this.storeProvider, this.cacheRepositoryProvider, this.mapperProvider));
    this.addIdProvider = dagger.internal.DoubleCheck.provider(StudyMapperFactory.factory());
    // Adapter over getUserRepository, feeding the QaRemoveUseCase, QuestionFollowUseCase and
    // QaDetailDiscussUseCase providers below.
    this.repositoryProvider = new dagger.internal.Factory() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public QuestionApi resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.detailUseCaseFactoryProvider = dagger.internal.DoubleCheck.provider(AlertProviderFactory.create(builder.module, this.repositoryProvider, this.cacheRepositoryProvider, this.mapperProvider));
    this.addInjectorProvider = dagger.internal.DoubleCheck.provider(PerformanceDetailFactory.create(builder.module, this.repositoryProvider, this.cacheRepositoryProvider, this.mapperProvider));
    
    this.projectProvider = new dagger.internal.Factory() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public ProjectApi resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getStudyRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.projectUseCaseProvider = dagger.internal.DoubleCheck.provider(ProvideProjectModelFactory.create(builder.module, this.projectProvider, this.cacheRepositoryProvider, this.mapperProvider));
    this.sessionProvider = dagger.internal.DoubleCheck.provider(ProjectMapperFactory.factory());
    this.viewModelProvider = dagger.internal.DoubleCheck.provider(PerformanceReportFactory.create(builder.module, this.repositoryProvider, this.cacheRepositoryProvider, this.mapperProvider));
    
    this.tokenProvider = dagger.internal.DoubleCheck.provider(QuestionMapperFactory.factory());
    // Adapter over getExperienceRepository, shared by the LikeUseCase, DiscussListUseCase and
    // DiscussDetailUseCase providers.
    this.storeProvider2 = new dagger.internal.Factory() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public DiscussApi resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getExperienceRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    this.qaProvider = dagger.internal.DoubleCheck.provider(ProvideQuestionModelFactory.create(builder.module, this.storeProvider2, this.cacheRepositoryProvider, this.mapperProvider));
    this.itemProvider = dagger.internal.DoubleCheck.provider(ProvideExperienceModelFactory.create(builder.module, this.storeProvider2, this.cacheRepositoryProvider, this.mapperProvider));
    // Reuses the same MainApi adapter as searchUseCaseProvider.
    this.projectStoreProvider = dagger.internal.DoubleCheck.provider(SettlementProviderFactory.create(builder.module, this.appComponent, this.cacheRepositoryProvider, this.mapperProvider));
    this.experienceProvider = dagger.internal.DoubleCheck.provider(PaymentUseCaseProviderFactory.create(builder.module, this.storeProvider2, this.cacheRepositoryProvider, this.mapperProvider));
    this.idProvider2 = dagger.internal.DoubleCheck.provider(DiscussMapperFactory.factory());
    // MembersInjectors.noOp() gives the presenter no field injection after construction. The
    // fifteen providers are passed positionally, in experience, study, question, project and
    // discuss groups, so they must keep the factory's parameter order. Every one of them must
    // already be assigned above this line.
    this.experienceViewModelProvider = dagger.internal.DoubleCheck.provider(DetailDiscussPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), this.itemUseCaseProvider, this.idProvider, this.addUseCaseProvider, this.addIdProvider, this.detailUseCaseFactoryProvider, this.addInjectorProvider, this.projectUseCaseProvider, this.sessionProvider, this.viewModelProvider, this.tokenProvider, this.qaProvider, this.itemProvider, this.projectStoreProvider, this.experienceProvider, this.idProvider2));
    this.toolbarProvider = new dagger.internal.Factory() { private final AppComponent appComponent = builder.appComponent;
      @Override
      public Object get() {
        return resolve();
      }
      public ActionTracker resolve()
      {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getNotificationRepository(), "Cannot return null from a non-@Nullable component method");
      } };
    // DetailActivity gets the shared presenter provider plus the ActionTracker adapter.
    this.detailInjector = DetailActivityMembersInjector.create(this.experienceViewModelProvider, this.toolbarProvider);
    this.qaInjectorProvider = dagger.internal.DoubleCheck.provider(BillingProviderFactory.create(builder.module, this.userProvider, this.cacheRepositoryProvider, this.mapperProvider));
    // The add screen needs only the ExperienceCreateUseCase provider, built from the
    // getFileRepository adapter just above.
    this.addExperienceInjector = AddExperienceActivityMembersInjector.create(this.qaInjectorProvider);
  }
  
  @Override
  public void inject(ExperienceSearchActivity activity)
  {
    // Repeated calls on one component reuse the cached use cases and mapper rather than building
    // new ones.
    this.searchInjector.injectMembers(activity);
  }
  
  @Override
  public void inject(DetailActivity activity)
  {
    // Every DetailActivity injected here receives the one cached presenter.
    this.detailInjector.injectMembers(activity);
  }
  
  @Override
  public void inject(AddExperienceActivity activity)
  {
    this.addExperienceInjector.injectMembers(activity);
  }
  
  /**
   * Collects the component's inputs. The setters reject null immediately, while a missing input is
   * only reported by build().
   */
  public static final class Builder
  {
    private DomainFactoryModule module;
    
    private ActivityHolder activity;
    
    private AppComponent appComponent;
    
    /**
     * Checks activity first, then defaults the module, then checks appComponent. For example,
     * builder().appComponent(c).build() fails with a message naming ActivityHolder, while
     * builder().activity(h).appComponent(c).build() succeeds with a new DomainFactoryModule.
     */
    public ExperienceActivityInjector build()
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
      // checkNotNull throws NullPointerException for a null holder, so this setter never resets
      // the field to null.
      this.activity = dagger.internal.Preconditions.checkNotNull(activityHolder);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent)
    {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Alias of activity(). presenterModule and activityModule set the same field, so the last call
     * wins.
     */
    public Builder presenterModule(ActivityHolder activityHolder) { return activity(activityHolder); }

    public Builder applicationComponent(AppComponent appComponent) { return appComponent(appComponent); }

    public Builder activityModule(ActivityHolder activityHolder) { return activity(activityHolder); }

    private Builder() {}
  }
}
