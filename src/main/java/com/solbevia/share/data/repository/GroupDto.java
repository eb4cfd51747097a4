/*
 * Backs the study screens. Searches and creation go to the sync service, discussions come from the
 * cart service, and search keywords go to the file cache store. On the first page a detail request
 * pairs the study detail with its discussions; later pages carry discussions alone. Every remote
 * result is unwrapped by the shared transformer, so a null response or a non-zero status arrives
 * as an error.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.data.cache.FileCacheStore;
import com.solbevia.share.data.net.service.CartService;
import com.solbevia.share.data.net.service.SyncService;
import com.solbevia.share.domain.api.StudyApi;
import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.StudyDetailDiscussEntity;
import com.solbevia.share.domain.model.StudyEntity;
import com.solbevia.share.domain.model.request.Study;
import com.solbevia.share.domain.model.request.StudySearch;

import rx.Observable;
import rx.functions.Func1;

public class GroupDto implements StudyApi {

    protected SyncService syncService;
    protected CartService cartService;
    protected FileCacheStore fileCacheStore;

    @Override
    public Observable<StudyEntity> searchStudies(StudySearch studySearch, boolean isSave) {
        // The save action runs before the transformer, so with isSave true the keywords are
        // recorded for every raw response, even one whose status later becomes an error.
        return syncService
                .searchStudies(studySearch)
                .doOnNext(StudySearchAction.create(this, isSave, studySearch))
                .compose(ResponseTransformers.transformer());
    }

    @Override
    public Observable<StudyDetailDiscussEntity> getStudyDetail(String id, int pageSize) {
        // A pageSize of 0 zips the discussions with the study detail, so either request failing
        // fails both. Any other value returns discussions with a null detail; for example,
        // pageSize 1 yields an entity whose study part is null.
        if(pageSize == 0) {
            return Observable.zip(cartService.getDiscuss("3", id, pageSize)
                            .compose(ResponseTransformers.transformer()),
                    syncService.getStudyDetail(id).compose(ResponseTransformers.transformer()),
                    StudyDetailZipper.instance()).flatMap(new Func1<StudyDetailDiscussEntity, Observable<StudyDetailDiscussEntity>>() {
                        @Override
                        public Observable<StudyDetailDiscussEntity> call(StudyDetailDiscussEntity studyDetailDiscussEntity) {
                            return Observable.just(studyDetailDiscussEntity);
                        }
                    });
        }
        return cartService.getDiscuss("3", id, pageSize)
                .compose(ResponseTransformers.transformer())
                .flatMap(new Func1<DiscussEntity, Observable<StudyDetailDiscussEntity>>() {
                    @Override
                    public Observable<StudyDetailDiscussEntity> call(DiscussEntity discussEntity) {
                        return Observable.just(new StudyDetailDiscussEntity(null, discussEntity));
                    }
                });
    }

    /**
     * Three strings are packed into one request object, in the order type, title, body.
     */
    @Override
    public Observable<Void> createStudy(String type, String title, String body) {
        return syncService
                .createStudy(new Study(type, title, body))
                .compose(ResponseTransformers.transformer());
    }
}
