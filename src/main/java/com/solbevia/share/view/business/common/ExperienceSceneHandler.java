/*
 * Wires the experience detail scene to its layout, to the presenter's experience loading, and to
 * Navigator.openChildDiscussScene4 for replies. It reads the collected flag from the
 * NoticeViewModel that the view receives for experiences.
 */
package com.solbevia.share.view.business.common;

import android.app.Activity;

import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.model.ExperienceViewModel;
import com.solbevia.share.model.NoticeViewModel;
import com.solbevia.share.presenter.DetailDiscussPresenter;

/**
 * Scene 6, a shared experience: its collected flag is kept as "selected" (see ExperienceMapper).
 */
class ExperienceSceneHandler extends SceneHandler {

    ExperienceSceneHandler(DetailDiscussPresenter presenter) {
        super(presenter);
    }

    @Override
    int getLayoutId() {
        return R.layout.item_experience_detail;
    }

    @Override
    void loadData(int page, String detailId) {
        presenter.loadExperienceDiscuss(page, detailId);
    }

    @Override
    void openReply(Activity activity, String detailId, ExperienceViewModel discuss) {
        Navigator.openChildDiscussScene4(activity, discuss, detailId);
    }

    @Override
    void sendDiscuss(String detailId, String content) {
        presenter.createDiscuss(detailId, content, null);
    }

    @Override
    boolean isCollected(Object detail) {
        // The detail must be the NoticeViewModel delivered through showExperience; any other type
        // throws ClassCastException.
        return ((NoticeViewModel) detail).isCollected();
    }
}
