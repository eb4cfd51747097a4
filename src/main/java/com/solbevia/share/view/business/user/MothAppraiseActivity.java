/*
 * Shows the appraisals of one month as a list and lets the user vote for one. onCreate injects the
 * two tasks and the mapper, fills the header from the year and month extras, sets up the list and
 * loads it. loadData runs the list task with that period, and AppraisesSubscriber maps the result
 * into the adapter in one go. A vote goes from the presenter's confirm dialog to the vote task;
 * VoteSubscriber then updates the items in place and calls loadData again. appraiseYear,
 * appraiseMonth and selectedId are shared between these steps, so the header must be set before
 * any load or vote.
 */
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
import com.solbevia.sdk.util.ScreenUtils;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.ActivityObserver;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.binding.ActivityHomeBinding;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.domain.history.MonthAppraiseListTask;
import com.solbevia.share.domain.history.DeviceRegisterTask;
import com.solbevia.share.domain.model.MonthAppraiseEntity;
import com.solbevia.share.mapper.EntityMapper;
import com.solbevia.share.view.DialogUtil;
import com.solbevia.share.view.base.page.SimoPageActivity;
import com.solbevia.share.model.AppraiseViewModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class MothAppraiseActivity extends SimoPageActivity {
    @Inject
    MonthAppraiseListTask appraiseUseCase;
    @Inject
    DeviceRegisterTask voteUseCase;
    /**
     * Experience id of the last confirmed vote; set in onVoteConfirmed before the vote task runs
     * and read by VoteSubscriber when the response arrives.
     */
    private String selectedId;
    // 1 = expanded, 2 = collapsed, 3 = in between
    private int appBarState;
    private ActivityHomeBinding binding;
    private String appraiseYear;
    private String appraiseMonth;
    @Inject
    EntityMapper appraiseMapper;
    private SingleTypeAdapter<AppraiseViewModel> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_moth_appraise);
        // Injection has to come before setupHeader and loadData, because loadData uses the
        // injected appraiseUseCase.
        DaggerUserComponent.builder().applicationComponent(getAppComponent())
                .activityModule(getActivityModule()).build().inject(this);
        binding.setOffset(ScreenUtils.getStatusBarHeight(this));
        // A missing extra reads as false, so the header binding then starts not expanded.
        boolean isHistory = getIntent().getBooleanExtra("MonthAppraiseHistory", false);
        binding.setExpanded(isHistory);
        setupHeader();
        setupList();
        loadData();
    }

    private void setupList() {
        adapter = new SingleTypeAdapter<>(this, R.layout.item_month_appraise);
        adapter.setCallback(new MothAppraisePresenter());
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.list_divider)
                .sizeResId(R.dimen.list_divider)
                .build());
        getRecyclerView().initFooter();
    }

    private void setupHeader() {
        // Both values stay as the launching intent gave them and are reused for the title, every
        // list load and every vote request.
        appraiseYear = getStringExtra("appraise_year");
        appraiseMonth = getStringExtra("appraise_month");
        String monthInfo = getString(R.string.monthly_rating_title, appraiseYear,
                appraiseMonth);
        binding.title.setText(monthInfo);
        binding.toolbarTitle.setText(monthInfo);
        binding.back.setOnClickListener(this::onBackClicked);
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 is fully open and an absolute offset of at least getTotalScrollRange is
                // fully closed; for example with a range of 300, offsets 0, -120 and -300 give
                // states 1, 3 and 2.
                if (verticalOffset == 0) {
                    if (appBarState != 1) {
                        appBarState = 1;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // Only the change into state 2 shows the toolbar title and makes its parent
                    // opaque, so repeated callbacks while closed do no extra work.
                    if (appBarState != 2) {
                        binding.toolbarTitle.setVisibility(View.VISIBLE);
                        ((View) binding.toolbarTitle.getParent()).setAlpha(1);
                        appBarState = 2;
                    }
                } else {
                    if (appBarState != 3) {
                        // Coming out of the closed state hides the toolbar title again; moving in
                        // between from the open state leaves it as it is.
                        if (appBarState == 2) {
                            binding.toolbarTitle.setVisibility(View.GONE);
                            ((View) binding.toolbarTitle.getParent()).setAlpha(0);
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
        Navigator.openHistoryMonthAppraise(this);
    }

    @Override
    protected SwipeRefreshLayout onAction() {
        // No SwipeRefreshLayout is handed to the base page from this screen, unlike screens that
        // return one from their binding.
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
        // A new AppraisesSubscriber is made for each call, and the period is set again so the task
        // always asks for the month shown in the header.
        onStartLoad();
        appraiseUseCase.setPeriod(appraiseYear, appraiseMonth);
        appraiseUseCase.execute(new AppraisesSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both tasks are cancelled after the base teardown; their subscribers touch the adapter
        // and binding of this activity.
        appraiseUseCase.cancel();
        voteUseCase.cancel();
    }

    /**
     * Set as the adapter's callback; onImageClick opens the detail for the item's experience id,
     * and onVoteClick asks for confirmation before any vote is sent.
     */
    public class MothAppraisePresenter implements BaseViewAdapter.ViewAdapterCallback {

        public void onImageClick(AppraiseViewModel item) {
            Navigator.openDetailScene6(MothAppraiseActivity.this, item.getExperienceId());
        }

        public void onVoteClick(final AppraiseViewModel item) {
            DialogUtil.showConfirmDialog(MothAppraiseActivity.this,
                    "每人每月只能投票一次，确认投票",
                    (dialog, which) -> onVoteConfirmed(item, dialog, which));
        }

        final void onVoteConfirmed(AppraiseViewModel item, DialogInterface dialog, int which) {
            // Stored before execute so VoteSubscriber can write it onto the items when the
            // response comes back.
            selectedId = item.getExperienceId();
            // The request carries the current user's id, the item's experience id and the header's
            // year and month.
            voteUseCase.setParams(getUserSession().getUserId(), item.getExperienceId(), appraiseYear, appraiseMonth);
            voteUseCase.execute(new VoteSubscriber(MothAppraiseActivity.this));
        }
    }

    private final class AppraisesSubscriber extends ActivityObserver<List<MonthAppraiseEntity>> {

        public AppraisesSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onLoadFailure();
        }

        @Override
        public void onNext(List<MonthAppraiseEntity> entities) {
            super.onNext(entities);
            List<AppraiseViewModel> appraises = appraiseMapper.toAppraiseViewModels(entities);
            // The whole month arrives in one response, so the footer is put in its end state and
            // setItems replaces any earlier rows.
            getRecyclerView().setEnd();
            adapter.setItems(appraises);
            onLoadSuccess();
        }
    }

    private final class VoteSubscriber extends ActivityObserver<Void> {
        public VoteSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Void aVoid) {
            super.onNext(aVoid);
            // mark the voted id on every item and flip its vote flag
            for (AppraiseViewModel appraiseSweet : adapter.getItems()) {
                appraiseSweet.setVoteExperienceId(selectedId);
                appraiseSweet.setVoteStatus(!appraiseSweet.isVoteStatus());
            }
            // The vote counts are the server's: the month is read again.
            loadData();
        }
    }
}
