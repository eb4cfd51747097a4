/*
 * Abstract base that keeps the menu view and two bindable int totals for the concrete binding. The
 * menu reference is fixed at construction. The subclass supplies the setters and copies the two
 * ints into its texts each time it rebinds.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.solbevia.sdk.dropdownmenu.MrDropDownMenu;

/**
 * Base binding of the month performance screen: the drop-down filter menu and the two totals
 * above it. setYear takes the total contribution count, setMonth the total in-group count.
 */
public abstract class FragmentDropDownBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor, so screen code can keep this reference for the
     * binding's whole lifetime.
     */
    @NonNull
    public final MrDropDownMenu dropDownMenu;
    /**
     * Protected so the subclass can read it during its binding pass; it is 0 until setYear runs,
     * and a first bind shows "0".
     */
    @Bindable
    protected int year;
    @Bindable
    protected int month;

    protected FragmentDropDownBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MrDropDownMenu dropDownMenu) {
        super(bindingComponent, root, localFieldCount);
        this.dropDownMenu = dropDownMenu;
    }

    public abstract void setYear(int year);

    public abstract void setMonth(int month);
}
