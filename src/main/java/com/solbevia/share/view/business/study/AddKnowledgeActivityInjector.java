/*
 * Fills the package-private presenter field of an AddKnowledgeActivity from a provider; the
 * activity's component calls injectMembers during onCreate. The constructor's non-null check on
 * the provider is an assert, so it only runs when assertions are enabled.
 */
package com.solbevia.share.view.business.study;

import com.solbevia.share.domain.usecase.study.DiscussSubmitTask;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddKnowledgeActivityInjector implements MembersInjector<AddKnowledgeActivity> {
    private final Provider<DiscussSubmitTask> presenterProvider;

    public AddKnowledgeActivityInjector(Provider<DiscussSubmitTask> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddKnowledgeActivity> create(
            Provider<DiscussSubmitTask> presenterProvider) {
        return new AddKnowledgeActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddKnowledgeActivity instance) {
        // A null activity is rejected with NullPointerException before any field is touched.
        if (instance == null) {
            throw new java.lang.NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
