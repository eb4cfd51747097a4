// Stands in for android.databinding.DataBinderMapper of the Android data binding runtime
// (com.android.databinding:library), which is not served here. The two hand-written
// DataBinderMapperImpl classes extend it; DataBindingUtil walks them and their dependencies to
// find the binding class of a layout.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers to ask for layouts this one does not know; none unless overridden. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
