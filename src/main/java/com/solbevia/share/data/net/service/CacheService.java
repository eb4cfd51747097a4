/*
 * Both calls return Observables of the SimoResponse envelope; the update check takes no input, and
 * the upload sends every map entry as one part of a single multipart request.
 */
package com.solbevia.share.data.net.service;

import com.solbevia.share.domain.model.FileEntity;
import com.solbevia.share.domain.model.SimoResponse;
import com.solbevia.share.domain.model.UpdateEntity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import rx.Observable;

/**
 * Remote file upload and app update check (remote despite the name).
 */
public interface CacheService {

    /**
     * Sent with no parameters beyond the token header.
     */
    @GET("app/update")
    Observable<SimoResponse<UpdateEntity>> checkUpdate();

    /** Each part key is {@code file"; filename="<name>}; returns the stored files in part order. */
    @Multipart
    @POST("file/upload")
    Observable<SimoResponse<List<FileEntity>>> uploadFiles(@PartMap Map<String, RequestBody> files);
}
