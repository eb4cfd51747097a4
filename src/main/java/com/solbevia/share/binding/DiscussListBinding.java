/*
 * Exposes six views as public final fields: an EditText, an ImageView, a LinearLayout, a
 * ProgressLayout, a RecyclerViewWithFooter and a SwipeRefreshLayout. The protected constructor
 * assigns each field once from the views a subclass finds. No variables or observers are declared,
 * so the class only gives direct access to those views.
 */
package com.solbevia.share.binding;

import android.support.annotation.NonNull;

public abstract class DiscussListBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText commentEdit;
    @NonNull
    public final android.widget.ImageView sendButton;
    /**
     * The arguments are matched by position, so a subclass must pass the views in exactly this
     * order. _localFieldCount goes unchanged to the base class.
     */
    protected DiscussListBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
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
