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
import com.solbevia.share.LoadingSubscriber;
import com.solbevia.share.Navigator;
import com.solbevia.share.PageSubscriber;
import com.solbevia.share.R;
import com.solbevia.share.databinding.ActivityListBinding;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.domain.interactor.discuss.DeleteDiscussUseCase;
import com.solbevia.share.domain.interactor.discuss.LikeDiscussUseCase;
import com.solbevia.share.domain.interactor.user.GetMyCommentsUseCase;
import com.solbevia.share.domain.model.CommentEntity;
import com.solbevia.share.domain.model.LikeEntity;
import com.solbevia.share.mapper.SweetItemMapper;
import com.solbevia.share.presenter.DiscussPresenter;
import com.solbevia.share.view.DialogHelper;
import com.solbevia.share.view.base.page.SimoPageActivity;
import com.solbevia.share.viewmodel.DiscussItem;

import java.util.List;

import javax.inject.Inject;

/**
 * Pages through the user's own comments, with like, delete and a menu action from the title bar.
 */
public class MyCommentActivity extends SimoPageActivity {
    @Inject
    GetMyCommentsUseCase commentUseCase;
    @Inject
    LikeDiscussUseCase likeUseCase;
    @Inject
    DeleteDiscussUseCase deleteUseCase;
    @Inject
    SweetItemMapper commentMapper;
    private ActivityListBinding binding;
    private CommentListSubscriber listSubscriber;
    private MultiTypeAdapter adapter;
    private DiscussItem selectedComment;
    /**
     * Holds the adapter index captured when delete is confirmed; -1 means the item was no longer
     * in the list at that moment.
     */
    private int pendingDeletePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list);
        DaggerUserComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        // One subscriber instance is reused for every page request, so its page state carries
        // across loads.
        listSubscriber = new CommentListSubscriber(this);
        setupViews();
        setupAdapter();
        loadData();
    }

    private void setupAdapter() {
        // Called before the adapter is built so the refresh layout is ready before the first load.
        initRefreshLayout();
        adapter = new MultiTypeAdapter(this);
        // View type keys 1 to 3 must match the values returned by the type mappers in
        // CommentListSubscriber.
        adapter.addViewType(1, R.layout.item_discuss_project);
        adapter.addViewType(2, R.layout.item_discuss_study);
        adapter.addViewType(3, R.layout.item_discuss_experience);
        adapter.setPresenter(new CommentPresenter());
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().initFooter();
    }

    private void setupViews() {
        initToolbar();
        setTitle(R.string.drawer_my_comment);
        titleBar.bind(this);
        titleBar.setOnActionClickListener(this::onActionClicked);
    }

    private void onActionClicked(View view) {
        Navigator.toCommentMenu(this);
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeRefreshLayout;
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
        showLoading();
        // The page field belongs to the base class; its value decides whether onNext replaces the
        // list or appends to it.
        commentUseCase.setParams(page);
        commentUseCase.execute(listSubscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        commentUseCase.unsubscribe();
    }

    final class CommentListSubscriber extends PageSubscriber<CommentEntity> {

        public CommentListSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showError();
        }

        @Override
        public void onNext(CommentEntity paging) {
            super.onNext(paging);
            if (paging != null) {
                // The footer goes to loading while more pages remain and to end on the last page,
                // so load-more stops there.
                if (paging.isHasMore()) {
                    getRecyclerView().setLoading();
                } else {
                    getRecyclerView().setEnd();
                }
                List<DiscussItem> discusses = commentMapper.transformComments(paging.getList());
                // view types: 1 project, 2 study, 3 experience
                if (isFirstPage()) {
                    // Discuss types 2, 4 and 5 share the study layout, and any unmatched type also
                    // falls back to layout 2. For example, type 5 maps to view type 2.
                    adapter.set(discusses, item -> {
                        if (item instanceof DiscussItem) {
                            if (((DiscussItem) item).getType() == 1) {
                                return 1;
                            }
                            if (((DiscussItem) item).getType() == 2 || ((DiscussItem) item).getType() == 4
                                    || ((DiscussItem) item).getType() == 5) {
                                return 2;
                            }
                            if (((DiscussItem) item).getType() == 3) {
                                return 3;
                            }
                        }
                        return 2;
                    });
                } else {
                    // Later pages are appended with the same type mapping, so any change to one
                    // mapper must be copied to the other.
                    adapter.addAll(discusses, item -> {
                        if (item instanceof DiscussItem) {
                            if (((DiscussItem) item).getType() == 1) {
                                return 1;
                            }
                            if (((DiscussItem) item).getType() == 2 || ((DiscussItem) item).getType() == 4
                                    || ((DiscussItem) item).getType() == 5) {
                                return 2;
                            }
                            if (((DiscussItem) item).getType() == 3) {
                                return 3;
                            }
                        }
                        return 2;
                    });
                }
            }
            // Content is shown even when paging is null, so a null response still leaves the
            // loading state.
            showContent();
        }
    }

    public class CommentPresenter implements DiscussPresenter {

        @Override
        public void onItemClicked(DiscussItem item) {
            Navigator.toDiscussDetail(MyCommentActivity.this, item);
        }

        @Override
        public void onItemLikeRequested(DiscussItem item) {
            // Kept on the activity so LikeSubscriber can update this item; a second like started
            // before the first returns replaces it.
            selectedComment = item;
            likeUseCase.setParams(item.getId());
            likeUseCase.execute(new LikeSubscriber(MyCommentActivity.this));
        }

        @Override
        public void onItemDeleteRequested(final DiscussItem item) {
            DialogHelper.showConfirmDialog(MyCommentActivity.this,
                    getString(R.string.delete_discuss),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position is captured when the dialog is confirmed, not when the
                            // response arrives, so a list that changes before the response can
                            // make it point at another item.
                            pendingDeletePosition = adapter.getItems().indexOf(item);
                            deleteUseCase.setParams(item.getId());
                            deleteUseCase.execute(new DeleteSubscriber(MyCommentActivity.this));
                        }
                    });
        }
    }

    private final class LikeSubscriber extends LoadingSubscriber<LikeEntity> {

        public LikeSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(LikeEntity likeEntity) {
            super.onNext(likeEntity);
            // The server's count and liked flag are copied onto the item as returned, not toggled
            // locally.
            if (likeEntity != null && selectedComment != null) {
                selectedComment.setDiscussCount(likeEntity.getDiscussCount());
                selectedComment.setLiked(likeEntity.isLiked());
            }
        }
    }

    private final class DeleteSubscriber extends LoadingSubscriber<String> {
        public DeleteSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(String s) {
            super.onNext(s);
            // The -1 check guards against removing by a missing index when indexOf did not find
            // the item.
            if (pendingDeletePosition != -1) {
                adapter.remove(pendingDeletePosition);
            }
        }
    }
}
