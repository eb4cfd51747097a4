/*
 * Fills one performance row of six TextViews from a PerformanceViewModel, with no click handling
 * and no observation of the item. The only triggers are setItem (bit 0) and invalidateAll (bit 1).
 * Each pass that sees either bit reads every getter once, formats the period and the score, and
 * writes all six views.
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
import com.solbevia.share.model.PerformanceViewModel;

public class PerformanceItemBinding extends PerformanceBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mTitleText;
    @NonNull
    private final TextView mLabelText;
    @NonNull
    private final TextView mDateText;
    @NonNull
    private final TextView mCommentText;
    @NonNull
    private final TextView mPeriodText;
    @NonNull
    private final TextView mScoreText;
    private long mDirtyFlags = -1L;

    public PerformanceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven entries are the root LinearLayout at index 0 and the six TextViews at indexes
        // 1 to 6, in the order the constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PerformanceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding has no slot to register the item in.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mTitleText = (TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mLabelText = (TextView) bindings[2];
        this.mLabelText.setTag(null);
        this.mDateText = (TextView) bindings[3];
        this.mDateText.setTag(null);
        this.mCommentText = (TextView) bindings[4];
        this.mCommentText.setTag(null);
        this.mPeriodText = (TextView) bindings[5];
        this.mPeriodText.setTag(null);
        this.mScoreText = (TextView) bindings[6];
        this.mScoreText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-invalidate bit. Together with item bit 0 it forms the 0x3 mask
            // that executeBindings tests.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setItem((PerformanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The item is not observed: this binding has no local fields to register it with.
    public void setItem(@Nullable PerformanceViewModel item) {
        this.item = item;
        synchronized (this) {
            // Setting bit 0 is the only way a new item reaches the views, because changes made
            // inside the same item object are never reported.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, no change notifications arrive, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemLabel = null;
        java.lang.String itemDate = null;
        java.lang.String itemComment = null;
        java.lang.String itemMonth = null;
        java.lang.String itemYear = null;
        int itemScore = 0;
        java.lang.String periodText = null;
        java.lang.String itemScoreJavaLangString = null;


        synchronized (this) {
            // The flags are copied and cleared under the lock so that a setItem call racing with
            // the pass sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbevia.share.model.PerformanceViewModel item = this.item;

        // 0x3 is item or invalidate. Example: after setItem the flags are 0x1, and 0x1 & 0x3 = 1,
        // so every view is rewritten.
        if ((dirtyFlags & 0x3) != 0) {

            // A null item leaves every string null and the score 0.
            if (item != null) {
                itemMonth = item.getMonth();
                // The getters feed the views as written: getContribution fills the date text,
                // getDepartment fills the title and getPersonnel fills the label.
                itemDate = item.getContribution();
                itemTitle = item.getDepartment();
                itemYear = item.getYear();
                itemLabel = item.getPersonnel();
                itemScore = item.getInGroupCount();
                itemComment = item.getContributionRate();
            }
            // The month is the first format argument and the year the second; with a null item
            // both are null.
            periodText = mPeriodText.getResources().getString(R.string.monthperformance_, itemMonth, itemYear);

            // String.valueOf on the int gives "0" when the item is null, so the score view always
            // shows a number.
            itemScoreJavaLangString = String.valueOf(itemScore);
        }
        if ((dirtyFlags & 0x3) != 0) {

            TextViewBindingAdapter.setText(this.mTitleText, itemTitle);
            TextViewBindingAdapter.setText(this.mLabelText, itemLabel);
            TextViewBindingAdapter.setText(this.mDateText, itemDate);
            TextViewBindingAdapter.setText(this.mCommentText, itemComment);
            TextViewBindingAdapter.setText(this.mPeriodText, periodText);
            TextViewBindingAdapter.setText(this.mScoreText, itemScoreJavaLangString);
        }
    }
}
