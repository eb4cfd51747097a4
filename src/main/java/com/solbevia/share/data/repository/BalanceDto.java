/*
 * Backs the experience screens with three remote services and a file cache store. A search goes to
 * the preference service and writes its keywords to the file cache. A detail request pairs the
 * discussion list with the experience detail only on the first page. Creation can upload pictures
 * through the cache service before posting. Every remote result passes through the shared
 * transformer, which turns a null response or a non-zero status into an error.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.data.cache.FileCacheStore;
import com.solbevia.share.data.net.service.CacheService;
import com.solbevia.share.data.net.service.CartService;
import com.solbevia.share.data.net.service.PreferenceService;
import com.solbevia.share.domain.api.ExperienceApi;
import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.ExperienceDetailDiscussEntity;
import com.solbevia.share.domain.model.ExperienceEntity;
import com.solbevia.share.domain.model.FileEntity;
import com.solbevia.share.domain.model.SimoResponse;
import com.solbevia.share.domain.model.request.Experience;
import com.solbevia.share.domain.model.request.ExperienceSearch;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class BalanceDto implements ExperienceApi {

    /**
     * The members injector sets all four fields; nothing in this class assigns them.
     */
    protected CacheService cacheService;
    protected CartService cartService;
    protected PreferenceService preferenceService;
    protected FileCacheStore fileCacheStore;

    /**
     * The save action sits before the transformer, so it sees every raw response the service
     * emits, including one whose status code later becomes an error.
     */
    @Override
    public Observable<ExperienceEntity> searchExperiences(ExperienceSearch experienceSearch, boolean isSave) {
        return preferenceService.searchExperiences(experienceSearch)
                .doOnNext(ExperienceSearchAction.create(this, experienceSearch))
                .compose(ResponseTransformers.transformer());
    }

    @Override
    public Observable<ExperienceDetailDiscussEntity> getExperienceDetail(String id, int pageSize) {
        // A pageSize of 0 fetches the discussions and the experience detail together; any other
        // value fetches discussions only, with a null detail. Example: pageSize 0 gives an entity
        // with both parts, while pageSize 1 gives one whose experience is null.
        if(pageSize == 0) {
            // zip emits only after both requests have produced a value, so an error from either
            // one fails the whole result. The zipper takes the discussion first and the detail
            // second, matching the order of these sources.
            return Observable.zip(cartService.getDiscuss("2", id, pageSize).compose(ResponseTransformers.transformer()),
                    preferenceService.getExperienceDetail(id).compose(ResponseTransformers.transformer()),
                    ExperienceDetailZipper.instance()).flatMap(new Func1<ExperienceDetailDiscussEntity, Observable<ExperienceDetailDiscussEntity>>() {
                @Override
                public Observable<ExperienceDetailDiscussEntity> call(ExperienceDetailDiscussEntity experienceDetailDiscussEntity) {
                    return Observable.just(experienceDetailDiscussEntity);
                }
            });
        }
        return cartService.getDiscuss("2", id, pageSize)
                .compose(ResponseTransformers.transformer())
                .flatMap(new Func1<DiscussEntity, Observable<ExperienceDetailDiscussEntity>>() {
                    @Override
                    public Observable<ExperienceDetailDiscussEntity> call(DiscussEntity discussEntity) {
                        return Observable.just(new ExperienceDetailDiscussEntity(null, discussEntity));
                    }
                });
    }

    @Override
    public Observable<Void> createExperience(final String title, final String body, final String gym, final String category, List<String> pictures) {
        // With a non-empty list the pictures are uploaded first and the returned file entities go
        // into the request. A null or empty list skips the upload and sends null for the pictures.
        if (pictures != null && !pictures.isEmpty()) {
            return ImageUploader
                    .upload(cacheService, pictures)
                    .compose(ResponseTransformers.transformer())
                    .flatMap(new Func1<List<FileEntity>, Observable<Experience>>() {
                        @Override
                        public Observable<Experience> call(List<FileEntity> fileEntities) {
                            return Observable.just(new Experience(title, body, gym, category, fileEntities));
                        }
                    })
                    .flatMap(new Func1<Experience, Observable<SimoResponse<Void>>>() {
                        @Override
                        public Observable<SimoResponse<Void>> call(Experience experience) {
                            // This call runs only after the upload has succeeded, because an
                            // upload error already stops the chain at the transformer above.
                            return preferenceService.createExperience(experience);
                        }
                    })
                    .compose(ResponseTransformers.transformer());
        } else {
            return Observable.just(new Experience(title, body, gym, category, null))
                    .flatMap(new Func1<Experience, Observable<SimoResponse<Void>>>() {
                        @Override
                        public Observable<SimoResponse<Void>> call(Experience experience) {
                            return preferenceService.createExperience(experience);
                        }
                    })
                    .compose(ResponseTransformers.transformer());
        }
    }
}
