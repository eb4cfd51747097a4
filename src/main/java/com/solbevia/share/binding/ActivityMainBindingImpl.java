/*
 * Builds the home screen binding from one mapBindings pass and keeps the drawer-menu binding as a
 * child. Each setter stores its value, ORs its bit into mDirtyFlags under the lock and requests a
 * rebind. executeBindings later copies and clears the flags, pushes only the changed values into
 * the menu and then runs the menu's own pass. invalidateAll and setLifecycleOwner are mirrored
 * onto the child so the two stay in step.
 */
package com.solbevia.share.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.solbevia.share.R;
import com.solbevia.share.model.DetailViewModel;

/**
 * Binding of activity_home: the DrawerLayout root is slot 0, the included navigation_view slot 1
 * (a direct child of the root), the tab host by id slot 2. Dirty bits: 0x1 clickHandler, 0x2
 * shareModel, 0x4 model, 0x8 full rebind.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are three slots: root 0, the navigation_view binding 1 and the tab host 2.
        // mapBindings is given the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"navigation_view"},
                new int[] {1},
                new int[] {R.layout.navigation_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_host, 2);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DrawerLayout) bindings[0]
                , (NavigationViewBinding) bindings[1]
                , (FragmentTabHost) bindings[2]);
        // The super constructor has already stored navigationView, so it can be registered as a
        // child binding here.
        setContainedBinding(this.navigationView);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks of executeBindings, so the next pass resends the click handler
            // and the model.
            mDirtyFlags = 0x8L;
        }
        navigationView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the click listener and 29 the user model, as in the drawer menu binding.
        if (3 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (29 == variableId) {
            setModel((DetailViewModel) variable);
        } else {
            // Any other id returns false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of this binding that the click handler changed. requestRebind
        // then schedules the pass that hands it to the menu.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setShareModel(@Nullable Object shareModel) {
        // Kept for the layout; no view of activity_home shows it.
        this.mShareModel = shareModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable DetailViewModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.mClickHandler;
        DetailViewModel model = this.mModel;
        // 0x9 is 0x1 or 0x8, meaning a new click handler or a full rebind. After setModel alone
        // the flags are 0x4, so this test is false and the menu keeps its listener.
        if ((dirtyFlags & 0x9L) != 0) {
            this.navigationView.setClickListener(clickHandler);
        }
        // 0xc is 0x4 or 0x8. For example, after invalidateAll the flags are 0x8, so both tests
        // match and the menu gets the handler and the model, even if either is still null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.navigationView.setSignInItem(model);
        }
        // The drawer menu runs its pass after it got the new values.
        executeBindingsOn(navigationView);
    }
}
