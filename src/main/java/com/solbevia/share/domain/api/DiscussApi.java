package com.solbevia.share.domain.api;

import com.solbevia.share.domain.model.ChildDiscussEntity;
import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.LikeEntity;
import com.solbevia.share.domain.model.request.Discuss;

/**
 * Calls return the rx.Observable wrapper; what it does with the result is decided by that type, not here.
 */
public interface DiscussApi {


    /**
     * The request object carries the filter and paging used to list discussions.
     */
    rx.Observable<DiscussEntity.ListDiscuss> listDiscuss(Discuss discussInfo);

    rx.Observable<String> addDiscuss(String discussInfo);

    rx.Observable<ChildDiscussEntity> getChildDiscuss(String id, int type);

    /**
     * Result carries the like state as a LikeEntity.
     */
    rx.Observable<LikeEntity> likeDiscuss(String id);
}
