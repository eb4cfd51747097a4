/*
 * Backs the main account and content screens. Most methods forward to the API service and unwrap
 * the response envelope with the shared transformer, so a null response or a non-zero status
 * arrives as an error. Uploads go through the cache service first, and their file entities feed a
 * second API call. Some searches also write keywords to the cache store through doOnNext actions,
 * and search history is read straight from that store.
 */
package com.solbevia.share.data.repository;

import com.solbevia.sdk.util.EncryptUtils;
import com.solbevia.share.data.cache.CacheStore;
import com.solbevia.share.data.net.service.ApiService;
import com.solbevia.share.data.net.service.CacheService;
import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.AnswerEntity;
import com.solbevia.share.domain.model.BitSweetEntity;
import com.solbevia.share.domain.model.CollectionEntity;
import com.solbevia.share.domain.model.CommentEntity;
import com.solbevia.share.domain.model.ExperienceEntity;
import com.solbevia.share.domain.model.FileEntity;
import com.solbevia.share.domain.model.HistoryMonthAppraiseEntity;
import com.solbevia.share.domain.model.MonthAppraiseEntity;
import com.solbevia.share.domain.model.MonthPerformanceEntity;
import com.solbevia.share.domain.model.QuestionEntity;
import com.solbevia.share.domain.model.SimoResponse;
import com.solbevia.share.domain.model.TokenEntity;
import com.solbevia.share.domain.model.UpdateEntity;
import com.solbevia.share.domain.model.UserEntity;
import com.solbevia.share.domain.model.request.Avatar;
import com.solbevia.share.domain.model.request.MonthPerformance;
import com.solbevia.share.domain.model.request.UploadPcitureAlbum;
import com.solbevia.share.domain.model.request.Vote;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import static com.solbevia.share.data.repository.ResponseTransformers.transformer;

public class RecordDto implements MainApi {

    /**
     * The members injector sets all three fields; any call made before injection throws
     * NullPointerException.
     */
    protected ApiService apiService;
    protected CacheService cacheService;
    protected CacheStore cacheStore;

    @Override
    public Observable<TokenEntity> login(String phone, String password) {
        // The password is encrypted before it is sent. A null password throws at getBytes when
        // login is called, before any Observable exists, so the subscriber never sees that error.
        return apiService.login(phone, EncryptUtils.encrypt(password.getBytes()))
                .compose(transformer());
    }

    @Override
    public Observable<TokenEntity> refreshToken(String token) {
        // The token is encrypted the same way as the login password; a null token throws
        // immediately, not inside the stream.
        return apiService.refreshToken(EncryptUtils.encrypt(token.getBytes()))
                .compose(transformer());
    }

    @Override
    public Observable<UpdateEntity> checkUpdate() {
        return cacheService.checkUpdate()
                .compose(transformer());
    }

    @Override
    public Observable<UserEntity> getUser() {
        return apiService.getUser()
                .compose(transformer());
    }

    @Override
    public Observable<String> getShareUrl(final String url) {
        // The single path is wrapped in a list so it can reuse the multi-file uploader.
        List<String> urls = new ArrayList<>();
        urls.add(url);
        return ImageUploader
                .upload(cacheService, urls)
                .compose(transformer())
                .flatMap(new Func1<List<FileEntity>, Observable<SimoResponse<String>>>() {
                    @Override
                    public Observable<SimoResponse<String>> call(List<FileEntity> fileEntities) {
                        // The first uploaded file's URL is sent on. If the upload returns no
                        // entities, an empty string is sent instead, so the second call still
                        // runs.
                        if (fileEntities != null && !fileEntities.isEmpty()) {
                            return apiService.updateAvatar(new Avatar(fileEntities.get(0).getFileUrl()));
                        } else {
                            return apiService.updateAvatar(new Avatar(""));
                        }
                    }
                })
                .compose(transformer());
    }

    @Override
    public Observable<List<MonthAppraiseEntity>> getMonthAppraises(String year, String month) {
        return apiService.getMonthAppraises(year, month)
                .compose(transformer());
    }

    @Override
    public Observable<HistoryMonthAppraiseEntity> getHistoryMonthAppraise(int pageSize) {
        return apiService.getHistoryMonthAppraise(pageSize)
                .compose(transformer());
    }

    @Override
    public Observable<Void> updateProfile(String nickname, String avatar, String sex, String signature) {
        return apiService.vote(new Vote(nickname, avatar, sex, signature))
                .compose(transformer());
    }

    @Override
    public Observable<CollectionEntity> getCollections(String type, int pageSize) {
        return apiService.getCollections(type, pageSize)
                .compose(transformer());
    }

    @Override
    public Observable<BitSweetEntity> getBitSweet(int pageSize) {
        return apiService.getBitSweet(pageSize)
                .compose(transformer());
    }

    @Override
    public Observable<BitSweetEntity.BitSweet> getBitSweetDetail(String id) {
        return apiService.getBitSweetDetail(id)
                .compose(transformer());
    }

    @Override
    public Observable<Void> modifyPassword(String phone, String pwd) {
        return apiService.modifyPassword(phone, pwd)
                .compose(transformer());
    }

    @Override
    public Observable<ExperienceEntity> getExperience(int pageSize) {
        return apiService.getExperience(pageSize)
                .compose(transformer());
    }

    @Override
    public Observable<QuestionEntity> getQuestion(int pageSize) {
        return apiService.getQuestion(pageSize)
                .compose(transformer());
    }

    @Override
    public Observable<AnswerEntity> getAnswers(int answerId) {
        return apiService.getAnswers(answerId)
                .compose(transformer());
    }

    @Override
    public Observable<CommentEntity> getReplies(int commentId) {
        return apiService.getReplies(commentId)
                .compose(transformer());
    }

    @Override
    public Observable<CommentEntity> getComments(int pageSize, String comment) {
        // CommentSaveAction runs before the transformer, so a non-empty comment is cached for
        // every raw response, including one later turned into an error.
        return apiService.getComments(pageSize, comment)
                .doOnNext(CommentSaveAction.create(this, comment))
                .compose(transformer());
    }

    @Override
    public Observable<Void> cancelCollection(String id) {
        return apiService.cancelCollection(id)
                .compose(transformer());
    }

    @Override
    public Observable<MonthPerformanceEntity> searchMonthPerformance(MonthPerformance performance, boolean isSave) {
        // The performance keywords are cached only when isSave is true and the keywords are
        // non-null; this check runs before the status check.
        return apiService.searchMonthPerformance(performance)
                .doOnNext(RecordPerformanceAction.create(this, isSave, performance))
                .compose(transformer());
    }

    @Override
    public Observable<Void> voteExperiences(List<String> files, final String albumName) {
        // The album request is sent only after the upload has succeeded, because an upload error
        // stops the chain at the first transformer.
        return ImageUploader
                .upload(cacheService, files)
                .compose(transformer())
                .flatMap(new Func1<List<FileEntity>, Observable<SimoResponse<Void>>>() {
                    @Override
                    public Observable<SimoResponse<Void>> call(List<FileEntity> fileEntities) {
                        return apiService.uploadPictureAlbum(new UploadPcitureAlbum(albumName, fileEntities));
                    }
                })
                .compose(transformer());
    }

    @Override
    public Observable<List<String>> getSearchHistory(String key) {
        // No network and no transformer are involved: the list comes straight from the local cache
        // store under the given key.
        return cacheStore
                .observeList(key);
    }

    @Override
    public Observable<Void> logout() {
        return apiService.logout()
                .compose(transformer());
    }
}
