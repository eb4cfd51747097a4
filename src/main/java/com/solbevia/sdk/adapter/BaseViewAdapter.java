package com.solbevia.sdk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.solbevia.sdk.DataBindingIds;

import java.util.List;

/**
 * Subclasses must assign items before the adapter is queried, since getItemCount and bindItem use
 * it directly.
 */
public abstract class BaseViewAdapter<T> extends RecyclerView.Adapter {

    protected final LayoutInflater inflater;
    protected List<T> items;
    protected ViewAdapterCallback callback;
    protected ViewOnBindListener bindListener;

    public BaseViewAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder itemHolder, int position) {
        // Every holder must be a BindingViewHolder, so subclasses create holders through
        // createBinding.
        bindItem((BindingViewHolder)itemHolder, position);
    }

    /**
     * Bind model to ViewDataBinding and fire bind listener if its registered.
     *
     * @param holder holder to bind
     * @param position bind position
     */
    public void bindItem(BindingViewHolder holder, int position) {
        final T object = items.get(position);
        holder.getBinding().setVariable(DataBindingIds.item, object);
        holder.getBinding().setVariable(DataBindingIds.presenter, getCallback());
        // Binds right away rather than on the next frame, so a recycled row never shows the
        // previous item's values.
        holder.getBinding().executePendingBindings();
        if (bindListener != null) {
            // The listener runs after binding and gets the type that getItemViewType reports for
            // this position.
            bindListener.onBind(holder, position, getItemViewType(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void removeItem(int position) {
        // Removes by index. An out-of-range position throws before any notification is sent.
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void setBindListener(final ViewOnBindListener bindListener) {
        this.bindListener = bindListener;
    }

    public void setCallback(final ViewAdapterCallback callback) {
        this.callback = callback;
    }

    protected ViewAdapterCallback getCallback() {
        return callback;
    }

    public interface ViewOnBindListener {
        /**
         * Called whenever adapter perform binding new model to view.
         *
         * @param itemHolder current item holder
         * @param position current position
         * @param viewType current view type
         */
        void onBind(final BindingViewHolder itemHolder, int position, int viewType);
    }

    /**
     * Designated empty interface for callback.
     */
    public interface ViewAdapterCallback {
    }
}
