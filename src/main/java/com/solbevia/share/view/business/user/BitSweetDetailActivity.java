package com.solbevia.share.view.business.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.solbevia.sdk.adapter.BaseViewAdapter;
import com.solbevia.sdk.adapter.SingleTypeAdapter;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.util.ScreenUtils;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.LoadingSubscriber;
import com.solbevia.share.R;
import com.solbevia.share.databinding.ActivityBitsweetDetailBinding;
import com.solbevia.share.domain.model.BitSweetEntity;
import com.solbevia.share.domain.record.RecordUseCase;
import com.solbevia.share.domain.usecase.sweet.DeleteSweetPhotoUseCase;
import com.solbevia.share.domain.usecase.sweet.GetBitSweetDetailUseCase;
import com.solbevia.share.domain.usecase.sweet.UploadSweetPhotoUseCase;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.mapper.SweetItemMapper;
import com.solbevia.share.model.BitSweetItem;
import com.solbevia.share.model.BitSweetViewModel;
import com.solbevia.share.view.DialogHelper;
import com.solbevia.share.view.base.page.SimoPageActivity;
import com.solbevia.share.view.business.ImageActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows one photo album (sweet) as a three-column grid under a collapsing header, lets the user
 * delete photos by long press and upload new ones picked with Boxing.
 */
public class BitSweetDetailActivity extends SimoPageActivity {

    /**
     * Request code that ties the Boxing picker result back to onActivityResult; any other code
     * there is ignored.
     */
    private static final int REQUEST_UPLOAD = 1024;

    @Inject GetBitSweetDetailUseCase detailUseCase;
    @Inject SweetItemMapper sweetMapper;
    @Inject DeleteSweetPhotoUseCase deletePhotoUseCase;
    @Inject UploadSweetPhotoUseCase uploadUseCase;
    @Inject RecordUseCase recordUseCase;

    private ActivityBitsweetDetailBinding binding;
    private SingleTypeAdapter<BitSweetItem> adapter;
    /**
     * Adapter position of the photo whose delete is in flight; -1 when the item was no longer in
     * the list, in which case the success callback leaves the list alone.
     */
    private int pendingDeleteIndex;

    public class PhotoItemListener implements BaseViewAdapter.Presenter {
        public void onPhotoClick(BitSweetItem object) {
            // The index is looked up again at click time so a list changed by deletes or a reload
            // still opens the viewer at the right photo; -1 means the item is gone and nothing
            // opens.
            int position = adapter.getData().indexOf(object);
            List list = adapter.getData();
            if (position != -1) {
                // The viewer gets every image URL in adapter order, so position indexes straight
                // into this list.
                ArrayList<String> urls = new ArrayList<>(adapter.getData().size());
                for (BitSweetItem item : (List<BitSweetItem>) list) {
                    urls.add(item.getImageUrl());
                }
                ImageActivity.start(BitSweetDetailActivity.this, urls, position);
            }
        }

        public void onPhotoLongClick(final BitSweetItem object) {
            DialogHelper.showConfirmDialog(BitSweetDetailActivity.this, getString(R.string.delete_photo),
                    new DialogInterface.OnClickListener() {

                        @Override public void onClick(DialogInterface dialog, int which) {
                            onDeleteConfirmed(object, dialog, which);
                        }
                    });
        }

        final void onDeleteConfirmed(BitSweetItem object, DialogInterface dialog, int which) {
            // Captured before the request runs, because the delete callback only gets Void and
            // needs this to know which row to drop.
            pendingDeleteIndex = adapter.getData().indexOf(object);
            deletePhotoUseCase.setPhotoId(object.getPhotoId());
            deletePhotoUseCase.execute(new DeletePhotoSubscriber(BitSweetDetailActivity.this));
        }
    }

    private final class DetailSubscriber extends LoadingSubscriber<BitSweetEntity.BitSweet> {

        public DetailSubscriber(Activity context) {
            super(context);
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            showLoadFailed();
        }

        @Override public void onNext(BitSweetEntity.BitSweet sweet) {
            showSweet(sweet);
        }

        /**
         * Runs the base onNext first, then fills the header and grid only when the server sent a
         * sweet; a null result still ends loading with the grid left as it was.
         */
        public void showSweet(BitSweetEntity.BitSweet sweet) {
            super.onNext(sweet);
            if (sweet != null) {
                // Starts time recording for this sweet under kind 7; onStop stops it with the same
                // id and kind, so both must stay in step.
                recordUseCase.startRecord(sweetId, 7);
                binding.setAlbumCover(sweet.getAlbumCover());
                binding.setAlbumInfo(sweet.getAlbumInfo());
                // The detail call returns every photo at once, so the footer is set to the end
                // state and no load-more fires.
                getRecyclerView().setEnd();
                BitSweetViewModel itemViewModel = sweetMapper.transform(sweet);
                // set replaces the whole list, so an upload-triggered reload never duplicates
                // photos.
                adapter.set(itemViewModel.getPhotoList());
            }
            finishLoading();
        }
    }

    private final class DeletePhotoSubscriber extends LoadingSubscriber<Void> {

        public DeletePhotoSubscriber(Activity context) {
            super(context);
        }

        @Override public void onNext(Void aVoid) {
            onPhotoDeleted(aVoid);
        }

        public void onPhotoDeleted(Void aVoid) {
            super.onNext(aVoid);
            // finishLoading is only called when a row was removed; an index of -1 skips both.
            if (pendingDeleteIndex != -1) {
                adapter.remove(pendingDeleteIndex);
                finishLoading();
            }
        }
    }

    private final class UploadSubscriber extends LoadingSubscriber<Void> {

        public UploadSubscriber(Activity context) {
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

        @Override public void onNext(Void aVoid) {
            onUploadDone(aVoid);
        }

        public void onUploadDone(Void aVoid) {
            super.onNext(aVoid);
            dismissWaitingDialog();
            // After upload the full detail is fetched again rather than inserting the new photos
            // locally, so the grid shows server ids and URLs.
            loadData();
        }
    }

    // 1: expanded, 2: collapsed, 3: in between
    private int scrollState;
    private String sweetId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bitsweet_detail);
        DaggerUserComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        binding.setStatusBarHeight(ScreenUtils.getStatusBarHeight(this));
        setupHeader();
        setupList();
        loadData();
    }

    private void setupList() {
        adapter = new SingleTypeAdapter<>(this, R.layout.item_bit_sweet_detail);
        adapter.setPresenter(new PhotoItemListener());
        setEmptyText(getString(R.string.bit_sweet_not_data));
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().addItemDecoration(new SpacesItemDecoration(getResources()
                .getDimensionPixelOffset(R.dimen.bit_sweet_detail_list_deiver), 3));
        getRecyclerView().setGridLayout(3);
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded, an offset of at least the total scroll range
                // means fully collapsed, anything else is in between.
                if (verticalOffset == 0) {
                    if (scrollState != 1) {
                        scrollState = 1;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // The collapsed title bar shows only once the header is fully collapsed; the
                    // state guard keeps setAlpha from running on every scroll frame.
                    if (scrollState != 2) {
                        binding.collapsedTitleBar.setAlpha(1f);
                        scrollState = 2;
                    }
                } else if (scrollState != 3) {
                    // The bar is hidden again only when leaving the collapsed state; going from
                    // expanded to in between leaves its alpha unchanged.
                    if (scrollState == 2) {
                        binding.collapsedTitleBar.setAlpha(0f);
                    }
                    scrollState = 3;
                }
            }
        });
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        // This screen has no pull-to-refresh, so the base page class gets null here.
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

    private void setupHeader() {
        // sweetId must be set here before loadData and the record calls read it.
        String title = getExtraString("child_discuss_title");
        sweetId = getExtraString("bit_sweet_id");
        binding.titleText.setText(title);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackClick(v);
            }
        });
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    protected void loadData() {
        startLoading();
        detailUseCase.setSweetId(sweetId);
        detailUseCase.execute(new DetailSubscriber(this));
    }

    @Override
    protected void onStop() {
        // Stops the record started when details loaded, before the base onStop.
        recordUseCase.stopRecord(sweetId, 7);
        super.onStop();
    }

    @Override protected void onDestroy() {
        // Record subscriptions are released before the base onDestroy, the use-case subscriptions
        // after it; the field is then cleared.
        recordUseCase.unsubscribe();
        super.onDestroy();
        detailUseCase.unsubscribe();
        deletePhotoUseCase.unsubscribe();
        uploadUseCase.unsubscribe();
        recordUseCase = null;
    }

    public void attemtPhotoUpload(View view) {
        Fresco.c().a();
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                .a(R.drawable.ic_boxing_camera_white).r();
        Boxing.a(config).a(this, BoxingActivity.class).a(this, REQUEST_UPLOAD);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_UPLOAD) {
            ArrayList<BaseMedia> result = Boxing.a(data);
            // A null result, when nothing came back from the picker, skips the upload entirely.
            if (result != null) {
                List<String> paths = new ArrayList<>();
                for (BaseMedia media : result) {
                    // Local file path of each picked item, sent in pick order.
                    paths.add(media.c());
                }
                uploadUseCase.setParams(sweetId, paths);
                uploadUseCase.execute(new UploadSubscriber(this));
            }
        }
    }
}
