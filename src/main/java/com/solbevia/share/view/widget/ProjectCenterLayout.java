/*
 * A vertical list of rows built by data binding: setCenterList drops the previous rows, then
 * inflates item_center once per entry, binds the entry to the row's item variable and appends it
 * in list order, so each call replaces everything shown.
 */
package com.solbevia.share.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solbevia.sdk.DataBindingIds;
import com.solbevia.share.R;
import com.solbevia.share.model.UserInfoViewModel;

import java.util.List;

/**
 * The research centers of a project, one item_center row each; hidden when there are none.
 */
public class ProjectCenterLayout extends LinearLayout {

    public ProjectCenterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCenterList(List<UserInfoViewModel> centers) {
        // Clearing first keeps a repeated call, such as a rebind, from stacking a second set of
        // rows.
        removeAllViews();
        if (centers == null || centers.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (UserInfoViewModel center : centers) {
            // Passing false for attachToRoot gives the row this layout's params without adding it,
            // so addView below adds it once, after binding.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_center, this, false);
            binding.setVariable(DataBindingIds.item, center);
            binding.executePendingBindings();
            addView(binding.getRoot());
        }
    }
}
