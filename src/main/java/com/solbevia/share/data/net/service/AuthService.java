/*
 * Project search posts a ProjectSearch as JSON and gets back a page wrapped in ProjectEntity; the
 * detail call sends only the id as a query parameter and returns one ProjectDetailEntity.
 */
package com.solbevia.share.data.net.service;

import com.solbevia.share.domain.model.ProjectDetailEntity;
import com.solbevia.share.domain.model.ProjectEntity;
import com.solbevia.share.domain.model.SimoResponse;
import com.solbevia.share.domain.model.request.ProjectSearch;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Remote project calls.
 */
public interface AuthService {

    @POST("project/search")
    Observable<SimoResponse<ProjectEntity>> searchProjects(@Body ProjectSearch search);

    @GET("project/detail")
    Observable<SimoResponse<ProjectDetailEntity>> getProjectDetail(@Query("id") String id);
}
