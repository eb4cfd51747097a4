/*
 * Lists comments page by page in three row layouts and lets the user like or delete one. loadData
 * asks commentUseCase for the base page's pageIndex and always reuses the single listSubscriber.
 * That subscriber sets the footer from hasMore, maps the entities, and either replaces the list or
 * appends to it depending on isLoadingMore. Likes and deletes go from CommentPresenter to their
 * tasks: LikeSubscriber writes the result onto selectedComment, and DeleteSubscriber removes its
 * own target from the adapter.
 */
package com.solbevia.share.view.business.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.solbevia.sdk.adapter.MultiTypeAdapter;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.ActivityObserver;
import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.binding.FragmentListBinding;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.domain.usecase.discuss.DiscussDetailUseCase;
import com.solbevia.share.domain.usecase.discuss.LikeUseCase;
import com.solbevia.share.domain.history.CommentDetailTask;
import com.solbevia.share.domain.model.CommentEntity;
import com.solbevia.share.domain.model.LikeEntity;
import com.solbevia.share.mapper.EntityMapper;
import com.solbevia.share.listener.ExperienceActionListener;
import com.solbevia.share.view.DialogUtil;
import com.solbevia.share.view.base.page.SimoPageActivity;
import com.solbevia.share.model.CommentViewModel;

import java.util.List;

import javax.inject.Inject;

public class MyCommentActivity extends SimoPageActivity {
    @Inject
    CommentDetailTask commentUseCase;
    @Inject
    LikeUseCase likeUseCase;
    @Inject
    DiscussDetailUseCase deleteUseCase;
    @Inject
    EntityMapper commentMapper;
    private FragmentListBinding binding;
    private CommentListSubscriber listSubscriber;
    private MultiTypeAdapter adapter;
    /**
     * Comment last sent for a like; LikeSubscriber writes the returned count and liked flag onto
     * it.
     */
    private CommentViewModel selectedComment;
    /**
     * Holds the adapter index looked up when the delete response arrives; -1 means the item was no
     * longer in the list at that moment.
     */
    private int pendingDeletePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list);
        // Injection comes before loadData, which runs the injected commentUseCase.
        DaggerUserComponent.builder().applicationComponent(getAppComponent())
                .activityModule(getActivityModule()).build().inject(this);
        // Made once and passed to every load, so all pages share this subscriber.
        listSubscriber = new CommentListSubscriber(this);
        setupToolbar();
        setupAdapter();
        loadData();
    }

    private void setupAdapter() {
        // setupViews runs before the adapter is built and set on the recycler view.
        setupViews();
        adapter = new MultiTypeAdapter(this);
        // Keys 1 to 3 match the values returned by the type functions in CommentListSubscriber.
        adapter.putLayout(1, R.layout.item_discuss_project);
        adapter.putLayout(2, R.layout.item_discuss_study);
        adapter.putLayout(3, R.layout.item_discuss_experience);
        adapter.setCallback(new CommentPresenter());
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().initFooter();
    }

    private void setupToolbar() {
        initToolbar();
        setTitle(R.string.drawer_my_comment);
        toolbarHelper.attach(this);
        // The toolbar's search action opens the comment search screen.
        toolbarHelper.setSearchClickListener(this::onActionClicked);
    }

    private void onActionClicked(View view) {
        Navigator.openCommentSearch(this);
    }

    @Override
    protected SwipeRefreshLayout onAction() {
        // This binding's SwipeRefreshLayout is handed to the base page.
        return binding.swipeRefresh;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        return binding.progressLayout;
    }

    @Override
    protected void loadData() {
        onStartLoad();
        // The base page's pageIndex is passed as the request parameter, so the page fetched
        // follows that counter.
        commentUseCase.setCommentId(pageIndex);
        commentUseCase.execute(listSubscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list task is cancelled after the base teardown, since listSubscriber updates this
        // activity's views.
        commentUseCase.cancel();
    }

    final class CommentListSubscriber extends ActivitySubscriber<CommentEntity> {

        public CommentListSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onLoadFailure();
        }

        @Override
        public void onNext(CommentEntity paging) {
            super.onNext(paging);
            if (paging != null) {
                // hasMore keeps the footer in its loading state for another page; otherwise the
                // footer shows the end.
                if (paging.isHasMore()) {
                    getRecyclerView().setLoading();
                } else {
                    getRecyclerView().setEnd();
                }
                List<CommentViewModel> discusses = commentMapper.toCommentViewModels(paging.getList());
                // view types: 1 project, 2 study, 3 experience
                if (!isLoadingMore()) {
                    // When not loading more, this page replaces every row.
                    adapter.setItemsByType(discusses, item -> {
                        if (item instanceof CommentViewModel) {
                            if (((CommentViewModel) item).getType() == 1) {
                                return 1;
                            }
                            // Types 2, 4 and 5 share the study layout; for example a comment of
                            // type 5 gets view type 2 and is shown with item_discuss_study. Any
                            // other type, or an item that is not a CommentViewModel, also falls
                            // through to 2.
                            if (((CommentViewModel) item).getType() == 2 || ((CommentViewModel) item).getType() == 4
                                    || ((CommentViewModel) item).getType() == 5) {
                                return 2;
                            }
                            if (((CommentViewModel) item).getType() == 3) {
                                return 3;
                            }
                        }
                        return 2;
                    });
                } else {
                    // A further page is appended after the existing rows, with the same type
                    // mapping.
                    adapter.addAllByType(discusses, item -> {
                        if (item instanceof CommentViewModel) {
                            if (((CommentViewModel) item).getType() == 1) {
                                return 1;
                            }
                            if (((CommentViewModel) item).getType() == 2 || ((CommentViewModel) item).getType() == 4
                                    || ((CommentViewModel) item).getType() == 5) {
                                return 2;
                            }
                            if (((CommentViewModel) item).getType() == 3) {
                                return 3;
                            }
                        }
                        return 2;
                    });
                }
            }
            // Runs even when paging is null, so the load still ends as a success with the list
            // unchanged.
            onLoadSuccess();
        }
    }

    public class CommentPresenter implements ExperienceActionListener {

        @Override
        public void onExperienceOpen(CommentViewModel item) {
            Navigator.openByMessage(MyCommentActivity.this, item);
        }

        @Override
        public void onExperienceCollect(CommentViewModel item) {
            // Stored before the request so LikeSubscriber knows which comment to update.
            selectedComment = item;
            likeUseCase.setTargetId(item.getDiscussId());
            likeUseCase.execute(new LikeSubscriber(MyCommentActivity.this));
        }

        @Override
        public void onExperienceShare(final CommentViewModel item) {
            // Shows a delete confirmation; only a confirmed click sends the delete request for the
            // item's discuss id.
            DialogUtil.showConfirmDialog(MyCommentActivity.this,
                    getString(R.string.delete_discuss),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The item is kept and its position is looked up when the response
                            // arrives, so a list that changes in between is handled.
                            DeleteSubscriber deleteSubscriber = new DeleteSubscriber(MyCommentActivity.this);
                            // Each delete gets its own subscriber holding its own target, so
                            // several deletes in flight do not share state.
                            deleteSubscriber.target = item;
                            deleteUseCase.setDiscussId(item.getDiscussId());
                            deleteUseCase.execute(deleteSubscriber);
                        }
                    });
        }
    }

    private final class LikeSubscriber extends ActivityObserver<LikeEntity> {

        public LikeSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(LikeEntity likeEntity) {
            super.onNext(likeEntity);
            // A null response or no stored comment leaves the list as it is.
            if (likeEntity != null && selectedComment != null) {
                selectedComment.setLikeCount(likeEntity.getDiscussCount());
                selectedComment.setLiked(likeEntity.isLiked());
            }
        }
    }

    private final class DeleteSubscriber extends ActivityObserver<String> {
        private CommentViewModel target;

        public DeleteSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(String s) {
            super.onNext(s);
            // indexOf compares with equals and finds the target's current place; for example, with
            // rows a, b, c and target b it gives 1, and b is removed, leaving a, c.
            pendingDeletePosition = adapter.getItems().indexOf(target);
            if (pendingDeletePosition != -1) {
                adapter.removeItem(pendingDeletePosition);
            }
        }
    }
}
