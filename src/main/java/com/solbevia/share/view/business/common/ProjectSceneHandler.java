/*
 * Project version of the scene strategy. It loads project discussions through the presenter and
 * opens replies as child-discuss scene 1. It posts through replyDiscuss and reads the header flag
 * from a ProfileViewModel.
 */
package com.solbevia.share.view.business.common;

import android.app.Activity;

import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.model.ExperienceViewModel;
import com.solbevia.share.model.ProfileViewModel;
import com.solbevia.share.presenter.DetailDiscussPresenter;

/**
 * Scene 1, a project: its collected flag is kept as "expert" (see ProjectMapper).
 */
class ProjectSceneHandler extends SceneHandler {

    ProjectSceneHandler(DetailDiscussPresenter presenter) {
        super(presenter);
    }

    @Override
    int getLayoutId() {
        return R.layout.item_project_detail;
    }

    @Override
    void loadData(int page, String detailId) {
        presenter.loadProjectDiscuss(page, detailId);
    }

    @Override
    void openReply(Activity activity, String detailId, ExperienceViewModel discuss) {
        Navigator.openChildDiscussScene1(activity, discuss, detailId);
    }

    @Override
    void sendDiscuss(String detailId, String content) {
        // The third argument is always null for a post from this scene.
        presenter.replyDiscuss(detailId, content, null);
    }

    @Override
    boolean isCollected(Object detail) {
        // The header detail must be a ProfileViewModel, or this cast throws ClassCastException, so
        // this handler must be paired only with project items.
        return ((ProfileViewModel) detail).isExpert();
    }
}
