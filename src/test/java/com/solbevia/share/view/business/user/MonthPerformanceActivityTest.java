/*
 * Tests the monthly performance screen opened from Home: its paging list, the totals shown beside
 * its drop-down menu, its filters, and its keyword search with history. pick and scrollToEnd are
 * shared with other tests. pick opens a tab of the MrDropDownMenu and clicks the matching row of
 * the ListView that becomes visible. That list is found by shownList walking the view tree.
 */
package com.solbevia.share.view.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevia.sdk.dropdownmenu.MrDropDownMenu;
import com.solbevia.share.AppTest;
import com.solbevia.share.R;

import org.junit.Test;

public class MonthPerformanceActivityTest extends AppTest {

    private static MonthPerformanceActivity open() throws Exception {
        tapToStart(signIn("lina@solbevia.com", "lina2026").findViewById(R.id.llyt_performance));
        MonthPerformanceActivity screen = next(MonthPerformanceActivity.class);
        // More than zero rows means the first page has loaded.
        waitFor(() -> rows(screen) > 0);
        return screen;
    }

    /** Rows of the list, the footer left out. */
    private static int rows(MonthPerformanceActivity screen) {
        // A list of 10 data rows reports 11 items, so this returns 10. An empty adapter gives -1.
        return screen.getRecyclerView().getAdapter().getItemCount() - 1;
    }

    private static String total(MonthPerformanceActivity screen, int index) {
        // The totals are the second child of the menu's parent. index picks a TextView in it, and
        // the tests read indices 1 and 3.
        ViewGroup totals = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.drop_down_menu).getParent()).getChildAt(1);
        return ((TextView) totals.getChildAt(index)).getText().toString();
    }

    /** Opens the menu under the tab and picks the row with the text, as a person taps them. */
    static void pick(MrDropDownMenu menu, String tab, String row) {
        // The tab is found by its text, which shows the chosen value after a pick, so the year tab
        // is reopened by the label of the year chosen before.
        withText(menu, tab).performClick();
        ListView list = shownList(menu);
        assertNotNull(list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built afresh from the adapter, not taken from the screen, so rows
            // outside the visible part are found too. The click passes the position as both
            // position and id.
            View view = list.getAdapter().getView(i, null, list);
            if (withText(view, row) != null) {
                list.performItemClick(view, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    private static ListView shownList(View view) {
        // Subtrees that are not visible are skipped, so the list of a closed tab is not returned.
        // The walk is depth-first and returns the first visible ListView it reaches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void scrollToEnd(RecyclerView list) {
        // Tests scroll to the last item and then wait for the next page. In
        // listShowsTotalsAndPages, this takes 10 rows to 12.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void listShowsTotalsAndPages() throws Exception {
        MonthPerformanceActivity screen = open();
        assertEquals(10, rows(screen));
        assertEquals("182", total(screen, 1));
        assertEquals("69", total(screen, 3));
        assertNotNull(withText(screen.getWindow().getDecorView(), "42.00%"));
        scrollToEnd(screen.getRecyclerView());
        waitFor(() -> rows(screen) == 12);
        // The totals stay at 182 after paging, so they cover all matching rows and not just the
        // loaded page.
        assertEquals("182", total(screen, 1));
    }

    @Test
    public void filtersNarrowTheListAndItsTotals() throws Exception {
        MonthPerformanceActivity screen = open();
        MrDropDownMenu menu = screen.findViewById(R.id.drop_down_menu);
        pick(menu, "年份", "2025");
        // One row for that year, with a total of 22.
        waitFor(() -> rows(screen) == 1);
        assertEquals("22", total(screen, 1));
        pick(menu, "2025", "全部");
        // Picking all years brings back the 10 rows. Month 10 then narrows them to 3, and a
        // department narrows those to 1, so the filters combine.
        waitFor(() -> rows(screen) == 10);
        pick(menu, "月份", "10");
        waitFor(() -> rows(screen) == 3);
        pick(menu, "部门", "患者招募部");
        waitFor(() -> rows(screen) == 1);
        assertEquals("10", total(screen, 1));
        assertEquals("8", total(screen, 3));
    }

    @Test
    public void searchFindsByKeywordAndKeepsItInHistory() throws Exception {
        open().findViewById(R.id.toolbar_search).performClick();
        MonthPerformanceSearchActivity search = next(MonthPerformanceSearchActivity.class);
        EditText box = search.findViewById(R.id.toolbar_et);
        box.setText("李娜");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Counts here are raw adapter items: 6 for the keyword drop to 2 when month 10 is picked.
        waitFor(() -> search.getRecyclerView().getAdapter().getItemCount() == 6);
        pick(search.findViewById(R.id.drop_down_menu), "月份", "10");
        waitFor(() -> search.getRecyclerView().getAdapter().getItemCount() == 2);
        assertNotNull(withText(search.getWindow().getDecorView(), "44.00%"));
        // Clearing the box brings back the history list, recognised by its clear-history row.
        box.setText("");
        waitFor(() -> withText(search.getRecyclerView(), search.getString(R.string.clear_history)) != null);
        // The history row is tapped until the box takes the keyword, covering taps the screen
        // drops, and the search then gives the 6 items again.
        waitFor(() -> {
            ((View) withText(search.getRecyclerView(), "李娜").getParent()).performClick();
            return box.getText().toString().equals("李娜");
        });
        waitFor(() -> search.getRecyclerView().getAdapter().getItemCount() == 6);
    }
}
