/*
 * Abstract base that holds the seven views of a list screen under a collapsing app bar as public
 * final fields. A subclass constructor fills them once from its mapped bindings. The two bindable
 * values, mExpanded and mOffset, change only through abstract setters that the subclass
 * implements. This class holds no logic of its own, so what each value changes on screen is
 * decided in that subclass.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.widget.ProgressLayout;

/**
 * Base of the collapsing-header list binding (activity_moth_appraise, ToolbarListBinding): app
 * bar, header title, back button, toolbar title, divider and the list. expanded shows the header
 * text, offset sizes the divider.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ProgressLayout progressLayout;
    @NonNull
    public final RecyclerViewWithFooter recyclerView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * This stays false until setExpanded runs.
     */
    @Bindable
    protected boolean mExpanded;
    /**
     * This stays 0 until setOffset runs.
     */
    @Bindable
    protected float mOffset;

    /**
     * The seven view arguments are stored unchanged, so a subclass must pass them in exactly this
     * order from its slot array.
     */
    protected ActivityHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , ProgressLayout progressLayout
            , RecyclerViewWithFooter recyclerView
            , View divider
            , TextView title
            , ImageView back
            , TextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.title = title;
        this.back = back;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void setOffset(float offset);
}
