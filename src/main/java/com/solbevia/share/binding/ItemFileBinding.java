/*
 * Binds one AttachmentViewModel to a file row: a thumbnail or icon, a name text, a progress bar,
 * and two layouts whose visibility follows the item's selected state. Setting the item registers
 * it for change events, and onFileItemChanged maps each reported property id to its own dirty bit.
 * executeBindings then reads and applies only the groups whose bits are set. Click and long-click
 * listeners on toggleLayout use this binding as their callback, and it hands the current item to
 * fileCallback; the callback is read only at click time and never causes a view to rebind.
 */
package com.solbevia.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevia.share.adapter.ImageBindingAdapters;
import com.solbevia.share.adapter.ViewBindingAdapters;
import com.solbevia.share.listener.click.PositionClickListener;
import com.solbevia.share.listener.click.PositionLongClickListener;
import com.solbevia.share.model.AttachmentViewModel;
import com.solbevia.share.view.widget.FileLayout;
import com.solbevia.share.view.widget.SimoDraweeView;

public class ItemFileBinding extends FileItemBaseBinding implements PositionClickListener.ItemClickCallback, PositionLongClickListener.ItemLongClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout toggleLayout;
    @NonNull
    private final SimoDraweeView avatarView;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private final View.OnLongClickListener longClickListener;
    @NonNull
    private final TextView nameView;
    /**
     * Dirty bits: 1 means the item was replaced or changed as a whole, 2 is fileCallback, 4 is
     * property id 5, 8 is id 11, 16 is id 22, 32 is id 13, 64 is id 18, and 128 is a full refresh
     * from invalidateAll.
     */
    private long dirtyFlags = -1;

    public ItemFileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar sits at index 2 and is handed to the base class, which keeps it as a
        // public field.
        super(bindingComponent, root, 1, (ProgressBar) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.toggleLayout = (LinearLayout) bindings[3];
        this.toggleLayout.setTag(null);
        this.avatarView = (SimoDraweeView) bindings[4];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[5];
        this.nameView.setTag(null);
        this.progressBar.setTag(null);
        this.setRootTag(root);
        // Both listeners receive this binding as their callback, tagged 1 and 2.
        this.clickListener = new PositionClickListener(this, 1);
        this.longClickListener = new PositionLongClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 128 is set, and every mask in executeBindings includes 128, so a full
            // refresh rebinds all views and rewires the click listeners.
            this.dirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the file item and id 3 the callback; other ids return false.
        if (1 == variableId) {
            this.setFileItem((AttachmentViewModel) variable);
        } else if (3 == variableId) {
            this.setFileCallback((FileLayout.FileItemCallback) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setFileItem(@Nullable AttachmentViewModel fileItem) {
        // Slot 0 observes the item, so its property notifications reach onFileItemChanged.
        this.updateRegistration(0, fileItem);
        this.fileItem = fileItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setFileCallback(@Nullable FileLayout.FileItemCallback fileCallback) {
        this.fileCallback = fileCallback;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onFileItemChanged((AttachmentViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onFileItemChanged(AttachmentViewModel model, int fieldId) {
        // Each recognized property id sets a separate bit, so only the views that depend on it
        // rebind. Example: id 11 sets bit 8, which matches only masks 253 and 153, so just
        // bindProgress runs. Ids not listed return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }

            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are read and cleared under the lock, so changes that arrive mid-pass set bits
            // for the next pass.
            this.dirtyFlags = 0L;
        }

        AttachmentViewModel fileItem = this.fileItem;
        FileLayout.FileItemCallback fileCallback = this.fileCallback;
        int xprogress;
        String xname;
        int xiconRes;
        boolean xnotImage;
        int xfileSize;
        String xurl;
        int contentLayoutVisibility;
        int toggleLayoutVisibility;
        // 253 is every bit except 2, the callback bit. When only the callback changed, no item
        // getter is called and all locals keep their defaults.
        if ((dirtyFlags & 253L) != 0L) {
            // The text shown in nameView comes from getThumbnailUrl and is refreshed only on bit 1
            // or 128.
            if ((dirtyFlags & 129L) != 0L && fileItem != null) {
                xname = fileItem.getThumbnailUrl();
            } else {
                xname = null;
            }

            // Mask 225 (bits 1, 32, 64 and 128) covers the three values the image adapter needs;
            // they are read together, so one property change passes a consistent set.
            if ((dirtyFlags & 225L) != 0L && fileItem != null) {
                xiconRes = fileItem.getIconRes();
                xnotImage = fileItem.isNotImage();
                xurl = fileItem.getUrl();
            } else {
                xurl = null;
                xiconRes = 0;
                xnotImage = false;
            }

            // Mask 133 (bits 1, 4 and 128) drives selection; a null item counts as not selected.
            long selectionFlags = dirtyFlags & 133L;
            if (selectionFlags != 0L) {
                boolean xselected;
                if (fileItem != null) {
                    xselected = fileItem.isSelected();
                } else {
                    xselected = false;
                }

                if (selectionFlags != 0L) {
                    if (xselected) {
                        dirtyFlags = dirtyFlags | 512L | 2048L;
                    } else {
                        dirtyFlags = dirtyFlags | 256L | 1024L;
                    }
                }

                // 0 is View.VISIBLE, 8 is GONE and 4 is INVISIBLE. A selected item shows
                // contentLayout and hides toggleLayout while keeping its space; an unselected one
                // removes contentLayout and shows toggleLayout.
                contentLayoutVisibility = xselected ? 0 : 8;
                toggleLayoutVisibility = xselected ? 4 : 0;
            } else {
                contentLayoutVisibility = 0;
                toggleLayoutVisibility = 0;
            }

            // Mask 153 (bits 1, 8, 16 and 128) covers file size and progress; both default to 0
            // when there is no item.
            if ((dirtyFlags & 153L) != 0L && fileItem != null) {
                xfileSize = fileItem.getFileSize();
                xprogress = fileItem.getProgress();
            } else {
                xfileSize = 0;
                xprogress = 0;
            }
        } else {
            xurl = null;
            xname = null;
            contentLayoutVisibility = 0;
            toggleLayoutVisibility = 0;
            xnotImage = false;
            xiconRes = 0;
            xfileSize = 0;
            xprogress = 0;
        }

        if ((dirtyFlags & 133L) != 0L) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.toggleLayout.setVisibility(toggleLayoutVisibility);
        }

        // Listeners are attached only on a full refresh. They stay valid afterwards because they
        // read fileItem and fileCallback when fired.
        if ((dirtyFlags & 128L) != 0L) {
            ViewBindingAdapters.bindOnClick(this.toggleLayout, this.clickListener);
            this.toggleLayout.setOnLongClickListener(this.longClickListener);
        }

        if ((dirtyFlags & 225L) != 0L) {
            ImageBindingAdapters.setImageResourceOrUrl(this.avatarView, xnotImage, xurl, xiconRes);
        }

        if ((dirtyFlags & 129L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, xname);
        }

        if ((dirtyFlags & 153L) != 0L) {
            ViewBindingAdapters.bindProgress(this.progressBar, xfileSize, xprogress);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both fields are read at click time, so a callback set after binding is used without a
        // rebind. With no callback the click does nothing, and a null fileItem is passed on as
        // null.
        FileLayout.FileItemCallback fileCallback = this.fileCallback;
        AttachmentViewModel fileItem = this.fileItem;
        boolean fileCallbackNotNull = false;
        if (fileCallback != null) {
            fileCallbackNotNull = true;
        }

        if (fileCallbackNotNull) {
            fileCallback.onFileClick(fileItem);
        }

    }

    @Override
    public final boolean onItemLongClick(int position, View view) {
        FileLayout.FileItemCallback fileCallback = this.fileCallback;
        AttachmentViewModel fileItem = this.fileItem;
        boolean fileCallbackNotNull = false;
        if (fileCallback != null) {
            fileCallbackNotNull = true;
        }

        // Without a callback false is returned; otherwise the callback's own answer is returned.
        return fileCallbackNotNull ? fileCallback.onFileLongClick(fileItem) : false;
    }
}
