/*
 * Looks up the toolbar views once, in the constructor, so views added under the root later are not
 * found. Each listener setter makes its button visible and attaches the listener in one step
 * through show, while clearAction and getSearchEditText switch views off again. Titles arrive both
 * from direct calls and from SimoActivity.onTitleChanged.
 */
package com.solbevia.share.view.base;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevia.share.R;

/**
 * Drives the views of include_toolbar found under one root view: title, back button, the left
 * menu button, search, add and collection icons, and the search box. A layout without one of
 * these views simply leaves that call without effect.
 */
public class ToolbarHelper {
    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView mainMenuButton;
    private final ImageView searchButton;
    private final ImageView addButton;
    private final ImageView collectionButton;
    private final EditText searchEditText;

    public ToolbarHelper(View root) {
        // findViewById returns null for an id that is not in the layout, and the null checks below
        // rely on this.
        titleView = (TextView) root.findViewById(R.id.toolbar_title);
        backButton = (ImageView) root.findViewById(R.id.toolbar_back);
        mainMenuButton = (ImageView) root.findViewById(R.id.toolbar_main_menu);
        searchButton = (ImageView) root.findViewById(R.id.toolbar_search);
        addButton = (ImageView) root.findViewById(R.id.toolbar_add);
        collectionButton = (ImageView) root.findViewById(R.id.toolbar_collection);
        searchEditText = (EditText) root.findViewById(R.id.toolbar_et);
    }

    /**
     * Shows the back button, which goes back from the given activity.
     */
    public void attach(final Activity activity) {
        show(backButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls onBackPressed rather than finish, so the activity's own back handling
                // still applies.
                activity.onBackPressed();
            }
        });
    }

    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * The left button of the home tabs.
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        show(mainMenuButton, listener);
    }

    public void setSearchClickListener(View.OnClickListener listener) {
        show(searchButton, listener);
    }

    public void setAddClickListener(View.OnClickListener listener) {
        show(addButton, listener);
    }

    /**
     * Hides the add button again.
     */
    public void clearAction() {
        if (addButton != null) {
            // Removes the listener as well as hiding the view, so a stale action cannot run.
            addButton.setOnClickListener(null);
            addButton.setVisibility(View.GONE);
        }
    }

    /**
     * The right icon is the collection button.
     */
    public void setRightIconClickListener(View.OnClickListener listener) {
        show(collectionButton, listener);
    }

    public ImageView getRightIcon() {
        // May be null when the layout has no collection icon.
        return collectionButton;
    }

    /**
     * The search box that replaces the title on search screens.
     */
    public EditText getSearchEditText() {
        if (searchEditText != null) {
            // A getter with a side effect: calling it shows the search box and hides the title,
            // even when the caller only wanted the field.
            searchEditText.setVisibility(View.VISIBLE);
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
        }
        return searchEditText;
    }

    private void show(View view, View.OnClickListener listener) {
        if (view != null) {
            // Visibility is set even when the listener is null, which leaves a visible button that
            // does nothing when tapped.
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(listener);
        }
    }
}
