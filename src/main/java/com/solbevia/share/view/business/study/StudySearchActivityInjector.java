/*
 * Fills a StudySearchActivity from three providers. The tag-list provider is passed to
 * SearchActivityMembersInjector.injectPresenter, and then this class's own task and mapper fields
 * are set. The constructor asserts that all three providers are non-null, checks that only run
 * when assertions are enabled. injectMembers throws NullPointerException for a null instance
 * before touching any field. get is called on each provider on every injection.
 */
package com.solbevia.share.view.business.study;

import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.domain.usecase.study.StudyListTask;
import com.solbevia.share.mapper.StudyMapper;
import com.solbevia.share.view.business.common.SearchActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StudySearchActivityInjector implements MembersInjector<StudySearchActivity> {
    private final Provider<TagListTask> useCaseProvider;
    private final Provider<StudyListTask> presenterProvider;
    private final Provider<StudyMapper> mapperProvider;

    public StudySearchActivityInjector(Provider<TagListTask> useCaseProvider, Provider<StudyListTask> presenterProvider, Provider<StudyMapper> mapperProvider) {
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    public static MembersInjector<StudySearchActivity> create(
            Provider<TagListTask> useCaseProvider, Provider<StudyListTask> presenterProvider, Provider<StudyMapper> mapperProvider) {
        return new StudySearchActivityInjector(useCaseProvider, presenterProvider, mapperProvider);
    }

    @Override
    public void injectMembers(StudySearchActivity instance) {
        if (instance == null) {
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass's injection runs first, then the fields declared in StudySearchActivity
        // itself.
        SearchActivityMembersInjector.injectPresenter(instance, useCaseProvider);
        instance.presenter5 = presenterProvider.get();
        instance.mapper = mapperProvider.get();
    }
}
