package com.solbevia.share.listener;

import com.solbevia.sdk.adapter.BaseViewAdapter;
import com.solbevia.share.model.CommentViewModel;

/**
 * <p> 用判断操作的listener.</p>
 */

public interface ExperienceActionListener extends BaseViewAdapter.ViewAdapterCallback {

    /**
     * 打开
     */
    void onExperienceOpen(CommentViewModel experience);

    /**
     * 收藏
     */
    void onExperienceCollect(CommentViewModel experience);

    /**
     * 分享
     */
    void onExperienceShare(CommentViewModel experience);
}
