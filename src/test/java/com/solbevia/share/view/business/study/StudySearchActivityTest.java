/*
 * Checks that the study search opened from a knowledge sub-tab searches that sub-tab's kind. It
 * also checks that the keyword is kept and offered as a history row the next time search opens.
 * The test opens search twice from the same fragment, so the second screen shows what the first
 * one saved. Tapping that history row runs the search again in the same list. Tapping a result
 * starts a detail screen whose extras are checked.
 */
package com.solbevia.share.view.business.study;

import static com.solbevia.share.view.business.project.ProjectFragmentTest.rowText;
import static com.solbevia.share.view.business.study.StudyFragmentTest.openKnowledge;
import static com.solbevia.share.view.business.study.StudyFragmentTest.subTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StudySearchActivityTest extends AppTest {

    /**
     * The fragment must already have its view, because the toolbar search button is looked up
     * through getView().
     */
    private static StudySearchActivity openSearch(StudyFragment study) {
        study.getView().findViewById(R.id.toolbar_search).performClick();
        return next(StudySearchActivity.class);
    }

    @Test
    public void searchFindsTheKindOfItsSubTabAndKeepsTheKeyword() throws Exception {
        StudyFragment study = openKnowledge();
        subTab(study, 1, 3);
        StudySearchActivity search = openSearch(study);
        EditText box = search.findViewById(R.id.toolbar_et);
        // The hint shows which kind of item the chosen sub-tab searches.
        assertEquals("搜索培训", box.getHint().toString());
        box.setText("培训");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rv_with_footer);
        // the three trainings and the end footer; a process that speaks of training is not among them
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("GCP基础培训|", rowText(list, 0));
        search.finish();

        StudySearchActivity again = openSearch(study);
        RecyclerView history = again.findViewById(R.id.rv_with_footer);
        // The fresh screen has two items: the one saved keyword and the footer.
        waitFor(() -> history.getAdapter().getItemCount() == 2);
        assertEquals("培训|", rowText(history, 0));
        Thread.sleep(600); // the app takes one tap each half second
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The history tap replaces the history with the same four items the first search gave, so
        // the third training is at position 2.
        waitFor(() -> history.getAdapter().getItemCount() == 4);
        assertEquals("EDC系统培训|", rowText(history, 2));
        // Waits out the same half second before the second tap, then clicks the first child of row
        // 2, which opens the result's detail.
        Thread.sleep(600);
        ((ViewGroup) history.findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("s14", started.getStringExtra("detail_id"));
        assertEquals(3, started.getIntExtra("scene", 0));
    }
}
