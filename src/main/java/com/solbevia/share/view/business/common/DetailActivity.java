/*
 * Shows one detail item with its discussion list beneath it, and lets the user post, like, reply
 * to and delete discussions, collect the item, and support or delete a question. The intent's
 * scene picks a SceneHandler, which supplies the header layout, loads pages and sends posts. The
 * presenter answers through the DetailDiscussContract.View callbacks, which rebuild or patch a
 * MultiTypeAdapter list whose item 0 is the header once a first page has loaded. Results from
 * other screens arrive as EventBus events and are applied to the row at replyPosition, which is
 * set when a discussion is opened. An ActionTracker records the view: trackEvent on each load,
 * untrackEvent on stop and stopTracking on destroy.
 */
package com.solbevia.share.view.business.common;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.solbevia.sdk.adapter.MultiTypeAdapter;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.util.LogUtils;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.R;
import com.solbevia.share.binding.DiscussListBinding;
import com.solbevia.share.domain.api.ActionTracker;
import com.solbevia.share.result.ObjectResult;
import com.solbevia.share.result.BooleanResult;
import com.solbevia.share.result.VoidResult;
import com.solbevia.share.result.FlaggedCountResult;
import com.solbevia.share.result.SimpleResult;
import com.solbevia.share.di.component.ExperienceComponent;
import com.solbevia.share.model.StudyViewModel;
import com.solbevia.share.model.ExperienceViewModel;
import com.solbevia.share.model.NoticeViewModel;
import com.solbevia.share.model.ProfileViewModel;
import com.solbevia.share.model.QaViewModel;
import com.solbevia.share.model.ExperienceAttachment;
import com.solbevia.share.presenter.DetailDiscussPresenter;
import com.solbevia.share.presenter.contract.DetailDiscussContract;
import com.solbevia.share.util.EditTextUtils;
import com.solbevia.share.view.DialogUtil;
import com.solbevia.share.view.base.mvp.MvpPageActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailActivity extends MvpPageActivity implements DetailDiscussContract.View {

    /**
     * Injected by ExperienceComponent in onCreate and handed to whichever scene handler initScene
     * creates, so both talk to the same presenter.
     */
    DetailDiscussPresenter presenter;
    ActionTracker historyManager;
    private DiscussListBinding binding;

    /**
     * Read from the "detail_id" extra and passed to page loads, sends, reply screens, the collect
     * toggle and the tracker.
     */
    private String detailId;
    private MultiTypeAdapter adapter;
    /**
     * Discussion whose like toggle is in flight; updateLike writes the returned state into it.
     */
    private ExperienceViewModel selectedDiscuss;
    /**
     * Discussion awaiting removal after the confirm dialog; onDeleted looks up its position at
     * that moment, since rows may have shifted in between.
     */
    private ExperienceViewModel deletedDiscuss;
    /**
     * True while row 1 holds the empty-discussion hint string instead of a discussion; showDiscuss
     * and removeDiscuss use it to swap the hint out and in.
     */
    private boolean noDiscussShown;
    /**
     * Adapter index taken from indexOf, so it is -1 when the item was not found; the EventBus
     * handlers then ignore their events.
     */
    private int replyPosition;
    private SceneHandler sceneHandler;
    /**
     * Both scene and moduleType come from intent extras with -1 as the default; moduleType only
     * goes to the tracker, and scene also serves as the collection type.
     */
    private int moduleType;
    private int scene;
    /**
     * Question whose support toggle is in flight; onSupportSuccess flips its liked flag.
     */
    private QaViewModel collectState;
    /**
     * Set when a child-discussion delete can't be patched in place; onResume clears it and
     * reloads.
     */
    private boolean needRefresh = false;

    protected DetailDiscussPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is injected before super.onCreate, where the base class attaches this view
        // to it.
        ExperienceComponent.builder().applicationComponent(getAppComponent()).activityModule(getActivityModule()).build().inject(this);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers keep receiving
        // events while the activity is stopped behind another screen.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_experience_detail);
        detailId = getStringExtra("detail_id");
        initViews();
        // initScene must run before initList and loadData, because both use sceneHandler. A
        // scene outside 1 to 6, including the -1 default, leaves sceneHandler null.
        initScene();
        initList();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            // resetPage comes before loadData so the reload counts as a fresh first page and not a
            // load-more, and onDataLoaded replaces the list instead of appending.
            resetPage();
            loadData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d("DetailActivity", "mScene onStart" + scene);
    }

    @Override
    protected void onStop() {
        // Pairs with trackEvent in onDataLoaded, so the history record is saved each time the
        // screen leaves view.
        historyManager.untrackEvent(detailId, moduleType);
        super.onStop();
    }

    /**
     * Maps scene to handler and title: 1 is project, 2 and 3 are study (titled from the
     * "study_title" extra, or the app name when that is empty), 4 is article, 5 is QA (which also
     * sets the comment box hint) and 6 is experience.
     */
    private void initScene() {
        scene = getIntent().getIntExtra("scene", -1);
        moduleType = getIntent().getIntExtra("MODULE_TYPE", -1);
        LogUtils.d("DetailActivity", detailId + "mModuleType" + moduleType);
        if (scene != -1) {
            switch (scene) {
                case 1:
                    sceneHandler = new ProjectSceneHandler(getPresenter());
                    setTitle(getString(R.string.project_detail));
                    break;
                case 2:
                case 3:
                    sceneHandler = new StudySceneHandler(getPresenter());
                    String studyTitle = getStringExtra("study_title");
                    String defTitle = TextUtils.isEmpty(studyTitle) ? getString(R.string.app_name) : studyTitle;
                    setTitle(defTitle);
                    break;
                case 6:
                    setTitle(getString(R.string.experience_detail));
                    sceneHandler = new ExperienceSceneHandler(getPresenter());
                    break;
                case 4:
                    setTitle(R.string.article_detail);
                    sceneHandler = new ArticleSceneHandler(getPresenter());
                    break;
                case 5:
                    setTitle(R.string.qa_detail);
                    sceneHandler = new QASceneHandler(getPresenter());
                    binding.commentEdit.setHint("输入回答");
                    break;
            }
        }
    }

    private void initViews() {
        initToolbar();
        toolbarHelper.attach(this);
    }

    /**
     * Registers one layout per view type from getViewType: type 1 takes the scene's header layout,
     * 2 a discussion row and 3 the empty hint. The list stays empty until onDataLoaded fills it.
     */
    private void initList() {
        setupListeners();
        adapter = new MultiTypeAdapter(this);
        adapter.setCallback(new DiscussActionListener());
        adapter.putLayout(1, sceneHandler.getLayoutId());
        adapter.putLayout(2, R.layout.item_discuss);
        adapter.putLayout(3, R.layout.item_not_discuss);
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.experience_liner_color).sizeResId(R.dimen.experience_detail_list_deiver).build());
        getRecyclerView().setEmpty();
        EditTextUtils.setup(binding.commentEdit);
        binding.commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The idle send icon shows while the text is blank after trimming, so spaces alone
                // look like nothing to send; attemtSend applies the same trim.
                if (s.toString().trim().length() == 0) {
                    binding.sendButton.setImageResource(R.drawable.ic_dicuss_send);
                } else {
                    binding.sendButton.setImageResource(R.drawable.ic_send);
                }
            }
        });
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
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

    @Override
    protected void loadData() {
        // Passes the base class's page counter and the detail id to the scene handler, which
        // decides what to request for this scene.
        sceneHandler.loadData(page, detailId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteChildDiscussSuccesss(BooleanResult event) {
        // A successful event whose isEnabled is true removes the row at replyPosition in place;
        // otherwise the list is marked stale and reloaded on the next onResume.
        if (event == null || !event.success || replyPosition == -1) return;
        if (event.isEnabled()) {
            removeDiscuss(replyPosition);
        } else if (!event.isEnabled()) {
            needRefresh = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeSuccesss(FlaggedCountResult event) {
        if (event == null || !event.success || replyPosition == -1) return;
        // Copies the reported liked flag and vote count onto the discussion at replyPosition; any
        // other row type at that index is left alone.
        Object o = adapter.getItems().get(replyPosition);
        if (o instanceof ExperienceViewModel) {
            ExperienceViewModel discuss = (ExperienceViewModel) o;
            discuss.setLiked(event.isActive());
            discuss.setVoteCount(event.getCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addChildDiscussSuccesss(ObjectResult event) {
        if (event == null || !event.success || replyPosition == -1) return;
        Object o = adapter.getItems().get(replyPosition);
        if (o instanceof ExperienceViewModel) {
            ExperienceViewModel discuss = (ExperienceViewModel) o;
            // DiscussMapper keeps a reply's text in the url and its author in the name.
            List<ExperienceAttachment> childlist = new ArrayList<>(discuss.getAttachments());
            ExperienceViewModel newDiscuss = event.getEntity();
            ExperienceAttachment replyItem = new ExperienceAttachment();
            replyItem.setUrl(newDiscuss.getContent());
            replyItem.setName(newDiscuss.getUserName());
            discuss.setDiscussCount(discuss.getDiscussCount() + 1);
            childlist.add(0, replyItem);
            discuss.setAttachments(childlist);
        }
    }

    @Override
    protected void onDestroy() {
        // The viewing record is kept (stopTracking stores the tracked event) before the super call
        // and the tracker is nulled last. Any later onStop or onDataLoaded would fail on it.
        historyManager.stopTracking();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        historyManager = null;
    }

    /**
     * Reached from each of the four show* methods. Footer state follows hasMore. A load-more page
     * is appended as discussion rows; a first page replaces the whole list with the header
     * followed by the discussions, or by the hint string when there are none, e.g. [detail, hint]
     * typed [1, 3]. bindHeader runs only on a first page, so the collect icon reflects the freshly
     * loaded detail.
     */
    private void onDataLoaded(boolean hasMore, Object detail, List<ExperienceViewModel> discussItems) {
        historyManager.trackEvent(detailId, moduleType);
        if (hasMore) {
            getRecyclerView().setLoading();
        } else {
            getRecyclerView().setEnd();
        }
        if (isLoadingMore()) {
            adapter.addAllItems(discussItems, 2);
        } else {
            List<Object> dataList = new ArrayList<>();
            dataList.add(detail);
            bindHeader(detail);
            if (discussItems.isEmpty()) {
                dataList.add(getString(R.string.experience_not_discuss));
                noDiscussShown = true;
            } else {
                dataList.addAll(discussItems);
                noDiscussShown = false;
            }
            adapter.setItemsByType(dataList, DetailActivity::getViewType);
        }
    }

    // 1: detail header, 2: discussion, 3: empty-discussion hint
    private static int getViewType(Object item) {
        // Any other class maps to 0, for which initList registers no layout.
        if (item instanceof ProfileViewModel || item instanceof NoticeViewModel
                || item instanceof StudyViewModel || item instanceof QaViewModel) {
            return 1;
        } else if (item instanceof ExperienceViewModel) {
            return 2;
        } else if (item instanceof String) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * Adapter callback for row actions. Before calling the presenter or scene handler it stores
     * the item or position in the activity's fields, so the matching result callback or event can
     * find it.
     */
    public class DiscussActionListener implements com.solbevia.share.listener.DiscussActionListener {
        @Override
        public void onDiscussOpen(ExperienceViewModel discussItem) {
            // Remembered so that the like, reply and child-delete events can patch this row later.
            replyPosition = adapter.getItems().indexOf(discussItem);
            sceneHandler.openReply(DetailActivity.this, detailId, discussItem);
        }

        @Override
        public boolean onDiscussLike(ExperienceViewModel item) {
            // Opens a dialog for copying the discussion's text, and returns true.
            DialogUtil.showCopyDialog(DetailActivity.this, item.getContent());
            return true;
        }

        @Override
        public void onDiscussReply(ExperienceViewModel item) {
            // Stored before the call so updateLike can write the result to this item.
            selectedDiscuss = item;
            getPresenter().like(item.getExperienceId());
        }

        @Override
        public void onDiscussDelete(ExperienceViewModel item) {
            DialogUtil.showConfirmDialog(DetailActivity.this, getString(R.string.delete_discuss), (dialog, which) -> deleteDiscuss(item, dialog, which));
        }

        private void deleteDiscuss(ExperienceViewModel item, DialogInterface dialog, int which) {
            // The item is kept rather than its position; onDeleted resolves the position when it
            // is called.
            deletedDiscuss = item;
            getPresenter().removeDiscuss(item.getExperienceId());
        }

        public void onQuestionCollect(QaViewModel item) {
            collectState = item;
            // voteDiscuss (unlikeQuestion) turns the question's support over.
            getPresenter().voteDiscuss(item.getQuestionId());
        }

        public void onDeleteQuestion(String id) {
            DialogUtil.showConfirmDialog(DetailActivity.this, getString(R.string.delete_qa), (dialog, which) -> deleteQuestion(id, dialog, which));
        }

        private void deleteQuestion(String id, DialogInterface dialog, int which) {
            // deleteReply (QaRemoveUseCase, likeQuestion) deletes the question; its success is onFinish.
            getPresenter().deleteReply(id);
        }
    }

    /**
     * Posts a successful VoidResult before closing; QAFragment's onDeleteQuestionSuccesss uses it
     * to drop the opened question from its list.
     */
    public void onFinish() {
        EventBus.getDefault().post(new VoidResult(true));
        finish();
    }

    /**
     * Rebinds the toolbar's right icon to the collect toggle and sets its drawable from the scene
     * handler's reading of the loaded detail.
     */
    private void bindHeader(Object detailEntity) {
        toolbarHelper.setRightIconClickListener(this::onCollectClick);
        setCollectIcon(sceneHandler.isCollected(detailEntity));
    }

    private void onCollectClick(View view) {
        // editReply (ProfileUpdateTask, modifyPassword) turns the collection over; the scene is
        // the collection type. Its success is refreshCollectState.
        getPresenter().editReply(String.valueOf(scene), detailId);
    }

    private void setCollectIcon(boolean like) {
        toolbarHelper.getRightIcon().setImageResource(like ? R.drawable.ic_menu_collection_y : R.drawable.ic_menu_collection);
    }

    @Override
    public void updateLike(boolean like, int likeCount) {
        if (selectedDiscuss != null) {
            selectedDiscuss.setLiked(like);
            selectedDiscuss.setVoteCount(likeCount);
        }
    }

    @Override
    public void showDiscuss(ExperienceViewModel newDiscuss) {
        // A new discussion goes at index 1, directly under the header. The hint row is removed
        // first if it was showing, then the comment box is cleared and the keyboard hidden.
        if (noDiscussShown) {
            adapter.removeItem(1);
            noDiscussShown = false;
        }
        adapter.insertItem(1, newDiscuss, 2);
        binding.commentEdit.setText("");
        hideKeyboard();
    }

    @Override
    public void onDeleted() {
        // Looks up deletedDiscuss again because rows may have moved since the dialog; a -1 result
        // means it is not in the list, and nothing changes.
        replyPosition = adapter.getItems().indexOf(deletedDiscuss);
        if (replyPosition == -1) return;
        removeDiscuss(replyPosition);
    }

    private void removeDiscuss(int replyPosition) {
        // Example: [header, d1] loses d1, leaving a size of 1, so it becomes [header, hint] with
        // noDiscussShown set.
        if (replyPosition != -1) {
            adapter.removeItem(this.replyPosition);
            // only the header is left, so show the empty-discussion hint
            if (adapter.getItems().size() == 1) {
                noDiscussShown = true;
                adapter.insertItem(1, getString(R.string.experience_not_discuss), 3);
            }
        }
    }

    /**
     * Flips the question's liked flag locally instead of reloading, then posts a SimpleResult that
     * makes QAFragment reload its list.
     */
    public void onSupportSuccess() {
        if (collectState != null) {
            collectState.setLiked(!collectState.isLiked());
            EventBus.getDefault().post(new SimpleResult(true));
        }
    }

    /**
     * Inverts the state read from the header at item 0, so it needs a loaded first page. If the
     * scene handler reports it collected, the icon and model become uncollected, and the other way
     * round. Each header type keeps the flag behind its own setter, e.g. QaViewModel uses
     * setPinned.
     */
    public void refreshCollectState() {
        boolean collected = false;
        Object current = adapter.getItems().get(0);
        if (!sceneHandler.isCollected(current)) {
            collected = true;
        }
        setCollectIcon(collected);
        if (current instanceof ProfileViewModel) {
            ((ProfileViewModel) current).setExpert(collected);
        } else if (current instanceof NoticeViewModel) {
            ((NoticeViewModel) current).setCollected(collected);
        } else if (current instanceof StudyViewModel) {
            ((StudyViewModel) current).setCollected(collected);
        } else if (current instanceof QaViewModel) {
            ((QaViewModel) current).setPinned(collected);
        }
    }

    public void attemtSend(View view) {
        // Blank or whitespace-only text sends nothing, and the trimmed text is what gets sent;
        // showDiscuss clears the box afterwards.
        String content = binding.commentEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            sceneHandler.sendDiscuss(detailId, content);
        }
    }

    @Override
    public void onReplySuccess() {
        // A reply success is handled the same way as a question support toggle.
        onSupportSuccess();
    }

    @Override
    public void onRemoveSuccess() {
        // A successful remove closes the screen through onFinish, which also posts the delete
        // event.
        onFinish();
    }

    @Override
    public void onUpdateSuccess() {
        refreshCollectState();
    }

    @Override
    public void showProject(boolean hasMore, ProfileViewModel detail, List<ExperienceViewModel> discuss) {
        // All four detail types take the same path; only the header's class differs, and
        // getViewType maps each of them to 1.
        onDataLoaded(hasMore, detail, discuss);
    }

    @Override
    public void showStudy(boolean hasMore, StudyViewModel detail, List<ExperienceViewModel> discuss) {
        onDataLoaded(hasMore, detail, discuss);
    }

    @Override
    public void showQa(boolean hasMore, QaViewModel detail, List<ExperienceViewModel> discuss) {
        onDataLoaded(hasMore, detail, discuss);
    }

    @Override
    public void showExperience(boolean hasMore, NoticeViewModel detail, List<ExperienceViewModel> discuss) {
        onDataLoaded(hasMore, detail, discuss);
    }

    @Override
    public void showProgress() {
        // Progress, load-error and error callbacks are forwarded to the paging base class's
        // load-state handlers.
        onLoadStart();
    }

    @Override
    public void hideProgress() {
        onLoadSuccess();
    }

    @Override
    public void showLoadError(Exception e) {
        onLoadFailed(e);
    }

    @Override
    public void showLoading(int resId) {
        showWaitingDialog();
    }

    @Override
    public void showError(Throwable throwable) {
        onError(throwable);
    }
}
