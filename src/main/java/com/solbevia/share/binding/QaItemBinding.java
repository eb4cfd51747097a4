/*
 * Binds a question row from a QaViewModel and forwards a tap on the row to the presenter. setItem
 * registers the model in slot 0. A whole-object change (field 0) marks the text fields dirty,
 * while field 17 marks only the count, so executeBindings can refresh the new-answer count without
 * rewriting nickname, date and content. The row's click listener is created once and attached only
 * on a full rebind. When tapped, it reads the current item and presenter through onItemClick.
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

import com.solbevia.share.adapter.ViewBindingAdapters;
import com.solbevia.share.listener.QuestionActionListener;
import com.solbevia.share.listener.click.PositionClickListener;
import com.solbevia.share.model.QaViewModel;
import com.solbevia.share.view.widget.SimoDraweeView;

/**
 * Binds one question row (item_qa): avatar, nickname, date, content and the count of new
 * answers, shown only while there are any. A click on the row goes to
 * presenter.onQuestionAction(item). Dirty bits: 0x1 item, 0x2 presenter, 0x4 full rebind, 0x8
 * item's new-answer count (field 17).
 */
public class QaItemBinding extends AbstractQaItemBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SimoDraweeView avatarView;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView countText;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public QaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root row and the five child views it holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private QaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by updateRegistration(0, ...) in setItem.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarView = (SimoDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.countText = (TextView) bindings[5];
        this.countText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass can attach it. The 1 is the position
        // passed back to onItemClick, which does not use it.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches all three masks in executeBindings (0x5, 0xd and 0x4), so the first pass
            // fills every view and attaches the click listener.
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
        // These ids match those passed to notifyPropertyChanged in the setters. Other ids return
        // false.
        if (1 == variableId) {
            setItem((QaViewModel) variable);
        } else if (3 == variableId) {
            setPresenter((QuestionActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable QaViewModel item) {
        // Moves the slot-0 observer to the new item first, so count changes on a previous item no
        // longer dirty this row.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable QuestionActionListener presenter) {
        // The click handler reads the presenter at click time, so no view depends on this bit.
        this.presenter = presenter;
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
                return onItemChange((QaViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChange(QaViewModel item, int fieldId) {
        // Field 0 sets the item bit and re-reads everything. Field 17 sets 0x8, which only the
        // count masks include: for example, 0x8 & 0x5 is 0, so the texts are left as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QaViewModel item = this.item;
        String itemContent = null;
        String itemDateText = null;
        String itemNickname = null;
        String countString = null;
        // These defaults are written when the item is null: a null count text and a hidden count.
        int countVisibility = View.GONE;

        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemContent = item.getContent();
                itemDateText = item.getDateText();
                itemNickname = item.getNickname();
            }
        }
        // 0xd combines the item, full-rebind and count bits. A new item can change the count, so
        // the count is recomputed for it too.
        if ((dirtyFlags & 0xdL) != 0) {
            if (item != null) {
                // String.valueOf gives the plain number, so a count of 3 becomes "3". Visibility
                // comes from hasDiscuss, not from the count.
                countString = String.valueOf(item.getDiscussCount());
                countVisibility = item.hasDiscuss() ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            ViewBindingAdapters.bindOnClick(this.mboundView0, mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A question carries no photo.
            this.avatarView.setUrl(null);
            TextViewBindingAdapter.setText(this.nameText, itemNickname);
            TextViewBindingAdapter.setText(this.dateText, itemDateText);
            TextViewBindingAdapter.setText(this.contentText, itemContent);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.countText, countString);
            // GONE when there are no new answers or no item, so the count takes no space.
            this.countText.setVisibility(countVisibility);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Fields are read at click time; clicks are dropped while no presenter is set.
        QuestionActionListener presenter = this.presenter;
        QaViewModel item = this.item;
        if (presenter != null) {
            // The item may still be null if none has been set; it is passed on as it is.
            presenter.onQuestionAction(item);
        }
    }
}
