/*
 * Searches post an ExperienceSearch as a JSON body and return a paged ExperienceEntity. The detail
 * call returns one nested ExperienceEntity.Experience by id, and creation posts an Experience body
 * whose reply has no data.
 */
package com.solbevia.share.data.net.service;

import com.solbevia.share.domain.model.ExperienceEntity;
import com.solbevia.share.domain.model.SimoResponse;
import com.solbevia.share.domain.model.request.Experience;
import com.solbevia.share.domain.model.request.ExperienceSearch;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Remote experience calls (remote despite the name).
 */
public interface PreferenceService {

    @POST("experience/search")
    Observable<SimoResponse<ExperienceEntity>> searchExperiences(@Body ExperienceSearch search);

    @GET("experience/detail")
    Observable<SimoResponse<ExperienceEntity.Experience>> getExperienceDetail(@Query("id") String id);

    @POST("experience/add")
    Observable<SimoResponse<Void>> createExperience(@Body Experience experience);
}
