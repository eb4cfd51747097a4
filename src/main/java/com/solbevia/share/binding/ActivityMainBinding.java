/*
 * Abstract base of the home screen binding. It keeps the drawer, the drawer-menu binding and the
 * tab host as public final fields and declares three bindable variables for the subclass to store
 * and apply. navigationView is a binding, not a view, so callers reach the menu's views through
 * that binding.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.solbevia.share.model.DetailViewModel;

/**
 * Base binding of the home screen: the drawer, the tab host of the main tabs and the included
 * drawer menu (navigation_view). The click handler and the user model are passed on to the
 * drawer menu.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationViewBinding navigationView;
    @NonNull
    public final FragmentTabHost tabHost;
    @Bindable
    protected View.OnClickListener mClickHandler;
    /**
     * This is typed as Object, so any value can be set, and nothing in this class reads it.
     */
    @Bindable
    protected Object mShareModel;
    @Bindable
    protected DetailViewModel mModel;

    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            DrawerLayout drawerLayout, NavigationViewBinding navigationView, FragmentTabHost tabHost) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.tabHost = tabHost;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setShareModel(@Nullable Object shareModel);

    public abstract void setModel(@Nullable DetailViewModel model);
}
