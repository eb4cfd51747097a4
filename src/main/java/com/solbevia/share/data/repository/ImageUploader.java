/*
 * Turns local file paths into a multipart part map and passes it to the cache service's upload
 * call. It returns the raw response envelope for callers to unwrap.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.data.net.service.CacheService;
import com.solbevia.share.domain.model.FileEntity;
import com.solbevia.share.domain.model.SimoResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

public class ImageUploader {

    public static Observable<SimoResponse<List<FileEntity>>> upload(CacheService cacheService, List<String> pictList) {
        Map<String, RequestBody> files = new HashMap<>();
        // Parts are keyed by file name, so two paths ending in the same name keep only the last
        // one. A null list throws here, while an empty list sends an empty map.
        for (String url : pictList) {
            File file = new File(url);
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
            // the part name also carries the file name of the multipart entry
            files.put("file\"; filename=\"" + file.getName(), body);
        }
        return cacheService.uploadFiles(files);
    }
}
