/*
 * Study search posts a StudySearch body and gets back a paged StudyEntity. The detail call returns
 * one nested StudyDetail by id, and creation posts a Study body whose reply carries no data.
 */
package com.solbevia.share.data.net.service;

import com.solbevia.share.domain.model.SimoResponse;
import com.solbevia.share.domain.model.StudyEntity;
import com.solbevia.share.domain.model.request.Study;
import com.solbevia.share.domain.model.request.StudySearch;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Remote study calls (process, training and knowledge).
 */
public interface SyncService {

    @POST("study/search")
    Observable<SimoResponse<StudyEntity>> searchStudies(@Body StudySearch search);

    @GET("study/detail")
    Observable<SimoResponse<StudyEntity.StudyDetail>> getStudyDetail(@Query("id") String id);

    @POST("study/add")
    Observable<SimoResponse<Void>> createStudy(@Body Study study);
}
