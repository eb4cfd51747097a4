/*
 * Binding adapters that replace android:onClick with a debounced listener, set the layout height
 * and top margin from float values, set a background by resource id, and fill a ProgressBar.
 */
package com.solbevia.share.adapter;

import android.databinding.BindingAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.solbevia.share.listener.DebouncedClickListener;

public class ViewBindingAdapters {
	@BindingAdapter("android:onClick")
	public static void bindOnClick(View v, final View.OnClickListener onClickListener) {
		// The wrapper is installed even when the listener is null; clicks then reach onSingleClick
		// and do nothing.
		v.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onSingleClick(View view) {
				if (onClickListener != null) {
					onClickListener.onClick(view);
				}
			}
		});
	}

	@BindingAdapter("android:layout_height")
	public static void setLayoutHeight(View view, float height) {
		// The cast needs MarginLayoutParams. Null params change nothing, and the float is
		// truncated, so 12.9 becomes 12.
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.height = (int) height;
			view.setLayoutParams(layoutParams);
		}
	}

	@BindingAdapter("android:layout_marginTop")
	public static void setLayoutMarginTop(View view, float topMargin) {
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.setMargins(layoutParams.leftMargin, (int) topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
			view.setLayoutParams(layoutParams);
		}
	}

	@BindingAdapter("backgroudResId")
	public static void setBackgroundRes(View view, int resId) {
		view.setBackgroundResource(resId);
	}

	@BindingAdapter({"max", "progress"})
	public static void bindProgress(ProgressBar progressBar, int max, int progress){
		// A zero or negative value in either leaves the bar as it was. Max is set first because
		// progress is clamped to the current max: with an old max of 100, progress 150 under a new
		// max of 200 would otherwise end at 100.
		if(progress>0 && max>0){
			progressBar.setMax(max);
			progressBar.setProgress(progress);
		}
	}
}
