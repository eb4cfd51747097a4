/*
 * Shows a paged two-column grid of albums and opens an album's detail screen when an item is
 * tapped. onCreate inflates the list layout, injects the index task and mapper, and builds one
 * subscriber, then sets up the toolbar and grid before the first loadData call. Each loadData
 * passes the current pageIndex to the task and runs it with that subscriber. The subscriber maps
 * each reply into view models and either appends them to the adapter or replaces its contents,
 * depending on whether a load-more is in progress. Injection must come before loadData because it
 * fills the task field.
 */
package com.solbevia.share.view.business.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.solbevia.sdk.adapter.BaseViewAdapter;
import com.solbevia.sdk.adapter.SingleTypeAdapter;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.binding.FragmentListBinding;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.domain.history.BitSweetIndexTask;
import com.solbevia.share.domain.model.BitSweetEntity;
import com.solbevia.share.mapper.EntityMapper;
import com.solbevia.share.model.AlbumViewModel;
import com.solbevia.share.view.base.page.SimoPageActivity;

import java.util.List;

import javax.inject.Inject;

public class BitSweetActivity extends SimoPageActivity {
    private FragmentListBinding binding;

    private SingleTypeAdapter<AlbumViewModel> adapter;

    @Inject
    BitSweetIndexTask bitSweetUseCase;
    @Inject
    EntityMapper bitSweetMapper;

    /**
     * One subscriber instance is created in onCreate and reused for every page request.
     */
    private BitSweetSubscriber subscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list);

        DaggerUserComponent.builder()
                .appComponent(getAppComponent())
                .presenter(getActivityModule())
                .build()
                .inject(this);

        subscriber = new BitSweetSubscriber(this);

        setupToolbar();
        setupRecyclerView();
        loadData();
    }

    /**
     * setupViews runs first, then the adapter is attached with a 2-column grid;
     * SpacesItemDecoration gets the divider dimension and the same span count of 2, so the spacing
     * matches the columns.
     */
    private void setupRecyclerView(){
        setupViews();

        adapter = new SingleTypeAdapter<>(this, R.layout.item_bitsweet);
        adapter.setCallback(new BitSweetItemClickListener());

        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setGridLayout(2);
        getRecyclerView().addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.add_experience_list_deiver), 2));
    }

    /**
     * These three overrides hand the base page class the swipe-refresh, list and progress views
     * from the binding, so binding must already be set in onCreate when the base uses them.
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

    private void setupToolbar(){
        initToolbar();
        setTitle(R.string.drawer_bit_sweet);
        toolbarHelper.attach(this);
    }

    /**
     * A tap passes the album id and title straight to the detail screen.
     */
    public class BitSweetItemClickListener implements BaseViewAdapter.ViewAdapterCallback {
        public void onItemClick(AlbumViewModel viewModel) {
            Navigator.openBitSweetDetail(BitSweetActivity.this, viewModel.getAlbumId(), viewModel.getAlbumTitle());
        }
    }

    @Override
    protected void loadData() {
        onStartLoad();

        // The index is set before execute so the request uses the page the base class currently
        // tracks.
        bitSweetUseCase.setIndex(pageIndex);
        bitSweetUseCase.execute(subscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the running request when the screen is destroyed.
        bitSweetUseCase.cancel();
    }

    private final class BitSweetSubscriber extends ActivitySubscriber<BitSweetEntity> {

        public BitSweetSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // onLoadFailure runs after the shared subscriber's own error handling.
            onLoadFailure();
        }

        @Override
        public void onNext(BitSweetEntity entity) {
            super.onNext(entity);

            // A null entity leaves the list and the load-more state unchanged, but onLoadSuccess
            // still runs at the end.
            if (entity != null){
                if (entity.isHasMore())
                    getRecyclerView().enableLoadMore();
                else
                    getRecyclerView().disableLoadMore();

                List<AlbumViewModel> albumModels = bitSweetMapper.toAlbumViewModels(entity.getList());

                // During load-more the new page is appended, so page 2 lands below page 1; on a
                // first load or a refresh it replaces the whole list.
                if (isLoadingMore())
                    adapter.addItems(albumModels);
                else
                    adapter.setItems(albumModels);
            }

            onLoadSuccess();
        }
    }
}
