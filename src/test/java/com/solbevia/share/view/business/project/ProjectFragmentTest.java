/*
 * Drives the project tab of the home screen under Robolectric after signing in, and provides
 * helpers that other tests import. projectList takes the list from the drop-down menu and polls
 * until its adapter reaches a row count. rowText scrolls a row into view, idles the main looper so
 * the row gets bound, and flattens its TextViews into one "|"-joined string. choose opens a filter
 * tab and clicks an entry in whichever ListView is visible. Loading is asynchronous, so every
 * check polls with waitFor. moreProjects goes to reseed before signIn, so the first load already
 * sees the larger data.
 */
package com.solbevia.share.view.business.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solbevia.sdk.dropdownmenu.MrDropDownMenu;
import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.view.business.HomeActivity;
import com.solbevia.share.view.business.common.DetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class ProjectFragmentTest extends AppTest {

    /** The project tab of a freshly signed-in home, once its first page has arrived. */
    static RecyclerView projectList(HomeActivity home, int rows) throws Exception {
        RecyclerView list = ((MrDropDownMenu) home.findViewById(R.id.drop_down_menu)).getRecyclerViewWithFooter();
        // The count includes the count header and, while more pages remain, a loading footer. Four
        // projects give 5 rows, and the first page of sixteen gives 12.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The texts of a row, joined by "|". */
    public static String rowText(RecyclerView list, int position) {
        // Scrolling only requests a layout. Idling the main looper runs it, so the holder at the
        // position exists before it is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Null while the row is not laid out, so callers inside waitFor keep polling instead of
        // failing.
        return row == null ? null : texts(row.itemView);
    }

    /**
     * Depth-first walk: a TextView yields its text plus "|", a ViewGroup joins its children in
     * order, and any other view yields "". A row with texts A and B gives "A|B|".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void listShowsTheCountAndOpensAProject() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        RecyclerView list = projectList(home, 5);
        // Row 0 is the count header, shown as matches over total: 4 of 4 with no filter.
        assertEquals("项目数：4/4|", rowText(list, 0));
        ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        // getNextStartedActivity removes the intent from the queue, so each started activity is
        // read once.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("p1", started.getStringExtra("detail_id"));
        // A missing extra reads as the default 0, so these checks fail if scene or MODULE_TYPE is
        // not sent.
        assertEquals(1, started.getIntExtra("scene", 0));
        assertEquals(1, started.getIntExtra("MODULE_TYPE", 0));
    }

    @Test
    public void eachDropDownFilterNarrowsTheList() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        MrDropDownMenu menu = (MrDropDownMenu) home.findViewById(R.id.drop_down_menu);
        RecyclerView list = projectList(home, 5);
        // disease type 肿瘤, people group 健康志愿者, phase BE, status 已结束; each set back to 全部 after
        int[][] picks = {{0, 2, 1}, {1, 2, 2}, {2, 1, 1}, {3, 2, 1}};
        for (int[] pick : picks) {
            choose(menu, pick[0], pick[1]);
            // The test waits on the header text, which changes with each filter, and then checks
            // the size. With at most four matches there is no footer, so the size is the count
            // plus 1.
            waitFor(() -> ("项目数：" + pick[2] + "/4|").equals(rowText(list, 0)));
            assertEquals(pick[2] + 1, list.getAdapter().getItemCount());
            // Entry 0 resets the tab, so each pick is tested alone and not combined with the one
            // before.
            choose(menu, pick[0], 0);
            waitFor(() -> list.getAdapter().getItemCount() == 5);
        }
        // no tumour project with healthy volunteers: no count, the empty state
        choose(menu, 0, 2);
        waitFor(() -> "项目数：1/4|".equals(rowText(list, 0)));
        choose(menu, 1, 2);
        waitFor(() -> withText(menu, "暂无数据") != null);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAppendsAPageAndPullingRefreshesFromTheFirst() throws Exception {
        // Must run before signIn so the first load reads 16 projects.
        reseed(ProjectFragmentTest::moreProjects);
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        // the header, 10 projects and the loading footer
        RecyclerView list = projectList(home, 12);
        // 16/16 shows that the header counts all matches, not just the 10 loaded.
        assertEquals("项目数：16/16|", rowText(list, 0));
        // Reaching the footer at position 11 loads the next page. The remaining 6 projects replace
        // the footer: 1 + 16 = 17 rows.
        list.scrollToPosition(11);
        waitFor(() -> list.getAdapter().getItemCount() == 17);
        // The drop back to 12 rows shows that a refresh reloads the first page instead of
        // appending to the list.
        pull(((MrDropDownMenu) home.findViewById(R.id.drop_down_menu)).getSwipeRefreshLayou());
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    /** Twelve more copies of the lung cancer project p1: 16 projects, 13 of lung cancer. */
    static void moreProjects(JsonObject seed) {
        JsonArray projects = seed.getAsJsonArray("projects");
        // Ids p5 to p16 follow the four seeded projects. deepCopy gives each copy its own object,
        // so setting its id leaves p1 unchanged.
        for (int i = 5; i <= 16; i++) {
            JsonObject copy = projects.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("project_id", "p" + i);
            projects.add(copy);
        }
    }

    /** What a finger pulling the list down sets off: the refresh listener the screen gave the layout. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener, which has no
        // getter, so reflection reads it. onRefresh is then called directly on the calling thread;
        // if no listener was set, the call throws a NullPointerException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static void choose(MrDropDownMenu menu, int tab, int item) {
        // Tab n is clicked at child 2n of the tab strip, which skips the children placed between
        // tabs.
        menu.getDropDownMenu().getTabMenuView().getChildAt(tab * 2).performClick();
        // The click opens that tab's choices. The only visible ListView under the menu is taken as
        // the open one.
        ListView choices = findShownList(menu.getDropDownMenu());
        // The entry index is passed as both the position and the id.
        choices.performItemClick(choices.getChildAt(item), item, item);
    }

    private static ListView findShownList(View view) {
        // Hidden subtrees are pruned, so the lists of closed tabs are skipped even if they are
        // present in the hierarchy.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findShownList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
