package com.solbevia.share.domain.api;

import com.solbevia.share.domain.model.ChildDiscussEntity;
import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.LikeEntity;
import com.solbevia.share.domain.model.request.Discuss;

/**
 * Calls return the e.d_2 wrapper; what it does with the result is decided by that type, not here.
 */
public interface DiscussApi {


    /**
     * The request object carries the filter and paging used to list discussions.
     */
    e.d_2<DiscussEntity.ListDiscuss> listDiscuss(Discuss discussInfo);

    e.d_2<String> addDiscuss(String discussInfo);

    e.d_2<ChildDiscussEntity> getChildDiscuss(String id, int type);

    /**
     * Result carries the like state as a LikeEntity.
     */
    e.d_2<LikeEntity> likeDiscuss(String id);
}
