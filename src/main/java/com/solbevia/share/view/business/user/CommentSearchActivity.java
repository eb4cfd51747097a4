/*
 * Searches comments by keyword and shows them in a multi-type list, with like and delete actions
 * on each item. initViews, registerItemTypes and loadSearchResults override the search base.
 * loadSearchResults runs the comment task with the current keyword and page, and CommentSubscriber
 * maps the replies to view models, choosing each row's layout through resolveViewType. Liking
 * records the tapped item in selectedItem so LikeSubscriber can update its counts. Deleting asks
 * for confirmation, and DeleteSubscriber then removes its target from the adapter after looking it
 * up by index. onDestroy cancels all three tasks.
 */
package com.solbevia.share.view.business.user;

import android.app.Activity;
import android.content.DialogInterface;

import com.solbevia.share.ActivityObserver;
import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.domain.history.CommentByKeyTask;
import com.solbevia.share.domain.model.CommentEntity;
import com.solbevia.share.domain.model.LikeEntity;
import com.solbevia.share.domain.usecase.discuss.DiscussDetailUseCase;
import com.solbevia.share.domain.usecase.discuss.LikeUseCase;
import com.solbevia.share.listener.ExperienceActionListener;
import com.solbevia.share.listener.TextActionListener;
import com.solbevia.share.mapper.EntityMapper;
import com.solbevia.share.model.CommentViewModel;
import com.solbevia.share.view.DialogUtil;
import com.solbevia.share.view.business.common.SearchActivity;

import java.util.List;

import javax.inject.Inject;

public class CommentSearchActivity extends SearchActivity<CommentViewModel> {

    /**
     * A single subscriber is created in initViews and reused for every page of results.
     */
    private CommentSubscriber commentSubscriber;

    @Inject
    CommentByKeyTask commentUseCase;
    @Inject
    LikeUseCase likeUseCase;
    @Inject
    DiscussDetailUseCase deleteUseCase;
    @Inject
    EntityMapper commentMapper;

    /**
     * Holds -1 when the item was not found in the adapter when the reply arrived; DeleteSubscriber
     * skips removal in that case.
     */
    private int pendingDeletePosition;
    /**
     * Holds the item whose like was last requested; a later like tap replaces it, so each like
     * reply updates the most recently tapped item.
     */
    private CommentViewModel selectedItem;

    @Override
    public void onDestroy() {
        super.onDestroy();

        commentUseCase.cancel();
        likeUseCase.cancel();
        deleteUseCase.cancel();
    }

    /**
     * Injection happens here, so the injected tasks and mapper are null until initViews has run.
     */
    @Override
    public void initViews() {
        DaggerUserComponent.builder()
                .appComponent(getAppComponent())
                .presenter(getActivityModule())
                .build()
                .inject(this);

        commentSubscriber = new CommentSubscriber(this);
    }

    @Override
    public void registerItemTypes() {
        adapter.setCallback(new CommentActionListener());
        // The view type keys 4, 5 and 6 must match the values that resolveViewType returns.
        adapter.putLayout(4, R.layout.item_discuss_project);
        adapter.putLayout(5, R.layout.item_discuss_study);
        adapter.putLayout(6, R.layout.item_discuss_experience);
    }

    @Override
    public void loadSearchResults() {
        // The task receives both the keyword and the page index before it runs.
        commentUseCase.setParams(keyword, pageIndex);
        commentUseCase.execute(commentSubscriber);
    }

    // Maps a comment's discuss type to one of the item types registered in registerItemTypes().
    private int resolveViewType(Object obj) {
        // For example, type 1 gives 4 (project layout), types 2, 4 and 5 give 5 (study layout) and
        // type 3 gives 6 (experience layout); any other type, or an object that is not a
        // CommentViewModel, falls back to 5.
        if (obj instanceof CommentViewModel){
            CommentViewModel viewModel = (CommentViewModel)obj;
            if (viewModel.getType() == 1)
                return 4;
            if (viewModel.getType() == 2 || viewModel.getType() == 5 || viewModel.getType() == 4)
                return 5;
            if (viewModel.getType() == 3)
                return 6;
        }

        return 5;
    }

    @Override
    public String getHistoryType() {
        return "comment_";
    }

    @Override
    public int getHintResId() {
        return R.string.comment_search_hit;
    }

    final class CommentSubscriber extends ActivitySubscriber<CommentEntity> {

        public CommentSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onLoadFailure();
        }

        @Override
        public void onNext(CommentEntity entity) {
            super.onNext(entity);

            if (entity != null){
                if (entity.isHasMore())
                    getRecyclerView().enableLoadMore();
                else
                    getRecyclerView().disableLoadMore();

                List<CommentViewModel> viewModels = commentMapper.toCommentViewModels(entity.getList());

                // Load-more appends the page with a view type for each item; otherwise the list is
                // replaced.
                if (isLoadingMore())
                    adapter.addAllByType(viewModels, item -> resolveViewType(item));
                else
                    adapter.setItemsByType(viewModels, item -> resolveViewType(item));
            }

            onLoadSuccess();
        }
    }

    private final class LikeSubscriber extends ActivityObserver<LikeEntity> {
        public LikeSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(LikeEntity entity) {
            super.onNext(entity);

            // The reply sets the like count from getDiscussCount and the liked flag on the stored
            // item; nothing happens if either the reply or the stored item is null.
            if (entity != null && selectedItem != null){
                selectedItem.setLikeCount(entity.getDiscussCount());
                selectedItem.setLiked(entity.isLiked());
            }
        }
    }

    private final class DeleteSubscriber extends ActivityObserver<String> {
        /**
         * Set by the confirm dialog before execute, so each delete carries the item it was started
         * for.
         */
        private CommentViewModel target;

        public DeleteSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(String message) {
            super.onNext(message);

            // The position is looked up when the reply arrives, so a list change in between is
            // handled.
            pendingDeletePosition = adapter.getItems().indexOf(target);
            if (pendingDeletePosition != -1)
                adapter.removeItem(pendingDeletePosition);
        }
    }

    public class CommentActionListener implements ExperienceActionListener, TextActionListener{
        @Override
        public void onTextAction(String keyWord) {
            searchWithKeyword(keyWord);
        }

        @Override
        public void onAction() {
            showClearHistoryDialog();
        }

        @Override
        public void onExperienceOpen(CommentViewModel viewModel) {
            Navigator.openByMessage(CommentSearchActivity.this, viewModel);
        }

        @Override
        public void onExperienceCollect(CommentViewModel viewModel) {
            // The item is stored before the request starts so the like reply knows what to update.
            selectedItem = viewModel;

            likeUseCase.setTargetId(viewModel.getDiscussId());
            likeUseCase.execute(new LikeSubscriber(CommentSearchActivity.this));
        }

        @Override
        public void onExperienceShare(final CommentViewModel viewModel) {
            // Shows a confirm dialog and, once it is accepted, deletes the discussion by its id.
            DialogUtil.showConfirmDialog(CommentSearchActivity.this, getString(R.string.delete_discuss), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A fresh subscriber for each delete keeps each target separate, so two
                    // pending deletes each remove their own item.
                    DeleteSubscriber deleteSubscriber = new DeleteSubscriber(CommentSearchActivity.this);
                    deleteSubscriber.target = viewModel;

                    deleteUseCase.setDiscussId(viewModel.getDiscussId());
                    deleteUseCase.execute(deleteSubscriber);
                }
            });
        }
    }
}
