/*
 * Abstract binding base for a search filter layout. It has name and phone inputs, a gender radio
 * group with male and female buttons, and a result list, all exposed as final public fields set by
 * the subclass constructor.
 */
package com.solbevia.share.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public abstract class SearchFilterBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView resultList;

	@NonNull
	public final RadioGroup genderGroup;

	@NonNull
	public final EditText nameInput;

	@NonNull
	public final EditText phoneInput;

	@NonNull
	public final RadioButton maleRadio;

	@NonNull
	public final RadioButton femaleRadio;

	/**
	 * Bindable state written through the abstract setSelected. As a Boolean it may be null as well
	 * as true or false.
	 */
	@Bindable
	protected Boolean selected;

	protected SearchFilterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
			EditText nameInput, EditText phoneInput, RadioButton maleRadio, RadioButton femaleRadio, RadioGroup genderGroup, RecyclerView resultList) {
		super(bindingComponent, root, localFieldCount);
		this.nameInput = nameInput;
		this.phoneInput = phoneInput;
		this.maleRadio = maleRadio;
		this.femaleRadio = femaleRadio;
		this.genderGroup = genderGroup;
		this.resultList = resultList;
	}

	public abstract void setSelected(@Nullable Boolean selected);
}
