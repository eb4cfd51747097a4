/*
 * Exercises the my-comments screen. After ten comments are posted on e2 through
 * CartService.listDiscuss, the screen is opened and paged from ten to twelve rows. Row 10, the
 * seeded comment on p1, is then checked: a tap on its like group raises the count from 2 to 3, and
 * a tap on its content starts DetailActivity for p1 with scene 1. Confirming its delete link
 * leaves eleven rows, with another comment now at position 10.
 */
package com.solbevia.share.view.business.user;

import static com.solbevia.share.view.business.user.MyReplyFragmentTest.clickDelete;
import static com.solbevia.share.view.business.user.MyReplyFragmentTest.rows;
import static com.solbevia.share.view.business.user.MyReplyFragmentTest.scrollTo;
import static com.solbevia.share.view.business.user.MyReplyFragmentTest.press;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.data.net.ServiceLocator;
import com.solbevia.share.data.net.service.CartService;
import com.solbevia.share.domain.model.request.Discuss;
import com.solbevia.share.view.business.HomeActivity;
import com.solbevia.share.view.business.common.DetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MyCommentActivityTest extends AppTest {

    @Test
    public void myCommentsPageLikeOpenAndDelete() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        // lina commented on project p1 (d1) and replied on study s1 (d7); ten comments on e2 make two pages.
        for (int i = 1; i <= 10; i++) {
            // listDiscuss is the call that posts a discussion here; the target e2 sits in the
            // third Discuss argument.
            ServiceLocator.getInstance().find(CartService.class)
                    .listDiscuss(new Discuss(null, null, "e2", null, "评论" + i, null)).toBlocking().first();
        }
        press(home.findViewById(R.id.llyt_my_comment));
        MyCommentActivity comments = next(MyCommentActivity.class);
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.rv_with_footer);
        waitFor(() -> rows(list) == 10);
        scrollTo(list, list.getAdapter().getItemCount() - 1);
        // 12 = the 2 comments that existed before + the 10 posted above; the footer is not
        // counted.
        waitFor(() -> rows(list) == 12);

        // d1 on project p1, liked by two others
        ViewGroup content = (ViewGroup) ((ViewGroup) scrollTo(list, 10)).getChildAt(0);
        // Inside the row's first child, child 2 is the like group, whose first child shows the
        // count, and child 4 is the text that ends in the delete link.
        ViewGroup like = (ViewGroup) content.getChildAt(2);
        assertEquals("2", ((TextView) like.getChildAt(0)).getText().toString());
        press(like);
        // waitFor polls until the count reads 3: the two earlier likes plus this one.
        waitFor(() -> "3".equals(((TextView) like.getChildAt(0)).getText().toString()));

        // press clicks the first view with click listeners found depth first inside content, or
        // else its nearest clickable ancestor, so the child order decides what this tap hits.
        press(content);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p1", detail.getStringExtra("detail_id"));
        assertEquals(1, detail.getIntExtra("scene", 0));

        // clickDelete fires the text's last ClickableSpan directly; the dialog it opens is then
        // confirmed with its positive button.
        clickDelete((TextView) content.getChildAt(4));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One row fewer: 12 − 1 = 11.
        waitFor(() -> rows(list) == 11);
        // Position 10 now holds the next comment, identified by its text followed by two spaces
        // and the delete label.
        assertEquals("需要，并注明日期。  删除", ((TextView) ((ViewGroup) ((ViewGroup) scrollTo(list, 10))
                .getChildAt(0)).getChildAt(4)).getText().toString());
    }
}
