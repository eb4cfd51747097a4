/*
 * Declares what the object graph exposes: one injection entry point for SimoActivity, and getters
 * for the user session, executor, scheduler provider, cache store and seven domain APIs. In
 * DaggerAppComponent each getter is DoubleCheck-scoped, so repeated calls return the same object.
 */
package com.solbevia.share.di.component;

import com.solbevia.share.data.cache.CacheStore;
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
import com.solbevia.share.view.base.SimoActivity;

public interface AppComponent {
    void inject(SimoActivity activity);

    UserSession getPreferences();

    /**
     * Getter names differ from their return types, so callers should go by the type, for example a
     * ThreadExecutor here.
     */
    ThreadExecutor getAuthService();

    SchedulerProvider getSessionStore();

    CacheStore getRemoteDataSource();

    MainApi getProjectRepository();

    ProjectApi getStudyRepository();

    DiscussApi getExperienceRepository();

    StudyApi getQuestionRepository();

    QuestionApi getUserRepository();

    ExperienceApi getFileRepository();

    ActionTracker getNotificationRepository();
}
