/*
 * Retrofit turns each method into an HTTP call against its base URL, and each returns an RxJava
 * Observable of the SimoResponse envelope, so no request is sent until something subscribes.
 * Form-encoded POSTs send fields, @Body POSTs send Gson-serialized JSON, and GETs send query
 * parameters. Void result types carry nothing beyond the envelope's status.
 */
package com.solbevia.share.data.net.service;

import com.solbevia.share.domain.model.AnswerEntity;
import com.solbevia.share.domain.model.BitSweetEntity;
import com.solbevia.share.domain.model.CollectionEntity;
import com.solbevia.share.domain.model.CommentEntity;
import com.solbevia.share.domain.model.ExperienceEntity;
import com.solbevia.share.domain.model.HistoryMonthAppraiseEntity;
import com.solbevia.share.domain.model.MonthAppraiseEntity;
import com.solbevia.share.domain.model.MonthPerformanceEntity;
import com.solbevia.share.domain.model.QuestionEntity;
import com.solbevia.share.domain.model.RecordEntity;
import com.solbevia.share.domain.model.SimoResponse;
import com.solbevia.share.domain.model.TokenEntity;
import com.solbevia.share.domain.model.UserEntity;
import com.solbevia.share.domain.model.request.Avatar;
import com.solbevia.share.domain.model.request.MonthPerformance;
import com.solbevia.share.domain.model.request.UploadPcitureAlbum;
import com.solbevia.share.domain.model.request.Vote;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Main/user calls of the remote API: login, profile, appraisal, collections, albums, the user's
 * own posts, performance and usage records. Page numbers start at 0.
 */
public interface ApiService {

    /** password: EncryptUtils.encrypt of the plain password. */
    @FormUrlEncoded
    @POST("user/login")
    Observable<SimoResponse<TokenEntity>> login(@Field("account") String account, @Field("password") String password);

    /** Sets the new (encrypted) password of the token's user and returns a new token. */
    @FormUrlEncoded
    @POST("user/password")
    Observable<SimoResponse<TokenEntity>> refreshToken(@Field("password") String password);

    /**
     * Takes no parameters; the user is identified only by the token header that ServiceLocator
     * adds to every request.
     */
    @GET("user/info")
    Observable<SimoResponse<UserEntity>> getUser();

    /** Returns the new avatar url. */
    @POST("user/avatar")
    Observable<SimoResponse<String>> updateAvatar(@Body Avatar avatar);

    /** The daily sign-in. */
    @POST("user/sign")
    Observable<SimoResponse<Void>> logout();

    /** Collects or uncollects an item for the user (the detail screen's collect); type is the collection type. */
    @FormUrlEncoded
    @POST("collection/toggle")
    Observable<SimoResponse<Void>> modifyPassword(@Field("id") String id, @Field("type") String content);

    /**
     * Year and month go as strings in the query, so formatting them is left to the caller.
     */
    @GET("appraise/month")
    Observable<SimoResponse<List<MonthAppraiseEntity>>> getMonthAppraises(@Query("year") String year, @Query("month") String month);

    /**
     * The Vote object is serialized to a JSON body by the Gson converter, and the reply carries no
     * data.
     */
    @POST("appraise/vote")
    Observable<SimoResponse<Void>> vote(@Body Vote vote);

    /**
     * Paged like the other list calls, starting from page 0; the whole page comes back as one
     * HistoryMonthAppraiseEntity.
     */
    @GET("appraise/history")
    Observable<SimoResponse<HistoryMonthAppraiseEntity>> getHistoryMonthAppraise(@Query("page") int page);

    /** type: 1 project, 2 process, 3 training, 4 knowledge, 5 question, 6 experience. */
    @GET("collection/list")
    Observable<SimoResponse<CollectionEntity>> getCollections(@Query("type") String type, @Query("page") int page);

    /** Deletes a photo from its album. */
    @FormUrlEncoded
    @POST("album/photo/delete")
    Observable<SimoResponse<Void>> cancelCollection(@Field("id") String id);

    /**
     * Returns one page of albums, while getBitSweetDetail below returns a single
     * BitSweetEntity.BitSweet by id.
     */
    @GET("album/list")
    Observable<SimoResponse<BitSweetEntity>> getBitSweet(@Query("page") int page);

    /**
     * The result type is the nested item type of the list call, so a list row and the detail share
     * one model.
     */
    @GET("album/detail")
    Observable<SimoResponse<BitSweetEntity.BitSweet>> getBitSweetDetail(@Query("id") String id);

    /**
     * The body is the UploadPcitureAlbum object sent as JSON, not a multipart request.
     */
    @POST("album/photo/add")
    Observable<SimoResponse<Void>> uploadPictureAlbum(@Body UploadPcitureAlbum album);

    /** The user's own experiences. */
    @GET("user/experiences")
    Observable<SimoResponse<ExperienceEntity>> getExperience(@Query("page") int page);

    /** The user's own questions. */
    @GET("user/questions")
    Observable<SimoResponse<QuestionEntity>> getQuestion(@Query("page") int page);

    /** The user's answers to questions. */
    @GET("user/answers")
    Observable<SimoResponse<AnswerEntity>> getAnswers(@Query("page") int page);

    /** The user's comments on projects, studies and experiences. */
    @GET("user/comments")
    Observable<SimoResponse<CommentEntity>> getReplies(@Query("page") int page);

    /** The same list as getReplies, filtered by keyword. */
    @GET("user/comments")
    Observable<SimoResponse<CommentEntity>> getComments(@Query("page") int page, @Query("keyword") String keyword);

    /**
     * Search criteria travel as a JSON body on a POST rather than as query parameters.
     */
    @POST("performance/search")
    Observable<SimoResponse<MonthPerformanceEntity>> searchMonthPerformance(@Body MonthPerformance performance);

    /**
     * The array is sent as one JSON array body, so a whole batch of records goes in a single
     * request; an empty array still makes a call.
     */
    @POST("record/upload")
    Observable<SimoResponse<Void>> uploadRecords(@Body RecordEntity[] records);
}
