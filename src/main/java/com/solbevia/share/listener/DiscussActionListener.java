package com.solbevia.share.listener;

import com.solbevia.sdk.adapter.BaseViewAdapter;
import com.solbevia.share.model.ExperienceViewModel;

/**
 * <p> 用判断操作的listener.</p>
 */

public interface DiscussActionListener extends BaseViewAdapter.ViewAdapterCallback {

    /**
     * 打开
     */
    void onDiscussOpen(ExperienceViewModel experience);

    /**
     * 回复
     */
    void onDiscussReply(ExperienceViewModel experience);

    /**
     * 点赞
     */
    boolean onDiscussLike(ExperienceViewModel experience);

    /**
     * 删除
     */
    void onDiscussDelete(ExperienceViewModel experience);
}
