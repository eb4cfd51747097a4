/*
 * Question version of the scene strategy. It loads answers through loadQaDiscuss and opens replies
 * as child-discuss scene 3. It posts through updateDiscuss and reads the header flag from a
 * QaViewModel.
 */
package com.solbevia.share.view.business.common;

import android.app.Activity;

import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.model.ExperienceViewModel;
import com.solbevia.share.model.QaViewModel;
import com.solbevia.share.presenter.DetailDiscussPresenter;

/**
 * Scene 5, a question: discussions are its answers; its collected flag is kept as "pinned" (see
 * QuestionMapper).
 */
class QASceneHandler extends SceneHandler {

    QASceneHandler(DetailDiscussPresenter presenter) {
        super(presenter);
    }

    @Override
    int getLayoutId() {
        return R.layout.item_qa_detail;
    }

    @Override
    void loadData(int page, String detailId) {
        presenter.loadQaDiscuss(page, detailId);
    }

    @Override
    void openReply(Activity activity, String detailId, ExperienceViewModel discuss) {
        Navigator.openChildDiscussScene3(activity, discuss, detailId);
    }

    @Override
    void sendDiscuss(String detailId, String content) {
        // The third argument is always null for a post from this scene.
        presenter.updateDiscuss(detailId, content, null);
    }

    @Override
    boolean isCollected(Object detail) {
        // The header detail must be a QaViewModel, or this cast throws ClassCastException, so this
        // handler must be paired only with question items.
        return ((QaViewModel) detail).isPinned();
    }
}
