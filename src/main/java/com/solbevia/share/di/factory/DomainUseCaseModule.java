/*
 * Builds the domain tasks and use cases, each from one data interface plus a ThreadExecutor and a
 * SchedulerProvider that are passed straight to its constructor. Of the 21 methods, 17 take a
 * MainApi and four take a DiscussApi. Every method ends in a constructor call, so each call
 * returns a new, non-null object, and the module holds no fields or state between calls. No method
 * checks its arguments.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.api.MainApi;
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
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

public class DomainUseCaseModule {
    /**
     * Arguments go to the TokenLoginTask constructor in the order received: data interface,
     * ThreadExecutor, then SchedulerProvider; every other method here keeps the same order.
     */
    TokenLoginTask createExportUseCase(MainApi recordEntityDataMapper,
                                         ThreadExecutor threadExecutor,
                                         SchedulerProvider postThreadExecutor) {
        return new TokenLoginTask(recordEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * Takes a DiscussApi, one of the four methods here that do; the reference is passed on without
     * copying, so the use case works on the caller's own instance.
     */
    ChildDiscussUseCase createAccountQueryUseCase(DiscussApi accountEntityDataMapper,
                                                   ThreadExecutor threadExecutor,
                                                   SchedulerProvider postThreadExecutor) {
        return new ChildDiscussUseCase(accountEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * Each call makes a new TokenByKeyTask, so two consumers asking for it separately get distinct
     * objects unless the caller caches the result.
     */
    TokenByKeyTask createReportUseCase(MainApi recordEntityDataMapper,
                                        ThreadExecutor threadExecutor,
                                        SchedulerProvider postThreadExecutor) {
        return new TokenByKeyTask(recordEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * Same DiscussApi input as createAccountQueryUseCase; a single DiscussApi instance can back
     * both use cases at once.
     */
    DiscussDetailUseCase createAccountUseCase(DiscussApi accountEntityDataMapper,
                                               ThreadExecutor threadExecutor,
                                               SchedulerProvider postThreadExecutor) {
        return new DiscussDetailUseCase(accountEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * Nothing is validated here: a null MainApi, executor or scheduler is passed to the
     * MonthAppraiseListTask constructor unchanged.
     */
    MonthAppraiseListTask createRefreshUseCase(MainApi recordEntityDataMapper,
                                          ThreadExecutor threadExecutor,
                                          SchedulerProvider postThreadExecutor) {
        return new MonthAppraiseListTask(recordEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * The third of the four DiscussApi-based builders; like the others it only forwards its three
     * arguments.
     */
    DiscussListUseCase createAccountSummaryUseCase(DiscussApi accountEntityDataMapper,
                                                    ThreadExecutor threadExecutor,
                                                    SchedulerProvider postThreadExecutor) {
        return new DiscussListUseCase(accountEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * Returns a TagSaveTask built from the MainApi it is given; the method keeps no reference, so
     * the module holds nothing between calls.
     */
    TagSaveTask createSearchUseCase(MainApi recordEntityDataMapper,
                                    ThreadExecutor threadExecutor,
                                    SchedulerProvider postThreadExecutor) {
        return new TagSaveTask(recordEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    DeviceRegisterTask createSubscribeUseCase(MainApi recordEntityDataMapper,
                                         ThreadExecutor threadExecutor,
                                         SchedulerProvider postThreadExecutor) {
        return new DeviceRegisterTask(recordEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * A fresh CollectionListTask per call; the executor and scheduler instances passed in may be
     * shared with every other task this module builds.
     */
    CollectionListTask createExpenseUseCase(MainApi feeEntityDataMapper,
                                              ThreadExecutor threadExecutor,
                                              SchedulerProvider postThreadExecutor) {
        return new CollectionListTask(feeEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * Backs ProfileInteractorFactory, whose get passes its three provider results straight into
     * this method.
     */
    BitSweetDetailTask createProfileUseCase(MainApi feeEntityDataMapper,
                                        ThreadExecutor threadExecutor,
                                        SchedulerProvider postThreadExecutor) {
        return new BitSweetDetailTask(feeEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * Takes the same three inputs as createProfileUseCase but builds a BitSweetIndexTask instead
     * of a BitSweetDetailTask.
     */
    BitSweetIndexTask createSettingsUseCase(MainApi feeEntityDataMapper,
                                         ThreadExecutor threadExecutor,
                                         SchedulerProvider postThreadExecutor) {
        return new BitSweetIndexTask(feeEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * Takes a DiscussApi, the last of the four such methods, and gives it to LikeUseCase unchanged
     * along with the executor and scheduler.
     */
    LikeUseCase createLikeUseCase(DiscussApi balanceEntityDataMapper,
                                        ThreadExecutor threadExecutor,
                                        SchedulerProvider postThreadExecutor) {
        return new LikeUseCase(balanceEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * Like the other MainApi builders, this returns a new ExperienceDetailTask on every call and
     * never returns null, since it ends in a constructor call.
     */
    ExperienceDetailTask createNotifyUseCase(MainApi balanceEntityDataMapper,
                                      ThreadExecutor threadExecutor,
                                      SchedulerProvider postThreadExecutor) {
        return new ExperienceDetailTask(balanceEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * Forwards a null argument unchanged to QuestionDetailTask, since this method performs no
     * checks of its own.
     */
    QuestionDetailTask createPaymentUseCase(MainApi balanceEntityDataMapper,
                                      ThreadExecutor threadExecutor,
                                      SchedulerProvider postThreadExecutor) {
        return new QuestionDetailTask(balanceEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    HistoryAppraiseTask createHistoryUseCase(MainApi feeEntityDataMapper,
                                         ThreadExecutor threadExecutor,
                                         SchedulerProvider postThreadExecutor) {
        return new HistoryAppraiseTask(feeEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * AnswerLookupTask, CommentDetailTask, CommentByKeyTask and ResourceRemoveTask below are all
     * built the same way, differing only in the class constructed.
     */
    AnswerLookupTask createMergeUseCase(MainApi deviceEntityDataMapper,
                                          ThreadExecutor threadExecutor,
                                          SchedulerProvider postThreadExecutor) {
        return new AnswerLookupTask(deviceEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    CommentDetailTask createObserveUseCase(MainApi deviceEntityDataMapper,
                                         ThreadExecutor threadExecutor,
                                         SchedulerProvider postThreadExecutor) {
        return new CommentDetailTask(deviceEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * Each call yields a separate CommentByKeyTask; repeated injections of this type share nothing
     * beyond the three arguments.
     */
    CommentByKeyTask createValidateUseCase(MainApi deviceEntityDataMapper,
                                             ThreadExecutor threadExecutor,
                                             SchedulerProvider postThreadExecutor) {
        return new CommentByKeyTask(deviceEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    ResourceRemoveTask createGroupUseCase(MainApi deviceEntityDataMapper,
                                            ThreadExecutor threadExecutor,
                                            SchedulerProvider postThreadExecutor) {
        return new ResourceRemoveTask(deviceEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * Builds a MonthPerformanceQueryTask from the same argument types as createRefreshUseCase,
     * which builds a MonthAppraiseListTask.
     */
    MonthPerformanceQueryTask createLoginUseCase(MainApi feeEntityDataMapper,
                                         ThreadExecutor threadExecutor,
                                         SchedulerProvider postThreadExecutor) {
        return new MonthPerformanceQueryTask(feeEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * InteractorFactoryModule also has a createListUseCase returning TagListTask from the same
     * argument types, so two modules can supply this type.
     */
    TagListTask createListUseCase(MainApi feeEntityDataMapper,
                                   ThreadExecutor threadExecutor,
                                   SchedulerProvider postThreadExecutor) {
        return new TagListTask(feeEntityDataMapper, threadExecutor, postThreadExecutor);
    }
}
