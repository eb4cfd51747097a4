/*
 * Tests adding a knowledge item. The add button shows only on the third sub-tab of the study
 * screen. The form sends a title and a link, and after it closes, that sub-tab's list reloads with
 * the new item first. An empty title or link is refused with a toast, focus moves to the missing
 * field, and the screen stays open. submit sets both fields on every call and taps the button
 * found by its text.
 */
package com.solbevia.share.view.business.study;

import static com.solbevia.share.view.business.project.ProjectFragmentTest.rowText;
import static com.solbevia.share.view.business.study.StudyFragmentTest.openKnowledge;
import static com.solbevia.share.view.business.study.StudyFragmentTest.subTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AddKnowledgeActivityTest extends AppTest {

    private static void submit(AddKnowledgeActivity page, String title, String link) {
        ((EditText) page.findViewById(R.id.et_add_knowledge_title)).setText(title);
        ((EditText) page.findViewById(R.id.et_add_knowledge_link)).setText(link);
        withText(page.getWindow().getDecorView(), page.getString(R.string.action_submit)).performClick();
    }

    @Test
    public void knowledgeIsAddedFromItsOwnSubTabAndTheListReloads() throws Exception {
        StudyFragment study = openKnowledge();
        View add = study.getView().findViewById(R.id.toolbar_add);
        // On sub-tab 1 the add button is gone. Switching to sub-tab 2 shows it, and subTab waits
        // for 3 rows each time.
        subTab(study, 1, 3);
        assertEquals(View.GONE, add.getVisibility());
        RecyclerView knowledge = subTab(study, 2, 3);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        AddKnowledgeActivity page = next(AddKnowledgeActivity.class);
        submit(page, "盲法与随机化", "http://127.0.0.1:8089/blind.html");
        // The list grows from 3 to 4 rows once the new item is loaded.
        waitFor(() -> knowledge.getAdapter().getItemCount() == 4);
        assertTrue(page.isFinishing());
        // The new item heads the list.
        assertEquals("盲法与随机化|", rowText(knowledge, 0));
        Thread.sleep(600); // the app takes one tap each half second
        knowledge.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The item's title travels in the study_title extra.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("盲法与随机化", started.getStringExtra("study_title"));
    }

    @Test
    public void aTitleAndALinkAreBothNeeded() throws Exception {
        StudyFragment study = openKnowledge();
        subTab(study, 2, 3);
        study.getView().findViewById(R.id.toolbar_add).performClick();
        AddKnowledgeActivity page = next(AddKnowledgeActivity.class);
        // With the title empty, the title toast appears and the title field gets focus.
        submit(page, "", "http://127.0.0.1:8089/blind.html");
        assertEquals("请添加标题", ShadowToast.getTextOfLatestToast());
        assertTrue(page.findViewById(R.id.et_add_knowledge_title).hasFocus());
        // With a title but no link, the link toast appears and the link field gets focus.
        submit(page, "盲法与随机化", "");
        assertEquals("请添加链接", ShadowToast.getTextOfLatestToast());
        assertTrue(page.findViewById(R.id.et_add_knowledge_link).hasFocus());
        assertFalse(page.isFinishing());
    }
}
