/*
 * Binds one appraisal history row: eleven views found by mapBindings are filled from the inherited
 * item, and two areas of the row send clicks through PositionClickListener back into onItemClick,
 * which passes the item to the inherited presenter. The setters and the item's change
 * notifications set bits in mDirtyFlags while holding the object lock. executeBindings copies and
 * clears those bits, then rewrites the texts only when the item bit or the full-invalidate bit is
 * set. The presenter is read only when a click happens, so changing it alone redraws nothing.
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
import com.solbevia.share.model.AppraiseViewModel;
import com.solbevia.share.view.business.user.HistoryMothAppraiseActivity;

/**
 * Implementing ItemClickCallback lets both PositionClickListener instances call back into this
 * object, each with its own source id.
 */
public class HistoryAppraiseItemBinding extends HistoryAppraiseBaseBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Both are null, so mapBindings collects only the tagged views of this layout: there are no
     * included layouts and no views kept just by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mRatingText;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mTitleText;
    @NonNull
    private final TextView mSubtitleText;
    @NonNull
    private final TextView mDateText;
    @NonNull
    private final TextView mCommentText;
    @NonNull
    private final TextView mNameText;
    @NonNull
    private final TextView mDiscussCountText;
    @NonNull
    private final TextView mVoteCountText;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mOnVoteClickListener;
    @Nullable
    private final View.OnClickListener mOnDiscussClickListener;
    // bit 0: item, bit 1: presenter, bit 2: click listeners
    private long mDirtyFlags = -1L;

    public HistoryAppraiseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 11 views, and each index matches the cast done for it in the private
        // constructor (for example, index 2 is the discuss TextView and index 3 is the vote
        // LinearLayout).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HistoryAppraiseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; setItem uses slot 0 to observe the item.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, so the view's
        // tag is free for other use.
        this.mboundView0.setTag(null);
        this.mRatingText = (TextView) bindings[1];
        this.mRatingText.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mTitleText = (TextView) bindings[4];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (TextView) bindings[5];
        this.mSubtitleText.setTag(null);
        this.mDateText = (TextView) bindings[6];
        this.mDateText.setTag(null);
        this.mCommentText = (TextView) bindings[7];
        this.mCommentText.setTag(null);
        this.mNameText = (TextView) bindings[8];
        this.mNameText.setTag(null);
        this.mDiscussCountText = (TextView) bindings[9];
        this.mDiscussCountText.setTag(null);
        this.mVoteCountText = (TextView) bindings[10];
        this.mVoteCountText.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mOnVoteClickListener = new PositionClickListener(this, 2);
        this.mOnDiscussClickListener = new PositionClickListener(this, 1);
        // This replaces the starting value of -1 with 0x4 and schedules the first pass, which is
        // the pass that attaches both click listeners.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set. The text mask 0x5 also contains bit 2, so a full invalidate
            // rewrites every text and reattaches the listeners, even when item is null.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. This includes bit 1 from setPresenter, which
            // executeBindings never tests.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 1 and 3 return false, which tells the caller the variable does not belong
        // to this binding.
        if (1 == variableId) {
            setItem((AppraiseViewModel) variable);
        } else if (3 == variableId) {
            setPresenter((HistoryMothAppraiseActivity.HistoryMonthItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable AppraiseViewModel item) {
        // Slot 0 moves to the new item, so property changes of the new item reach onFieldChange
        // with localFieldId 0, and the previous item is no longer watched through this slot.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPresenter(@Nullable HistoryMothAppraiseActivity.HistoryMonthItemClickListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 1 only marks a change; no part of executeBindings depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot, so any other localFieldId returns false.
                return onChangeItem((AppraiseViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(AppraiseViewModel item, int fieldId) {
        // Field id 0 marks the whole item dirty. Any other field id returns false, so a
        // notification for a single property does not redraw this row.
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
        int itemVoteCount = 0;
        java.lang.String itemVoteCountJavaLangString = null;
        java.lang.String itemTitle = null;
        java.lang.String itemYear = null;
        java.lang.String itemMonth = null;
        java.lang.String itemDate = null;
        int itemDiscussCount = 0;
        java.lang.String itemContent = null;
        java.lang.String ratingText = null;
        java.lang.String itemDiscussCountJavaLangString = null;
        java.lang.String itemName = null;
        java.lang.String itemSubtitle = null;

        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets its bit on the cleared field and triggers a later pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppraiseViewModel item = this.item;
        HistoryMothAppraiseActivity.HistoryMonthItemClickListener presenter = this.presenter;

        // 0x5 is item bit 0 plus invalidate bit 2. Example: setPresenter alone leaves 0x2, and 0x2
        // & 0x5 = 0, so nothing is recomputed.
        if ((dirtyFlags & 0x5) != 0) {

            // With a null item, the strings stay null and both counts stay 0. getString still
            // formats "0" counts and null year and month values.
            if (item != null) {
                itemVoteCount = item.getVoteCount();
                itemYear = item.getYear();
                itemTitle = item.getExperienceTitle();
                itemDate = item.getExperienceCreateTime();
                itemMonth = item.getMonth();
                itemName = item.getName();
                itemDiscussCount = item.getDiscussCount();
                itemContent = item.getExperienceContent();
                itemSubtitle = item.getExperienceType();
            }
            // The count is the format argument of the resource string, so the wording around the
            // number comes from resources.
            itemVoteCountJavaLangString = mVoteCountText.getResources().getString(R.string.experience_vote_count, itemVoteCount);
            // The year goes in as the first format argument and the month as the second.
            ratingText = mRatingText.getResources().getString(R.string.history_monthly_rating, itemYear, itemMonth);
            itemDiscussCountJavaLangString = mDiscussCountText.getResources().getString(R.string.experience_discuss_count, itemDiscussCount);
        }
        // This uses the same mask as the computation above, so the views are written only with
        // values computed in this pass.
        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText(this.mRatingText, ratingText);
            TextViewBindingAdapter.setText(this.mVoteCountText, itemVoteCountJavaLangString);
            TextViewBindingAdapter.setText(this.mTitleText, itemTitle);
            TextViewBindingAdapter.setText(this.mSubtitleText, itemSubtitle);
            TextViewBindingAdapter.setText(this.mDateText, itemDate);
            TextViewBindingAdapter.setText(this.mCommentText, itemContent);
            TextViewBindingAdapter.setText(this.mNameText, itemName);
            TextViewBindingAdapter.setText(this.mDiscussCountText, itemDiscussCountJavaLangString);
        }
        // The listeners are attached only on a full invalidate. The listener objects are final, so
        // attaching them once covers every later item.
        if ((dirtyFlags & 0x4) != 0) {
            // The discuss TextView gets source id 1 and the vote LinearLayout gets source id 2.
            ViewBindingAdapters.bindOnClick(this.mboundView2, mOnDiscussClickListener);
            ViewBindingAdapters.bindOnClick(this.mboundView3, mOnVoteClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        switch (sourceId) {
            case 1: {

                HistoryMothAppraiseActivity.HistoryMonthItemClickListener presenter = this.presenter;
                AppraiseViewModel item = this.item;
                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    presenter.onMonthClick(item);
                }

                break;
            }
            // Source id 2 comes from the vote area and calls onItemClick, not a vote-specific
            // method.
            case 2: {

                HistoryMothAppraiseActivity.HistoryMonthItemClickListener presenter = this.presenter;
                AppraiseViewModel item = this.item;
                boolean presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {
                    presenter.onItemClick(item);
                }

                break;
            }
        }
    }
}
