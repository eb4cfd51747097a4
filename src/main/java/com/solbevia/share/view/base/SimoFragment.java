/*
 * Holds the host activity only between attach and detach, finds toolbar views inside the
 * fragment's own view, reads arguments, and gets its component from a host that implements
 * Supplier.
 */
package com.solbevia.share.view.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.solbevia.share.di.Supplier;

/**
 * Base of every fragment: the host activity, the toolbar inside the fragment's own view, its
 * arguments, and the component the host activity supplies.
 */
public abstract class SimoFragment extends Fragment {

    public Activity activity;

    protected ToolbarHelper toolbarHelper;

    /**
     * The inflated view, kept by fragments that reuse it when the view is created again.
     */
    protected View contentView;

    @Override
    public void onAttach(Context context) {
        // Set before super.onAttach so code running inside that call already sees it; it is null
        // again after onDetach.
        activity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * Finds the toolbar views in this fragment's view; call from onViewCreated or later.
     */
    protected void initToolbar() {
        toolbarHelper = new ToolbarHelper(getView());
    }

    /**
     * The component of the given type that the host activity supplies.
     */
    public <C> C getInjected(Class<C> type) {
        // The host must implement Supplier and supply an object of the requested type, or the cast
        // throws ClassCastException.
        return type.cast(((Supplier<?>) getActivity()).get());
    }

    public String getStringArgument(String key) {
        return getArguments().getString(key);
    }

    public int getIntArgument(String key) {
        // A missing key gives 0, as Bundle.getInt does.
        return getArguments().getInt(key);
    }
}
