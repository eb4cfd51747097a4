/*
 * Checks the six tabs of the my-collection screen. The test collects eleven processes and one item
 * of each other kind, by calling ApiService.modifyPassword with an id and a kind code. It then
 * walks the tabs in pager order: it taps each title, waits for the first page and opens its first
 * row, checking the detail id and scene. On the process tab it also loads the second page and
 * opens its only row.
 */
package com.solbevia.share.view.business.user;

import static com.solbevia.share.view.business.user.MyReplyFragmentTest.list;
import static com.solbevia.share.view.business.user.MyReplyFragmentTest.rows;
import static com.solbevia.share.view.business.user.MyReplyFragmentTest.scrollTo;
import static com.solbevia.share.view.business.user.MyReplyFragmentTest.press;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.data.net.ServiceLocator;
import com.solbevia.share.data.net.service.ApiService;
import com.solbevia.share.view.business.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyCollectionFragmentTest extends AppTest {

    @Test
    public void sixTabsListTheirKindPageAndOpenTheDetail() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        // lina has collected project p2; she collects eleven processes and one of each other kind.
        ApiService api = ServiceLocator.getInstance().find(ApiService.class);
        for (int i = 1; i <= 11; i++) {
            // Kind "2" is the process tab: s1 to s11 fill its ten-row first page and leave one row
            // for the second.
            api.modifyPassword("s" + i, "2").toBlocking().first();
        }
        // Each kind code here equals the scene the matching tab's detail launch is expected to
        // carry, for example "5" and scene 5 for the question tab.
        String[][] collect = {{"p1", "1"}, {"s12", "3"}, {"s15", "4"}, {"q1", "5"}, {"e1", "6"}};
        for (String[] c : collect) {
            api.modifyPassword(c[0], c[1]).toBlocking().first();
        }

        press(home.findViewById(R.id.llyt_my_collection));
        TabLayoutActivity tabs = next(TabLayoutActivity.class);
        // tab title, rows on the first page, id opened from the first row, detail scene
        Object[][] expected = {{"项目", 2, "p1", 1}, {"流程", 10, "s1", 2}, {"培训", 1, "s12", 3},
                {"知识", 1, "s15", 4}, {"问答", 1, "q1", 5}, {"经验", 1, "e1", 6}};
        // page is both the index into expected and the pager page, so the rows of expected must
        // stay in the pager's tab order.
        for (int page = 0; page < expected.length; page++) {
            // tab is a fresh local on each pass, so the waitFor lambda below can capture it; the
            // loop counter page is not effectively final and could not be captured.
            Object[] tab = expected[page];
            press(withText(tabs.getWindow().getDecorView(), (String) tab[0]));
            RecyclerView list = list(tabs, page);
            // The project tab shows 2 rows: the p2 collected before plus the p1 collected above.
            waitFor(() -> rows(list) == (int) tab[1]);
            press(scrollTo(list, 0));
            Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The tab title is the assertion message, so a failure names the tab.
            assertEquals((String) tab[0], tab[2], detail.getStringExtra("detail_id"));
            assertEquals((String) tab[0], tab[3], detail.getIntExtra("scene", 0));
            // Only the process tab has more than one page.
            if (page == 1) {
                scrollTo(list, list.getAdapter().getItemCount() - 1);
                waitFor(() -> rows(list) == 11);
                // Position 10 is the 11th row, the only one on the second page, which is expected
                // to be s11.
                press(scrollTo(list, 10));
                assertEquals("s11", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                        .getStringExtra("detail_id"));
            }
        }
    }
}
