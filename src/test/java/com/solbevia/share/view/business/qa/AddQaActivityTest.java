/*
 * Tests asking a question. A submit from the add screen appears in the Q&A tab's patient sub-tab
 * once the screen closes. An incomplete form is refused with a toast and the screen stays open.
 * Lists are found with QuestionFragmentTest.page, counted with rows (footer left out), and read
 * with shownAt, which returns the text only when the bound row shows it.
 */
package com.solbevia.share.view.business.qa;

import static com.solbevia.share.view.business.qa.QuestionFragmentTest.page;
import static com.solbevia.share.view.business.qa.QuestionFragmentTest.rows;
import static com.solbevia.share.view.business.qa.QuestionFragmentTest.shownAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.RadioButton;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.view.business.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AddQaActivityTest extends AppTest {

    @Test
    public void askedQuestionShowsInItsSubTab() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        openTab(home, 2);
        // Tab 2 is the Q&A tab. The test waits for the sub-tab with scene "0" to load before
        // switching.
        waitFor(() -> rows(page(home, "0")) > 0);
        withText(home.getWindow().getDecorView(), "与患者").performClick();
        // Scene "2" is the patient sub-tab. Its 3 rows are the header and two questions.
        waitFor(() -> rows(page(home, "2")) == 3);
        home.findViewById(R.id.toolbar_add).performClick();
        AddQaActivity add = next(AddQaActivity.class);
        ((RadioButton) add.findViewById(R.id.rb_add_qa_patient)).performClick();
        ((EditText) add.findViewById(R.id.et_add_qa_content)).setText("受试者可以带家属一起访视吗？");
        withText(add.getWindow().getDecorView(), add.getString(R.string.action_submit)).performClick();
        // Submission is asynchronous. The screen finishes on success, after which the toast is
        // checked.
        waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.add_question_success), ShadowToast.getTextOfLatestToast());
        // The header and the new question before q2 and q5.
        waitFor(() -> rows(page(home, "2")) == 4);
        // Position 1 is right after the header, so the new question is listed first.
        assertEquals("受试者可以带家属一起访视吗？", shownAt(page(home, "2"), 1, "受试者可以带家属一起访视吗？"));
    }

    @Test
    public void askingNeedsACategoryAndContent() throws Exception {
        signIn("lina@solbevia.com", "lina2026");
        // Built directly, without home, because only the form checks run here.
        AddQaActivity add = Robolectric.buildActivity(AddQaActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_add_qa_content)).setText("没有选类别的问题");
        // The submit handler is called directly with a null view.
        add.attemtAddQaSubmit(null);
        // With content but no category, the category toast appears.
        assertEquals("请选择类别", ShadowToast.getTextOfLatestToast());
        ((RadioButton) add.findViewById(R.id.rb_add_qa_other)).performClick();
        ((EditText) add.findViewById(R.id.et_add_qa_content)).setText("   ");
        // Content made only of spaces counts as empty, so the content toast appears.
        add.attemtAddQaSubmit(null);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        // Idling runs any posted work. The screen is still open after both refusals.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(add.isFinishing());
    }
}
