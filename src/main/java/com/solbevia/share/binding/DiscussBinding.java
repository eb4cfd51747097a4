/*
 * Exposes six views as public final fields: a SwipeRefreshLayout, a ProgressLayout, a
 * RecyclerViewWithFooter, a LinearLayout, an EditText and an ImageView. The protected constructor
 * assigns each one once, after a subclass has found the view in its layout. Nothing here watches
 * data or changes a view.
 */
package com.solbevia.share.binding;

import android.support.annotation.NonNull;

public abstract class DiscussBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText commentEdit;
    @NonNull
    public final android.widget.ImageView sendButton;
    /**
     * The arguments are matched by position, not by the order the fields are declared in, so
     * callers must follow this parameter list. _localFieldCount is passed straight to the base
     * class.
     */
    protected DiscussBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText commentEdit
        , android.widget.ImageView sendButton
        , android.widget.LinearLayout discussLayout
        , com.solbevia.sdk.widget.ProgressLayout progressLayout
        , com.solbevia.sdk.loadmore.RecyclerViewWithFooter recyclerView
        , android.support.v4.widget.SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentEdit = commentEdit;
        this.sendButton = sendButton;
        this.discussLayout = discussLayout;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public final android.widget.LinearLayout discussLayout;
    @NonNull
    public final com.solbevia.sdk.widget.ProgressLayout progressLayout;
    @NonNull
    public final com.solbevia.sdk.loadmore.RecyclerViewWithFooter recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
}
