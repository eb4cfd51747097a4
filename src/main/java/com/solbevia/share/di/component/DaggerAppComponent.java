/*
 * Builds the app's object graph in the shape Dagger 2 generates. Builder gathers three modules,
 * build() creates the component, and initialize() assigns a chain of providers in dependency
 * order. Almost every binding is wrapped in DoubleCheck, so its object is made on the first get()
 * and reused after that. Each domain API follows the same path: service providers from the data
 * module feed a members injector, a factory builds and fills the data-layer object, and a
 * storage-module mapper turns it into the API type that a getter returns.
 */
package com.solbevia.share.di.component;

import android.content.Context;

import com.solbevia.share.SchedulerProviderFactory;
import com.solbevia.share.data.cache.FileStorage;
import com.solbevia.share.data.cache.CacheFileFactory;
import com.solbevia.share.data.cache.CacheStore;
import com.solbevia.share.data.cache.FileCacheStore;
import com.solbevia.share.data.cache.FileCacheStoreFactory;
import com.solbevia.share.data.repository.RepositoryImpl;
import com.solbevia.share.data.repository.RepositoryImplFactory;
import com.solbevia.share.data.net.service.ApiService;
import com.solbevia.share.data.net.service.AuthService;
import com.solbevia.share.data.net.service.CacheService;
import com.solbevia.share.data.net.service.CartService;
import com.solbevia.share.data.net.service.PreferenceService;
import com.solbevia.share.data.net.service.QuestionService;
import com.solbevia.share.data.net.service.SyncService;
import com.solbevia.share.data.repository.AccountDto;
import com.solbevia.share.data.repository.AccountDtoMembersInjector;
import com.solbevia.share.data.repository.AccountDtoFactory;
import com.solbevia.share.data.repository.BalanceDto;
import com.solbevia.share.data.repository.BalanceDtoMembersInjector;
import com.solbevia.share.data.repository.BalanceDtoFactory;
import com.solbevia.share.data.repository.GroupDto;
import com.solbevia.share.data.repository.GroupDtoMembersInjector;
import com.solbevia.share.data.repository.GroupDtoFactory;
import com.solbevia.share.data.repository.ProjectRepository;
import com.solbevia.share.data.repository.ProjectRepositoryMembersInjector;
import com.solbevia.share.data.repository.ProjectRepositoryProvider;
import com.solbevia.share.data.repository.QuestionRepository;
import com.solbevia.share.data.repository.QuestionRepositoryMembersInjector;
import com.solbevia.share.data.repository.QuestionRepositoryProvider;
import com.solbevia.share.data.repository.RecordDto;
import com.solbevia.share.data.repository.RecordDtoMembersInjector;
import com.solbevia.share.data.repository.RecordDtoFactory;
import com.solbevia.share.data.repository.RecordManagerImpl;
import com.solbevia.share.data.repository.RecordManagerMembersInjector;
import com.solbevia.share.data.repository.RecordManagerProvider;
import com.solbevia.share.di.factory.AccountMapperFactory;
import com.solbevia.share.di.factory.AppDomainProviderFactory;
import com.solbevia.share.di.factory.AppModule;
import com.solbevia.share.di.factory.ContextProviderFactory;
import com.solbevia.share.di.factory.AuthServiceProviderFactory;
import com.solbevia.share.di.factory.BalanceMapperFactory;
import com.solbevia.share.di.factory.ApiServiceProviderFactory;
import com.solbevia.share.di.factory.CartServiceProviderFactory;
import com.solbevia.share.di.factory.DataMapperModule;
import com.solbevia.share.di.factory.DataServiceLocator;
import com.solbevia.share.di.factory.DataSourceBindingFactory;
import com.solbevia.share.di.factory.DeviceMapperFactory;
import com.solbevia.share.di.factory.FeeMapperFactory;
import com.solbevia.share.di.factory.GroupMapperFactory;
import com.solbevia.share.di.factory.PreferenceServiceProviderFactory;
import com.solbevia.share.di.factory.RecordMapperFactory;
import com.solbevia.share.di.factory.CacheServiceProviderFactory;
import com.solbevia.share.di.factory.RepositoryBindingFactory;
import com.solbevia.share.di.factory.SessionMapperFactory;
import com.solbevia.share.di.factory.StorageServiceProviderFactory;
import com.solbevia.share.di.factory.SyncServiceProviderFactory;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.api.ActionTracker;
import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.api.ExperienceApi;
import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.api.ProjectApi;
import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.api.StudyApi;
import com.solbevia.share.session.UserSession;
import com.solbevia.share.session.UserSessionFactory;
import com.solbevia.share.view.base.SimoActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field is assigned once in initialize() and only read afterwards; the generic type, not
   * the field name, says what it supplies.
   */
  private Provider<UserSession> settingsProvider;
  private Provider<RepositoryImpl> dataSourceProvider;
  private Provider<ThreadExecutor> authServiceProvider;
  private Provider<Context> contextProvider;
  /**
   * Fully qualified because this app-level SchedulerProvider is a different type from the imported
   * domain SchedulerProvider held by sessionProvider.
   */
  private Provider<com.solbevia.share.SchedulerProvider> appProvider;
  private Provider<SchedulerProvider> sessionProvider;
  private Provider<FileStorage> tokenProvider;
  private Provider<FileCacheStore> apiProvider;
  private Provider<CacheStore> remoteDataSourceProvider;
  private Provider<ApiService> recordServiceProvider;
  private Provider<CacheService> gsonProvider;
  /**
   * Members injectors are kept only to be passed into their factories; this class never calls them
   * directly.
   */
  private MembersInjector<RecordDto> retrofitFactory;
  private Provider<RecordDto> retrofitProvider;
  private Provider<AuthService> studyStoreSourceProvider;
  private Provider<CartService> cacheProvider;
  private MembersInjector<ProjectRepository> experienceFactory;
  private Provider<ProjectRepository> experienceApiProvider;
  private MembersInjector<AccountDto> questionFactory;
  private Provider<AccountDto> questionApiProvider;
  private MembersInjector<GroupDto> userFactory;
  private Provider<GroupDto> userApiProvider;
  private Provider<SyncService> userStoreProvider;
  private MembersInjector<QuestionRepository> experienceProvider;
  private Provider<QuestionRepository> experienceUseCaseProvider;
  private Provider<QuestionService> studyStoreProvider;
  private Provider<PreferenceService> questionStoreProvider;
  private MembersInjector<BalanceDto> discussProvider;
  private Provider<BalanceDto> discussUseCaseProvider;
  private MembersInjector<RecordManagerImpl> fileProvider;
  private Provider<RecordManagerImpl> fileUseCaseProvider;
  private Provider<MainApi> projectRepositoryProvider;
  private Provider<ProjectApi> experienceRepositoryProvider;
  private Provider<DiscussApi> questionRepositoryProvider;
  private Provider<StudyApi> studyUseCaseProvider;
  private Provider<QuestionApi> projectUseCaseProvider;
  private Provider<ExperienceApi> discussRepositoryProvider;
  private Provider<ActionTracker> fileRepositoryProvider;

  /**
   * Reached only from Builder.build(), which has already checked appModule and filled in the other
   * two modules. The assert runs only when assertions are enabled; otherwise a null builder fails
   * with NullPointerException in initialize().
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * appModule must be set on the returned Builder before build(), or build() throws.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Line order is dependency order. Each factory receives a provider field as it stands at that
   * moment, so moving an assignment below its first use would pass null into the later factory.
   * For example, apiProvider needs contextProvider, tokenProvider and authServiceProvider, and all
   * three are assigned above it.
   */
  private void initialize(final Builder builder) {  
    // DoubleCheck caches the first instance, so each wrapped binding acts as a singleton for
    // the life of this component.
    this.contextProvider = DoubleCheck.provider(ContextProviderFactory.create(builder.appModule));
    // These two bindings take no inputs, so nothing has to precede them.
    this.settingsProvider = DoubleCheck.provider(UserSessionFactory.create());
    this.dataSourceProvider = DoubleCheck.provider(RepositoryImplFactory.create());
    // appModule builds the ThreadExecutor once from the single RepositoryImpl, and
    // getAuthService() returns that same ThreadExecutor.
    this.authServiceProvider = DoubleCheck.provider(RepositoryBindingFactory.create(builder.appModule, dataSourceProvider));
    // This factory comes from getInstance() instead of create(), but DoubleCheck still scopes what
    // it provides to this component.
    this.appProvider = DoubleCheck.provider(SchedulerProviderFactory.getInstance());
    // appModule derives the domain SchedulerProvider from the app-level one above.
    this.sessionProvider = DoubleCheck.provider(AppDomainProviderFactory.create(builder.appModule, appProvider));
    this.tokenProvider = DoubleCheck.provider(CacheFileFactory.create());
    this.apiProvider = DoubleCheck.provider(FileCacheStoreFactory.create(contextProvider, tokenProvider, authServiceProvider));
    // getRemoteDataSource() returns this CacheStore, which appModule makes from the FileCacheStore
    // above. RecordDto's injector takes this CacheStore, while four other injectors below take the
    // FileCacheStore provider directly.
    this.remoteDataSourceProvider = DoubleCheck.provider(DataSourceBindingFactory.create(builder.appModule, apiProvider));
    // recordServiceProvider yields an ApiService and gsonProvider a CacheService. Both are scoped,
    // so every injector that takes them shares one instance of each.
    this.recordServiceProvider = DoubleCheck.provider(CacheServiceProviderFactory.create(builder.dataModule));
    this.gsonProvider = DoubleCheck.provider(ApiServiceProviderFactory.create(builder.dataModule));
    // Members injectors are not wrapped in DoubleCheck. Scoping applies only to the provider
    // built from them on the next line.
    this.retrofitFactory = RecordDtoMembersInjector.create(recordServiceProvider, gsonProvider, remoteDataSourceProvider);
    // The storage module then maps the RecordDto into the MainApi that getProjectRepository()
    // returns.
    this.retrofitProvider = DoubleCheck.provider(RecordDtoFactory.create(retrofitFactory));
    this.projectRepositoryProvider = DoubleCheck.provider(RecordMapperFactory.create(builder.storageModule, retrofitProvider));
    // studyStoreSourceProvider yields an AuthService, used only by the ProjectRepository injector;
    // cacheProvider yields a CartService shared by five injectors below.
    this.studyStoreSourceProvider = DoubleCheck.provider(PreferenceServiceProviderFactory.create(builder.dataModule));
    this.cacheProvider = DoubleCheck.provider(AuthServiceProviderFactory.create(builder.dataModule));
    this.experienceFactory = ProjectRepositoryMembersInjector.create(studyStoreSourceProvider, cacheProvider, apiProvider);
    this.experienceApiProvider = DoubleCheck.provider(ProjectRepositoryProvider.create(experienceFactory));
    this.experienceRepositoryProvider = DoubleCheck.provider(DeviceMapperFactory.create(builder.storageModule, experienceApiProvider));
    // AccountDto needs only the CartService; its mapped result is what getExperienceRepository()
    // returns.
    this.questionFactory = AccountDtoMembersInjector.create(cacheProvider);
    this.questionApiProvider = DoubleCheck.provider(AccountDtoFactory.create(questionFactory));
    this.questionRepositoryProvider = DoubleCheck.provider(AccountMapperFactory.create(builder.storageModule, questionApiProvider));
    // This SyncService is used only by the GroupDto injector.
    this.userStoreProvider = DoubleCheck.provider(StorageServiceProviderFactory.create(builder.dataModule));
    this.userFactory = GroupDtoMembersInjector.create(userStoreProvider, cacheProvider, apiProvider);
    this.userApiProvider = DoubleCheck.provider(GroupDtoFactory.create(userFactory));
    this.studyUseCaseProvider = DoubleCheck.provider(GroupMapperFactory.create(builder.storageModule, userApiProvider));
    // This QuestionService is used only by the QuestionRepository injector.
    this.studyStoreProvider = DoubleCheck.provider(SyncServiceProviderFactory.create(builder.dataModule));
    this.experienceProvider = QuestionRepositoryMembersInjector.create(cacheProvider, studyStoreProvider, apiProvider);
    this.experienceUseCaseProvider = DoubleCheck.provider(QuestionRepositoryProvider.create(experienceProvider));
    this.projectUseCaseProvider = DoubleCheck.provider(SessionMapperFactory.create(builder.storageModule, experienceUseCaseProvider));
    // This PreferenceService is used only by the BalanceDto injector, which also takes the same
    // CacheService that RecordDto uses.
    this.questionStoreProvider = DoubleCheck.provider(CartServiceProviderFactory.create(builder.dataModule));
    this.discussProvider = BalanceDtoMembersInjector.create(apiProvider, questionStoreProvider, gsonProvider, cacheProvider);
    this.discussUseCaseProvider = DoubleCheck.provider(BalanceDtoFactory.create(discussProvider));
    this.discussRepositoryProvider = DoubleCheck.provider(BalanceMapperFactory.create(builder.storageModule, discussUseCaseProvider));
    // RecordManagerImpl gets the same scoped ApiService instance that RecordDto gets.
    this.fileProvider = RecordManagerMembersInjector.create(recordServiceProvider);
    this.fileUseCaseProvider = DoubleCheck.provider(RecordManagerProvider.create(fileProvider));
    // The ActionTracker that getNotificationRepository() returns is mapped from RecordManagerImpl.
    this.fileRepositoryProvider = DoubleCheck.provider(FeeMapperFactory.create(builder.storageModule, fileUseCaseProvider));
  }

  /**
   * SimoActivity has no members to inject here; the noOp injector leaves it untouched, so this
   * call has no effect on the activity.
   */
  @Override
  public void inject(SimoActivity activity) {  
    MembersInjectors.<SimoActivity>noOp().injectMembers(activity);
  }

  /**
   * Every getter returns the same object on each call for this component, since each provider is
   * DoubleCheck-scoped; a second component from another build() gets its own objects.
   */
  @Override
  public UserSession getPreferences() {  
    return settingsProvider.get();
  }

  /**
   * Returns the ThreadExecutor built from RepositoryImpl.
   */
  @Override
  public ThreadExecutor getAuthService() {  
    return authServiceProvider.get();
  }

  @Override
  public SchedulerProvider getSessionStore() {  
    return sessionProvider.get();
  }

  @Override
  public CacheStore getRemoteDataSource() {  
    return remoteDataSourceProvider.get();
  }

  /**
   * MainApi backed by the scoped RecordDto.
   */
  @Override
  public MainApi getProjectRepository() {  
    return projectRepositoryProvider.get();
  }

  /**
   * ProjectApi backed by ProjectRepository.
   */
  @Override
  public ProjectApi getStudyRepository() {  
    return experienceRepositoryProvider.get();
  }

  /**
   * DiscussApi backed by AccountDto.
   */
  @Override
  public DiscussApi getExperienceRepository() {  
    return questionRepositoryProvider.get();
  }

  /**
   * StudyApi backed by GroupDto.
   */
  @Override
  public StudyApi getQuestionRepository() {  
    return studyUseCaseProvider.get();
  }

  /**
   * QuestionApi backed by QuestionRepository.
   */
  @Override
  public QuestionApi getUserRepository() {  
    return projectUseCaseProvider.get();
  }

  /**
   * ExperienceApi backed by BalanceDto.
   */
  @Override
  public ExperienceApi getFileRepository() {  
    return discussRepositoryProvider.get();
  }

  /**
   * ActionTracker backed by RecordManagerImpl.
   */
  @Override
  public ActionTracker getNotificationRepository() {  
    return fileRepositoryProvider.get();
  }

  /**
   * Only appModule has a setter, so dataModule and storageModule are always the default instances
   * created in build().
   */
  public static final class Builder {
    private AppModule appModule;
    private DataServiceLocator dataModule;
    private DataMapperModule storageModule;
  
    /**
     * Reached only through DaggerAppComponent.builder().
     */
    private Builder() {  
    }
  
    /**
     * Throws IllegalStateException if appModule was never called.
     */
    public AppComponent build() {  
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are stored on the builder, so calling build() twice reuses the same module
      // objects while still creating two separate components.
      if (dataModule == null) {
       this.dataModule = new DataServiceLocator();
      }
      if (storageModule == null) {
       this.storageModule = new DataMapperModule();
      }
      // Each call makes a new component, so DoubleCheck singletons are per component, not per
      // process.
      return new DaggerAppComponent(this);
    }
  
    /**
     * Preconditions.checkNotNull throws NullPointerException at once for null; calling this again
     * replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
