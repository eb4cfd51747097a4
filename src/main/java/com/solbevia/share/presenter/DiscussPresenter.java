/*
 * Shared base for presenters whose views show discussions. It runs like actions, four
 * discussion-list actions and removal through three use cases and reports the results to a
 * DiscussContract view. The four list actions all reuse discussUseCase: each sets it up with a
 * different filter method before execute and reports through DiscussObserver. That observer shows
 * a waiting message on start and maps the returned item to a view model. Subclasses receive
 * discussMapper and must call super.onDestroy so these use cases are cancelled.
 */
package com.solbevia.share.presenter;

import com.solbevia.share.R;
import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.LikeEntity;
import com.solbevia.share.domain.usecase.NoOpSubscriber;
import com.solbevia.share.domain.usecase.discuss.DiscussDetailUseCase;
import com.solbevia.share.domain.usecase.discuss.DiscussListUseCase;
import com.solbevia.share.domain.usecase.discuss.LikeUseCase;
import com.solbevia.share.mapper.DiscussMapper;
import com.solbevia.share.model.ExperienceViewModel;
import com.solbevia.share.presenter.contract.DiscussContract;
import com.solbevia.share.view.base.mvp.BasePresenter;

public abstract class DiscussPresenter<V extends DiscussContract.View> extends BasePresenter<V>
        implements DiscussContract.Presenter<V> {

    /**
     * Protected so that subclasses can map their own discussion lists with the same mapper.
     */
    protected final DiscussMapper discussMapper;
    private final DiscussListUseCase discussUseCase;
    private final LikeUseCase likeUseCase;
    private final DiscussDetailUseCase deleteUseCase;

    public DiscussPresenter(LikeUseCase likeUseCase, DiscussListUseCase discussUseCase, DiscussDetailUseCase deleteUseCase, DiscussMapper discussMapper) {
        super();
        this.likeUseCase = likeUseCase;
        this.deleteUseCase = deleteUseCase;
        this.discussUseCase = discussUseCase;
        this.discussMapper = discussMapper;
    }

    @Override
    public void like(String targetId) {
        likeUseCase.setTargetId(targetId);
        likeUseCase.execute(new LikeObserver());
    }

    @Override
    public void createDiscuss(String projectId, String detailType, String content) {
        discussUseCase.filterByCategory(projectId, detailType, content);
        discussUseCase.execute(new DiscussObserver());
    }

    @Override
    public void replyDiscuss(String discussId, String content, String username) {
        discussUseCase.filterByKeyword(discussId, content, username);
        discussUseCase.execute(new DiscussObserver());
    }

    @Override
    public void updateDiscuss(String projectId, String detailType, String content) {
        discussUseCase.filterByTag(projectId, detailType, content);
        discussUseCase.execute(new DiscussObserver());
    }

    @Override
    public void deleteDiscuss(String projectId, String detailType, String content) {
        discussUseCase.filterByAuthor(projectId, detailType, content);
        discussUseCase.execute(new DiscussObserver());
    }

    @Override
    public void removeDiscuss(String discussId) {
        deleteUseCase.setDiscussId(discussId);
        deleteUseCase.execute(new DeleteObserver());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        discussUseCase.cancel();
        deleteUseCase.cancel();
        likeUseCase.cancel();
    }

    private final class LikeObserver extends NoOpSubscriber {
        @Override
        public void onNext(Object o) {
            handleLike((LikeEntity) o);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().showError(throwable);
        }

        /**
         * A null entity is ignored; otherwise the view gets the new liked state and the discussion
         * count together.
         */
        public void handleLike(LikeEntity likeEntity) {
            super.onNext(likeEntity);
            if (likeEntity != null) {
                getView().updateLike(likeEntity.isLiked(), likeEntity.getDiscussCount());
            }
        }
    }

    private final class DiscussObserver extends NoOpSubscriber {
        @Override
        public void onNext(Object o) {
            handleDiscuss((DiscussEntity.ListDiscuss) o);
        }

        /**
         * Shows a waiting message before the request runs; both the error path and the success
         * path hide it again.
         */
        @Override
        public void onStart() {
            super.onStart();
            getView().showLoading(R.string.dl_waiting);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().showError(throwable);
            getView().hideLoading();
        }

        /**
         * Hides loading first, then maps the returned discussion with discussMapper into one
         * ExperienceViewModel for showDiscuss.
         */
        public void handleDiscuss(DiscussEntity.ListDiscuss s) {
            super.onNext(s);
            getView().hideLoading();
            ExperienceViewModel discuss = discussMapper.toDiscussView(s);
            getView().showDiscuss(discuss);
        }
    }

    private final class DeleteObserver extends NoOpSubscriber {
        @Override
        public void onNext(Object o) {
            handleDelete((String) o);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().showError(throwable);
        }

        /**
         * The emitted string goes only to the superclass; the view is told through onDeleted
         * without it.
         */
        public void handleDelete(String s) {
            super.onNext(s);
            getView().onDeleted();
        }
    }
}
