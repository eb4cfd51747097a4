/*
 * Exposes question search, question detail, like, unlike and question creation as RxJava
 * observables over an injected question service and discussion service. Each call composes the
 * shared response transformer onto the service observable. Search also saves the keyword through
 * QuestionSearchAction when requested. Detail follows the project repository: for an isCrowd of 0
 * it zips discussions with the question, and otherwise it returns discussions alone.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.data.cache.FileCacheStore;
import com.solbevia.share.data.net.service.CartService;
import com.solbevia.share.data.net.service.QuestionService;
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
     * These fields are filled by QuestionRepositoryMembersInjector after construction, and the
     * methods rely on that having happened.
     */
    protected QuestionService questionService;
    protected CartService discussService;
    protected FileCacheStore searchHistory;

    public QuestionRepository() {
    }

    @Override
    public rx.Observable<QuestionEntity> searchQuestions(QuestionSearch request, boolean showHistory) {
        return questionService.searchQuestions(request).doOnNext(QuestionSearchAction.create(this, showHistory, request)).compose(ResponseTransformers.transformer());
    }

    @Override
    public rx.Observable<QaDetailDiscussEntity> getQaDetail(int isCrowd, String questionId) {
        // for 0 the question is loaded together with the discussions
        if (isCrowd == 0) {
            // The literal "4" is passed as the first discussion argument where the project
            // repository passes "1", and the question id and isCrowd follow it.
            rx.Observable<DiscussEntity> discussionEntity = discussService.getDiscussions("4", questionId, isCrowd).compose(ResponseTransformers.transformer());
            rx.Observable<QuestionEntity.Quetion> project = questionService.getQuestion(questionId).compose(ResponseTransformers.transformer());
            // zip pairs each discussion result with a question result in emission order and stops
            // at the shorter stream. flatMap with just re-emits the same item unchanged.
            rx.Observable<QaDetailDiscussEntity> entityDiscuss = rx.Observable
                    .zip(discussionEntity, project, QuestionZipFunction.getInstance())
                    .flatMap(new rx.functions.Func1<QaDetailDiscussEntity, rx.Observable<QaDetailDiscussEntity>>() {
                        @Override
                        public rx.Observable<QaDetailDiscussEntity> call(QaDetailDiscussEntity projectDetailDiscussEntity) {
                            return rx.Observable.just(projectDetailDiscussEntity);
                        }
                    });
            return entityDiscuss;
        } else {
            // The question is not fetched here, so each entity is built with a null question,
            // which callers must handle.
            return discussService.getDiscussions("4", questionId, isCrowd).compose(ResponseTransformers.transformer()).flatMap(new rx.functions.Func1<DiscussEntity, rx.Observable<QaDetailDiscussEntity>>() {
                @Override
                public rx.Observable<QaDetailDiscussEntity> call(DiscussEntity discussEntity) {
                    return rx.Observable.just(new QaDetailDiscussEntity(null, discussEntity));
                }
            });
        }
    }

    @Override
    public rx.Observable<Void> likeQuestion(String questionId) {
        return questionService.likeQuestion(questionId).compose(ResponseTransformers.transformer());
    }

    @Override
    public rx.Observable<Void> unlikeQuestion(String questionId) {
        return questionService.unlikeQuestion(questionId).compose(ResponseTransformers.transformer());
    }

    @Override
    public rx.Observable<Void> createQuestion(String organizationId, String title, String content) {
        // Question takes the title, then the content, then the organization id, which is a
        // different order from this method's parameters.
        return questionService.createQuestion(new Question(title, content, organizationId)).compose(ResponseTransformers.transformer());
    }
}
