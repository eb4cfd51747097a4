/*
 * Checks that searching from My Comments finds the signed-in user's comments on both kinds of item
 * and opens a result's detail. It also checks that the keyword is kept as a history row and that
 * tapping that row runs the search again. Two comments sharing the keyword are posted through
 * CartService before any screen opens. The first is on a project id and the second on an id in the
 * second field of Discuss, so the search has exactly two matches.
 */
package com.solbevia.share.view.business.user;

import static com.solbevia.share.view.business.user.MyReplyFragmentTest.press;
import static com.solbevia.share.view.business.user.MyReplyFragmentTest.rows;
import static com.solbevia.share.view.business.user.MyReplyFragmentTest.scrollTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.data.net.ServiceLocator;
import com.solbevia.share.data.net.service.CartService;
import com.solbevia.share.domain.model.request.Discuss;
import com.solbevia.share.view.business.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CommentSearchActivityTest extends AppTest {

    @Test
    public void searchFromMyCommentsOpensAResultAndKeepsTheKeyword() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        CartService cart = ServiceLocator.getInstance().find(CartService.class);
        // toBlocking().first() waits for each post to finish before the comment screens load.
        cart.listDiscuss(new Discuss("p1", null, null, null, "随访安排见群公告。", null)).toBlocking().first();
        cart.listDiscuss(new Discuss(null, "s12", null, null, "随访窗口是前后三天。", null)).toBlocking().first();
        press(home.findViewById(R.id.llyt_my_comment));
        MyCommentActivity comments = next(MyCommentActivity.class);

        press(comments.findViewById(R.id.toolbar_search));
        CommentSearchActivity search = next(CommentSearchActivity.class);
        EditText box = (EditText) search.findViewById(R.id.toolbar_et);
        box.setText("随访");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.rv_with_footer);
        waitFor(() -> rows(list) == 2);
        // The order of the two results is not fixed here, so the row is chosen by its text. If row
        // 0 shows the second comment with its delete text, row 0 is tapped; otherwise row 1 is.
        int row = withText(scrollTo(list, 0), "随访窗口是前后三天。  删除") != null ? 0 : 1;
        press(scrollTo(list, row));
        // The tapped result opens the detail of the item it was posted on.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("s12", detail.getStringExtra("detail_id"));
        assertEquals(3, detail.getIntExtra("scene", 0));
        search.finish();

        press(comments.findViewById(R.id.toolbar_search));
        CommentSearchActivity again = next(CommentSearchActivity.class);
        RecyclerView history = (RecyclerView) again.findViewById(R.id.rv_with_footer);
        // The new screen shows the one saved keyword beside the footer, which rows does not count.
        waitFor(() -> rows(history) == 2);
        press(withText(history, "随访"));
        // After the tap, the history row gives way to the two results, so the keyword alone no
        // longer shows while the count stays at 2.
        waitFor(() -> rows(history) == 2 && withText(history, "随访") == null);
        assertNotNull(withText(history, "随访安排见群公告。  删除"));
    }
}
