/*
 * Shows one page of the study list: the items of one scene, given as the "scene" argument with
 * values "1" to "3". The view is built once and cached in contentView, and later onCreateView
 * calls detach and reuse it. loadData passes the scene and page index to the list task.
 * ItemSubscriber then maps the result to view models, appends them when loading more or replaces
 * them otherwise, and sets the footer from the has-more flag. Being registered on the event bus
 * lets the knowledge scene reload after an entry is added on another screen.
 */
package com.solbevia.share.view.business.study;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbevia.sdk.adapter.SingleTypeAdapter;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.util.LogUtils;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.binding.RefreshListBinding;
import com.solbevia.share.di.component.MainComponent;
import com.solbevia.share.domain.model.StudyEntity;
import com.solbevia.share.domain.usecase.study.StudyListTask;
import com.solbevia.share.listener.TextActionListener;
import com.solbevia.share.mapper.StudyMapper;
import com.solbevia.share.model.StudyViewModel;
import com.solbevia.share.result.EmptyResult;
import com.solbevia.share.view.base.page.SimoPageLazyFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ItemFragment extends SimoPageLazyFragment {

    /**
     * Both this and the mapper are filled by the injector in onCreate, before any view is built.
     */
    StudyListTask presenter;

    StudyMapper mapper;

    private RefreshListBinding binding;
    private SingleTypeAdapter<StudyViewModel> adapter;
    /**
     * One subscriber is created with the view and reused for every page load, first and later.
     */
    private ItemSubscriber subscriber;
    private String scene;

    /**
     * The type is kept in the arguments bundle under "scene" rather than only in a field, so it
     * survives the system recreating the fragment.
     */
    public static ItemFragment newInstance(String type) {
        ItemFragment fragment = new ItemFragment();
        Bundle args = new Bundle();
        args.putString("scene", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getInjected(MainComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LogUtils.log("ItemFragemnt", "onCreateView");
        // The first call builds the binding, subscriber, bus registration and list. EventBus
        // throws when the same subscriber registers twice, so registering only in this branch
        // keeps it to once per fragment, matched by unregister in onDestroy.
        if (contentView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false);
            contentView = binding.getRoot();
            subscriber = new ItemSubscriber(activity);
            EventBus.getDefault().register(this);
            readScene();
            setupList();
        } else {
            // Reuse the cached view, detached from its old parent
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        // Both branches return the same root, because contentView was taken from this binding.
        return binding.getRoot();
    }

    /**
     * setupViews runs first. Then the adapter is built with the item layout and click callback,
     * and the divider, layout manager and adapter are attached to the list.
     */
    private void setupList() {
        setupViews();
        adapter = new SingleTypeAdapter<>(activity, R.layout.item_study);
        adapter.setCallback(new StudyItemClickListener(activity));
        getRecyclerView().addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(activity)
                        .colorResId(R.color.study_list_divider)
                        .sizeResId(R.dimen.study_list_divider)
                        .marginResId(R.dimen.study_list_divider_margin, R.dimen.study_list_divider_margin)
                        .build());
        getRecyclerView().initLayoutManager();
        getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // Only the knowledge tab reloads after a new entry was added
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddStudySuccessss(EmptyResult emptyResult) {
        // Scene "3" is the one StudyFragment creates for its third tab. resetPage comes before
        // loadData, which reads pageIndex for the request.
        if ("3".equals(scene)) {
            resetPage();
            loadData();
        }
    }

    private void readScene() {
        scene = getStringArgument("scene");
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
        // onStartLoad is called before the task starts, so the base class knows a load is under
        // way when the subscriber reports back.
        onStartLoad();
        presenter.setStudyType(scene, pageIndex);
        presenter.execute(subscriber);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any running load and unregisters from the bus, pairing the registration made
        // when the view was first built.
        presenter.cancel();
        EventBus.getDefault().unregister(this);
    }

    private final class ItemSubscriber extends ActivitySubscriber<StudyEntity> {

        public ItemSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            onLoadFailure();
        }

        @Override
        public void onNext(StudyEntity study) {
            onLoaded(study);
        }

        /**
         * Footer visibility follows the has-more flag. The mapped list is appended while more is
         * loading and replaces the items otherwise. A null result leaves list and footer unchanged
         * but still ends the load as a success.
         */
        public void onLoaded(StudyEntity study) {
            super.onNext(study);
            if (study != null) {
                if (study.isHasMore()) {
                    getRecyclerView().showFooter();
                } else {
                    getRecyclerView().hideFooter();
                }
                List<StudyViewModel> studies = mapper.toStudyViews(study.getList());
                if (isLoadingMore()) {
                    adapter.addItems(studies);
                } else {
                    adapter.setItems(studies);
                }
            }
            onLoadSuccess();
        }
    }

    /**
     * Click callback for list items that opens a detail screen by kind. The two text callbacks do
     * nothing here; the search screen's subclass overrides them.
     */
    public static class StudyItemClickListener implements TextActionListener {

        /**
         * Context used to start the detail screens.
         */
        private final Context onItemClick;

        public StudyItemClickListener(Context onItemClick) {
            this.onItemClick = onItemClick;
        }

        @Override
        public void onAction() {

        }

        @Override
        public void onTextAction(String text) {

        }

        /**
         * Each kind opens a different detail screen with the title and id; a model matching
         * none of the three kinds does nothing.
         */
        public void onItemClick(StudyViewModel model) {
            // Kind three is tested first, so a model that reports more than one kind opens the
            // scene-4 detail.
            if(model.isKindThree()){
                Navigator.openStudyDetailScene4(onItemClick, model.getTitle(), model.getStudyId());

            }else if(model.isKindOne()){
                Navigator.openStudyDetail(onItemClick, model.getTitle(), model.getStudyId());
            }else if(model.isKindTwo()){
               Navigator.openStudyDetailScene3(onItemClick, model.getTitle(), model.getStudyId());
             }
        }
    }

}
