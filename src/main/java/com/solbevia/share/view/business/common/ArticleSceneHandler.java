/*
 * Differs from the study scene only in its header layout; loading, replies and sending all come
 * from StudySceneHandler.
 */
package com.solbevia.share.view.business.common;

import com.solbevia.share.R;
import com.solbevia.share.presenter.DetailDiscussPresenter;

/**
 * Scene 4, a knowledge study: a study whose header shows the linked page.
 */
class ArticleSceneHandler extends StudySceneHandler {

    ArticleSceneHandler(DetailDiscussPresenter presenter) {
        super(presenter);
    }

    @Override
    int getLayoutId() {
        return R.layout.item_knowledge_detail;
    }
}
