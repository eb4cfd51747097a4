/*
 * Builds the object graph for thirteen activities and two fragments in the user area. Builder
 * requires an ActivityHolder and an AppComponent, and defaults the DomainUseCaseModule. initialize
 * runs once. Five plain factories read MainApi, DiscussApi, ActionTracker, ThreadExecutor and
 * SchedulerProvider from the AppComponent. DomainUseCaseModule factories then combine each API
 * provider with the shared executor and scheduler providers into use cases cached by DoubleCheck.
 * Mappers are cached the same way, and members injectors bundle these providers, so screens
 * injected through one component share use case and mapper instances. Each inject method passes
 * its argument to the matching injector; TabLayoutActivity alone gets a no-op.
 */
package com.solbevia.share.di.component;

import android.app.Activity;

import com.solbevia.share.di.factory.ActivityFactory;
import com.solbevia.share.di.factory.ActivityHolder;
import com.solbevia.share.di.factory.DomainUseCaseModule;
import com.solbevia.share.di.factory.OrderProviderFactory;
import com.solbevia.share.di.factory.PaymentProviderFactory;
import com.solbevia.share.di.factory.InvoiceProviderFactory;
import com.solbevia.share.di.factory.ProfileInteractorFactory;
import com.solbevia.share.di.factory.ProvideAnswerLookupTaskFactory;
import com.solbevia.share.di.factory.ProvideBitSweetIndexTaskFactory;
import com.solbevia.share.di.factory.ProvideChildDiscussUseCaseFactory;
import com.solbevia.share.di.factory.ProvideCollectionListTaskFactory;
import com.solbevia.share.di.factory.ProvideDeviceRegisterTaskFactory;
import com.solbevia.share.di.factory.ProvideDiscussDetailUseCaseFactory;
import com.solbevia.share.di.factory.ProvideDiscussListUseCaseFactory;
import com.solbevia.share.di.factory.ProvideExperienceDetailTaskFactory;
import com.solbevia.share.di.factory.ProvideHistoryAppraiseTaskFactory;
import com.solbevia.share.di.factory.ProvideLikeUseCaseFactory;
import com.solbevia.share.di.factory.ProvideMonthAppraiseListTaskFactory;
import com.solbevia.share.di.factory.ProvideMonthPerformanceQueryTaskFactory;
import com.solbevia.share.di.factory.ProvideResourceRemoveTaskFactory;
import com.solbevia.share.di.factory.ProvideTagListTaskFactory;
import com.solbevia.share.di.factory.ProvideTagSaveTaskFactory;
import com.solbevia.share.di.factory.ProvideTokenByKeyTaskFactory;
import com.solbevia.share.di.factory.ProvideTokenLoginTaskFactory;
import com.solbevia.share.domain.api.ActionTracker;
import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.discuss.ChildDiscussUseCase;
import com.solbevia.share.domain.usecase.discuss.DiscussDetailUseCase;
import com.solbevia.share.domain.usecase.discuss.DiscussListUseCase;
import com.solbevia.share.domain.usecase.discuss.LikeUseCase;
import com.solbevia.share.domain.history.AnswerLookupTask;
import com.solbevia.share.domain.history.BitSweetDetailTask;
import com.solbevia.share.domain.history.BitSweetIndexTask;
import com.solbevia.share.domain.history.CollectionListTask;
import com.solbevia.share.domain.history.CommentByKeyTask;
import com.solbevia.share.domain.history.CommentDetailTask;
import com.solbevia.share.domain.history.DeviceRegisterTask;
import com.solbevia.share.domain.history.ExperienceDetailTask;
import com.solbevia.share.domain.history.HistoryAppraiseTask;
import com.solbevia.share.domain.history.MonthAppraiseListTask;
import com.solbevia.share.domain.history.MonthPerformanceQueryTask;
import com.solbevia.share.domain.history.QuestionDetailTask;
import com.solbevia.share.domain.history.ResourceRemoveTask;
import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.domain.history.TagSaveTask;
import com.solbevia.share.domain.history.TokenByKeyTask;
import com.solbevia.share.domain.history.TokenLoginTask;
import com.solbevia.share.mapper.DiscussMapper;
import com.solbevia.share.mapper.DiscussMapperFactory;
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
import com.solbevia.share.view.business.user.BitSweetActivity;
import com.solbevia.share.view.business.user.BitSweetActivityMembersInjector;
import com.solbevia.share.view.business.user.BitSweetDetailActivity;
import com.solbevia.share.view.business.user.BitSweetDetailActivityMembersInjector;
import com.solbevia.share.view.business.user.ChangePasswordActivity;
import com.solbevia.share.view.business.user.ChangePasswordActivityMembersInjector;
import com.solbevia.share.view.business.user.ChildDiscussActivity;
import com.solbevia.share.view.business.user.ChildDiscussActivityMembersInjector;
import com.solbevia.share.view.business.user.CommentSearchActivity;
import com.solbevia.share.view.business.user.CommentSearchActivityMembersInjector;
import com.solbevia.share.view.business.user.HistoryMothAppraiseActivity;
import com.solbevia.share.view.business.user.HistoryMothAppraiseActivityMembersInjector;
import com.solbevia.share.view.business.user.LoginActivity;
import com.solbevia.share.view.business.user.LoginActivityMembersInjector;
import com.solbevia.share.view.business.user.MonthPerformanceActivity;
import com.solbevia.share.view.business.user.MonthPerformanceActivityMembersInjector;
import com.solbevia.share.view.business.user.MonthPerformanceSearchActivity;
import com.solbevia.share.view.business.user.MonthPerformanceSearchActivityMembersInjector;
import com.solbevia.share.view.business.user.MothAppraiseActivity;
import com.solbevia.share.view.business.user.MothAppraiseActivityMembersInjector;
import com.solbevia.share.view.business.user.MyArticleActivity;
import com.solbevia.share.view.business.user.MyArticleActivityMembersInjector;
import com.solbevia.share.view.business.user.MyCollectionFragment;
import com.solbevia.share.view.business.user.MyCollectionFragmentMembersInjector;
import com.solbevia.share.view.business.user.MyCommentActivity;
import com.solbevia.share.view.business.user.MyCommentActivityMembersInjector;
import com.solbevia.share.view.business.user.MyReplyFragment;
import com.solbevia.share.view.business.user.MyReplyFragmentMembersInjector;
import com.solbevia.share.view.business.user.TabLayoutActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComponent implements UserActivityInjector {
  private Provider<Activity> activityProvider;

  /**
   * MainApi source behind every use case here except the four discuss use cases.
   */
  private Provider<MainApi> userRepositoryProvider;

  /**
   * Executor provider passed to every use case factory in this component.
   */
  private Provider<ThreadExecutor> repositoryProvider;

  /**
   * Scheduler provider passed to every use case factory alongside repositoryProvider.
   */
  private Provider<SchedulerProvider> cacheProvider;

  private Provider<TokenLoginTask> userPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private Provider<TokenByKeyTask> changePasswordPresenterProvider;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityInjector;

  /**
   * Shared by the MonthPerformanceActivity and MonthPerformanceSearchActivity injectors, so both
   * screens get the same MonthPerformanceQueryTask from one component.
   */
  private Provider<MonthPerformanceQueryTask> monthPerformancePresenterProvider;

  /**
   * One cached EntityMapper handed to nine injectors. Login, ChangePassword, MyArticle,
   * MyCollection and ChildDiscuss do not receive it.
   */
  private Provider<EntityMapper> sessionProvider;

  private MembersInjector<MonthPerformanceActivity> monthPerformanceActivityInjector;

  private Provider<BitSweetIndexTask> bitSweetPresenterProvider;

  private MembersInjector<BitSweetActivity> bitSweetActivityInjector;

  /**
   * Cached ExperienceMapper shared by the MyArticleActivity and MyCollectionFragment injectors.
   */
  private Provider<ExperienceMapper> preferenceProvider;

  private Provider<ExperienceDetailTask> articlePresenterProvider;

  private MembersInjector<MyArticleActivity> myArticleActivityInjector;

  private Provider<CommentDetailTask> commentPresenterProvider;

  /**
   * DiscussApi source for the four discuss use cases.
   */
  private Provider<DiscussApi> domainRepositoryProvider;

  /**
   * Shared with discussServiceProvider by the MyComment, MyReply, ChildDiscuss and CommentSearch
   * injectors. A MyCommentActivity and a CommentSearchActivity injected through one component get
   * the same DiscussDetailUseCase and LikeUseCase; a second component gives fresh ones.
   */
  private Provider<DiscussDetailUseCase> discussPresenterProvider;

  private Provider<LikeUseCase> discussServiceProvider;

  private MembersInjector<MyCommentActivity> myCommentActivityInjector;

  private Provider<CollectionListTask> collectionPresenterProvider;

  private Provider<ProjectMapper> networkProvider;

  private Provider<StudyMapper> knowledgeServiceProvider;

  /**
   * Cached QuestionMapper shared by the MyCollectionFragment and MyReplyFragment injectors.
   */
  private Provider<QuestionMapper> qaServiceProvider;

  private MembersInjector<MyCollectionFragment> myCollectionFragmentInjector;

  private Provider<QuestionDetailTask> replyPresenterProvider;

  private Provider<AnswerLookupTask> replyListPresenterProvider;

  private MembersInjector<MyReplyFragment> myReplyFragmentInjector;

  private Provider<ChildDiscussUseCase> childDiscussPresenterProvider;

  private Provider<DiscussMapper> discussRepositoryProvider;

  private Provider<DiscussListUseCase> childDiscussServiceProvider;

  private MembersInjector<ChildDiscussActivity> childDiscussActivityInjector;

  private Provider<MonthAppraiseListTask> mothAppraisePresenterProvider;

  private Provider<DeviceRegisterTask> appraiseServiceProvider;

  private MembersInjector<MothAppraiseActivity> mothAppraiseActivityInjector;

  private Provider<HistoryAppraiseTask> historyAppraisePresenterProvider;

  private MembersInjector<HistoryMothAppraiseActivity> historyMothAppraiseActivityInjector;

  private Provider<BitSweetDetailTask> bitSweetDetailPresenterProvider;

  private Provider<ResourceRemoveTask> bitSweetDetailServiceProvider;

  private Provider<TagSaveTask> bitSweetDetailRepositoryProvider;

  /**
   * Used only by the BitSweetDetailActivity injector.
   */
  private Provider<ActionTracker> detailRepositoryProvider;

  private MembersInjector<BitSweetDetailActivity> bitSweetDetailActivityInjector;

  /**
   * Shared by the MonthPerformanceSearchActivity and CommentSearchActivity injectors.
   */
  private Provider<TagListTask> commentSearchPresenterProvider;

  private MembersInjector<MonthPerformanceSearchActivity> monthPerformanceSearchActivityInjector;

  private Provider<CommentByKeyTask> commentSearchServiceProvider;

  private MembersInjector<CommentSearchActivity> commentSearchActivityInjector;

  private DaggerUserComponent(Builder builder) {
    // The constructor is private and only reached from Builder.build with this, and the assert is
    // evaluated only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider fields as they stand. The order below therefore creates
   * every provider before its first consumer. For example, sessionProvider comes before the
   * MonthPerformanceActivity injector, and both discuss use cases come before the
   * MyCommentActivity injector. Providers reused later, such as preferenceProvider and
   * qaServiceProvider, must keep their earlier position.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck returns the first Activity obtained for the life of this component.
    this.activityProvider =
        DoubleCheck.provider(ActivityFactory.create(builder.activityHolder));

    this.userRepositoryProvider =
        new Factory<MainApi>() {
          // The AppComponent reference is copied when this factory is built, so it is independent
          // of later builder changes.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MainApi get() {
            // Calls getProjectRepository() on every get(), with no caching here. A null return
            // throws NullPointerException instead of reaching a use case.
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
            // Like the MainApi factory, every get() calls getAuthService() again and rejects null.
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
            // Every get() calls getSessionStore() again and rejects null.
            return Preconditions.checkNotNull(
                appComponent.getSessionStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // TokenLoginTask, cached per component and passed only to the LoginActivity injector.
    this.userPresenterProvider =
        DoubleCheck.provider(
            ProvideTokenLoginTaskFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    this.loginActivityInjector = LoginActivityMembersInjector.create(userPresenterProvider);

    // TokenByKeyTask for the ChangePasswordActivity injector, built from the same three providers
    // as the login task but cached separately.
    this.changePasswordPresenterProvider =
        DoubleCheck.provider(
            ProvideTokenByKeyTaskFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    this.changePasswordActivityInjector =
        ChangePasswordActivityMembersInjector.create(changePasswordPresenterProvider);

    // Assigned before sessionProvider and well before the MonthPerformanceSearchActivity injector,
    // which reuses it.
    this.monthPerformancePresenterProvider =
        DoubleCheck.provider(
            ProvideMonthPerformanceQueryTaskFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    // MapperProvider.getInstance() is wrapped in DoubleCheck here, so the first EntityMapper
    // produced is reused by all nine injectors that take sessionProvider.
    this.sessionProvider = DoubleCheck.provider(MapperProvider.getInstance());

    this.monthPerformanceActivityInjector =
        MonthPerformanceActivityMembersInjector.create(
            monthPerformancePresenterProvider, sessionProvider);

    this.bitSweetPresenterProvider =
        DoubleCheck.provider(
            ProvideBitSweetIndexTaskFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    this.bitSweetActivityInjector =
        BitSweetActivityMembersInjector.create(bitSweetPresenterProvider, sessionProvider);

    // Created before the MyArticleActivity injector that first needs it and kept for the
    // MyCollectionFragment injector further down.
    this.preferenceProvider = DoubleCheck.provider(ExperienceMapperFactory.factory());

    this.articlePresenterProvider =
        DoubleCheck.provider(
            ProvideExperienceDetailTaskFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    this.myArticleActivityInjector =
        MyArticleActivityMembersInjector.create(preferenceProvider, articlePresenterProvider);

    // OrderProviderFactory yields the CommentDetailTask for the MyCommentActivity injector, built
    // from MainApi like the other non-discuss tasks.
    this.commentPresenterProvider =
        DoubleCheck.provider(
            OrderProviderFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    // Supplies the DiscussApi returned by getExperienceRepository(). It must be assigned before
    // any of the four discuss use case factories, which all capture it.
    this.domainRepositoryProvider =
        new Factory<DiscussApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DiscussApi get() {
            // Looked up on every get(); a null repository throws NullPointerException here.
            return Preconditions.checkNotNull(
                appComponent.getExperienceRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DiscussDetailUseCase, cached per component and passed to four injectors.
    this.discussPresenterProvider =
        DoubleCheck.provider(
            ProvideDiscussDetailUseCaseFactory.create(
                builder.module,
                domainRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    // LikeUseCase, cached the same way and passed to the same four injectors as
    // discussPresenterProvider.
    this.discussServiceProvider =
        DoubleCheck.provider(
            ProvideLikeUseCaseFactory.create(
                builder.module,
                domainRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    // Mixes one MainApi-backed task with the shared EntityMapper and the two shared discuss use
    // cases.
    this.myCommentActivityInjector =
        MyCommentActivityMembersInjector.create(
            commentPresenterProvider,
            sessionProvider,
            discussPresenterProvider,
            discussServiceProvider);

    this.collectionPresenterProvider =
        DoubleCheck.provider(
            ProvideCollectionListTaskFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    // ProjectMapper, StudyMapper and QuestionMapper have factories with no inputs, so they depend
    // on nothing from the builder.
    this.networkProvider = DoubleCheck.provider(ProjectMapperFactory.factory());

    this.knowledgeServiceProvider = DoubleCheck.provider(StudyMapperFactory.factory());

    this.qaServiceProvider = DoubleCheck.provider(QuestionMapperFactory.factory());

    // Receives five providers. qaServiceProvider and preferenceProvider are reused elsewhere, so
    // the QuestionMapper and ExperienceMapper instances match those given to MyReplyFragment and
    // MyArticleActivity.
    this.myCollectionFragmentInjector =
        MyCollectionFragmentMembersInjector.create(
            collectionPresenterProvider,
            networkProvider,
            knowledgeServiceProvider,
            qaServiceProvider,
            preferenceProvider);

    // PaymentProviderFactory yields the QuestionDetailTask used only by the MyReplyFragment
    // injector.
    this.replyPresenterProvider =
        DoubleCheck.provider(
            PaymentProviderFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    this.replyListPresenterProvider =
        DoubleCheck.provider(
            ProvideAnswerLookupTaskFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    // Receives six providers: its own two tasks plus the shared QuestionMapper, EntityMapper and
    // both discuss use cases.
    this.myReplyFragmentInjector =
        MyReplyFragmentMembersInjector.create(
            replyPresenterProvider,
            replyListPresenterProvider,
            qaServiceProvider,
            sessionProvider,
            discussPresenterProvider,
            discussServiceProvider);

    // ChildDiscussUseCase is built from DiscussApi, not MainApi.
    this.childDiscussPresenterProvider =
        DoubleCheck.provider(
            ProvideChildDiscussUseCaseFactory.create(
                builder.module,
                domainRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    // DiscussMapper has no inputs and is used only by the ChildDiscussActivity injector.
    this.discussRepositoryProvider = DoubleCheck.provider(DiscussMapperFactory.factory());

    // DiscussListUseCase, also DiscussApi-backed and used only by the ChildDiscussActivity
    // injector.
    this.childDiscussServiceProvider =
        DoubleCheck.provider(
            ProvideDiscussListUseCaseFactory.create(
                builder.module,
                domainRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    // The one injector that takes all four discuss use cases plus the DiscussMapper.
    this.childDiscussActivityInjector =
        ChildDiscussActivityMembersInjector.create(
            childDiscussPresenterProvider,
            discussRepositoryProvider,
            discussPresenterProvider,
            childDiscussServiceProvider,
            discussServiceProvider);

    this.mothAppraisePresenterProvider =
        DoubleCheck.provider(
            ProvideMonthAppraiseListTaskFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    // DeviceRegisterTask, cached and passed together with the month appraise task to the
    // MothAppraiseActivity injector.
    this.appraiseServiceProvider =
        DoubleCheck.provider(
            ProvideDeviceRegisterTaskFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    this.mothAppraiseActivityInjector =
        MothAppraiseActivityMembersInjector.create(
            mothAppraisePresenterProvider, sessionProvider, appraiseServiceProvider);

    // HistoryAppraiseTask for the HistoryMothAppraiseActivity injector, which also gets the shared
    // EntityMapper.
    this.historyAppraisePresenterProvider =
        DoubleCheck.provider(
            ProvideHistoryAppraiseTaskFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    this.historyMothAppraiseActivityInjector =
        HistoryMothAppraiseActivityMembersInjector.create(
            historyAppraisePresenterProvider, sessionProvider);

    // ProfileInteractorFactory yields the BitSweetDetailTask for the BitSweetDetailActivity
    // injector.
    this.bitSweetDetailPresenterProvider =
        DoubleCheck.provider(
            ProfileInteractorFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    this.bitSweetDetailServiceProvider =
        DoubleCheck.provider(
            ProvideResourceRemoveTaskFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    // TagSaveTask, cached and passed only to the BitSweetDetailActivity injector.
    this.bitSweetDetailRepositoryProvider =
        DoubleCheck.provider(
            ProvideTagSaveTaskFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    // Supplies the ActionTracker from getNotificationRepository(). It is not wrapped in
    // DoubleCheck, so the lookup repeats on each get().
    this.detailRepositoryProvider =
        new Factory<ActionTracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ActionTracker get() {
            return Preconditions.checkNotNull(
                appComponent.getNotificationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines three cached MainApi tasks, the shared EntityMapper and the uncached ActionTracker
    // provider.
    this.bitSweetDetailActivityInjector =
        BitSweetDetailActivityMembersInjector.create(
            bitSweetDetailPresenterProvider,
            sessionProvider,
            bitSweetDetailServiceProvider,
            bitSweetDetailRepositoryProvider,
            detailRepositoryProvider);

    // TagListTask assigned here and consumed by both search injectors below.
    this.commentSearchPresenterProvider =
        DoubleCheck.provider(
            ProvideTagListTaskFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    // Reuses monthPerformancePresenterProvider from earlier instead of building a second
    // MonthPerformanceQueryTask.
    this.monthPerformanceSearchActivityInjector =
        MonthPerformanceSearchActivityMembersInjector.create(
            commentSearchPresenterProvider, monthPerformancePresenterProvider, sessionProvider);

    // InvoiceProviderFactory yields the CommentByKeyTask for the CommentSearchActivity injector
    // only.
    this.commentSearchServiceProvider =
        DoubleCheck.provider(
            InvoiceProviderFactory.create(
                builder.module,
                userRepositoryProvider,
                repositoryProvider,
                cacheProvider));

    // Receives the shared TagListTask, its own CommentByKeyTask, the EntityMapper and both shared
    // discuss use cases.
    this.commentSearchActivityInjector =
        CommentSearchActivityMembersInjector.create(
            commentSearchPresenterProvider,
            commentSearchServiceProvider,
            sessionProvider,
            discussPresenterProvider,
            discussServiceProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    // Delegates to the injector prepared in initialize; repeated calls reuse the same cached
    // TokenLoginTask.
    loginActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    changePasswordActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(TabLayoutActivity activity) {
    // No provider is wired for TabLayoutActivity. The no-op injector returns without touching the
    // activity.
    MembersInjectors.<TabLayoutActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(MonthPerformanceActivity activity) {
    monthPerformanceActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BitSweetActivity activity) {
    bitSweetActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyArticleActivity activity) {
    myArticleActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyCommentActivity activity) {
    myCommentActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyCollectionFragment fragment) {
    // Fragments are injected the same way as activities, through an injector holding cached
    // providers.
    myCollectionFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyReplyFragment fragment) {
    myReplyFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChildDiscussActivity activity) {
    childDiscussActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(MothAppraiseActivity activity) {
    mothAppraiseActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(HistoryMothAppraiseActivity activity) {
    historyMothAppraiseActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BitSweetDetailActivity activity) {
    bitSweetDetailActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(MonthPerformanceSearchActivity activity) {
    monthPerformanceSearchActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(CommentSearchActivity activity) {
    commentSearchActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DomainUseCaseModule module;

    private ActivityHolder activityHolder;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityHolder is checked first, so a builder missing both inputs reports ActivityHolder. A
     * missing module alone becomes a new DomainUseCaseModule, and a missing AppComponent throws
     * IllegalStateException.
     */
    public UserActivityInjector build() {
      if (activityHolder == null) {
        throw new IllegalStateException(
            ActivityHolder.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        this.module = new DomainUseCaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder activityHolder(ActivityHolder activityHolder) {
      // Rejects null at once with NullPointerException, so build only has to detect a holder that
      // was never set.
      this.activityHolder = Preconditions.checkNotNull(activityHolder);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Alias of activityHolder(ActivityHolder), as is activityModule below; both write the same
     * field.
     */
    public Builder presenter(ActivityHolder activityHolder) { return activityHolder(activityHolder); }

    public Builder activityModule(ActivityHolder activityHolder) { return activityHolder(activityHolder); }

    /**
     * Alias of appComponent(AppComponent), with the same null check.
     */
    public Builder applicationComponent(AppComponent appComponent) { return appComponent(appComponent); }
  }
}
