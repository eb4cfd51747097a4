package com.solbevia.share.presenter.contract;

import com.solbevia.share.model.ExperienceViewModel;

import java.util.List;

/**
 * What the detail screen shows when its data, likes, discussions and collect state change.
 */
public interface DetailContract {

    interface View {

        void onDataLoaded(boolean hasMore, Object detail, List<ExperienceViewModel> discussItems);

        void setLikeState(boolean like, int likeCount);

        void addDiscuss(ExperienceViewModel newDiscuss);

        void onDeleteDiscussConfirmed();

        void onSupportSuccess();

        void refreshCollectState();

        void onFinish();
    }
}
