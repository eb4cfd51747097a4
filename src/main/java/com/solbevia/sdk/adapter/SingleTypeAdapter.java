/*
 * Shows every item with one layout, inflated through DataBindingUtil into a BindingViewHolder,
 * while binding each item is inherited from BaseViewAdapter.
 */
package com.solbevia.sdk.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SingleTypeAdapter<T> extends BaseViewAdapter<T> {

    protected int layoutId;

    public SingleTypeAdapter(Context context, int layoutId) {
        super(context);
        items = new ArrayList<>();
        this.layoutId = layoutId;
    }

    public BindingViewHolder createBinding(ViewGroup parent, int viewType) {
        // viewType is ignored because all rows share layoutId.
        return new BindingViewHolder<>(DataBindingUtil.inflate(inflater, getLayoutId(), parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBinding(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the contents rather than the list object, so a list taken from getItems stays
     * current; a null argument fails in addAll after the old items are cleared.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        addItems(items);
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @LayoutRes
    protected int getLayoutId() {
        return layoutId;
    }
}
