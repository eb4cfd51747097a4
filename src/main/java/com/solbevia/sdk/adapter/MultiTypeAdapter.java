package com.solbevia.sdk.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.LayoutRes;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter implementation for multiple item view types.
 */
public class MultiTypeAdapter extends BaseViewAdapter {

    /**
     * Kept in step with items: same length, and entry i is the view type of item i. Every mutator
     * changes both lists.
     */
    protected ArrayList<Integer> viewTypes;
    private ArrayMap<Integer, Integer> typeLayouts = new ArrayMap<>();

    public interface TypeResolver {
        /**
         * Called to resolve actual view type for item.
         *
         * @param object model for current position
         * @return type for given model
         */
        int resolveType(Object object);
    }

    public MultiTypeAdapter(Context context) {
        this(context, null);
    }

    /**
     * Only the current entries are copied. Later changes to the caller's map do not reach this
     * adapter.
     */
    public MultiTypeAdapter(Context context, Map<Integer, Integer> layouts) {
        super(context);
        items = new ArrayList<>();
        viewTypes = new ArrayList<>();
        if (layouts != null && !layouts.isEmpty()) {
            typeLayouts.putAll(layouts);
        }
    }

    public BindingViewHolder createBinding(ViewGroup parent, int viewType) {
        // The type must have a layout registered through the constructor or putLayout.
        return new BindingViewHolder<>(DataBindingUtil.inflate(inflater, getLayoutForType(viewType), parent, false));
    }

    public void putLayout(Integer type, Integer layout) {
        typeLayouts.put(type, layout);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBinding(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    /**
     * Sets new items for single view type.
     *
     * @param items new items to use
     * @param type item type identifier
     */
    public void setItems(List items, int type) {
        this.items.clear();
        this.viewTypes.clear();
        // A null list becomes a single null item of the given type rather than an empty list.
        if (items == null) {
            addItem(null, type);
        } else {
            addAllItems(items, type);
        }
    }

    /**
     * Sets new items and automatically determine type of each item by using {@link TypeResolver}.
     *
     * @param items new items to use
     * @param typeResolver type resolver
     */
    public void setItemsByType(List items, TypeResolver typeResolver) {
        this.items.clear();
        this.viewTypes.clear();
        addAllByType(items, typeResolver);
    }

    /**
     * Appends single item with given type.
     *
     * @param item single item to add
     * @param type view type for item
     */
    public void addItem(Object item, int type) {
        items.add(item);
        viewTypes.add(type);
        // Full refresh rather than notifyItemInserted, even though only one row was appended.
        notifyDataSetChanged();
    }

    /**
     * Inserts single item.
     *
     * @param position position to insert
     * @param item item to insert
     * @param type item type
     */
    public void insertItem(int position, Object item, int type) {
        items.add(position, item);
        viewTypes.add(position, type);
        notifyItemInserted(position);
    }

    /**
     * Appends batch of items with common type.
     *
     * @param items list of items to set
     * @param type common type for items
     */
    public void addAllItems(List items, int type) {
        this.items.addAll(items);
        // One type per appended item keeps viewTypes the same length as items.
        for (int i = 0; i < items.size(); i++) {
            viewTypes.add(type);
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts batch of list items. New items are inserted on given position, extending list to right.
     *
     * @param position position to insert
     * @param items list of items to set
     * @param type common type for items
     */
    public void insertAllItems(int position, List items, int type) {
        this.items.addAll(position, items);
        for (int i = 0; i < items.size(); i++) {
            // Types go into the same slots as the items. For example, position 2 with 3 items
            // fills indices 2, 3 and 4.
            viewTypes.add(position + i, type);
        }
        notifyItemRangeInserted(position, items.size());
    }

    /**
     * Append items by determining type with {@link TypeResolver}.
     *
     * @param items list of items to set
     * @param typeResolver type resolver
     */
    public void addAllByType(List items, TypeResolver typeResolver) {
        this.items.addAll(items);
        for (int i = 0; i < items.size(); i++) {
            // The resolver is called once per new item, in list order.
            viewTypes.add(typeResolver.resolveType(items.get(i)));
        }
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        // Removes the type first. The super call removes the item and notifies, so both lists
        // match when the view layer is told.
        viewTypes.remove(position);
        super.removeItem(position);
    }

    @Override
    public void clearItems() {
        viewTypes.clear();
        super.clearItems();
    }

    @LayoutRes
    protected int getLayoutForType(int viewType) {
        // Unboxing fails with NullPointerException if no layout was registered for viewType.
        return typeLayouts.get(viewType);
    }

}
