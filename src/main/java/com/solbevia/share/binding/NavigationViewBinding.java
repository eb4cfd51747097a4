/*
 * Abstract binding for a navigation panel that exposes its views as public final references and
 * declares two bindable variables. A subclass passes the concrete views to the constructor. It
 * also implements setSignInItem and setClickListener to store the values and refresh the views
 * that depend on them. Callers reach the icon, avatar, text labels and seven menu rows directly
 * through the public fields.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevia.share.model.DetailViewModel;
import com.solbevia.share.view.widget.SimoDraweeView;

public abstract class NavigationViewBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final SimoDraweeView avatarView;
    @NonNull
    public final TextView signInTextView;
    @NonNull
    public final LinearLayout menuLayout5;
    @NonNull
    public final LinearLayout menuLayout4;
    @NonNull
    public final LinearLayout menuLayout1;
    @NonNull
    public final LinearLayout menuLayout2;
    @NonNull
    public final LinearLayout menuLayout3;
    @NonNull
    public final LinearLayout menuLayout6;
    @NonNull
    public final LinearLayout menuLayout7;
    @NonNull
    public final TextView monthlyRatingTextView;
    @NonNull
    public final TextView badgeTarget;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView scoreTextView;
    /**
     * Both bindable fields are protected, so outside code changes them only through setSignInItem
     * and setClickListener.
     */
    @Bindable
    protected DetailViewModel mSignInItem;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Assigns each passed view to its matching field; the binding does no lookup of its own, so
     * the subclass decides which view fills each slot.
     */
    protected NavigationViewBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    ImageView icon, SimoDraweeView avatarView, TextView signInTextView, LinearLayout menuLayout5, LinearLayout menuLayout4, LinearLayout menuLayout1, LinearLayout menuLayout2,
                                    LinearLayout menuLayout3, LinearLayout menuLayout6, LinearLayout menuLayout7, TextView monthlyRatingTextView, TextView badgeTarget, TextView nameTextView,
                                    TextView scoreTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.avatarView = avatarView;
        this.signInTextView = signInTextView;
        this.menuLayout5 = menuLayout5;
        this.menuLayout4 = menuLayout4;
        this.menuLayout1 = menuLayout1;
        this.menuLayout2 = menuLayout2;
        this.menuLayout3 = menuLayout3;
        this.menuLayout6 = menuLayout6;
        this.menuLayout7 = menuLayout7;
        this.monthlyRatingTextView = monthlyRatingTextView;
        this.badgeTarget = badgeTarget;
        this.nameTextView = nameTextView;
        this.scoreTextView = scoreTextView;
    }

    /**
     * Subclass hook for the sign-in model; the parameter is nullable, so implementations must
     * accept null.
     */
    public abstract void setSignInItem(@Nullable DetailViewModel signInItem);

    /**
     * Subclass hook for the click listener; the parameter is also nullable.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
