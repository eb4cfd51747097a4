/*
 * Tests project search opened from the home toolbar. A keyword sent through the keyboard search
 * action replaces the list with matching projects under a count header. Reopening the screen shows
 * the saved keywords in the same RecyclerView, so tests tell history from results by row count and
 * by rowText. Taps on history rows are spaced by sleeping, because the app ignores taps closer
 * than half a second.
 */
package com.solbevia.share.view.business.project;

import static com.solbevia.share.view.business.project.ProjectFragmentTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.view.business.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProjectSearchActivityTest extends AppTest {

    private static ProjectSearchActivity openSearch(HomeActivity home) {
        home.findViewById(R.id.toolbar_search).performClick();
        return next(ProjectSearchActivity.class);
    }

    private static RecyclerView list(ProjectSearchActivity search) {
        return search.findViewById(R.id.rv_with_footer);
    }

    @Test
    public void searchSavesTheKeywordWhoseHistoryCanBeRerunAndCleared() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        ProjectSearchActivity search = openSearch(home);
        EditText box = search.findViewById(R.id.toolbar_et);
        box.setText("糖尿病");
        // IME_ACTION_SEARCH is the action the keyboard's search key sends, so the screen runs its
        // search as if the key were pressed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two rows: the count header and the single matching project, 1 of 4.
        waitFor(() -> list(search).getAdapter().getItemCount() == 2);
        assertEquals("项目数：1/4|", rowText(list(search), 0));
        search.finish();

        ProjectSearchActivity again = openSearch(home);
        RecyclerView history = list(again);
        // A fresh screen opens in history mode: the saved keyword plus the clear-history row make
        // 2.
        waitFor(() -> history.getAdapter().getItemCount() == 2);
        assertEquals("糖尿病|", rowText(history, 0));
        // Tapping a history row reruns its search. The same list then shows the result header, and
        // the search box is filled with the keyword.
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> "项目数：1/4|".equals(rowText(history, 0)));
        assertEquals("糖尿病", ((EditText) again.findViewById(R.id.toolbar_et)).getText().toString());

        ((EditText) again.findViewById(R.id.toolbar_et)).setText("");
        // Emptying the box brings the history back in place of the results.
        waitFor(() -> history.getAdapter().getItemCount() == 2 && "糖尿病|".equals(rowText(history, 0)));
        assertEquals("清除搜索历史|", rowText(history, 1));
        Thread.sleep(600); // the app takes one tap each half second
        // The clear row asks for confirmation, and only the positive button empties the history.
        // The list is checked after idling.
        history.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, history.getAdapter().getItemCount());
        // a later search leaves only its own keyword in the history
        box = again.findViewById(R.id.toolbar_et);
        box.setText("流感");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After clearing, the new keyword is the only one saved, so the reopened screen shows it
        // alone at row 0.
        waitFor(() -> "项目数：1/4|".equals(rowText(history, 0)));
        again.finish();
        RecyclerView last = list(openSearch(home));
        waitFor(() -> last.getAdapter().getItemCount() == 2);
        assertEquals("流感|", rowText(last, 0));
    }

    @Test
    public void resultsLoadTheirNextPage() throws Exception {
        // Sixteen projects are seeded, 13 of them copies of the lung cancer project, so 13 match.
        reseed(ProjectFragmentTest::moreProjects);
        ProjectSearchActivity search = openSearch(signIn("lina@solbevia.com", "lina2026"));
        EditText box = search.findViewById(R.id.toolbar_et);
        box.setText("肺癌");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the count, 10 of the 13 lung cancer projects and the loading footer; then the other 3 without a footer
        RecyclerView list = list(search);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("项目数：13/16|", rowText(list, 0));
        list.scrollToPosition(11);
        // Scrolling to the footer loads the last 3 matches. 1 + 13 = 14 rows, and the footer is
        // gone because nothing remains to load.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
    }
}
