/*
 * Declares question calls as rx.Observable: a paged detail fetch, search, like, unlike and
 * creation, where the last three carry no result data.
 */
package com.solbevia.share.domain.api;

import com.solbevia.share.domain.model.QaDetailDiscussEntity;
import com.solbevia.share.domain.model.QuestionEntity;
import com.solbevia.share.domain.model.request.QuestionSearch;

public interface QuestionApi {


    /**
     * Takes page before id, the reverse of the id-then-page order used by the other detail calls.
     */
    rx.Observable<QaDetailDiscussEntity> getQaDetail(int page, String id);

    rx.Observable<QuestionEntity> searchQuestions(QuestionSearch qa, boolean hasProgress);

    rx.Observable<Void> likeQuestion(String id);

    rx.Observable<Void> createQuestion(String content, String questionType, String qaTitle);

    rx.Observable<Void> unlikeQuestion(String id);
}
