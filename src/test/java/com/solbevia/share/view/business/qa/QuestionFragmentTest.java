/*
 * Tests the Q&A tab's four sub-tabs and supplies helpers to the other Q&A tests. addQuestions
 * appends questions to the seed JSON that reseed receives. page finds a sub-tab's list through the
 * scene argument of QuestionFragment's child fragments. rows counts rows without the footer, and
 * shownAt scrolls and binds a row before looking for a text in it. Each list shows a header with
 * the questions on top, then a header with the rest, so expected counts include both headers.
 */
package com.solbevia.share.view.business.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.view.business.HomeActivity;
import com.solbevia.share.view.business.common.DetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class QuestionFragmentTest extends AppTest {

    /** Puts questions of the type into the seed, numbered after the text. */
    static void addQuestions(JsonObject seed, String type, String text, int count, boolean top) {
        JsonArray questions = seed.getAsJsonArray("questions");
        for (int i = 1; i <= count; i++) {
            JsonObject q = new JsonObject();
            // Ids join the type, the text length and the index, so they are distinct within one
            // call. For example, type "3", a 7-character text and i = 12 give "t3712".
            q.addProperty("question_id", "t" + type + text.length() + i);
            q.addProperty("question_type", type);
            // A single question keeps the text as given. With several, the index is appended, so
            // the twelfth reads text + "12".
            q.addProperty("question_content", count == 1 ? text : text + i);
            q.addProperty("user_id", "2");
            q.addProperty("question_create_time", "2026-12-01 10:00:00");
            // true puts the question under the on-top header.
            q.addProperty("top_status", top);
            q.add("supporters", new JsonArray());
            questions.add(q);
        }
    }

    /** The shown list of the question sub-tab with the scene "0" to "3". */
    static RecyclerView page(HomeActivity home, String scene) {
        // Searches home's fragments for QuestionFragment, then its child fragments for the one
        // whose scene argument matches.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof QuestionFragment) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    // Fragments without a view yet are skipped. null comes back until the sub-tab
                    // is created, and rows turns that into -1 so waitFor keeps polling.
                    if (scene.equals(f.getArguments().getString("scene")) && f.getView() != null) {
                        return (RecyclerView) f.getView().findViewById(R.id.rv_with_footer);
                    }
                }
            }
        }
        return null;
    }

    /** Rows of the list without its footer. */
    public static int rows(RecyclerView list) {
        // -1 never equals an expected count. Otherwise the last adapter item is taken as the
        // footer.
        return list == null ? -1 : list.getAdapter().getItemCount() - 1;
    }

    public static String shownAt(RecyclerView list, int position, String text) {
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns the text itself so asserts can compare it with the expected string, or null when
        // the row is not bound or lacks it.
        return holder != null && withText(holder.itemView, text) != null ? text : null;
    }

    @Test
    public void subTabsListTheirTypeWithTheQuestionsOnTop() throws Exception {
        reseed(seed -> {
            addQuestions(seed, "2", "受试者交通补贴标准？", 1, true);
            addQuestions(seed, "2", "随访超窗如何记录？", 1, false);
        });
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        openTab(home, 2);
        // All: the header of the questions on top, q1, q3 and the new one, the header of the rest, 5 questions.
        waitFor(() -> rows(page(home, "0")) == 10);
        withText(home.getWindow().getDecorView(), "与患者").performClick();
        // Rows: the on-top header, the added on-top question, the all header, two existing
        // questions, and the added question last, 6 in all.
        waitFor(() -> rows(page(home, "2")) == 6);
        RecyclerView patients = page(home, "2");
        // Checks positions 1, 2 and 5 from that layout.
        assertEquals("受试者交通补贴标准？", shownAt(patients, 1, "受试者交通补贴标准？"));
        assertEquals(home.getString(R.string.qa_all_header), shownAt(patients, 2, home.getString(R.string.qa_all_header)));
        assertEquals("随访超窗如何记录？", shownAt(patients, 5, "随访超窗如何记录？"));
        withText(home.getWindow().getDecorView(), "与医生").performClick();
        // Scenes "1" and "3" have no added questions here and show 4 rows each.
        waitFor(() -> rows(page(home, "1")) == 4);
        withText(home.getWindow().getDecorView(), "其它").performClick();
        waitFor(() -> rows(page(home, "3")) == 4);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Twelve type "3" questions, so the "other" sub-tab needs a second page.
        reseed(seed -> addQuestions(seed, "3", "中心启动会材料", 12, false));
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        openTab(home, 2);
        waitFor(() -> rows(page(home, "0")) > 0);
        withText(home.getWindow().getDecorView(), "其它").performClick();
        // q3 on top under its header, then the header and the first 10 of 13 questions.
        waitFor(() -> rows(page(home, "3")) == 13);
        RecyclerView others = page(home, "3");
        // rows(others) equals the footer's position, so this scrolls to the footer and starts the
        // next page.
        others.scrollToPosition(rows(others));
        // The last 3 questions raise the rows to 16, with the twelfth added question at position
        // 15.
        waitFor(() -> rows(others) == 16);
        assertEquals("中心启动会材料12", shownAt(others, 15, "中心启动会材料12"));
    }

    @Test
    public void tappingAQuestionOpensItsDetail() throws Exception {
        reseed(seed -> addQuestions(seed, "1", "盲态核查会议谁来主持？", 1, false));
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        openTab(home, 2);
        // Nine rows, one more than the seed alone gives. The added question is last, at position
        // 8.
        waitFor(() -> rows(page(home, "0")) == 9);
        RecyclerView all = page(home, "0");
        assertNotNull(shownAt(all, 8, "盲态核查会议谁来主持？"));
        tapToStart(tapTarget(withText(all.findViewHolderForAdapterPosition(8).itemView, "盲态核查会议谁来主持？")));
        // peekNextStartedActivity leaves the intent in the queue for next. A question's detail is
        // opened with scene 5.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(5, intent.getIntExtra("scene", -1));
        DetailActivity detail = next(DetailActivity.class);
        waitFor(() -> withText(detail.getWindow().getDecorView(), "盲态核查会议谁来主持？") != null);
    }
}
