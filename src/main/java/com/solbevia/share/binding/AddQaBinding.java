/*
 * Holds references to five views: an EditText, three RadioButtons and a RadioGroup. The fields are
 * public and final, and the protected constructor sets them once. A subclass must find the views
 * in the inflated layout and pass them in, and nothing here changes them afterwards.
 */
package com.solbevia.share.binding;

import android.support.annotation.NonNull;

public abstract class AddQaBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText contentEdit;
    @NonNull
    public final android.widget.RadioButton doctorButton;
    /**
     * The views are matched by position, so a subclass must pass them in exactly this order. The
     * last three RadioButton-typed arguments would not be caught by the compiler if swapped.
     * _localFieldCount goes straight to the base class.
     */
    protected AddQaBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText contentEdit
        , android.widget.RadioButton doctorButton
        , android.widget.RadioButton otherButton
        , android.widget.RadioButton patientButton
        , android.widget.RadioGroup radioGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEdit = contentEdit;
        this.doctorButton = doctorButton;
        this.otherButton = otherButton;
        this.patientButton = patientButton;
        this.radioGroup = radioGroup;
    }
    @NonNull
    public final android.widget.RadioButton otherButton;
    @NonNull
    public final android.widget.RadioButton patientButton;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
}
