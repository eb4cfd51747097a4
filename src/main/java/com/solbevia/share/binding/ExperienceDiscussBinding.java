/*
 * Binds one NoticeViewModel to six text views inside a clickable LinearLayout, and forwards row
 * clicks to an ExperienceItemListener. Setters and item notifications only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and pushes just the
 * affected values into the views. Bit 0x1 means the item changed, 0x2 the presenter, and 0x4 a
 * full invalidation.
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
import android.widget.TextView;

import com.solbevia.share.R;
import com.solbevia.share.adapter.ViewBindingAdapters;
import com.solbevia.share.listener.click.PositionClickListener;
import com.solbevia.share.model.NoticeViewModel;
import com.solbevia.share.view.business.experience.ExperienceFragment;

public class ExperienceDiscussBinding extends ExperienceItemBaseBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Starts nonzero, so the binding counts as pending even before the constructor's invalidateAll
     * sets the full-refresh bit.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView ratingView;
    @NonNull
    private final TextView dateView;
    @NonNull
    private final TextView summaryView;
    @NonNull
    private final TextView tagView;
    @NonNull
    private final TextView discussCountView;
    @Nullable
    private final View.OnClickListener discussClickListener;

    public ExperienceDiscussBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings collects the seven views tagged in the layout, indexes 0 to 6, which the
        // private constructor casts in that order.
        this(component, root, mapBindings(component, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ExperienceDiscussBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observable local field, slot 0, which setItem registers the item in.
        super(component, root, 1);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.nameView = ((TextView) bindings[1]);
        this.nameView.setTag(null);
        this.ratingView = ((TextView) bindings[2]);
        this.ratingView.setTag(null);
        this.dateView = ((TextView) bindings[3]);
        this.dateView.setTag(null);
        this.summaryView = ((TextView) bindings[4]);
        this.summaryView.setTag(null);
        this.tagView = ((TextView) bindings[5]);
        this.tagView.setTag(null);
        this.discussCountView = ((TextView) bindings[6]);
        this.discussCountView.setTag(null);
        setRootTag(root);
        // Built once and attached to the root layout only during a full rebind (bit 0x4), so it
        // never has to be re-registered when the item or presenter changes.
        this.discussClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 0x4, which executeBindings treats as
            // refresh everything, including the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 = item, 3 = presenter
        if (1 == variableId) {
            setItem((NoticeViewModel) variable);
        } else if (3 == variableId) {
            setPresenter((ExperienceFragment.ExperienceItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable NoticeViewModel Item) {
        // Moves the observer to the new item, so its later change notifications arrive through
        // onFieldChange with local id 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ExperienceFragment.ExperienceItemListener Presenter) {
        // Bit 0x2 is tested by no mask in executeBindings, so no view is redrawn; onItemClick
        // reads the current presenter at click time instead.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemFieldChanged((NoticeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemFieldChanged(NoticeViewModel Item, int fieldId) {
        // Only field id 0, a whole-object notification, marks the item dirty; any other id returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits a setter sets while binding is
        // running survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String Itemtitle = null;

        java.lang.String Itemcreate_time_text = null;

        java.lang.String Itemsize = null;

        NoticeViewModel Item = this.item;

        int Itemcount = 0;

        java.lang.String Itemcontent = null;

        java.lang.String Itemcreate_user = null;

        java.lang.String discussCountText = null;
        // Mask 0x5 means the item changed or a full refresh is due. For example, after setItem
        // alone the flags are 0x1: 0x1 & 0x5 is nonzero, so the texts update, while 0x1 & 0x4 is
        // zero, so the listener is left alone.
        if ((dirtyFlags & 0x5/* 0b101 */) != 0) {


            // With a null item every string stays null and the count stays 0, so the views are
            // cleared and the count line is still formatted with 0.
            if (Item != null) {
                Itemtitle = Item.getTitle();
                Itemcreate_time_text = Item.getCreateTimeText();
                Itemsize = Item.getSize();
                Itemcount = Item.getCount();
                Itemcontent = Item.getContent();
                Itemcreate_user = Item.getCreateUser();
            }
            discussCountText = discussCountView.getResources().getString(R.string.experience_discuss_count, Itemcount);
        }
        if ((dirtyFlags & 0x4/* 0b100 */) != 0) {

            ViewBindingAdapters.bindOnClick(this.rootLayout, discussClickListener);
        }
        if ((dirtyFlags & 0x5/* 0b101 */) != 0) {

            TextViewBindingAdapter.setText(this.nameView, Itemtitle);
            TextViewBindingAdapter.setText(this.ratingView, Itemcreate_user);
            TextViewBindingAdapter.setText(this.dateView, Itemcreate_time_text);
            TextViewBindingAdapter.setText(this.summaryView, Itemcontent);
            TextViewBindingAdapter.setText(this.tagView, Itemsize);
            TextViewBindingAdapter.setText(this.discussCountView, discussCountText);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        ExperienceFragment.ExperienceItemListener Presenter = this.presenter;
        NoticeViewModel Item = this.item;
        if (Presenter != null) {
            Presenter.onItemClick(Item);
        }
    }
}
