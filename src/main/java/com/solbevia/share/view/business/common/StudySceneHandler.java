/*
 * Study version of the scene strategy, used for process and training studies. It loads through
 * loadStudyDiscuss, opens replies as child-discuss scene 2, and reads the collected flag from a
 * StudyViewModel.
 */
package com.solbevia.share.view.business.common;

import android.app.Activity;

import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.model.ExperienceViewModel;
import com.solbevia.share.model.StudyViewModel;
import com.solbevia.share.presenter.DetailDiscussPresenter;

/**
 * Scenes 2 and 3, a process or training study.
 */
class StudySceneHandler extends SceneHandler {

    StudySceneHandler(DetailDiscussPresenter presenter) {
        super(presenter);
    }

    @Override
    int getLayoutId() {
        return R.layout.item_study_detail;
    }

    @Override
    void loadData(int page, String detailId) {
        presenter.loadStudyDiscuss(page, detailId);
    }

    @Override
    void openReply(Activity activity, String detailId, ExperienceViewModel discuss) {
        Navigator.openChildDiscussScene2(activity, discuss, detailId);
    }

    @Override
    void sendDiscuss(String detailId, String content) {
        // Posts are handed to the presenter's deleteDiscuss with a null third argument, the same
        // shape the other scenes use.
        presenter.deleteDiscuss(detailId, content, null);
    }

    @Override
    boolean isCollected(Object detail) {
        // The header detail must be a StudyViewModel, or this cast throws ClassCastException, so
        // this handler suits only study items.
        return ((StudyViewModel) detail).isCollected();
    }
}
