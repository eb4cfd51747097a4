/*
 * Sets SearchActivity's package-private presenter field for injectors in other packages, taking
 * one value from the provider per call.
 */
package com.solbevia.share.view.business.common;

import com.solbevia.share.domain.history.TagListTask;

import javax.inject.Provider;

/**
 * Fills the history use case SearchActivity holds; the search screens' injectors call it.
 */
public final class SearchActivityMembersInjector {

    public static void injectPresenter(SearchActivity<?> instance, Provider<TagListTask> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
