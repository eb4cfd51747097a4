/*
 * Wraps whatever adapter is set in a FooterAdapter, which forwards the inner adapter's item
 * changes unchanged and appends the footer row at index innerCount. Positions stay valid because
 * the footer sits after all items. Every public state method goes through setState, which resets
 * the request flag and tells the wrapper whether to change, insert or remove the footer.
 * onScrolled watches for the footer becoming the last visible row and posts onLoadMore. When the
 * page answers, the caller must call setLoading, setEnd, setEmpty or setFailure, because no
 * further request is made until one of them runs.
 */
package com.solbevia.sdk.loadmore;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A RecyclerView whose adapter gets one footer row after the items. The footer shows loading, end,
 * empty or failure. In the loading state, scrolling the footer into view asks the
 * OnLoadMoreListener for the next page once; the next state set (after the page answered) allows
 * the next request. getAdapter returns the wrapping adapter, so its count includes the footer.
 */
public class RecyclerViewWithFooter extends RecyclerView {

    /**
     * View type of the footer row. A list holding only the footer counts as empty for the page
     * bases.
     */
    public static final int TYPE_FOOTER = -404;
    /**
     * View type of the footer row while it shows the empty state.
     */
    public static final int TYPE_EMPTY = -403;

    /**
     * Footer states; the footer's text, spinner and tap handling all follow the current one.
     */
    private static final int STATE_LOADING = 0;
    private static final int STATE_END = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_FAILURE = 3;

    /**
     * Starts in loading with the footer shown, so a new list shows the spinner until a state is
     * set.
     */
    private int state = STATE_LOADING;
    private boolean footerShown = true;
    /**
     * Set when onLoadMore was called (or a failed page is retried) and cleared by the next state,
     * so one page is asked for once.
     */
    private boolean loadMoreRequested;
    private OnLoadMoreListener onLoadMoreListener;
    private OnClickListener failureListener;
    /**
     * Null until a non-null adapter is set; every use checks it.
     */
    private FooterAdapter footerAdapter;

    public RecyclerViewWithFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Defaults to a linear manager because onScrolled only detects the footer through
        // LinearLayoutManager.
        setLinearLayout();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregisters the old wrapper from its inner adapter, so that adapter stops forwarding
        // changes to a wrapper that is no longer shown.
        if (footerAdapter != null) {
            footerAdapter.release();
        }
        // A null adapter clears the list and leaves no wrapper.
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * More can be loaded: the footer shows loading and reaching it asks for the next page.
     */
    public void setLoading() {
        setState(STATE_LOADING, true);
    }

    /**
     * Nothing more to load: the footer says so.
     */
    public void setEnd() {
        setState(STATE_END, true);
    }

    /**
     * The footer shows that there is no data.
     */
    public void setEmpty() {
        setState(STATE_EMPTY, true);
    }

    /**
     * A later page failed: the footer shows the failure, and tapping it shows loading again and
     * calls listener.
     */
    public void setFailure(OnClickListener listener) {
        // Stored before setState, so the footer rebound in the failure state reaches this listener
        // through retry.
        failureListener = listener;
        setState(STATE_FAILURE, true);
    }

    /**
     * enableLoadMore, showFooter and initFooter are the same as setLoading. disableLoadMore is the
     * same as setEnd and keeps the footer row visible.
     */
    public void enableLoadMore() {
        setLoading();
    }

    public void disableLoadMore() {
        setEnd();
    }

    public void showFooter() {
        setLoading();
    }

    /**
     * Removes the footer row; nothing more is loaded until it is shown again.
     */
    public void hideFooter() {
        setState(STATE_END, false);
    }

    public void initFooter() {
        setLoading();
    }

    public void initLayoutManager() {
        setLinearLayout();
    }

    public void setVerticalLinearLayout() {
        setLinearLayout();
    }

    public void setLinearLayout() {
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Grid of spanCount columns; the footer takes a whole row.
     */
    public void setGridLayout(int spanCount) {
        final GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer's position spans the whole row; e.g. with 3 columns and 7 items, the
                // footer at position 7 gets span 3.
                return isFooterPosition(position) ? manager.getSpanCount() : 1;
            }
        });
        setLayoutManager(manager);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only a list that already holds rows asks for more, so the footer of an empty list does
        // not start a second page while the first one loads.
        if (state != STATE_LOADING || !footerShown || loadMoreRequested || onLoadMoreListener == null
                || footerAdapter == null || footerAdapter.inner.getItemCount() == 0) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids pass this check too. While the
        // footer is shown, the last adapter position is the footer; e.g. 20 items give a count of
        // 21, and the request fires when position 20 is the last visible.
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == footerAdapter.getItemCount() - 1) {
            // Set before posting, so further scroll calls before the page answers do not post
            // again.
            loadMoreRequested = true;
            // Posted, because this also runs during layout, when the adapter must not change.
            post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the listener may be cleared before the posted runnable
                    // runs.
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    private boolean isFooterPosition(int position) {
        // The footer sits only at index innerCount, and only while it is shown; e.g. with 5 items,
        // position 5 is the footer.
        return footerAdapter != null && footerShown && position == footerAdapter.inner.getItemCount();
    }

    private void setState(int newState, boolean shown) {
        // Read before footerShown changes so onFooterChanged can tell insert, remove and change
        // apart; e.g. hideFooter on a shown footer removes position innerCount.
        boolean wasShown = footerShown;
        // Any new state allows the next request.
        loadMoreRequested = false;
        state = newState;
        footerShown = shown;
        if (footerAdapter != null) {
            footerAdapter.onFooterChanged(wasShown);
        }
    }

    private void retry(View view) {
        // setState clears the request flag, so it is set again afterwards. The failure listener
        // reloads the page, and the scroll check must not call onLoadMore for the same page.
        setState(STATE_LOADING, true);
        loadMoreRequested = true;
        if (failureListener != null) {
            failureListener.onClick(view);
        }
    }

    /**
     * Same rounding as the other dp helpers: dp(8) at density 1.5 is 12.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Footer row holder; onBindViewHolder and onViewRecycled tell it apart from the inner
     * adapter's holders by its class.
     */
    private static final class FooterHolder extends ViewHolder {
        final ProgressBar progressBar;
        final TextView textView;

        FooterHolder(View itemView, ProgressBar progressBar, TextView textView) {
            super(itemView);
            this.progressBar = progressBar;
            this.textView = textView;
        }
    }

    /**
     * Shows the items of the wrapped adapter, then the footer.
     */
    private final class FooterAdapter extends Adapter<ViewHolder> {

        /**
         * The inner adapter's positions equal the wrapper's, since nothing comes before the items.
         */
        final Adapter inner;

        /**
         * Forwards each inner change with the same positions, which stay correct because the
         * footer follows every item.
         */
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // notifyItemMoved moves one item, so a move of several items refreshes the whole
                // list.
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition, toPosition);
                } else {
                    notifyDataSetChanged();
                }
            }
        };

        FooterAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        void onFooterChanged(boolean wasShown) {
            // The footer's index, whether or not it is shown right now.
            int position = inner.getItemCount();
            if (wasShown && footerShown) {
                notifyItemChanged(position);
            } else if (wasShown) {
                notifyItemRemoved(position);
            } else if (footerShown) {
                notifyItemInserted(position);
            }
        }

        @Override
        public int getItemCount() {
            // E.g. 20 items give 21 with the footer and 20 without; an empty inner adapter gives
            // only the footer row.
            return inner.getItemCount() + (footerShown ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isFooterPosition(position)) {
                // The empty state gets its own view type; both types build the same footer view.
                return state == STATE_EMPTY ? TYPE_EMPTY : TYPE_FOOTER;
            }
            return inner.getItemViewType(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Footer types are recognised by value here, so the inner adapter must not return
            // TYPE_FOOTER or TYPE_EMPTY as its own view types.
            if (viewType == TYPE_FOOTER || viewType == TYPE_EMPTY) {
                LinearLayout footer = new LinearLayout(parent.getContext());
                footer.setOrientation(LinearLayout.HORIZONTAL);
                footer.setGravity(Gravity.CENTER);
                footer.setPadding(dp(12), dp(12), dp(12), dp(12));
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ProgressBar progressBar = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleSmall);
                TextView textView = new TextView(parent.getContext());
                textView.setPadding(dp(8), 0, dp(8), 0);
                footer.addView(progressBar);
                footer.addView(textView);
                return new FooterHolder(footer, progressBar, textView);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Item holders are bound by the inner adapter at the same position.
            if (!(holder instanceof FooterHolder)) {
                inner.onBindViewHolder(holder, position);
                return;
            }
            FooterHolder footer = (FooterHolder) holder;
            // The spinner shows only while loading; the text follows the state, and the failure
            // text is the default case.
            footer.progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
            switch (state) {
                case STATE_LOADING:
                    footer.textView.setText("正在加载...");
                    break;
                case STATE_END:
                    footer.textView.setText("没有更多了");
                    break;
                case STATE_EMPTY:
                    footer.textView.setText("暂无数据");
                    break;
                default:
                    footer.textView.setText("加载失败，点击重试");
                    break;
            }
            if (state == STATE_FAILURE) {
                // Taps in the failure state go to retry with the tapped view.
                footer.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retry(v);
                    }
                });
            } else {
                // setOnClickListener leaves a view clickable even when passed null, so clickable
                // is cleared too. Otherwise a footer rebound after the failure state would still
                // take taps.
                footer.itemView.setOnClickListener(null);
                footer.itemView.setClickable(false);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Footer holders belong to this wrapper and are not passed to the inner adapter.
            if (!(holder instanceof FooterHolder)) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
