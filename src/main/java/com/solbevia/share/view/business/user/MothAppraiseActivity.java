package com.solbevia.share.view.business.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.solbevia.sdk.adapter.BaseViewAdapter;
import com.solbevia.sdk.adapter.SingleTypeAdapter;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.util.ContextHelper;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.LoadingSubscriber;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.databinding.ActivityMothAppraiseBinding;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.domain.interactor.user.GetMonthAppraisesUseCase;
import com.solbevia.share.domain.interactor.user.VoteUseCase;
import com.solbevia.share.domain.model.MonthAppraiseEntity;
import com.solbevia.share.mapper.SweetItemMapper;
import com.solbevia.share.view.DialogHelper;
import com.solbevia.share.view.base.page.SimoPageActivity;
import com.solbevia.share.viewmodel.AppraiseItem;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows one month's appraisal list, identified by the year and month passed in the intent, and
 * lets the user vote on one entry after confirming.
 */
public class MothAppraiseActivity extends SimoPageActivity {
    @Inject
    GetMonthAppraisesUseCase appraiseUseCase;
    @Inject
    VoteUseCase voteUseCase;
    private String selectedId;
    // 1 = expanded, 2 = collapsed, 3 = in between
    private int appBarState;
    private ActivityMothAppraiseBinding binding;
    private String appraiseYear;
    private String appraiseMonth;
    @Inject
    SweetItemMapper appraiseMapper;
    private SingleTypeAdapter<AppraiseItem> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_moth_appraise);
        // Injection must run before setupList and loadData, which use the injected use cases and
        // mapper.
        DaggerUserComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        binding.setContextHelper(ContextHelper.of(this));
        boolean isHistory = getIntent().getBooleanExtra("MonthAppraiseHistory", false);
        binding.setHistory(isHistory);
        setupHeader();
        setupList();
        loadData();
    }

    private void setupList() {
        adapter = new SingleTypeAdapter<>(this, R.layout.item_month_appraise);
        adapter.setPresenter(new AppraisePresenter());
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.list_divider)
                .sizeResId(R.dimen.list_divider)
                .build());
        getRecyclerView().initFooter();
    }

    private void setupHeader() {
        // Must run before loadData, which passes these fields as request parameters.
        appraiseYear = getIntentString("appraise_year");
        appraiseMonth = getIntentString("appraise_month");
        String monthInfo = getString(R.string.monthly_rating_title, appraiseYear,
                appraiseMonth);
        binding.title.setText(monthInfo);
        binding.toolbarTitle.setText(monthInfo);
        binding.back.setOnClickListener(this::onBackClicked);
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Toolbar title and alpha change only when the state changes, so repeated offset
                // callbacks within one state do no work.
                if (verticalOffset == 0) {
                    if (appBarState != 1) {
                        appBarState = 1;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (appBarState != 2) {
                        binding.toolbarTitle.setVisibility(View.VISIBLE);
                        binding.toolbar.setAlpha(1);
                        appBarState = 2;
                    }
                } else {
                    // The toolbar is hidden only on leaving the collapsed state; moving from
                    // expanded into between leaves it as it was.
                    if (appBarState != 3) {
                        if (appBarState == 2) {
                            binding.toolbarTitle.setVisibility(View.GONE);
                            binding.toolbar.setAlpha(0);
                        }
                        appBarState = 3;
                    }
                }
            }
        });
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public void attemtHistory(View view) {
        Navigator.toAppraiseHistory(this);
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        // Returning null means this screen has no pull-to-refresh; the list is loaded once in
        // onCreate.
        return null;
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
        // Parameters are set on the shared use case before execute, so the request uses the year
        // and month in place at that moment.
        appraiseUseCase.setParams(appraiseYear, appraiseMonth);
        appraiseUseCase.execute(new AppraisesSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appraiseUseCase.unsubscribe();
        voteUseCase.unsubscribe();
    }

    public class AppraisePresenter implements BaseViewAdapter.Presenter {

        public void onItemClicked(AppraiseItem item) {
            Navigator.toAppraiseDetail(MothAppraiseActivity.this, item.getId());
        }

        public void onItemVoteRequested(final AppraiseItem item) {
            DialogHelper.showConfirmDialog(MothAppraiseActivity.this,
                    "每人每月只能投票一次，确认投票",
                    (dialog, which) -> onVoteConfirmed(item, dialog, which));
        }

        final void onVoteConfirmed(AppraiseItem item, DialogInterface dialog, int which) {
            // Stored on the activity so VoteSubscriber can apply it to every item once the vote
            // succeeds.
            selectedId = item.getId();
            voteUseCase.setParams(getAccount().getUserId(), item.getId(), appraiseYear, appraiseMonth);
            voteUseCase.execute(new VoteSubscriber(MothAppraiseActivity.this));
        }
    }

    /**
     * Loads the whole month in one request, so the footer is set to end rather than to a loading
     * state.
     */
    private final class AppraisesSubscriber extends LoadingSubscriber<List<MonthAppraiseEntity>> {

        public AppraisesSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showError();
        }

        @Override
        public void onNext(List<MonthAppraiseEntity> entities) {
            super.onNext(entities);
            List<AppraiseItem> appraises = appraiseMapper.transformAppraises(entities);
            // There is no paging here, so the end state is set before the items are shown.
            getRecyclerView().setEnd();
            adapter.set(appraises);
            showContent();
        }
    }

    private final class VoteSubscriber extends LoadingSubscriber<Void> {
        public VoteSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Void aVoid) {
            super.onNext(aVoid);
            // mark the voted id on every item and flip its vote flag
            for (AppraiseItem appraiseSweet : adapter.getItems()) {
                appraiseSweet.setSelectedId(selectedId);
                // The flag is inverted, not set to a fixed value, so every item's votable state
                // flips on each successful vote.
                appraiseSweet.setVotable(!appraiseSweet.isVotable());
            }
        }
    }
}
