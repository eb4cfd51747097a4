/*
 * Takes the footer of RecyclerViewWithFooter through a whole paging cycle in a Robolectric
 * activity: the list is filled in pages of 30 rows and scrolled, with the main looper run after
 * each step so layout and scroll callbacks happen. The counters check that the footer asks once
 * per page, and the lookups check which text it shows in each state.
 */
package com.solbevia.sdk.loadmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Looper;

import com.solbevia.sdk.adapter.SingleTypeAdapter;
import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.binding.RefreshListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The footer of the lists' layout (fragment_list) under the app's row adapter. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewWithFooterTest {

    /**
     * Counts runs of the load-more listener; these are fields rather than locals because the
     * lambdas change them.
     */
    private int asked;
    private int retried;

    @Test
    public void asksOnceForTheNextPageAtItsEndWhileLoadingAndShowsEndEmptyAndFailureWithRetry() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshListBinding binding = DataBindingUtil.setContentView(activity, R.layout.fragment_list);
        RecyclerViewWithFooter list = binding.recyclerView;
        SingleTypeAdapter<String> adapter = new SingleTypeAdapter<>(activity, R.layout.item_history);
        adapter.setItems(new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnLoadMoreListener(() -> asked++);
        // Loading state on a list with no rows: even though its end is in view, it must not ask,
        // since there is no page to follow.
        list.setLoading();
        idle();
        assertEquals("an empty list asked for a second page", 0, asked);

        adapter.setItems(rows(0));
        idle();
        assertEquals("asked before the end was reached", 0, asked);
        list.scrollToPosition(30);
        idle();
        assertEquals(1, asked);
        // Moving off the end and back while still loading must not fire the listener a second
        // time.
        list.scrollBy(0, -5);
        list.scrollBy(0, 5);
        idle();
        assertEquals("the same page was asked for twice", 1, asked);

        // The page answered with more to come: reaching the new end asks again.
        list.setLoading();
        // Rows 30 to 59 follow rows 0 to 29, so position 60 is again the footer just past the last
        // row, as position 30 was before.
        adapter.addItems(rows(30));
        idle();
        list.scrollToPosition(60);
        idle();
        assertEquals(2, asked);

        list.setEnd();
        idle();
        assertNotNull(AppTest.withText(list, "没有更多了"));
        list.scrollBy(0, -5);
        list.scrollBy(0, 5);
        idle();
        assertEquals("asked after the last page", 2, asked);
        list.setEmpty();
        idle();
        assertNotNull(AppTest.withText(list, "暂无数据"));

        // Failure puts a retry prompt in the footer, and the prompt's parent row takes the click.
        list.setFailure(v -> retried++);
        idle();
        // A tap on the footer row.
        ((android.view.View) AppTest.withText(list, "加载失败，点击重试").getParent()).performClick();
        idle();
        assertEquals(1, retried);
        assertNull(AppTest.withText(list, "加载失败，点击重试"));
        assertNotNull(AppTest.withText(list, "正在加载..."));
        // The click called the retry handler and put the footer back into loading, and that change
        // alone must not count as a new request.
        assertEquals("the retry asked for the page, the footer must not ask again", 2, asked);
    }

    private static List<String> rows(int from) {
        List<String> rows = new ArrayList<>();
        for (int i = from; i < from + 30; i++) {
            rows.add("row " + i);
        }
        return rows;
    }

    /**
     * Runs every task due on the main looper, where the list posts its layout and scroll work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
