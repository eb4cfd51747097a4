/*
 * Holds final references to the toolbar view and the nine views inside it, set once by the
 * generated subclass. Screens can then reach the toolbar's buttons, search field and titles
 * without looking them up by id.
 */
package com.solbevia.share.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevia.share.view.widget.AlwaysMarqueeTextView;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final View dividerLine;
    @NonNull
    public final com.solbevia.share.view.widget.TranslateToolbar toolbar;
    @NonNull
    public final ImageView addButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView collectionButton;
    @NonNull
    public final ImageView mainMenuButton;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AlwaysMarqueeTextView tsTitleView;

    /**
     * The parameters come in a different order from the field declarations, with the search field
     * before the main menu button. Callers pass the views by position, so a reordering here would
     * silently assign the wrong view to a field of the same type.
     */
    protected ToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , View dividerLine
        , com.solbevia.share.view.widget.TranslateToolbar toolbar
        , ImageView addButton
        , ImageView backButton
        , ImageView collectionButton
        , EditText searchEditText
        , ImageView mainMenuButton
        , ImageView searchButton
        , TextView titleView
        , AlwaysMarqueeTextView tsTitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dividerLine = dividerLine;
        this.toolbar = toolbar;
        this.addButton = addButton;
        this.backButton = backButton;
        this.collectionButton = collectionButton;
        this.searchEditText = searchEditText;
        this.mainMenuButton = mainMenuButton;
        this.searchButton = searchButton;
        this.titleView = titleView;
        this.tsTitleView = tsTitleView;
    }
}
