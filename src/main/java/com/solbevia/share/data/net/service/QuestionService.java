/*
 * Questions are searched with a JSON body, fetched one at a time by id, created from a Question
 * body, and deleted or supported through a form-encoded id field. The delete and support calls
 * return no data, so only the envelope status tells whether they succeeded.
 */
package com.solbevia.share.data.net.service;

import com.solbevia.share.domain.model.QuestionEntity;
import com.solbevia.share.domain.model.SimoResponse;
import com.solbevia.share.domain.model.request.Question;
import com.solbevia.share.domain.model.request.QuestionSearch;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Remote question calls.
 */
public interface QuestionService {

    /** Page 0 also carries the questions on top. */
    @POST("question/search")
    Observable<SimoResponse<QuestionEntity>> searchQuestions(@Body QuestionSearch search);

    /**
     * Returns one QuestionEntity.Quetion, the type nested in QuestionEntity.
     */
    @GET("question/detail")
    Observable<SimoResponse<QuestionEntity.Quetion>> getQuestion(@Query("id") String id);

    /** Deletes one of the user's questions (QaRemoveUseCase). */
    @FormUrlEncoded
    @POST("question/delete")
    Observable<SimoResponse<Void>> likeQuestion(@Field("id") String id);

    /** Gives or takes back the user's support of a question (QuestionFollowUseCase). */
    @FormUrlEncoded
    @POST("question/support")
    Observable<SimoResponse<Void>> unlikeQuestion(@Field("id") String id);

    /**
     * The Question object is serialized by Gson into the request body.
     */
    @POST("question/add")
    Observable<SimoResponse<Void>> createQuestion(@Body Question question);
}
