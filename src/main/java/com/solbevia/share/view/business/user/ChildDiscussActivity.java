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
import com.solbevia.share.LoadingSubscriber;
import com.solbevia.share.PageSubscriber;
import com.solbevia.share.R;
import com.solbevia.share.databinding.ActivityChildDiscussBinding;
import com.solbevia.share.domain.model.ChildDiscussEntity;
import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.LikeEntity;
import com.solbevia.share.domain.usecase.discuss.DeleteDiscussUseCase;
import com.solbevia.share.domain.usecase.discuss.GetChildDiscussUseCase;
import com.solbevia.share.domain.usecase.discuss.LikeDiscussUseCase;
import com.solbevia.share.domain.usecase.discuss.SendDiscussUseCase;
import com.solbevia.share.event.AddDiscussEvent;
import com.solbevia.share.event.DeleteDiscussEvent;
import com.solbevia.share.event.LikeDiscussEvent;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.listener.OnDiscussItemListener;
import com.solbevia.share.mapper.DiscussItemMapper;
import com.solbevia.share.model.DiscussItem;
import com.solbevia.share.util.EditTextUtils;
import com.solbevia.share.view.DialogHelper;
import com.solbevia.share.view.base.page.SimoPageActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows one parent discussion with its replies, paged, and lets the user reply, like, copy and
 * delete; changes are broadcast on EventBus so other screens can update.
 */
public class ChildDiscussActivity extends SimoPageActivity {

    @Inject DiscussItemMapper discussMapper;
    @Inject GetChildDiscussUseCase discussUseCase;
    @Inject DeleteDiscussUseCase deleteDiscussUseCase;
    @Inject SendDiscussUseCase postDiscussUseCase;
    @Inject LikeDiscussUseCase likeUseCase;

    private DiscussItem discuss;
    private ActivityChildDiscussBinding binding;
    /**
     * Scene picks the reply call and labels: 1 discussion, 2 activity discussion, 3 answer, 4
     * dynamic discussion; 0 when the extra is absent.
     */
    private int scene;
    private MultiTypeAdapter adapter;
    private int pendingDeleteIndex;
    private String discussId;
    private ChildDiscussSubscriber listObserver;
    /**
     * True while the list holds the parent plus the single "no reply" placeholder row, which must
     * be removed before a real reply goes in.
     */
    private boolean showingEmptyState;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_child_discuss);
        DaggerUserComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        listObserver = new ChildDiscussSubscriber(this);
        scene = getIntent().getIntExtra("scene", 0);
        discussId = getExtraString("chlidle_detail_id");
        setupHeader();
        setupList();
        loadData();
    }

    private void setupList() {
        initRefresh();
        adapter = new MultiTypeAdapter(this);
        // View types: 1 is the parent at position 0, 2 a reply, 3 the empty placeholder string.
        adapter.addViewType(1, R.layout.item_child_fist_discuss);
        adapter.addViewType(2, R.layout.item_child_discuss);
        adapter.addViewType(3, R.layout.item_not_discuss);
        adapter.setPresenter(new DiscussItemHandler());
        adapter.setDecorator(new DiscussItemBinder());
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setVerticalLinearLayout();
        getRecyclerView().addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .b(R.color.experience_liner_color)
                        .d(R.dimen.experience_detail_list_deiver)
                        .b());
        EditTextUtils.setup(binding.discussInput);
        binding.discussInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, matching the trim in attemtSend.
                if (s.toString().trim().length() == 0) {
                    binding.sendButton.setImageResource(R.drawable.ic_dicuss_send);
                } else {
                    binding.sendButton.setImageResource(R.drawable.ic_send);
                }
            }
        });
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

    private void setupHeader() {
        initToolbar();
        discuss = (DiscussItem) getIntent().getSerializableExtra("discuss_id");
        if (discuss != null) {
            // Child replies are cleared on the passed-in parent since the list shows them as their
            // own rows.
            discuss.setChildList((List) null);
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
        // attach must follow initToolbar and the title setup, as the page helper drives paging for
        // this activity.
        pageHelper.attach(this);
    }

    public void attemtSend(View view) {
        String content = binding.discussInput.getText().toString().trim();
        // Empty or blank text sends nothing; a scene outside 1 to 4 still executes the use case
        // without setting a send call.
        if (!TextUtils.isEmpty(content)) {
            if (scene == 1) {
                postDiscussUseCase.sendDiscuss(discussId, content, discuss.getId());
            } else if (scene == 2) {
                postDiscussUseCase.sendActivityDiscuss(discussId, content, discuss.getId());
            } else if (scene == 3) {
                postDiscussUseCase.sendAnswer(discussId, content, discuss.getId());
            } else if (scene == 4) {
                postDiscussUseCase.sendDynamicDiscuss(discussId, content, discuss.getId());
            }
            postDiscussUseCase.execute(new SendDiscussSubscriber(this));
        }
    }

    @Override
    protected void loadData() {
        startLoading();
        // Paging uses the parent discussion's id; discuss must be non-null by this point or this
        // line throws.
        discussUseCase.setParams(discuss.getId(), page);
        discussUseCase.execute(listObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        discussUseCase.unsubscribe();
        deleteDiscussUseCase.unsubscribe();
        postDiscussUseCase.unsubscribe();
        likeUseCase.unsubscribe();
    }

    private final class ChildDiscussSubscriber extends PageSubscriber<ChildDiscussEntity> {

        public ChildDiscussSubscriber(Activity context) {
            super(context);
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            handleLoadError((Exception) e);
        }

        @Override public void onNext(ChildDiscussEntity discussEntity) {
            showDiscussList(discussEntity);
        }

        public void showDiscussList(ChildDiscussEntity discussEntity) {
            super.onNext(discussEntity);
            if (discussEntity != null) {
                if (discussEntity.isHasMore()) {
                    getRecyclerView().setLoading();
                } else {
                    getRecyclerView().setEnd();
                }
                List<DiscussItem> list = discussMapper.transform(discussEntity.getList());
                // Load-more appends replies; a first page or refresh rebuilds the list with the
                // parent at position 0.
                if (isLoadMore()) {
                    adapter.addAll(list, 2);
                } else {
                    adapter.clear();
                    List<Object> placeholders = new ArrayList<>();
                    adapter.add(discuss, 1);
                    if (list.isEmpty()) {
                        showingEmptyState = true;
                        placeholders.add(getString(R.string.experience_not_answer));
                        // Placeholder strings map to type 3; anything else would be a reply row.
                        adapter.addAll(placeholders, new MultiTypeAdapter.ViewTyper() {
                            @Override public int getViewType(Object object) {
                                return object instanceof String ? 3 : 2;
                            }
                        });
                    } else {
                        adapter.addAll(list, 2);
                    }
                }
            }
            finishLoading();
        }
    }

    public class DiscussItemHandler implements OnDiscussItemListener {

        @Override public void onItemClick(DiscussItem discuss) {
        }

        /**
         * Likes always target the parent discussion, whichever row was tapped.
         */
        @Override public void onLikeClick(DiscussItem discuss) {
            if (ChildDiscussActivity.this.discuss != null) {
                likeUseCase.setDiscussId(ChildDiscussActivity.this.discuss.getId());
                likeUseCase.execute(new LikeSubscriber(ChildDiscussActivity.this));
            }
        }

        @Override public boolean onItemLongClick(DiscussItem discuss) {
            DialogHelper.showCopyDialog(ChildDiscussActivity.this, discuss.getContent());
            return true;
        }

        @Override
        public void onDeleteClick(final DiscussItem item) {
            DialogHelper.showConfirmDialog(ChildDiscussActivity.this, getString(R.string.delete_discuss),
                    new DialogInterface.OnClickListener() {

                        @Override public void onClick(DialogInterface dialog, int which) {
                            onDeleteConfirmed(item, dialog, which);
                        }
                    });
        }

        final void onDeleteConfirmed(DiscussItem item, DialogInterface dialog, int which) {
            pendingDeleteIndex = adapter.getData().indexOf(item);
            deleteDiscussUseCase.setDiscussId(item.getId());
            deleteDiscussUseCase.execute(new DeleteDiscussSubscriber(ChildDiscussActivity.this));
        }
    }

    public class DiscussItemBinder implements BaseViewAdapter.Decorator {

        @Override
        public void bindItem(BindingViewHolder holder, int position, int viewType) {
            // Replies and the placeholder get the child background; the parent row keeps its own.
            if (viewType == 2 || viewType == 3) {
                holder.getBinding().getRoot().setBackgroundColor(ContextCompat.getColor(
                        ChildDiscussActivity.this, R.color.child_dicuss_background));
            }
        }
    }

    private final class LikeSubscriber extends PageSubscriber<LikeEntity> {

        public LikeSubscriber(Activity context) {
            super(context);
        }

        @Override public void onNext(LikeEntity likeEntity) {
            onLikeResult(likeEntity);
        }

        public void onLikeResult(LikeEntity likeEntity) {
            super.onNext(likeEntity);
            if (discuss != null) {
                discuss.setLiked(likeEntity.isLiked());
                discuss.setDiscussCount(likeEntity.getDiscussCount());
                // Other screens get the new liked state and count from this event.
                EventBus.getDefault()
                        .post(new LikeDiscussEvent(true, likeEntity.isLiked(), likeEntity.getDiscussCount()));
            }
        }
    }

    private final class SendDiscussSubscriber extends LoadingSubscriber<DiscussEntity.ListDiscuss> {

        public SendDiscussSubscriber(Activity context) {
            super(context);
        }

        @Override public void onStart() {
            super.onStart();
            showWaitingDialog(R.string.dl_waiting);
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            dismissWaitingDialog();
        }

        @Override public void onNext(DiscussEntity.ListDiscuss discussEntity) {
            onDiscussPosted(discussEntity);
        }

        public void onDiscussPosted(DiscussEntity.ListDiscuss discussEntity) {
            super.onNext(discussEntity);
            dismissWaitingDialog();
            DiscussItem item = discussMapper.transform(discussEntity);
            // Position 1 is the placeholder right under the parent, so it is removed before the
            // new reply takes that slot.
            if (showingEmptyState) {
                adapter.remove(1);
                showingEmptyState = false;
            }
            // New replies go right below the parent, not at the end, so they show without
            // scrolling.
            adapter.add(1, item, 2);
            binding.discussInput.setText("");
            AddDiscussEvent event = new AddDiscussEvent(true);
            event.setDiscuss(item);
            EventBus.getDefault().post(event);
            hideKeyboard();
        }
    }

    private final class DeleteDiscussSubscriber extends LoadingSubscriber<String> {

        public DeleteDiscussSubscriber(Activity context) {
            super(context);
        }

        @Override public void onNext(String binder) {
            onDeleteDiscussSuccess(binder);
        }

        public void onDeleteDiscussSuccess(String binder) {
            super.onNext(binder);
            if (pendingDeleteIndex != -1) {
                DeleteDiscussEvent event = new DeleteDiscussEvent(true);
                // Position 0 is the parent itself; deleting it closes the screen and flags the
                // event so the caller removes the whole thread.
                if (pendingDeleteIndex == 0) {
                    event.setParentDeleted(true);
                    finish();
                } else {
                    event.setParentDeleted(false);
                    adapter.remove(pendingDeleteIndex);
                    // Size 1 means only the parent is left, so the placeholder is added back and
                    // the empty state is set again.
                    if (adapter.getData().size() == 1) {
                        showingEmptyState = true;
                        adapter.add(1, getString(R.string.experience_not_answer), 3);
                    }
                }
                EventBus.getDefault().post(event);
            }
        }
    }
}
