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

/**
 * Abstract binding that exposes the layout's views as public non-null fields. A subclass locates
 * the views, passes them in, and implements the two setters.
 */
public abstract class NavigationViewBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final SimoDraweeView avatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout rowTop;
    @NonNull
    public final LinearLayout rowMiddle;
    @NonNull
    public final LinearLayout rowBottom;
    @NonNull
    public final LinearLayout rowExtra;
    @NonNull
    public final LinearLayout rowLeft;
    @NonNull
    public final LinearLayout rowRight;
    @NonNull
    public final LinearLayout rowFooter;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView countText;
    /**
     * Both bindable fields are protected, so outside code changes them only through setUserInfo
     * and setClickListener.
     */
    @Bindable
    protected DetailViewModel userInfo;
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    /**
     * _localFieldCount is passed through unchanged and sizes the observable slots that the
     * subclass may register.
     */
    protected NavigationViewBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    ImageView icon, SimoDraweeView avatar, TextView nameText, LinearLayout rowTop, LinearLayout rowMiddle, LinearLayout rowBottom, LinearLayout rowExtra,
                                    LinearLayout rowLeft, LinearLayout rowRight, LinearLayout rowFooter, TextView summaryText, TextView detailText, TextView timeText,
                                    TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.avatar = avatar;
        this.nameText = nameText;
        this.rowTop = rowTop;
        this.rowMiddle = rowMiddle;
        this.rowBottom = rowBottom;
        this.rowExtra = rowExtra;
        this.rowLeft = rowLeft;
        this.rowRight = rowRight;
        this.rowFooter = rowFooter;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.timeText = timeText;
        this.countText = countText;
    }

    public abstract void setUserInfo(@Nullable DetailViewModel userInfo);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
