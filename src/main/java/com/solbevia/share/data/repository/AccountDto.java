/*
 * Serves the discussion calls. Each method passes its arguments to the injected cart service and
 * unwraps the returned response envelope with the shared transformer, so callers receive the
 * payload or an error.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.data.net.service.CartService;
import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.model.ChildDiscussEntity;
import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.LikeEntity;
import com.solbevia.share.domain.model.request.Discuss;

import rx.Observable;

import static com.solbevia.share.data.repository.ResponseTransformers.transformer;

public class AccountDto implements DiscussApi {

    /**
     * The members injector sets this after construction. Every method dereferences it, so calling
     * one before injection throws NullPointerException.
     */
    protected CartService cartService;

    @Override
    public Observable<ChildDiscussEntity> getChildDiscuss(String id, int pageSize) {
        return cartService.getChildDiscuss(id, pageSize)
                .compose(transformer());
    }

    @Override
    public Observable<String> addDiscuss(String id) {
        return cartService.addDiscuss(id)
                .compose(transformer());
    }

    @Override
    public Observable<DiscussEntity.ListDiscuss> listDiscuss(Discuss discuss) {
        return cartService.listDiscuss(discuss)
                .compose(transformer());
    }

    /**
     * As with the other methods, a non-zero status code from the service reaches the subscriber as
     * an error, not as a value.
     */
    @Override
    public Observable<LikeEntity> likeDiscuss(String id) {
        return cartService.likeDiscuss(id)
                .compose(transformer());
    }
}
