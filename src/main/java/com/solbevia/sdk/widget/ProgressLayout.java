/*
 * Wraps the caller's own children in a FrameLayout and, in the constructor, adds two overlay
 * views: a centered spinner and a full-size message text. Every show method goes through showState
 * or showContent. Both switch the overlays and set every other child to VISIBLE or GONE, so only
 * one state is on screen at a time. The message text and its click listener are shared by the
 * empty, failed and network-error states, and each call replaces the listener set by the call
 * before.
 */
package com.solbevia.sdk.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its own children (the content) or one of the states loading, empty, failed and network
 * error. In the last three a message is shown, and tapping it calls the listener the state was
 * shown with.
 */
public class ProgressLayout extends FrameLayout {

    private ProgressBar loadingView;
    private TextView messageView;
    /**
     * These are the default messages. setNoDataText and setFailedText replace the first two, while
     * networkErrorText has no setter here and keeps its default.
     */
    private CharSequence noDataText = "暂无数据";
    private CharSequence failedText = "加载失败，点击重试";
    private CharSequence networkErrorText = "网络连接不可用，点击重试";

    public ProgressLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        // The overlays are added in the constructor, so they exist before inflation adds any XML
        // children. setContentVisibility tells them apart from the content by object identity, not
        // by index.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(GONE);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showLoading() {
        showState(loadingView, null, null);
    }

    public void showContent() {
        loadingView.setVisibility(GONE);
        messageView.setVisibility(GONE);
        messageView.setOnClickListener(null);
        setContentVisibility(VISIBLE);
    }

    public void showEmpty(OnClickListener listener) {
        showState(messageView, noDataText, listener);
    }

    public void showFailed(OnClickListener listener) {
        showState(messageView, failedText, listener);
    }

    public void showNetworkError(OnClickListener listener) {
        showState(messageView, networkErrorText, listener);
    }

    public void setNoDataText(CharSequence noDataText) {
        this.noDataText = noDataText;
    }

    public void setFailedText(CharSequence failedText) {
        this.failedText = failedText;
    }

    /**
     * A SwipeRefreshLayout around this layout asks it whether the list inside can still scroll.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only visible children are asked. While a state is shown the content list is GONE, so
            // this returns false and the parent treats the list as being at its edge.
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    private void showState(View stateView, CharSequence message, final OnClickListener listener) {
        setContentVisibility(GONE);
        loadingView.setVisibility(stateView == loadingView ? VISIBLE : GONE);
        messageView.setVisibility(stateView == messageView ? VISIBLE : GONE);
        // showLoading passes a null message, which clears any text left from an earlier state.
        messageView.setText(message);
        messageView.setOnClickListener(listener);
        // Setting a non-null listener makes the view clickable, but setting null leaves that flag
        // as it was, so it is turned off here. Without this, a message shown after a retry state
        // would stay clickable.
        if (listener == null) {
            messageView.setClickable(false);
        }
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingView && child != messageView) {
                child.setVisibility(visibility);
            }
        }
    }
}
