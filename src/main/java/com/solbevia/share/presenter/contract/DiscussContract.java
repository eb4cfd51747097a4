/*
 * Pairs a view that shows like state, new discussions, deletion and errors with a presenter typed
 * to that view. Because of that type parameter, extending contracts such as the detail one can
 * widen the view and still keep these actions.
 */
package com.solbevia.share.presenter.contract;

import com.solbevia.share.model.ExperienceViewModel;
import com.solbevia.share.view.base.mvp.MvpView;

/**
 * Like, post and delete of discussions on a detail screen.
 */
public interface DiscussContract {

    interface View extends MvpView {

        void showError(Throwable throwable);

        void updateLike(boolean liked, int likeCount);

        void showLoading(int resId);

        void showDiscuss(ExperienceViewModel discuss);

        void onDeleted();
    }

    interface Presenter<V extends View> {

        void like(String targetId);

        void createDiscuss(String projectId, String detailType, String content);

        void replyDiscuss(String discussId, String content, String username);

        void updateDiscuss(String projectId, String detailType, String content);

        void deleteDiscuss(String projectId, String detailType, String content);

        void removeDiscuss(String discussId);
    }
}
