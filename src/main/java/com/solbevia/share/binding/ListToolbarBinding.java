/*
 * Exposes the views of a list screen: an AppBarLayout, back and add ImageViews, a marquee title, a
 * divider View, a ProgressLayout and a RecyclerViewWithFooter. It also declares three bindable
 * properties: progress, title and avatarUrl. The properties are protected fields with abstract
 * setters, so an implementation decides how each change marks views dirty and schedules a rebind.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ListToolbarBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    /**
     * Bindable gives each property an id that setters can pass to notifyPropertyChanged.
     */
    @Bindable
    protected float progress;
    @Bindable
    protected String title;
    @Bindable
    protected String avatarUrl;
    /**
     * The views are matched by position. Both ImageView parameters share a type, so swapping
     * addButton and backButton would not be caught by the compiler.
     */
    protected ListToolbarBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.design.widget.AppBarLayout appBar
        , com.solbevia.sdk.widget.ProgressLayout progressLayout
        , com.solbevia.sdk.loadmore.RecyclerViewWithFooter recyclerView
        , android.view.View divider
        , android.widget.ImageView addButton
        , android.widget.ImageView backButton
        , com.solbevia.share.view.widget.AlwaysMarqueeTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.addButton = addButton;
        this.backButton = backButton;
        this.titleView = titleView;
    }
    @NonNull
    public final com.solbevia.sdk.widget.ProgressLayout progressLayout;
    @NonNull
    public final com.solbevia.sdk.loadmore.RecyclerViewWithFooter recyclerView;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView addButton;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final com.solbevia.share.view.widget.AlwaysMarqueeTextView titleView;
    /**
     * progress is a primitive and has no null case. The two String setters accept null.
     */
    public abstract void setProgress(float progress);
    public abstract void setAvatarUrl(@Nullable String avatarUrl);
    public abstract void setTitle(@Nullable String title);
}
