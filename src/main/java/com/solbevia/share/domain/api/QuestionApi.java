package com.solbevia.share.domain.api;

import com.solbevia.share.domain.model.QaDetailDiscussEntity;
import com.solbevia.share.domain.model.QuestionEntity;
import com.solbevia.share.domain.model.request.QuestionSearch;

public interface QuestionApi {


    /**
     * Unlike the other detail calls, page comes before id here.
     */
    e.d_2<QaDetailDiscussEntity> getQaDetail(int page, String id);

    e.d_2<QuestionEntity> searchQuestions(QuestionSearch qa, boolean hasProgress);

    /**
     * likeQuestion and unlikeQuestion are separate calls rather than one toggle.
     */
    e.d_2<Void> likeQuestion(String id);

    e.d_2<Void> createQuestion(String content, String questionType, String qaTitle);

    e.d_2<Void> unlikeQuestion(String id);
}
