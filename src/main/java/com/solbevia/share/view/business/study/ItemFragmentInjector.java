/*
 * Fills an ItemFragment's package-private presenter and mapper from two providers; the fragment
 * calls it through its component in onCreate. The constructor asserts that both providers are
 * non-null, a check that only runs when assertions are enabled. injectMembers rejects a null
 * fragment before setting either field.
 */
package com.solbevia.share.view.business.study;

import com.solbevia.share.domain.usecase.study.StudyListTask;
import com.solbevia.share.mapper.StudyMapper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ItemFragmentInjector implements MembersInjector<ItemFragment> {
    private final Provider<StudyListTask> presenterProvider;
    private final Provider<StudyMapper> mapperProvider;

    public ItemFragmentInjector(Provider<StudyListTask> presenterProvider, Provider<StudyMapper> mapperProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    public static MembersInjector<ItemFragment> create(
            Provider<StudyListTask> presenterProvider, Provider<StudyMapper> mapperProvider) {
        return new ItemFragmentInjector(presenterProvider, mapperProvider);
    }

    @Override
    public void injectMembers(ItemFragment instance) {
        if (instance == null) {
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on each provider for every injection, so two fragments share a task only
        // if the provider hands out the same one.
        instance.presenter = presenterProvider.get();
        instance.mapper = mapperProvider.get();
    }
}
