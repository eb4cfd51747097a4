/*
 * Tests the experience tab's boards and supplies helpers other tests use. addExperiences adds rows
 * to the server's seed JSON, and board finds the list of a board's child fragment inside the tab.
 * The tests check what each board lists, paging ten at a time, and that tapping an experience
 * opens the detail screen as scene 6.
 */
package com.solbevia.share.view.business.experience;

import static com.solbevia.share.view.business.qa.QuestionFragmentTest.rows;
import static com.solbevia.share.view.business.qa.QuestionFragmentTest.shownAt;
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

public class ExperienceTabFragmentTest extends AppTest {

    /** Puts experiences of the board into the seed, numbered after the title. */
    static void addExperiences(JsonObject seed, String type, String title, int count) {
        JsonArray experiences = seed.getAsJsonArray("experiences");
        for (int i = 1; i <= count; i++) {
            JsonObject e = new JsonObject();
            // The id joins t, the board, the title length and the index. For example, board 2 with
            // a five-character title at index 3 gives t253.
            e.addProperty("experience_id", "t" + type + title.length() + i);
            e.addProperty("experience_type", type);
            // A single experience keeps its title, while several get their index appended, so the
            // twelfth ends in 12.
            e.addProperty("experience_title", count == 1 ? title : title + i);
            e.addProperty("experience_content", "做法与体会");
            e.addProperty("user_id", "2");
            e.addProperty("experience_create_time", "2026-12-01 10:00:00");
            e.add("file_list", new JsonArray());
            experiences.add(e);
        }
    }

    /** The shown list of the sharing sub-tab with the scene "1" or "2". */
    static RecyclerView board(HomeActivity home, String scene) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ExperienceTabFragment) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    // Only child fragments whose view exists are taken, so a board that is not
                    // created yet gives null.
                    if (scene.equals(f.getArguments().getString("scene")) && f.getView() != null) {
                        return (RecyclerView) f.getView().findViewById(R.id.rv_with_footer);
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void boardsListTheirExperiencesAndPage() throws Exception {
        reseed(seed -> {
            addExperiences(seed, "1", "PM周会纪要模板", 1);
            addExperiences(seed, "2", "社区招募第", 12);
        });
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        openTab(home, 3);
        // e1, e3, e5 and the new one.
        waitFor(() -> rows(board(home, "1")) == 4);
        assertEquals("PM周会纪要模板", shownAt(board(home, "1"), 3, "PM周会纪要模板"));
        withText(home.getWindow().getDecorView(), "招募特色案例").performClick();
        // The first page holds ten of the board's 15 rows.
        waitFor(() -> rows(board(home, "2")) == 10);
        RecyclerView recruiting = board(home, "2");
        // Scrolling to position rows, one past the last loaded row, loads the next page.
        recruiting.scrollToPosition(rows(recruiting));
        // e2, e4, e6 and 12 new ones.
        waitFor(() -> rows(recruiting) == 15);
        // The twelfth seeded experience lands last, at position 14.
        assertEquals("社区招募第12", shownAt(recruiting, 14, "社区招募第12"));
    }

    @Test
    public void tappingAnExperienceOpensItsDetail() throws Exception {
        reseed(seed -> addExperiences(seed, "1", "入组进度看板的做法", 1));
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        openTab(home, 3);
        waitFor(() -> rows(board(home, "1")) == 4);
        RecyclerView board = board(home, "1");
        assertNotNull(shownAt(board, 3, "入组进度看板的做法"));
        tapToStart(tapTarget(withText(board.findViewHolderForAdapterPosition(3).itemView, "入组进度看板的做法")));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // Experiences open the detail screen with a scene extra of 6.
        assertEquals(6, intent.getIntExtra("scene", -1));
        DetailActivity detail = next(DetailActivity.class);
        waitFor(() -> withText(detail.getWindow().getDecorView(), "入组进度看板的做法") != null);
    }
}
