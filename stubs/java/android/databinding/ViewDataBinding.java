// Stands in for android.databinding.ViewDataBinding of the Android data binding runtime
// (com.android.databinding:library), which is not served here. The hand-written binding classes in
// share/binding and sdk/databinding extend it: it maps the tagged views of a layout into their
// slots (tags "binding_N", ids from sViewsWithIds, included layouts), runs executeBindings when a
// rebind is asked for, and rebinds when an observed model reports a property change.
package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Root view -> its binding, filled by setRootTag. */
    private static final WeakHashMap<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<View, ViewDataBinding>();

    private final View root;
    private final PropertyListener[] localFieldObservers;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean pendingRebind;
    private boolean executingBindings;
    private ViewDataBinding containingBinding;

    /**
     * bindingComponent is dropped here, while the library keeps it for the generated bindings.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.localFieldObservers = new PropertyListener[localFieldCount];
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return root;
    }

    /** The binding whose root is this view, or null. */
    static ViewDataBinding getBinding(View view) {
        return ROOT_BINDINGS.get(view);
    }

    /**
     * Records the binding in ROOT_BINDINGS instead of setting a tag on the view, as the library
     * does, so the view's own tags stay unchanged.
     */
    protected void setRootTag(View view) {
        ROOT_BINDINGS.put(view, this);
    }

    /** The bindings here observe no LiveData, so the owner is not needed. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    /**
     * Marks the binding for a rebind on the main thread. An included binding hands the request to
     * the binding that contains it, which executes its children with itself.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // Always posts to a main-looper Handler, while the library waits for the next
        // Choreographer frame on API 16 and up. rebindRunnable also binds even when the root is
        // not attached to a window, where the library on API 19 and up waits for the attach.
        mainHandler.post(rebindRunnable);
    }

    /** Runs the pending bindings now (on the outermost binding, which runs the included ones). */
    public void executePendingBindings() {
        if (containingBinding == null) {
            executeBindingsInternal();
        } else {
            containingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (executingBindings) {
            // A change made while binding is bound in the next pass.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executingBindings = true;
        executeBindings();
        executingBindings = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /**
     * Observes the model in this local field: a property change goes to onFieldChange and, when
     * that returns true, to requestRebind. Null stops observing. Returns whether the observed
     * object changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        PropertyListener listener = localFieldObservers[localFieldId];
        if (listener != null) {
            if (listener.target == observable) {
                return false;
            }
            listener.target.removeOnPropertyChangedCallback(listener);
            localFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return listener != null;
        }
        listener = new PropertyListener(this, localFieldId, observable);
        localFieldObservers[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object sender, int fieldId) {
        if (onFieldChange(localFieldId, sender, fieldId)) {
            requestRebind();
        }
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        // Always calls Context.getDrawable, which exists from API 21; the library falls back to
        // Resources.getDrawable below that.
        return view.getContext().getDrawable(resourceId);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    /**
     * Fills numBindings slots from the views under root: the root of the layout (tag
     * "layout/<name>_0") is slot 0, a view tagged "binding_N" is slot N, a view whose id is in
     * viewsWithIds takes the slot given there, and an included layout (its root tagged
     * "layout/<included>_0", a child of the view owning the slot named in includes) is replaced by
     * its binding, made through the mappers.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true, -1);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot, int ownerIndex) {
        // A view that already has a binding is mapped like any other here, while the library skips
        // such a view and everything under it.
        Object tag = view.getTag();
        String stringTag = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (stringTag != null && isRoot && stringTag.startsWith(LAYOUT_TAG_PREFIX)) {
            index = 0;
        } else if (stringTag != null && stringTag.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(stringTag.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        // The views of another binding layout belong to that layout's binding.
        if (!isRoot && stringTag != null && stringTag.startsWith(LAYOUT_TAG_PREFIX)) {
            return;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        int owner = index >= 0 ? index : ownerIndex;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!bindInclude(bindingComponent, child, bindings, includes, owner)) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false, owner);
            }
        }
    }

    /** Binds child if it is the root of a layout included under slot owner (or, failing that, any slot). */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int owner) {
        Object tag = child.getTag();
        if (includes == null || !(tag instanceof String)) {
            return false;
        }
        String stringTag = (String) tag;
        if (!stringTag.startsWith(LAYOUT_TAG_PREFIX) || !stringTag.endsWith("_0")) {
            return false;
        }
        String name = stringTag.substring(LAYOUT_TAG_PREFIX.length(), stringTag.length() - 2);
        if (owner >= 0 && bindInclude(bindingComponent, child, bindings, includes, owner, name)) {
            return true;
        }
        for (int slot = 0; slot < includes.layouts.length; slot++) {
            if (bindInclude(bindingComponent, child, bindings, includes, slot, name)) {
                return true;
            }
        }
        return false;
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int slot, String name) {
        String[] layouts = includes.layouts[slot];
        if (layouts == null) {
            return false;
        }
        for (int k = 0; k < layouts.length; k++) {
            int index = includes.indexes[slot][k];
            if (layouts[k].equals(name) && bindings[index] == null) {
                bindings[index] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[slot][k]);
                return true;
            }
        }
        return false;
    }

    /** Watches one observed model for one binding without keeping the binding alive. */
    private static class PropertyListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        private final Observable target;

        PropertyListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<ViewDataBinding>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                target.removeOnPropertyChangedCallback(this);
                return;
            }
            owner.handleFieldChange(localFieldId, sender, propertyId);
        }
    }

    /** The layouts included in a binding layout, per slot of the view that holds the include. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
