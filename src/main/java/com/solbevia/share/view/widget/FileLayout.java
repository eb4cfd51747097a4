/*
 * Shows a horizontal list of attachments, or an empty-state label when there are none, and reacts
 * to taps on them. Tapping an image opens its URL in an image viewer. Tapping a file builds a path
 * under a hidden folder for that item, checks that the path stays inside the storage root, and
 * asks for storage permissions. It then either opens a copy already on disk or, after a confirm
 * dialog, downloads the file with FileDownloader and opens it once the download completes.
 * Download state and byte counts are written back into the tapped item's model while the download
 * runs.
 */
package com.solbevia.share.view.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.solbevia.sdk.adapter.BaseViewAdapter;
import com.solbevia.sdk.adapter.SingleTypeAdapter;
import com.solbevia.sdk.util.ToastUtils;
import com.solbevia.share.StoragePaths;
import com.solbevia.share.R;
import com.solbevia.share.model.AttachmentViewModel;
import com.solbevia.share.view.DialogUtil;
import com.solbevia.share.view.business.ImageActivity;
import com.solbevia.share.view.business.common.SuperFileViewActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileLayout extends LinearLayout {

    /**
     * Kept from the constructor and used for the adapter, toasts, dialogs and the permission
     * request. onFileClick casts it to Activity, so file taps need this view to be built with an
     * Activity context.
     */
    private Context context;

    private TextView emptyView;

    private RecyclerView fileRecycler;

    public FileLayout(Context context) {
        super(context);
        initView(context);
    }

    public FileLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with attachToRoot false so that the layout params come from this parent, then
        // added exactly once by addView below.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_file, this, false);

        emptyView = (TextView) rootView.findViewById(R.id.tv_not_file);
        fileRecycler = (RecyclerView) rootView.findViewById(R.id.rv_file);

        addView(rootView);
    }

    /**
     * A null list and an empty list both hide the list and show the empty label. Each non-empty
     * call builds a new adapter and layout manager, which replace the ones set by any earlier
     * call.
     */
    public void setFileList(List<AttachmentViewModel> fileList) {
        if (null != fileList && !fileList.isEmpty()) {
            if (fileRecycler.getVisibility() == GONE) {
                fileRecycler.setVisibility(VISIBLE);
            }
            if (emptyView.getVisibility() == VISIBLE) {
                emptyView.setVisibility(GONE);
            }

            SingleTypeAdapter<AttachmentViewModel> singleTypeAdapter = new SingleTypeAdapter<>(context, R.layout.item_file);
            fileRecycler.setAdapter(singleTypeAdapter);
            singleTypeAdapter.setCallback(new FileItemListener());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            fileRecycler.setLayoutManager(layoutManager);
            // Items are set last, after the adapter, its callback and the horizontal layout
            // manager are in place.
            singleTypeAdapter.setItems(fileList);
        } else {
            fileRecycler.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
        }
    }

    /**
     * Clicks on the rows of item_file.
     */
    public interface FileItemCallback extends BaseViewAdapter.ViewAdapterCallback {
        void onFileClick(AttachmentViewModel fileItem);

        boolean onFileLongClick(AttachmentViewModel fileItem);
    }

    /**
     * The attachment's names lie (see ProjectMapper.toFileView): getFileName holds the file id,
     * getThumbnailUrl the file name, isNotImage marks a file, and selected, fileSize and progress
     * carry the download state, total and received bytes.
     */
    public class FileItemListener implements FileItemCallback {

        @Override
        public boolean onFileLongClick(AttachmentViewModel fileItem) {
            return false;
        }

        @Override
        public void onFileClick(final AttachmentViewModel fileItem) {
            // Items with isNotImage set take the download path. Every other item is treated as an
            // image and opened through getUrl.
            if (fileItem.isNotImage()) {
                // A file item with no name does nothing, because no path can be built for it.
                if (fileItem.getThumbnailUrl() != null) {
                    // each item's files live in a hidden folder named after its id
                    final String filePath = StoragePaths.rootDir + File.separator +
                            "." + fileItem.getFileName() + File.separator + fileItem.getThumbnailUrl();
                    final File file = new File(filePath);
                    final File itemDir = new File(StoragePaths.rootDir + File.separator + "." + fileItem.getFileName());
                    // Both checks use canonical paths. For example, an id or name of "../x"
                    // resolves outside its parent, so the tap is ignored. The first check keeps
                    // the item folder inside the root, and the second keeps the file inside the
                    // item folder.
                    if (!isInside(new File(StoragePaths.rootDir), itemDir) || !isInside(itemDir, file)) {
                        return;
                    }
                    // RxPermissions emits a single Boolean that is true only if both permissions
                    // are granted, and confirmDownload decides what to do from it.
                    new RxPermissions((Activity) context)
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(isAllow -> confirmDownload(file, filePath, fileItem, isAllow));
                }
            } else {
                ImageActivity.start(context, fileItem.getUrl());
            }
        }

        /**
         * Canonical paths resolve ".." and symlinks. The trailing separator stops sibling prefixes
         * from matching: with base "/r/.12", the file "/r/.123/f" fails because it does not start
         * with "/r/.12/". A file equal to base also fails. Any IOException counts as outside.
         */
        private boolean isInside(File base, File file) {
            try {
                String basePath = base.getCanonicalPath();
                if (!basePath.endsWith(File.separator)) {
                    basePath = basePath + File.separator;
                }
                return file.getCanonicalPath().startsWith(basePath);
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * Opens the viewer only when the context is an Activity. It passes the file path, the
         * item's hidden folder and the file name.
         */
        private void openFileView(String filepath, AttachmentViewModel fileItem) {
            if (getContext() instanceof Activity) {
                SuperFileViewActivity.start(getContext(), filepath, StoragePaths.rootDir + File.separator + "." + fileItem.getFileName(), fileItem.getThumbnailUrl());
            }
        }

        /**
         * If permission is denied, it shows a toast and stops. If the file is already on disk, it
         * opens the file straight away with no dialog. Otherwise it starts the download only after
         * the user confirms the dialog.
         */
        final void confirmDownload(File file, String path, AttachmentViewModel fileItem, Boolean isAllow) {
            if (!isAllow) {
                ToastUtils.show(context, getResources().getString(R.string.gallery_save_file_failed));
                return;
            }
            if (file.exists()) {
                openFileView(path, fileItem);
            } else {
                // The dialog text names the file, taken from getThumbnailUrl.
                DialogUtil.showConfirmDialog(context, "确定要下载" + fileItem.getThumbnailUrl() + "吗？", (dialog, which) -> {
                    // The task is tagged with the item id. setPath with false means path is the
                    // target file itself, not a directory. Progress callbacks are capped at 300
                    // for the whole download, and the speed is recalculated at most every 400 ms.
                    FileDownloader.getImpl().create(fileItem.getUrl())
                            .setTag((Object) fileItem.getFileName())
                            .setPath(path, false)
                            .setCallbackProgressTimes(300)
                            .setMinIntervalUpdateSpeed(400)
                            .setListener(new FileDownloadSampleListener() {
                                // connected, pending, paused and warn only delegate to the base
                                // listener and leave the item unchanged.
                                @Override
                                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                                    super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                                }

                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    super.pending(task, soFarBytes, totalBytes);
                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    super.progress(task, soFarBytes, totalBytes);
                                    // selected marks the item as downloading. Each setter runs
                                    // only when its value changes. For example, with 250 of 1000
                                    // bytes received, fileSize becomes 1000 and progress becomes
                                    // 250.
                                    if (!fileItem.isSelected()) {
                                        fileItem.setSelected(true);
                                    }
                                    if (fileItem.getFileSize() != totalBytes) {
                                        fileItem.setFileSize(totalBytes);
                                    }
                                    if (fileItem.getProgress() != soFarBytes) {
                                        fileItem.setProgress(soFarBytes);
                                    }
                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    super.paused(task, soFarBytes, totalBytes);
                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    super.completed(task);
                                    // The downloading mark is cleared before the finished file is
                                    // opened.
                                    fileItem.setSelected(false);
                                    openFileView(path, fileItem);
                                }

                                @Override
                                protected void warn(BaseDownloadTask task) {
                                    super.warn(task);
                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    super.error(task, e);
                                    // Uses the same failure message as a denied permission, and
                                    // clears selected so that the item no longer shows as
                                    // downloading.
                                    ToastUtils.show(context, getResources().getString(R.string.gallery_save_file_failed));
                                    fileItem.setSelected(false);
                                }
                            })
                            .start();
                });
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window stops the downloader's work, so a download started from this view may
        // end before it completes. Without a running service there is nothing to stop, and
        // FileDownloader 1.7.7 would leave a marker that pauses the next download.
        super.onDetachedFromWindow();
        if (FileDownloader.getImpl().isServiceConnected()) FileDownloader.getImpl().pauseAll();
        FileDownloader.getImpl().unBindService();
    }
}
