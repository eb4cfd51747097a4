/*
 * Binds a ScrollView-rooted layout to two variables, an OnClickListener and an observable
 * DetailViewModel. It fills the avatar, name, score, sign-in label and monthly rating views and
 * wires one shared click wrapper to ten views. Setters and observed field changes OR bits into
 * mDirtyFlags. executeBindings snapshots and clears those bits, adds local bits (0x20 to 0x400)
 * for the branches it takes, and touches only views whose inputs changed. The model is registered
 * in observable slot 0, so its property changes arrive in onFieldChange and are passed to
 * onItemFieldChanged.
 */
package com.solbevia.share.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solbevia.share.R;
import com.solbevia.share.adapter.ViewBindingAdapters;
import com.solbevia.share.model.DetailViewModel;

public class SignInBindingImpl extends NavigationViewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 13 and 14 are found by id. Slots 0 to 12 are found through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_dawer, 13);
        sViewsWithIds.put(R.id.tv_my_reply, 14);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Created on first use and reused for every later listener, so rebinding does not allocate a
     * new wrapper.
     */
    private ClickDelegate mClickDelegate;
    /**
     * The bits are 0x1 for the model replaced or changed as a whole (field id 0), 0x2 for the
     * listener, 0x4 for model field 16, 0x8 for model field 14 and 0x10 for everything. Bits from
     * 0x20 up exist only in the local copy during a bind.
     */
    private long mDirtyFlags = -1L;

    public SignInBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SignInBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setSignInItem
        // registers the model in.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (com.solbevia.share.view.widget.SimoDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on the thirteen tag-mapped views in slots 0 to 12. The two id-mapped
        // views are left alone.
        this.avatarView.setTag(null);
        this.signInTextView.setTag(null);
        this.menuLayout1.setTag(null);
        this.menuLayout2.setTag(null);
        this.menuLayout3.setTag(null);
        this.menuLayout4.setTag(null);
        this.menuLayout5.setTag(null);
        this.menuLayout6.setTag(null);
        this.menuLayout7.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.monthlyRatingTextView.setTag(null);
        this.nameTextView.setTag(null);
        this.scoreTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so each bound view is
                // refreshed on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 sets the click listener and id 29 sets the model. Each cast throws on an object of
        // the wrong type, and any other id returns false.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setSignInItem((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSignInItem(@Nullable DetailViewModel SignInItem) {
        // updateRegistration moves the slot 0 observer from the previous model to this one, or
        // unregisters it when the new model is null. This happens before the field is replaced.
        updateRegistration(0, SignInItem);
        this.mSignInItem = SignInItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so this single case receives every model
        // callback.
        switch (localFieldId) {
            case 0 :
                return onItemFieldChanged((DetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onItemFieldChanged(DetailViewModel SignInItem, int fieldId) {
        // Field id 0 means the whole object changed, so it marks the same bit as replacing the
        // model. Id 16 marks only the avatar's bit (0x4) and id 14 only the sign label's bit
        // (0x8). Any other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when the model is null. stringInt then stays 0, so a
        // null model leaves the name empty and hides the score.
        boolean signInItemSelectedBoolean = false;
        java.lang.String signInItemIcon = null;
        java.lang.String signInItemSubtitle = null;
        int stringInt = 0;
        java.lang.String signInItemDetailTitle = null;
        java.lang.String mIntegralAndroidStringUserScoreSubtitle = null;
        java.lang.String signInItemName = null;
        int scoreVisibility = 0;
        java.lang.String mboolean0StringSign = null;
        boolean signInItemSelectedBooleanValueTrue = false;
        boolean signInItemSignInInt0X0 = false;
        java.lang.String monthlyRatingText = null;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        DetailViewModel signInItem = this.mSignInItem;
        ClickDelegate clickListenerCom_simo_share_binding_ClickDelegateNullClickListener = null;
        // The wrapper is rebuilt only when the listener or everything changed. A null listener
        // leaves the local null, so bindOnClick receives null.
        if ((dirtyFlags & 0x12L) != 0) {
                if (clickListener != null) {
                    // The one delegate is reused. setValue swaps its target and returns the
                    // delegate itself for a non-null listener.
                    clickListenerCom_simo_share_binding_ClickDelegateNullClickListener = (((mClickDelegate == null) ? (mClickDelegate = new ClickDelegate()) : mClickDelegate)).setValue(clickListener);
                    clickListenerCom_simo_share_binding_ClickDelegateNullClickListener = ((clickListener != null)) ? (clickListenerCom_simo_share_binding_ClickDelegateNullClickListener) : (null);
                }
        }
        // 0x1d combines every bit that reads from the model: the whole model (0x1), field 16
        // (0x4), field 14 (0x8) and everything (0x10).
        if ((dirtyFlags & 0x1dL) != 0) {
                // For example, a field 14 change gives 0x8. 0x8 & 0x19 is nonzero, so visibility
                // is read again and the sign label is rewritten. 0x8 & 0x11 and 0x8 & 0x15 are
                // both 0, so the name, score, rating and avatar are untouched.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (signInItem != null) {
                            signInItemSignInInt0X0 = signInItem.isVisible();
                        }
                    if ((dirtyFlags & 0x19L) != 0) {
                        // In the local copy only, 0x100 records visible and 0x80 records not
                        // visible.
                        if (signInItemSignInInt0X0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // A visible model yields the first label. A hidden or null model yields the
                    // second.
                    mboolean0StringSign = ((signInItemSignInInt0X0) ? "签到" : "已签到");
                }
                if ((dirtyFlags & 0x11L) != 0) {
                        if (signInItem != null) {
                            signInItemName = signInItem.getName();
                            signInItemSelectedBoolean = signInItem.isSelected();
                            stringInt = signInItem.getCount();
                        }
                    if ((dirtyFlags & 0x11L) != 0) {
                        // 0x40 records selected and gates the formatted monthly rating built
                        // below. 0x20 records not selected.
                        if (signInItemSelectedBoolean) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read signInItem.count == 0
                    signInItemSelectedBooleanValueTrue = (stringInt) == (0);
                        // The count is formatted into user_score whenever the model is read under
                        // 0x11, even when the score then ends up hidden.
                        mIntegralAndroidStringUserScoreSubtitle = this.scoreTextView.getResources().getString(R.string.user_score, stringInt);
                    if ((dirtyFlags & 0x11L) != 0) {
                        // 0x400 records a count of zero and 0x200 a nonzero count. The result
                        // drives the score's visibility.
                        if (signInItemSelectedBooleanValueTrue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read signInItem.count == 0 ? View.GONE : View.VISIBLE
                    scoreVisibility = ((signInItemSelectedBooleanValueTrue) ? (8) : (0));
                }
                // The avatar URL comes from getDetailTitle. It is read again on a model change, on
                // a field 16 change or on full invalidation.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (signInItem != null) {
                            signInItemDetailTitle = signInItem.getDetailTitle();
                        }
                }
        }
        // This branch runs only when the model was read as selected in this pass, because 0x40 is
        // set only inside the 0x11 branch. The formatted string is therefore built only when it
        // will be shown.
        if ((dirtyFlags & 0x40L) != 0) {
                if (signInItem != null) {
                    signInItemIcon = signInItem.getIcon();
                    signInItemSubtitle = signInItem.getSubtitle();
                }
                // The format arguments go subtitle first, then icon. The placeholders in
                // monthly_rating must keep that order.
                monthlyRatingText = this.monthlyRatingTextView.getResources().getString(R.string.monthly_rating, signInItemSubtitle, signInItemIcon);
        }
        // For example, a selected model with a count of 5 shows the formatted monthly rating, the
        // user_score text for 5 and a visible score. An unselected model shows not_monthly_rating
        // whatever its subtitle and icon.
        if ((dirtyFlags & 0x11L) != 0) {
                // read signInItemSelected ? @string/monthly_rating : @string/not_monthly_rating
                monthlyRatingText = ((signInItemSelectedBoolean) ? (monthlyRatingText) : (this.monthlyRatingTextView.getResources().getString(R.string.not_monthly_rating)));
        }
        else {
                // Outside mask 0x11 this value is never shown, because the setText below also
                // needs 0x11.
                monthlyRatingText = null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The same wrapper goes to all ten views, so one listener change rewires every one of
            // them.
            ViewBindingAdapters.bindOnClick(this.avatarView, clickListenerCom_simo_share_binding_ClickDelegateNullClickListener);
            ViewBindingAdapters.bindOnClick(this.signInTextView, clickListenerCom_simo_share_binding_ClickDelegateNullClickListener);
            ViewBindingAdapters.bindOnClick(this.menuLayout1, clickListenerCom_simo_share_binding_ClickDelegateNullClickListener);
            ViewBindingAdapters.bindOnClick(this.menuLayout2, clickListenerCom_simo_share_binding_ClickDelegateNullClickListener);
            ViewBindingAdapters.bindOnClick(this.menuLayout3, clickListenerCom_simo_share_binding_ClickDelegateNullClickListener);
            ViewBindingAdapters.bindOnClick(this.menuLayout4, clickListenerCom_simo_share_binding_ClickDelegateNullClickListener);
            ViewBindingAdapters.bindOnClick(this.menuLayout5, clickListenerCom_simo_share_binding_ClickDelegateNullClickListener);
            ViewBindingAdapters.bindOnClick(this.menuLayout6, clickListenerCom_simo_share_binding_ClickDelegateNullClickListener);
            ViewBindingAdapters.bindOnClick(this.menuLayout7, clickListenerCom_simo_share_binding_ClickDelegateNullClickListener);
            ViewBindingAdapters.bindOnClick(this.monthlyRatingTextView, clickListenerCom_simo_share_binding_ClickDelegateNullClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.avatarView.setUrl(signInItemDetailTitle);
        }
        // Only a model, field 14 or full change rewrites the sign label. A plain listener change
        // leaves it as it is.
        if ((dirtyFlags & 0x19L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.signInTextView, mboolean0StringSign);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.monthlyRatingTextView, monthlyRatingText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, signInItemName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTextView, mIntegralAndroidStringUserScoreSubtitle);
                // 8 is View.GONE, used when the count is 0. 0 is View.VISIBLE, used for any other
                // count.
                this.scoreTextView.setVisibility(scoreVisibility);
        }
    }
    /**
     * Forwards clicks to a replaceable target, so the views can keep one listener object while the
     * target changes.
     */
    public static class ClickDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        public ClickDelegate setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so the caller can pass the result straight on.
            // Otherwise it returns itself.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value must already hold a non-null listener when a click arrives. If it is null,
            // this call throws a NullPointerException.
            this.value.onClick(arg0);
        }
    }
}
