/*
 * Tests Q&A search from the toolbar that the Q&A tab shows. A keyword lists the matching questions
 * and is saved to a history. A new search screen shows that history before any search, as the
 * keyword row plus a clear row.
 */
package com.solbevia.share.view.business.qa;

import static com.solbevia.share.view.business.qa.QuestionFragmentTest.addQuestions;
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

public class QaSearchActivityTest extends AppTest {

    @Test
    public void searchShowsMatchesAndKeepsTheKeywordInHistory() throws Exception {
        // One extra question contains the keyword, so the search finds two.
        reseed(seed -> addQuestions(seed, "1", "冷链温度计多久校准一次？", 1, false));
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        openTab(home, 2);
        // The search button is polled for because it appears only once the Q&A tab has set up the
        // toolbar.
        waitFor(() -> home.findViewById(R.id.toolbar_search) != null);
        home.findViewById(R.id.toolbar_search).performClick();
        QaSearchActivity search = next(QaSearchActivity.class);
        EditText box = (EditText) search.findViewById(R.id.toolbar_et);
        box.setText("冷链");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.rv_with_footer);
        // q3 (on top) and the new question match.
        waitFor(() -> rows(list) == 2);
        assertEquals("冷链温度计多久校准一次？", shownAt(list, 1, "冷链温度计多久校准一次？"));
        search.finish();

        // A second screen built directly reads the saved history without searching.
        QaSearchActivity again = Robolectric.buildActivity(QaSearchActivity.class).setup().get();
        RecyclerView history = (RecyclerView) again.findViewById(R.id.rv_with_footer);
        // The keyword and the row that clears the history.
        waitFor(() -> history.getAdapter().getItemCount() == 2);
        assertEquals("冷链", shownAt(history, 0, "冷链"));
        View keyword = tapTarget(withText(history.findViewHolderForAdapterPosition(0).itemView, "冷链"));
        // The app drops a tap within 500 ms of the last one, so the tap is repeated until the search runs.
        waitFor(() -> keyword.performClick() && rows(history) == 2);
    }
}
