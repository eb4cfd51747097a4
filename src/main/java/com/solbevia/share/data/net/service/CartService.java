/*
 * Retrofit interface for discussion threads: top-level lists by owner type and id, reply lists
 * under one discussion, and posting, deleting and liking. Lists are paged and wrapped in the
 * SimoResponse envelope. The post call returns a single DiscussEntity.ListDiscuss row.
 */
package com.solbevia.share.data.net.service;

import com.solbevia.share.domain.model.ChildDiscussEntity;
import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.LikeEntity;
import com.solbevia.share.domain.model.SimoResponse;
import com.solbevia.share.domain.model.request.Discuss;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Remote discussion calls. type: "1" project, "2" experience, "3" study, "4" question.
 */
public interface CartService {

    /**
     * type goes as a string query value such as "1", together with the id of the project,
     * experience, study or question being discussed.
     */
    @GET("discuss/list")
    Observable<SimoResponse<DiscussEntity>> getDiscuss(@Query("type") String type, @Query("id") String id, @Query("page") int page);

    /** The same call as getDiscuss, under the name the project and question repositories use. */
    @GET("discuss/list")
    Observable<SimoResponse<DiscussEntity>> getDiscussions(@Query("type") String type, @Query("id") String id, @Query("page") int page);

    /** The replies to one discussion. */
    @GET("discuss/child")
    Observable<SimoResponse<ChildDiscussEntity>> getChildDiscuss(@Query("id") String id, @Query("page") int page);

    /** Posts a discussion, or a reply when to_Discuss_Id is set. */
    @POST("discuss/add")
    Observable<SimoResponse<DiscussEntity.ListDiscuss>> listDiscuss(@Body Discuss discuss);

    /** Deletes a discussion; returns its id. */
    @FormUrlEncoded
    @POST("discuss/delete")
    Observable<SimoResponse<String>> addDiscuss(@Field("id") String id);

    /** Toggles the user's like of a discussion. */
    @FormUrlEncoded
    @POST("discuss/like")
    Observable<SimoResponse<LikeEntity>> likeDiscuss(@Field("id") String id);
}
