package com.solbevia.sdk.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solbevia.sdk.DataBindingIds;

import java.util.List;

/**
 * The view type of each row is its layout resource id, taken from ItemTypeProvider, so no
 * type-to-layout map is needed.
 */
public class SuperAdapter<T extends ItemTypeProvider> extends RecyclerView.Adapter {
    protected List<T> items;
    protected LayoutInflater inflater;
    protected SuperOnBindListener bindListener;
    protected SuperCallback callback;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder itemHolder, int position) {
        bindItem((BindingViewHolder) itemHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBinding(parent, viewType);
    }

    public BindingViewHolder createBinding(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType and is inflated as is.
        return new BindingViewHolder<>(DataBindingUtil.inflate(inflater, viewType, parent, false));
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
        // Binds right away so a recycled row does not keep the previous item's values for a frame.
        holder.getBinding().executePendingBindings();
        if(bindListener != null) {
            bindListener.onBind(holder, position, getItemViewType(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rows that share a layout share a view type, so their holders can be recycled for each
        // other.
        return items.get(position).getLayoutRes();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns callback for child view actions handling.
     *
     * @return handling callback
     */
    protected SuperCallback getCallback() {
        return callback;
    }

    public interface SuperCallback {
    }

    public interface SuperOnBindListener {
        /**
         * Called whenever adapter perform binding new model to view.
         *
         * @param itemHolder current item holder
         * @param position current position
         * @param viewType current view type
         */
        void onBind(final BindingViewHolder itemHolder, int position, int viewType);
    }
}
