/*
 * Constructs domain use cases and tasks from a repository-style API, a ThreadExecutor and a
 * SchedulerProvider. Every method has the same shape: it creates one object with new, passing its
 * three arguments in the order received, so each call yields a distinct object. The provider
 * factories pass provider results straight into these methods. Their checkNotNull always passes
 * for these methods, because a constructor call never returns null.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.api.ExperienceApi;
import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.api.ProjectApi;
import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.api.StudyApi;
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
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.study.DiscussDetailTask;

public class DomainFactoryModule {

    /**
     * MainApi feeds two methods here, createCheckout and createSettlement, giving TagListTask and
     * ProfileUpdateTask.
     */
    TagListTask createCheckout(MainApi repository, ThreadExecutor threadExecutor, SchedulerProvider uiThread) {
        return new TagListTask(repository, threadExecutor, uiThread);
    }

    /**
     * ExperienceApi backs the list, detail-discussion and create use cases; ReceiptProviderFactory
     * calls createInvoice and BillingProviderFactory calls createBilling.
     */
    ExperienceListUseCase createReceipt(ExperienceApi repository, ThreadExecutor threadExecutor, SchedulerProvider uiThread) {
        return new ExperienceListUseCase(repository, threadExecutor, uiThread);
    }

    ExperienceDetailDiscussUseCase createInvoice(ExperienceApi repository, ThreadExecutor threadExecutor, SchedulerProvider uiThread) {
        return new ExperienceDetailDiscussUseCase(repository, threadExecutor, uiThread);
    }

    /**
     * DiscussApi backs createRefund, createCharge and createPayment; PaymentUseCaseProviderFactory
     * reaches DiscussDetailUseCase through createPayment.
     */
    DiscussListUseCase createRefund(DiscussApi repository, ThreadExecutor threadExecutor, SchedulerProvider uiThread) {
        return new DiscussListUseCase(repository, threadExecutor, uiThread);
    }

    /**
     * LikeUseCase takes the same DiscussApi inputs as the list and detail use cases.
     */
    LikeUseCase createCharge(DiscussApi repository, ThreadExecutor threadExecutor, SchedulerProvider uiThread) {
        return new LikeUseCase(repository, threadExecutor, uiThread);
    }

    ExperienceCreateUseCase createBilling(ExperienceApi repository, ThreadExecutor threadExecutor, SchedulerProvider uiThread) {
        return new ExperienceCreateUseCase(repository, threadExecutor, uiThread);
    }

    DiscussDetailUseCase createPayment(DiscussApi repository, ThreadExecutor threadExecutor, SchedulerProvider uiThread) {
        return new DiscussDetailUseCase(repository, threadExecutor, uiThread);
    }

    /**
     * Takes ProjectApi, the only method here that uses it.
     */
    ProjectDetailDiscussUseCase createSubscription(ProjectApi repository, ThreadExecutor threadExecutor, SchedulerProvider uiThread) {
        return new ProjectDetailDiscussUseCase(repository, threadExecutor, uiThread);
    }

    /**
     * Returns DiscussDetailTask from the study package, a different type from the
     * DiscussDetailUseCase built by createPayment.
     */
    DiscussDetailTask createTransfer(StudyApi repository, ThreadExecutor threadExecutor, SchedulerProvider uiThread) {
        return new DiscussDetailTask(repository, threadExecutor, uiThread);
    }

    /**
     * QuestionApi backs three methods; AlertProviderFactory uses createAlert to get a
     * QaRemoveUseCase.
     */
    QaDetailDiscussUseCase createNotice(QuestionApi repository, ThreadExecutor threadExecutor, SchedulerProvider uiThread) {
        return new QaDetailDiscussUseCase(repository, threadExecutor, uiThread);
    }

    QaRemoveUseCase createAlert(QuestionApi repository, ThreadExecutor threadExecutor, SchedulerProvider uiThread) {
        return new QaRemoveUseCase(repository, threadExecutor, uiThread);
    }

    QuestionFollowUseCase createReminder(QuestionApi repository, ThreadExecutor threadExecutor, SchedulerProvider uiThread) {
        return new QuestionFollowUseCase(repository, threadExecutor, uiThread);
    }

    /**
     * SettlementProviderFactory calls this method. The arguments are passed through without
     * checks, so a null repository reaches the task constructor unchanged.
     */
    ProfileUpdateTask createSettlement(MainApi repository, ThreadExecutor threadExecutor, SchedulerProvider uiThread) {
        return new ProfileUpdateTask(repository, threadExecutor, uiThread);
    }
}
