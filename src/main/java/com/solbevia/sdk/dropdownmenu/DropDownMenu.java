/*
 * Builds a vertical layout of a tab strip, a one-pixel line and a container. The container stacks
 * the caller's content, a mask and a popup frame in that order, so popups draw over the mask and
 * the mask over the content. setDropDownMenu must run once after construction and before any tab
 * is tapped, because switchMenu and closeMenu use the mask and popup frame it creates. Tab clicks
 * go through switchMenu, which keeps position in step with the selected tab and the one visible
 * popup. closeMenu undoes exactly that state.
 */
package com.solbevia.sdk.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * A strip of tabs over a content view. Tapping a tab opens its popup view over the content (with a
 * dimming mask that closes it on tap); tapping the open tab again closes it. The tab strip holds
 * tab, divider, tab, divider ... so tab i is child 2 * i. A tab whose menu data is empty is a plain
 * label and opens nothing.
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Children alternate tab and divider, with no divider after the last tab.
     */
    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    /**
     * Holds one popup per tab in tab order, so popup i is child i. Callers must pass as many popup
     * views as tab texts, or switchMenu finds no child for a tab.
     */
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * May be null or shorter than the tab list; a tab with no entry here always opens its popup.
     */
    private List<String[]> menuData;
    /**
     * Index of the open tab, -1 while all are closed.
     */
    private int position = -1;

    public DropDownMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View underline = new View(context);
        underline.setBackgroundColor(Color.LTGRAY);
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        // Height 0 with weight 1 gives the container all the height left under the 44dp strip and
        // the line.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Builds one tab per text with the popup view of the same index, and puts contentView under
     * them. menuHeight above 0 limits a longer list popup to that many rows.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView,
                                List<String[]> menuData, int menuHeight) {
        this.menuData = menuData;
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i, i == tabTexts.size() - 1);
        }
        // Index 0 keeps the content beneath the mask and the popup frame that are added next.
        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // Added after the mask so it draws above it, and taps on a popup reach the popup, not the
        // mask.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (View popupView : popupViews) {
            // Every popup starts hidden; switchMenu shows only the popup of the open tab.
            popupView.setVisibility(GONE);
            popupView.setBackgroundColor(Color.WHITE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, popupHeight(popupView, menuHeight)));
        }
    }

    public LinearLayout getTabMenuView() {
        return tabMenuView;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Sets the text of the open tab.
     */
    public void setTabText(String text) {
        // With no tab open nothing changes; the cast holds because the even children of the strip
        // are the TextView tabs.
        if (position != -1) {
            ((TextView) tabMenuView.getChildAt(position * 2)).setText(text);
        }
    }

    public void closeMenu() {
        if (position == -1) {
            return;
        }
        // Undoes each step of switchMenu, then marks all tabs closed.
        tabMenuView.getChildAt(position * 2).setSelected(false);
        popupMenuViews.getChildAt(position).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        position = -1;
    }

    private void switchMenu(int index) {
        // Tapping the open tab again closes it.
        if (position == index) {
            closeMenu();
            return;
        }
        // A tab with an empty array is a plain label: the tap does nothing, and a popup that is
        // already open stays open.
        if (menuData != null && index < menuData.size() && menuData.get(index).length == 0) {
            return;
        }
        // Hides the previous popup first so only one stays visible; e.g. with tab 1 open, tapping
        // tab 2 hides popup 1, then selects strip child 4 and shows popup 2.
        closeMenu();
        position = index;
        tabMenuView.getChildAt(index * 2).setSelected(true);
        popupMenuViews.getChildAt(index).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    private void addTab(String text, final int index, boolean last) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setPadding(dp(4), 0, dp(4), 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        // Width 0 with weight 1 shares the strip width evenly between the tabs.
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // Leaving out the divider after the last tab keeps tab i at child 2 * i.
        if (!last) {
            View divider = new View(getContext());
            divider.setBackgroundColor(Color.LTGRAY);
            LayoutParams params = new LayoutParams(1, LayoutParams.MATCH_PARENT);
            params.topMargin = dp(10);
            params.bottomMargin = dp(10);
            tabMenuView.addView(divider, params);
        }
    }

    /**
     * Height of a popup: a list with more rows than menuHeight shows menuHeight rows, anything
     * else wraps its content.
     */
    private int popupHeight(View popupView, int menuHeight) {
        // The list's adapter must be set before setDropDownMenu, since the height is computed only
        // once, here.
        if (menuHeight > 0 && popupView instanceof ListView) {
            ListView listView = (ListView) popupView;
            Adapter adapter = listView.getAdapter();
            if (adapter != null && adapter.getCount() > menuHeight) {
                // Measures the first row unconstrained and takes every row to be that tall; e.g.
                // 10 rows, menuHeight 5 and a 48px row give 240px.
                View row = adapter.getView(0, null, listView);
                row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                return row.getMeasuredHeight() * menuHeight;
            }
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: dp(12) at density 2.625 is 31.5, plus 0.5 gives 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
