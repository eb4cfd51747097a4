/*
 * A RelativeLayout that wraps a DropDownMenu and fills it with one single-choice list per tab,
 * built from string arrays. setMenuData builds a ListView and DropDownMenuAdapter per tab and
 * inflates a content view holding a progress layout, swipe-refresh layout and
 * RecyclerViewWithFooter. It then hands all of these to the DropDownMenu, and the content getters
 * return null until it succeeds. A row click highlights the row, updates the tab text, closes the
 * menu and reports the tab and row to the listener. resetTabs puts every tab back on its first row
 * and title.
 */
package com.solbevia.sdk.dropdownmenu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevia.sdk.R;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MrDropDownMenu extends RelativeLayout {
    private Context context;
    private DropDownMenu dropDownMenu;
    private List<View> listViews = new ArrayList<>();
    private ProgressLayout progressLayout;
    private List<DropDownMenuAdapter> adapters = new ArrayList<>();
    private RecyclerViewWithFooter recyclerViewWithFooter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private OnTabItemClickListener onItemClickListener;
    /**
     * Holds the titles from the last successful setMenuData and stays null before that; resetTabs
     * reads them back as labels.
     */
    private String[] tabTitles;

    public MrDropDownMenu(Context context) {
        super(context);
        initView(context);
    }

    public MrDropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MrDropDownMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The layout is inflated without attaching and then added explicitly, so it becomes this
        // view's only child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dropdown_menu, this, false);
        addView(inflate);
        dropDownMenu = (DropDownMenu) inflate.findViewById(R.id.dropDownMenu);
    }

    public void setMenuData(@NonNull final String[] titles, @NonNull final List<String[]> menuData, int menuHeight) {
        // When the counts differ, the call returns without changing anything, so earlier lists,
        // titles and content views stay in place.
        if (titles.length != menuData.size()) {
            return;
        }
        this.tabTitles = titles;
        // Each call clears listViews and adapters first, so calling this twice replaces earlier
        // lists.
        listViews.clear();
        adapters.clear();
        for (int i = 0; i < menuData.size(); i++) {
            final ListView listView = new ListView(context);
            listView.setDividerHeight(0);
            // Arrays.asList wraps the caller's array without copying, so the adapter reads that
            // same array.
            final DropDownMenuAdapter adapter = new DropDownMenuAdapter(context, Arrays.asList(menuData.get(i)));
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.setSelectedPosition(position);
                    // The tab index is read from the DropDownMenu at click time, not captured from
                    // the loop variable i.
                    int mPos = dropDownMenu.getPosition();
                    // Row 0 restores the tab's own title, and any other row shows its own text.
                    // For example, with titles {"Area","Sort"} and menuData.get(1) =
                    // {"All","Newest","Price"}, row 2 on tab 1 gives "Price" and row 0 gives
                    // "Sort".
                    String tabText = position == 0 ? titles[mPos] : menuData.get(mPos)[position];
                    dropDownMenu.setTabText(tabText);
                    dropDownMenu.closeMenu();
                    if (onItemClickListener != null) {
                        // The listener runs only after the highlight, tab text and close steps.
                        onItemClickListener.onItemSelected(mPos, position);
                    }
                }
            });
            adapters.add(adapter);
            listViews.add(listView);
        }
        // Fresh content views are made on every call, so the getters return the newest ones. The
        // -1 values in the layout params are MATCH_PARENT for both width and height.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_list, null);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        progressLayout = (ProgressLayout) rootView.findViewById(R.id.progress_layout);
        recyclerViewWithFooter = (RecyclerViewWithFooter) rootView.findViewById(R.id.rv_drop_down);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        dropDownMenu.setDropDownMenu(Arrays.asList(titles), listViews, rootView, menuData, menuHeight);
    }


    public void setMenuData(@NonNull final String[] titles, @NonNull final List<String[]> menuData) {
        // Passes -1 through as menuHeight to DropDownMenu unchanged.
        setMenuData(titles, menuData, -1);
    }


    public OnTabItemClickListener getOnItemClick() {
        return onItemClickListener;
    }

    public void setOnItemClick(OnTabItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RecyclerViewWithFooter getRecyclerViewWithFooter() {
        return recyclerViewWithFooter;
    }

    public ProgressLayout getProgressLayout() {
        return progressLayout;
    }

    public SwipeRefreshLayout getSwipeRefreshLayou() {
        return swipeRefreshLayout;
    }

    public DropDownMenu getDropDownMenu() {
        return dropDownMenu;
    }

    /**
     * 重置菜单为默认状态
     */
    public void resetTabs() {
        for (int i = 0; i < listViews.size(); i++) {
            ListView listView = (ListView) listViews.get(i);
            if (listView.getAdapter() instanceof DropDownMenuAdapter) {
                DropDownMenuAdapter adapter = (DropDownMenuAdapter) listView.getAdapter();
                // This does what a click on row 0 does to the highlight and label, but the
                // listener is not called.
                adapter.resetSelection();
                if (tabTitles != null) {
                    String tabstr = tabTitles[i];
                    // Tab labels sit at even child indices (i*2). getChildAt returns null past the
                    // end, and the instanceof check then skips it.
                    if(i<=dropDownMenu.getTabMenuView().getChildCount()) {
                        View childAt = dropDownMenu.getTabMenuView().getChildAt(i * 2);
                        if (childAt instanceof TextView) {
                            ((TextView) childAt).setText(tabstr);
                        }
                    }
                }
            }
        }
    }


    /**
     * 列表监听回调
     */
    public interface OnTabItemClickListener {
        /**
         * tabPos indexes titles, and position is the row within that tab's array; 0 is the row
         * that restores the title.
         */
        void onItemSelected(int tabPos, int position);
    }
}
