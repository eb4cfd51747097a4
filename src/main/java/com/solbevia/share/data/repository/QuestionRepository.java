package com.solbevia.share.data.repository;

import com.solbevia.share.data.cache.FileCacheStore;
import com.solbevia.share.data.net.api.CartService;
import com.solbevia.share.data.net.api.QuestionService;
import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.QaDetailDiscussEntity;
import com.solbevia.share.domain.model.QuestionEntity;
import com.solbevia.share.domain.model.request.Question;
import com.solbevia.share.domain.model.request.QuestionSearch;
import com.solbevia.share.domain.api.QuestionApi;

/**
 * 问答数据仓库
 */
public class QuestionRepository implements QuestionApi {

    /**
     * Set by QuestionRepositoryMembersInjector; they stay null until injection has run.
     */
    protected QuestionService questionService;
    protected CartService discussService;
    protected FileCacheStore searchHistory;

    public QuestionRepository() {
    }

    @Override
    public e.d_2<QuestionEntity> searchQuestions(QuestionSearch request, boolean showHistory) {
        return questionService.searchQuestions(request).a(QuestionSearchAction.create(this, showHistory, request)).a(ResponseTransformer.unwrap());
    }

    @Override
    public e.d_2<QaDetailDiscussEntity> getQaDetail(int isCrowd, String questionId) {
        // for 0 the question is loaded together with the discussions
        if (isCrowd == 0) {
            // Type "4" selects question discussions, while projects pass "1"; the argument order
            // also differs from the project call.
            e.d_2<DiscussEntity> discussionEntity = discussService.getDiscussions("4", questionId, isCrowd).a(ResponseTransformer.unwrap());
            e.d_2<QuestionEntity.Quetion> project = questionService.getQuestion(questionId).a(ResponseTransformer.unwrap());
            e.d_2<QaDetailDiscussEntity> entityDiscuss = e.d_2
                    .a(discussionEntity, project, QuestionZipFunction.getInstance())
                    .b(new e.c.e_2<QaDetailDiscussEntity, e.d_2<QaDetailDiscussEntity>>() {
                        @Override
                        public e.d_2<QaDetailDiscussEntity> call(QaDetailDiscussEntity projectDetailDiscussEntity) {
                            return e.d_2.a(projectDetailDiscussEntity);
                        }
                    });
            return entityDiscuss;
        } else {
            // A non-zero isCrowd loads only discussions, and the question part of the result is
            // null.
            return discussService.getDiscussions("4", questionId, isCrowd).a(ResponseTransformer.unwrap()).b(new e.c.e_2<DiscussEntity, e.d_2<QaDetailDiscussEntity>>() {
                @Override
                public e.d_2<QaDetailDiscussEntity> call(DiscussEntity discussEntity) {
                    return e.d_2.a(new QaDetailDiscussEntity(null, discussEntity));
                }
            });
        }
    }

    @Override
    public e.d_2<Void> likeQuestion(String questionId) {
        return questionService.likeQuestion(questionId).a(ResponseTransformer.unwrap());
    }

    @Override
    public e.d_2<Void> unlikeQuestion(String questionId) {
        return questionService.unlikeQuestion(questionId).a(ResponseTransformer.unwrap());
    }

    @Override
    public e.d_2<Void> createQuestion(String organizationId, String title, String content) {
        // The constructor takes title, content and organizationId, which is not the order of this
        // method's parameters.
        return questionService.createQuestion(new Question(title, content, organizationId)).a(ResponseTransformer.unwrap());
    }
}
