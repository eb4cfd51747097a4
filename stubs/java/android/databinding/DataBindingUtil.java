// Stands in for android.databinding.DataBindingUtil of the Android data binding runtime
// (com.android.databinding:library), which is not served here. Screens and adapters inflate their
// layouts through it; it finds the binding class of a layout by asking the mapper chain that
// starts at com.solbevia.share.DataBinderMapperImpl and goes on through collectDependencies().
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {

    private static List<DataBinderMapper> mappers;

    /** Sets the activity's content to the layout and returns the layout's binding. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        // Only the content view's first child is bound, and with a null component. The library
        // binds every view the call added and passes its default component, as it also does in
        // inflate.
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(null, content.getChildAt(0), layoutId);
    }

    /** Inflates the layout and returns its binding; the callers all pass attachToParent false. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return bind(null, inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }

    /**
     * The binding of the layout whose root is this view: the one it already has, else the first a
     * mapper makes for layoutId, else (when no mapper knows that id) the one for the layout the
     * root's "layout/<name>_0" tag names.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        // The library's package-level bind just returns its mapper's answer; the check for an
        // existing binding and the retry with the tag's layout are this stub's own.
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding != null) {
            return (T) binding;
        }
        for (DataBinderMapper mapper : mappers()) {
            binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        int tagLayoutId = root.getTag() instanceof String ? getLayoutId((String) root.getTag()) : 0;
        if (tagLayoutId != 0 && tagLayoutId != layoutId) {
            return bind(bindingComponent, root, tagLayoutId);
        }
        return null;
    }

    private static int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    /** The app's mapper followed by all the mappers it depends on, each class once. */
    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> chain = new ArrayList<DataBinderMapper>();
            List<Class<?>> seen = new ArrayList<Class<?>>();
            add(chain, seen, new com.solbevia.share.DataBinderMapperImpl());
            mappers = chain;
        }
        return mappers;
    }

    private static void add(List<DataBinderMapper> chain, List<Class<?>> seen, DataBinderMapper mapper) {
        if (seen.contains(mapper.getClass())) {
            return;
        }
        seen.add(mapper.getClass());
        chain.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(chain, seen, dependency);
        }
    }
}
