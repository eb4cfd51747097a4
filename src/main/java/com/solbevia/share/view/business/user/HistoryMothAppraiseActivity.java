/*
 * Shows a paged vertical list of monthly appraisals with dividers. Tapping an item opens its
 * experience detail, and tapping its month opens that month's appraisal screen. onCreate binds the
 * list layout, injects the history task and mapper, and creates one subscriber, then sets up the
 * toolbar and list before the first loadData. Each loadData hands the base class's pageIndex to
 * the task's setYear and runs it. The subscriber maps each reply and appends to or replaces the
 * adapter items, depending on isLoadingMore.
 */
package com.solbevia.share.view.business.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.solbevia.sdk.adapter.BaseViewAdapter;
import com.solbevia.sdk.adapter.SingleTypeAdapter;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.binding.FragmentListBinding;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.domain.history.HistoryAppraiseTask;
import com.solbevia.share.domain.model.HistoryMonthAppraiseEntity;
import com.solbevia.share.mapper.EntityMapper;
import com.solbevia.share.model.AppraiseViewModel;
import com.solbevia.share.view.base.page.SimoPageActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class HistoryMothAppraiseActivity extends SimoPageActivity {
    private FragmentListBinding binding;

    private SingleTypeAdapter<AppraiseViewModel> adapter;

    @Inject
    HistoryAppraiseTask historyUseCase;
    @Inject
    EntityMapper historyMapper;

    /**
     * Built once in onCreate, this one instance serves every request.
     */
    private HistoryMonthAppraiseSubscriber subscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list);

        DaggerUserComponent.builder()
                .appComponent(getAppComponent())
                .presenter(getActivityModule())
                .build()
                .inject(this);

        subscriber = new HistoryMonthAppraiseSubscriber(this);

        setupToolbar();
        setupRecyclerView();
        loadData();
    }

    private void setupToolbar() {
        initToolbar();
        setTitle(R.string.month_appraise);
        toolbarHelper.attach(this);
    }

    /**
     * setupViews runs first; the adapter is then attached with a horizontal divider, whose color
     * and thickness come from resources, and a linear layout.
     */
    private void setupRecyclerView(){
        setupViews();

        adapter = new SingleTypeAdapter<>(this, R.layout.item_history_month_appraise);
        adapter.setCallback(new HistoryMonthItemClickListener());

        getRecyclerView().setAdapter(adapter);
        getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.list_divider)
                .sizeResId(R.dimen.moth_appraise_list_divider_margin)
                .build());
        getRecyclerView().setLinearLayout();
    }

    /**
     * These overrides give the base page class its refresh, list and progress views from the
     * binding set in onCreate.
     */
    @Override
    protected SwipeRefreshLayout onAction() {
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

    /**
     * The item layout calls two callbacks: the row opens the experience detail by id, and the
     * month part opens the month screen for the item's year and month, passing false as the last
     * argument.
     */
    public class HistoryMonthItemClickListener implements BaseViewAdapter.ViewAdapterCallback {
        public void onItemClick(AppraiseViewModel viewModel) {
            Navigator.openDetailScene6(HistoryMothAppraiseActivity.this, viewModel.getExperienceId());
        }

        public void onMonthClick(AppraiseViewModel viewModel) {
            Navigator.openMothAppraise(HistoryMothAppraiseActivity.this, viewModel.getYear(), viewModel.getMonth(), false);
        }
    }

    @Override
    protected void loadData() {
        onStartLoad();

        // The paging index is what the task receives as its year parameter.
        historyUseCase.setYear(pageIndex);
        historyUseCase.execute(subscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the task when the screen is destroyed.
        historyUseCase.cancel();
    }

    private final class HistoryMonthAppraiseSubscriber extends ActivitySubscriber<HistoryMonthAppraiseEntity> {

        public HistoryMonthAppraiseSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // onLoadFailure runs after the base subscriber's own error handling.
            onLoadFailure();
        }

        @Override
        public void onNext(HistoryMonthAppraiseEntity entity) {
            super.onNext(entity);

            // A null entity skips the load-more toggle and the list update but still reports
            // success.
            if (entity != null){
                // hasMore switches the footer, so load-more stops being offered after the last
                // page.
                if (entity.isHasMore())
                    getRecyclerView().enableLoadMore();
                else
                    getRecyclerView().disableLoadMore();

                List<AppraiseViewModel> viewModels = historyMapper.toAppraiseViewModels(entity.getList());

                // During load-more the next page is appended below the current rows; on a first
                // load or a refresh the list is replaced.
                if (isLoadingMore())
                    adapter.addItems(viewModels);
                else
                    adapter.setItems(viewModels);
            }

            onLoadSuccess();
        }
    }
}
