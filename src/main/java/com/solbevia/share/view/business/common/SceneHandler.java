/*
 * Strategy base for the detail screen. There is one subclass per scene, and each only turns a
 * generic call into the matching presenter or Navigator call.
 */
package com.solbevia.share.view.business.common;

import android.app.Activity;

import com.solbevia.share.model.ExperienceViewModel;
import com.solbevia.share.presenter.DetailDiscussPresenter;

/**
 * What differs between the scenes of the detail screen: the header layout, the load of the detail
 * with a page of discussions, the reply thread to open, the discussion post and the collected flag
 * of the header item.
 */
abstract class SceneHandler {

    /**
     * Every subclass forwards its loads and posts to this one presenter. It is fixed at
     * construction, so a handler always drives the presenter it was built with.
     */
    protected final DetailDiscussPresenter presenter;

    SceneHandler(DetailDiscussPresenter presenter) {
        this.presenter = presenter;
    }

    abstract int getLayoutId();

    /**
     * page is passed through to the presenter unchanged; the presenter's meaning for it applies.
     */
    abstract void loadData(int page, String detailId);

    abstract void openReply(Activity activity, String detailId, ExperienceViewModel discuss);

    /**
     * Posts a discussion on the detail; the presenter's post calls put the id into the project,
     * experience, question or study slot of the request by their (misleading) names.
     */
    abstract void sendDiscuss(String detailId, String content);

    /**
     * detail arrives untyped, and each subclass casts it to its own view model. Handing a handler
     * another scene's item therefore throws ClassCastException.
     */
    abstract boolean isCollected(Object detail);
}
