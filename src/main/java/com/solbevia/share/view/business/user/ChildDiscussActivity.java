/*
 * Shows one discussion entry followed by its child replies in a paged vertical list, with a box
 * for posting a reply. The parent view model comes from the intent and is placed first as type 1;
 * replies follow as type 2, or one type-3 placeholder string stands in when there are none,
 * tracked by showingEmptyState. The scene extra picks the label, the title and which posting
 * filter attemtSend calls. Posting, liking and deleting each use a subscriber that updates the
 * adapter or the parent model and then posts an EventBus event for other screens.
 */
package com.solbevia.share.view.business.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.solbevia.sdk.adapter.BaseViewAdapter;
import com.solbevia.sdk.adapter.BindingViewHolder;
import com.solbevia.sdk.adapter.MultiTypeAdapter;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.ActivityObserver;
import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.R;
import com.solbevia.share.binding.DiscussBinding;
import com.solbevia.share.domain.model.ChildDiscussEntity;
import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.LikeEntity;
import com.solbevia.share.domain.usecase.discuss.DiscussDetailUseCase;
import com.solbevia.share.domain.usecase.discuss.ChildDiscussUseCase;
import com.solbevia.share.domain.usecase.discuss.LikeUseCase;
import com.solbevia.share.domain.usecase.discuss.DiscussListUseCase;
import com.solbevia.share.result.ObjectResult;
import com.solbevia.share.result.BooleanResult;
import com.solbevia.share.result.FlaggedCountResult;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.listener.DiscussActionListener;
import com.solbevia.share.mapper.DiscussMapper;
import com.solbevia.share.model.ExperienceViewModel;
import com.solbevia.share.util.EditTextUtils;
import com.solbevia.share.view.DialogUtil;
import com.solbevia.share.view.base.page.SimoPageActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChildDiscussActivity extends SimoPageActivity {

    /**
     * Injected in onCreate before anything uses them; onDestroy cancels all four use cases after
     * the base teardown.
     */
    @Inject DiscussMapper discussMapper;
    @Inject ChildDiscussUseCase discussUseCase;
    @Inject DiscussDetailUseCase deleteDiscussUseCase;
    @Inject DiscussListUseCase postDiscussUseCase;
    @Inject LikeUseCase likeUseCase;

    private ExperienceViewModel discuss;
    private DiscussBinding binding;
    /**
     * From the "scene" extra, defaulting to 0; 3 selects answer wording, and values 1 to 4 each
     * select one filter call in attemtSend.
     */
    private int scene;
    private MultiTypeAdapter adapter;
    /**
     * Position of the deleted item, found when the delete succeeds; 0 means the parent entry
     * itself was deleted.
     */
    private int pendingDeleteIndex;
    private String discussId;
    /**
     * One instance created in onCreate and reused for every page load, unlike the other
     * subscribers, which are created per call.
     */
    private ChildDiscussSubscriber listObserver;
    /**
     * True while the type-3 placeholder fills position 1; posting a reply clears it, and deleting
     * the last reply sets it again.
     */
    private boolean showingEmptyState;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_child_discuss);
        DaggerUserComponent.builder().applicationComponent(getAppComponent())
                .activityModule(getActivityModule()).build().inject(this);
        listObserver = new ChildDiscussSubscriber(this);
        // scene is read before setupHeader, which chooses the label and title from it.
        scene = getIntent().getIntExtra("scene", 0);
        discussId = getStringExtra("chlidle_detail_id");
        setupHeader();
        setupList();
        loadData();
    }

    private void setupList() {
        setupViews();
        adapter = new MultiTypeAdapter(this);
        adapter.putLayout(1, R.layout.item_child_fist_discuss);
        adapter.putLayout(2, R.layout.item_child_discuss);
        adapter.putLayout(3, R.layout.item_not_discuss);
        adapter.setCallback(new DiscussItemHandler());
        adapter.setBindListener(new DiscussItemBinder());
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setVerticalLinearLayout();
        getRecyclerView().addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.experience_liner_color)
                        .sizeResId(R.dimen.experience_detail_list_deiver)
                        .build());
        EditTextUtils.setup(binding.commentEdit);
        binding.commentEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // The icon reflects the same trimmed-empty check that attemtSend uses to decide
                // whether to post.
                if (s.toString().trim().length() == 0) {
                    binding.sendButton.setImageResource(R.drawable.ic_dicuss_send);
                } else {
                    binding.sendButton.setImageResource(R.drawable.ic_send);
                }
            }
        });
    }

    @Override
    protected SwipeRefreshLayout onAction() {
        return binding.refreshLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        return binding.progressLayout;
    }

    private void setupHeader() {
        initToolbar();
        // Parent entry passed in the "discuss_id" extra; its attachments are cleared before
        // display. loadData later reads its experience id, so the list can only load when this
        // extra is present.
        discuss = (ExperienceViewModel) getIntent().getSerializableExtra("discuss_id");
        if (discuss != null) {
            discuss.setAttachments(null);
            if (3 == scene) {
                discuss.setLabel("回答");
            } else {
                discuss.setLabel("讨论");
            }
        }
        if (3 == scene) {
            setTitle(R.string.qa_answer_detail);
        } else {
            setTitle(R.string.discuss_detail);
        }
        toolbarHelper.attach(this);
    }

    /**
     * Trimmed text that is empty or only whitespace posts nothing. Otherwise discussId, the
     * content and the parent's experience id go to the filter chosen by scene (scene 2 uses
     * filterByAuthor), and then the post runs.
     */
    public void attemtSend(View view) {
        String content = binding.commentEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            if (scene == 1) {
                postDiscussUseCase.filterByKeyword(discussId, content, discuss.getExperienceId());
            } else if (scene == 2) {
                postDiscussUseCase.filterByAuthor(discussId, content, discuss.getExperienceId());
            } else if (scene == 3) {
                postDiscussUseCase.filterByTag(discussId, content, discuss.getExperienceId());
            } else if (scene == 4) {
                postDiscussUseCase.filterByCategory(discussId, content, discuss.getExperienceId());
            }
            postDiscussUseCase.execute(new SendDiscussSubscriber(this));
        }
    }

    @Override
    protected void loadData() {
        onStartLoad();
        // pageIndex comes from the base page; each page reuses the shared listObserver.
        discussUseCase.setArgs(discuss.getExperienceId(), pageIndex);
        discussUseCase.execute(listObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        discussUseCase.cancel();
        deleteDiscussUseCase.cancel();
        postDiscussUseCase.cancel();
        likeUseCase.cancel();
    }

    /**
     * Receives each page of replies; onNext delegates to showDiscussList, which calls the base
     * onNext first.
     */
    private final class ChildDiscussSubscriber extends ActivitySubscriber<ChildDiscussEntity> {

        public ChildDiscussSubscriber(Activity context) {
            super(context);
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            onLoadError((Exception) e);
        }

        @Override public void onNext(ChildDiscussEntity discussEntity) {
            showDiscussList(discussEntity);
        }

        public void showDiscussList(ChildDiscussEntity discussEntity) {
            super.onNext(discussEntity);
            if (discussEntity != null) {
                // The hasMore flag decides whether the footer offers another page or shows its end
                // state.
                if (discussEntity.isHasMore()) {
                    getRecyclerView().setLoading();
                } else {
                    getRecyclerView().setEnd();
                }
                List<ExperienceViewModel> list = discussMapper.toDiscussViewsFromChildren(discussEntity.getList());
                // Later pages only append replies as type 2. A first page rebuilds the list: with
                // no replies it becomes [parent, placeholder], and with three replies it becomes
                // [parent, r1, r2, r3].
                if (isLoadingMore()) {
                    adapter.addAllItems(list, 2);
                } else {
                    adapter.clearItems();
                    List<Object> placeholders = new ArrayList<>();
                    adapter.addItem(discuss, 1);
                    if (list.isEmpty()) {
                        showingEmptyState = true;
                        placeholders.add(getString(R.string.experience_not_answer));
                        // The placeholders list holds only the one string, so the resolver makes
                        // it type 3.
                        adapter.addAllByType(placeholders, new MultiTypeAdapter.TypeResolver() {
                            @Override public int resolveType(Object object) {
                                return object instanceof String ? 3 : 2;
                            }
                        });
                    } else {
                        showingEmptyState = false;
                        adapter.addAllItems(list, 2);
                    }
                }
            }
            onLoadSuccess();
        }
    }

    /**
     * Adapter callback: onDiscussReply runs the like use case on the parent, onDiscussLike shows a
     * copy dialog for the item's content and reports the event handled, and onDiscussOpen does
     * nothing.
     */
    public class DiscussItemHandler implements DiscussActionListener {

        @Override public void onDiscussOpen(ExperienceViewModel discuss) {
        }

        @Override public void onDiscussReply(ExperienceViewModel discuss) {
            // The like always targets the parent entry, not the tapped item, and is skipped when
            // no parent was passed in.
            if (ChildDiscussActivity.this.discuss != null) {
                likeUseCase.setTargetId(ChildDiscussActivity.this.discuss.getExperienceId());
                likeUseCase.execute(new LikeSubscriber(ChildDiscussActivity.this));
            }
        }

        @Override public boolean onDiscussLike(ExperienceViewModel discuss) {
            DialogUtil.showCopyDialog(ChildDiscussActivity.this, discuss.getContent());
            return true;
        }

        @Override
        public void onDiscussDelete(final ExperienceViewModel item) {
            DialogUtil.showConfirmDialog(ChildDiscussActivity.this, getString(R.string.delete_discuss),
                    new DialogInterface.OnClickListener() {

                        @Override public void onClick(DialogInterface dialog, int which) {
                            onDeleteConfirmed(item, dialog, which);
                        }
                    });
        }

        /**
         * The item travels in the subscriber because the delete reply is only a String, and the
         * row is found again from it when the delete succeeds.
         */
        final void onDeleteConfirmed(ExperienceViewModel item, DialogInterface dialog, int which) {
            DeleteDiscussSubscriber subscriber = new DeleteDiscussSubscriber(ChildDiscussActivity.this);
            subscriber.target = item;
            deleteDiscussUseCase.setDiscussId(item.getExperienceId());
            deleteDiscussUseCase.execute(subscriber);
        }
    }

    public class DiscussItemBinder implements BaseViewAdapter.ViewOnBindListener {

        @Override
        public void onBind(BindingViewHolder holder, int position, int viewType) {
            // Reply rows and the placeholder get the child background colour; the parent row (type
            // 1) keeps its layout's own background.
            if (viewType == 2 || viewType == 3) {
                holder.getBinding().getRoot().setBackgroundColor(ContextCompat.getColor(
                        ChildDiscussActivity.this, R.color.child_dicuss_background));
            }
        }
    }

    private final class LikeSubscriber extends ActivityObserver<LikeEntity> {

        public LikeSubscriber(Activity context) {
            super(context);
        }

        @Override public void onNext(LikeEntity likeEntity) {
            onLikeResult(likeEntity);
        }

        /**
         * Copies the returned liked state and count onto the parent model and broadcasts them as a
         * FlaggedCountResult; nothing happens when there is no parent.
         */
        public void onLikeResult(LikeEntity likeEntity) {
            super.onNext(likeEntity);
            if (discuss != null) {
                discuss.setLiked(likeEntity.isLiked());
                discuss.setVoteCount(likeEntity.getDiscussCount());
                EventBus.getDefault()
                        .post(new FlaggedCountResult(true, likeEntity.isLiked(), likeEntity.getDiscussCount()));
            }
        }
    }

    private final class SendDiscussSubscriber extends ActivityObserver<DiscussEntity.ListDiscuss> {

        public SendDiscussSubscriber(Activity context) {
            super(context);
        }

        @Override public void onStart() {
            super.onStart();
            showWaitingDialog();
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            dismissProgressDialog();
        }

        @Override public void onNext(DiscussEntity.ListDiscuss discussEntity) {
            onDiscussPosted(discussEntity);
        }

        /**
         * The new reply goes in at position 1, directly under the parent. If the placeholder was
         * showing it is removed first, so [parent, placeholder] becomes [parent], then [parent,
         * new]. Afterwards the input is cleared, an ObjectResult carrying the item is posted and
         * the keyboard is hidden.
         */
        public void onDiscussPosted(DiscussEntity.ListDiscuss discussEntity) {
            super.onNext(discussEntity);
            dismissProgressDialog();
            ExperienceViewModel item = discussMapper.toDiscussView(discussEntity);
            if (showingEmptyState) {
                adapter.removeItem(1);
                showingEmptyState = false;
            }
            adapter.insertItem(1, item, 2);
            binding.commentEdit.setText("");
            ObjectResult event = new ObjectResult(true);
            event.setEntity(item);
            EventBus.getDefault().post(event);
            hideKeyboard();
        }
    }

    private final class DeleteDiscussSubscriber extends ActivityObserver<String> {
        private ExperienceViewModel target;

        public DeleteDiscussSubscriber(Activity context) {
            super(context);
        }

        @Override public void onNext(String binder) {
            onDeleteDiscussSuccess(binder);
        }

        public void onDeleteDiscussSuccess(String binder) {
            super.onNext(binder);
            // Deleting position 0 (the parent) finishes the screen with the event enabled. Any
            // other row is removed, and if only the parent is left, the placeholder comes back:
            // [parent, r1] becomes [parent], then [parent, placeholder]. The event is posted in
            // both cases; an item no longer in the list changes nothing.
            pendingDeleteIndex = adapter.getItems().indexOf(target);
            if (pendingDeleteIndex != -1) {
                BooleanResult event = new BooleanResult(true);
                if (pendingDeleteIndex == 0) {
                    event.setEnabled(true);
                    finish();
                } else {
                    event.setEnabled(false);
                    adapter.removeItem(pendingDeleteIndex);
                    if (adapter.getItems().size() == 1) {
                        showingEmptyState = true;
                        adapter.insertItem(1, getString(R.string.experience_not_answer), 3);
                    }
                }
                EventBus.getDefault().post(event);
            }
        }
    }
}
