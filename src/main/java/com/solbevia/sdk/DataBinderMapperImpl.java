/*
 * Routes data binding requests for this module's layouts to their generated binding classes. A
 * layout resource id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked before a binding is built. LayoutIdMap gives the reverse path
 * from tag to layout id, and BrIdMap turns bindable variable ids into names. Other modules'
 * layouts are resolved by the mapper that collectDependencies returns.
 */
package com.solbevia.sdk;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.solbevia.sdk.databinding.ItemTypeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout is not handled here.
     */
    private static final int LAYOUT_ITEMTYPE = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type, LAYOUT_ITEMTYPE);
    }

    @Override
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, View view, int layoutId) {
        // A layout id from another module yields 0, skips the block and ends in null, leaving the
        // request to another mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ITEMTYPE: {
                    // Only this exact tag is accepted; any other tag on a view of this layout
                    // raises IllegalArgumentException instead of returning null.
                    if("layout/item_type_0".equals(tag)) {
                        return new ItemTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_type is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No layout here is bound from several root views, so the switch has no cases and a
            // known id still ends in null after the tag check.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0; for example "layout/item_type_0" gives
        // R.layout.item_type and any other string gives 0.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns null for an id not in BrIdMap, for example 4.
        return BrIdMap.idToName.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Adds the data binding library's base adapters mapper so that its layouts and ids are
        // resolved too.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class LayoutIdMap {

        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

        static {
            tagToLayoutId.put("layout/item_type_0", com.solbevia.sdk.R.layout.item_type);
        }
    }

    private static class BrIdMap {

        static final SparseArray<String> idToName = new SparseArray<String>(5);

        static {
            // Ids 1 to 3 match the three @Bindable fields of BaseItemBinding; id 0 names the entry
            // for all properties.
            idToName.put(0, "_all");
            idToName.put(1, "item");
            idToName.put(2, "expandPresenter");
            idToName.put(3, "presenter");
        }
    }
}
