/*
 * Shows the photos of one item, fetched by its id, in a three-column grid under a collapsing app
 * bar, and lets the user view, delete or add photos. onCreate injects the use cases, reads the id
 * in setupHeader, builds the grid in setupList and calls loadData, which runs the detail task with
 * a DetailSubscriber that fills the header and the adapter. Tapping a photo opens ImageActivity,
 * confirming a delete runs the remove task, and images picked through Boxing are uploaded in
 * onActivityResult. A successful upload calls loadData again, so the whole list is refetched
 * rather than patched.
 */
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
import com.solbevia.share.ActivityObserver;
import com.solbevia.share.R;
import com.solbevia.share.binding.ListToolbarBinding;
import com.solbevia.share.domain.model.BitSweetEntity;
import com.solbevia.share.domain.api.ActionTracker;
import com.solbevia.share.domain.history.ResourceRemoveTask;
import com.solbevia.share.domain.history.BitSweetDetailTask;
import com.solbevia.share.domain.history.TagSaveTask;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.mapper.EntityMapper;
import com.solbevia.share.model.AttachmentViewModel;
import com.solbevia.share.model.AlbumViewModel;
import com.solbevia.share.view.DialogUtil;
import com.solbevia.share.view.base.page.SimoPageActivity;
import com.solbevia.share.view.business.ImageActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BitSweetDetailActivity extends SimoPageActivity {

    /**
     * Request code that links the picker launched in attemtPhotoUpload to the check in
     * onActivityResult; any other code is ignored there.
     */
    private static final int REQUEST_UPLOAD = 1024;

    /**
     * Filled by the Dagger inject call in onCreate, which runs before setupList and loadData use
     * them; onDestroy cancels the three tasks and stops and clears the tracker.
     */
    @Inject BitSweetDetailTask detailUseCase;
    @Inject EntityMapper sweetMapper;
    @Inject ResourceRemoveTask deletePhotoUseCase;
    @Inject TagSaveTask uploadUseCase;
    @Inject ActionTracker recordUseCase;

    private ListToolbarBinding binding;
    private SingleTypeAdapter<AttachmentViewModel> adapter;
    /**
     * Adapter position of the photo whose delete completed, looked up again in the success
     * callback; -1 when the item was no longer in the list, in which case the callback leaves the
     * list alone.
     */
    private int pendingDeleteIndex;

    /**
     * Adapter callback installed in setupList; the adapter hands it the tapped
     * AttachmentViewModel.
     */
    public class DetailHandler implements BaseViewAdapter.ViewAdapterCallback {
        public void onAvatarClick(AttachmentViewModel object) {
            // The viewer gets every URL in adapter order plus the tapped index, so tapping the
            // third of five photos opens five URLs at position 2; an item no longer in the list
            // (-1) opens nothing.
            int position = adapter.getItems().indexOf(object);
            List list = adapter.getItems();
            if (position != -1) {
                ArrayList<String> urls = new ArrayList<>(adapter.getItems().size());
                for (AttachmentViewModel item : (List<AttachmentViewModel>) list) {
                    urls.add(item.getUrl());
                }
                ImageActivity.start(BitSweetDetailActivity.this, urls, position);
            }
        }

        public void onBadgeClick(final AttachmentViewModel object) {
            // Nothing is deleted until the confirm button's listener calls onDeleteConfirmed.
            DialogUtil.showConfirmDialog(BitSweetDetailActivity.this, getString(R.string.delete_photo),
                    new DialogInterface.OnClickListener() {

                        @Override public void onClick(DialogInterface dialog, int which) {
                            onDeleteConfirmed(object, dialog, which);
                        }
                    });
        }

        final void onDeleteConfirmed(AttachmentViewModel object, DialogInterface dialog, int which) {
            // The photo is handed to its own subscriber, because the delete callback only gets
            // Void and needs it to know which row to drop.
            deletePhotoUseCase.setResourceId(object.getFileName());
            DeletePhotoSubscriber subscriber = new DeletePhotoSubscriber(BitSweetDetailActivity.this);
            subscriber.target = object;
            deletePhotoUseCase.execute(subscriber);
        }
    }

    /**
     * Handles the single detail response; onNext delegates to showSweet, which calls the base
     * onNext before touching the views.
     */
    private final class DetailSubscriber extends ActivityObserver<BitSweetEntity.BitSweet> {

        public DetailSubscriber(Activity context) {
            super(context);
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            onLoadFailure();
        }

        @Override public void onNext(BitSweetEntity.BitSweet sweet) {
            showSweet(sweet);
        }

        public void showSweet(BitSweetEntity.BitSweet sweet) {
            super.onNext(sweet);
            // A null detail skips the header and list updates, but onLoadSuccess still runs so the
            // loading state ends.
            if (sweet != null) {
                // Starts tracking with code 7 for this id; onStop calls untrackEvent with the same
                // id and code.
                recordUseCase.trackEvent(sweetId, 7);
                binding.setAvatarUrl(sweet.getAlbumCover());
                binding.setTitle(sweet.getAlbumInfo());
                // loadData sends no page index and the grid is filled from this one response, so
                // the footer goes straight to its end state.
                getRecyclerView().setEnd();
                // The mapper turns the response into an AlbumViewModel whose file list becomes the
                // grid items.
                AlbumViewModel itemViewModel = sweetMapper.toAlbumViewModel(sweet);
                adapter.setItems(itemViewModel.getFileList());
            }
            onLoadSuccess();
        }
    }

    private final class DeletePhotoSubscriber extends ActivityObserver<Void> {
        private AttachmentViewModel target;

        public DeletePhotoSubscriber(Activity context) {
            super(context);
        }

        @Override public void onNext(Void aVoid) {
            onPhotoDeleted(aVoid);
        }

        public void onPhotoDeleted(Void aVoid) {
            super.onNext(aVoid);
            // The row is found by the item object at completion time, not when the dialog was
            // confirmed, so rows that changed in between do not shift which row is dropped.
            pendingDeleteIndex = adapter.getItems().indexOf(target);
            // onLoadSuccess is only called when a row was removed; an index of -1 skips both.
            if (pendingDeleteIndex != -1) {
                adapter.removeItem(pendingDeleteIndex);
                onLoadSuccess();
            }
        }
    }

    /**
     * Shows a waiting dialog for the upload's lifetime; error and success both dismiss it, and
     * success then reloads the whole detail instead of inserting the new photos.
     */
    private final class UploadSubscriber extends ActivityObserver<Void> {

        public UploadSubscriber(Activity context) {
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

        @Override public void onNext(Void aVoid) {
            onUploadDone(aVoid);
        }

        public void onUploadDone(Void aVoid) {
            super.onNext(aVoid);
            dismissProgressDialog();
            loadData();
        }
    }

    // 1: expanded, 2: collapsed, 3: in between
    private int scrollState;
    /**
     * Read from the "bit_sweet_id" extra in setupHeader; used by the detail load, the upload
     * parameters and both tracker calls.
     */
    private String sweetId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bitsweet_detail);
        DaggerUserComponent.builder().applicationComponent(getAppComponent())
                .activityModule(getActivityModule()).build().inject(this);
        binding.setProgress(ScreenUtils.getStatusBarHeight(this));
        // Must run before loadData, because it sets sweetId, which loadData hands to the detail
        // task.
        setupHeader();
        setupList();
        loadData();
    }

    private void setupList() {
        adapter = new SingleTypeAdapter<>(this, R.layout.item_bit_sweet_detail);
        adapter.setCallback(new DetailHandler());
        showNoDataText(getString(R.string.bit_sweet_not_data));
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().addItemDecoration(new SpacesItemDecoration(getResources()
                .getDimensionPixelOffset(R.dimen.bit_sweet_detail_list_deiver), 3));
        getRecyclerView().setGridLayout(3);
        // verticalOffset is 0 when fully expanded and reaches minus the total scroll range when
        // collapsed. With a range of 300, an offset of -300 moves to state 2 and shows the title
        // (alpha 1), and -120 moves to state 3, hiding the title only if coming from 2. Each
        // branch acts only on a state change, so repeated offsets cost nothing.
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    if (scrollState != 1) {
                        scrollState = 1;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (scrollState != 2) {
                        binding.titleView.setAlpha(1f);
                        scrollState = 2;
                    }
                } else if (scrollState != 3) {
                    if (scrollState == 2) {
                        binding.titleView.setAlpha(0f);
                    }
                    scrollState = 3;
                }
            }
        });
    }

    @Override
    protected SwipeRefreshLayout onAction() {
        // This screen gives the base page no SwipeRefreshLayout.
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
        String title = getStringExtra("child_discuss_title");
        sweetId = getStringExtra("bit_sweet_id");
        binding.titleView.setText(title);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackClick(v);
            }
        });
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Called from onCreate and after each successful upload; every call fetches the full detail
     * for sweetId.
     */
    @Override
    protected void loadData() {
        onStartLoad();
        detailUseCase.setBitSweetId(sweetId);
        detailUseCase.execute(new DetailSubscriber(this));
    }

    @Override
    protected void onStop() {
        // Pairs with trackEvent in showSweet, using the same id and code 7.
        recordUseCase.untrackEvent(sweetId, 7);
        super.onStop();
    }

    @Override protected void onDestroy() {
        // The use-case subscriptions are released after the base onDestroy; the tracker field is
        // then cleared.
        super.onDestroy();
        detailUseCase.cancel();
        deletePhotoUseCase.cancel();
        uploadUseCase.cancel();
        recordUseCase.stopTracking();
        recordUseCase = null;
    }

    /**
     * Clears Fresco's in-memory caches, then opens Boxing's multi-image picker with a camera entry
     * and GIF support; the chosen media come back through onActivityResult with REQUEST_UPLOAD.
     */
    public void attemtPhotoUpload(View view) {
        Fresco.getImagePipeline().clearMemoryCaches();
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                .needCamera(R.drawable.ic_boxing_camera_white).needGif();
        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_UPLOAD);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a null result does nothing; otherwise each
        // picked file's path is collected in result order and uploaded together with sweetId.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_UPLOAD) {
            ArrayList<BaseMedia> result = Boxing.getResult(data);
            if (result != null) {
                List<String> paths = new ArrayList<>();
                for (BaseMedia media : result) {
                    paths.add(media.getPath());
                }
                uploadUseCase.setParams(sweetId, paths);
                uploadUseCase.execute(new UploadSubscriber(this));
            }
        }
    }
}
