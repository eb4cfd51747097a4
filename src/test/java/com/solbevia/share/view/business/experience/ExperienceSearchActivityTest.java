/*
 * Checks experience search. A keyword sent through the keyboard's search action lists the matching
 * experiences. Reopening the search shows that keyword in history, and tapping it runs the search
 * again. One seeded experience whose title holds the keyword joins two other matches.
 */
package com.solbevia.share.view.business.experience;

import static com.solbevia.share.view.business.experience.ExperienceTabFragmentTest.addExperiences;
import static com.solbevia.share.view.business.qa.QuestionFragmentTest.rows;
import static com.solbevia.share.view.business.qa.QuestionFragmentTest.shownAt;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.view.business.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ExperienceSearchActivityTest extends AppTest {

    @Test
    public void searchShowsMatchesAndKeepsTheKeywordInHistory() throws Exception {
        reseed(seed -> addExperiences(seed, "1", "招募海报的审批流程", 1));
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        openTab(home, 3);
        waitFor(() -> home.findViewById(R.id.toolbar_search) != null);
        home.findViewById(R.id.toolbar_search).performClick();
        ExperienceSearchActivity search = next(ExperienceSearchActivity.class);
        EditText box = (EditText) search.findViewById(R.id.toolbar_et);
        box.setText("招募");
        // The search is sent as the keyboard's search action rather than by a button tap.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.rv_with_footer);
        // e2 and e4 of the other board and the new one.
        waitFor(() -> rows(list) == 3);
        // The seeded experience comes last, at position 2.
        assertEquals("招募海报的审批流程", shownAt(list, 2, "招募海报的审批流程"));
        search.finish();

        // A screen built from scratch opens on its history rather than results.
        ExperienceSearchActivity again = Robolectric.buildActivity(ExperienceSearchActivity.class).setup().get();
        RecyclerView history = (RecyclerView) again.findViewById(R.id.rv_with_footer);
        // The keyword and the row that clears the history.
        waitFor(() -> history.getAdapter().getItemCount() == 2);
        View keyword = tapTarget(withText(history.findViewHolderForAdapterPosition(0).itemView, "招募"));
        // The app drops a tap within 500 ms of the last one, so the tap is repeated until the search runs.
        waitFor(() -> keyword.performClick() && rows(history) == 3);
    }
}
