/*
 * Tests the reply thread opened from a discussion row on a project's detail screen. The thread
 * lists the replies and takes a new one. Likes and new replies show up on the detail row. A
 * reply's text is copied through a long-press menu, and users delete their own replies after a
 * confirm. The static helpers are shared with other tests. thread opens a thread from a detail
 * row, and rows counts the adapter items that are real rows. row lays the list out at a fixed size
 * so a position has a view holder, and text finds a TextView in a row by the start of its text.
 */
package com.solbevia.share.view.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevia.share.AppTest;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.view.business.HomeActivity;
import com.solbevia.share.view.business.common.DetailActivity;
import com.solbevia.share.view.business.common.DetailActivityTest;
import com.solbevia.share.view.widget.DiscussTextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ChildDiscussActivityTest extends AppTest {

    /** Opens the reply thread of the discussion in the given row of the project's detail screen. */
    static ChildDiscussActivity thread(DetailActivity detail, int position) throws Exception {
        DetailActivityTest.tap(DetailActivityTest.row(detail, position));
        ChildDiscussActivity thread = next(ChildDiscussActivity.class);
        // Waiting for more than one row keeps callers from reading a thread whose replies have not
        // come in.
        waitFor(() -> rows(thread) > 1);
        return thread;
    }

    static int rows(ChildDiscussActivity thread) {
        RecyclerView.Adapter<?> adapter = thread.getRecyclerView().getAdapter();
        int rows = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Items with a negative view type are not counted, so two replies plus one
            // negative-typed item give 2.
            rows += adapter.getItemViewType(i) >= 0 ? 1 : 0;
        }
        return rows;
    }

    static View row(ChildDiscussActivity thread, int position) {
        RecyclerView list = thread.getRecyclerView();
        // Measuring and laying out at 480 by 20000 pixels before the lookup gives every row room,
        // so findViewHolderForAdapterPosition finds a holder for positions a normal screen height
        // would not reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static TextView text(View row, String start) {
        // Tests assert null on the result to show that no TextView in the row starts with the
        // given text.
        return DetailActivityTest.firstOf(row, TextView.class, start);
    }

    @Test
    public void aDiscussionOpensItsRepliesAndTakesOne() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        Navigator.openDetail(home, "p1");
        DetailActivity detail = DetailActivityTest.opened();
        // Row 2 of the detail screen is the discussion whose thread holds the two replies checked
        // below.
        ChildDiscussActivity thread = thread(detail, 2);
        assertEquals(2, rows(thread));
        assertNotNull(text(row(thread, 0), "北京中心下周启动，欢迎推荐患者。"));
        assertNotNull(text(row(thread, 1), "已联系两位门诊患者。"));
        EditText edit = (EditText) thread.findViewById(R.id.et_discuss_content);
        edit.setText("收到，我也联系一下。");
        thread.findViewById(R.id.img_discuss_send).performClick();
        waitFor(() -> edit.getText().length() == 0);
        // The sent reply takes position 1 in the thread with the sender's name. The detail row
        // shows it as the name, a colon and the text.
        assertNotNull(text(row(thread, 1), "收到，我也联系一下。"));
        assertNotNull(text(row(thread, 1), "李娜"));
        assertNotNull(text(DetailActivityTest.row(detail, 2), "李娜：收到，我也联系一下。"));
    }

    @Test
    public void theThreadLikesItsDiscussionAndCopiesItsText() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        Navigator.openDetail(home, "p1");
        DetailActivity detail = DetailActivityTest.opened();
        ChildDiscussActivity thread = thread(detail, 2);
        // The like count of row 0 goes from 2 to 3, and the detail row shows the new count without
        // being reopened.
        DetailActivityTest.tap((View) withText(row(thread, 0), "2").getParent());
        waitFor(() -> withText(row(thread, 0), "3") != null);
        assertNotNull(withText(DetailActivityTest.row(detail, 2), "3"));
        text(row(thread, 0), "北京中心下周启动").performLongClick();
        AlertDialog copy = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first item of the long-press dialog copies the text to the clipboard and confirms
        // with a toast.
        shadowOf(copy.getListView()).performItemClick(0);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("北京中心下周启动，欢迎推荐患者。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownReplyIsDeletedAfterTheConfirm() throws Exception {
        HomeActivity home = signIn("wangqiang@solbevia.com", "wq654321");
        Navigator.openDetail(home, "p1");
        DetailActivity detail = DetailActivityTest.opened();
        ChildDiscussActivity thread = thread(detail, 2);
        // A reply by someone else has no delete text appended, so no TextView starts with the
        // reply followed by it.
        assertNull(text(row(thread, 1), "已联系两位门诊患者。  删除"));
        EditText edit = (EditText) thread.findViewById(R.id.et_discuss_content);
        edit.setText("我这边有一位。");
        thread.findViewById(R.id.img_discuss_send).performClick();
        waitFor(() -> edit.getText().length() == 0);
        // The delete is a clickable span inside the row's DiscussTextView, and confirm answers the
        // dialog it opens.
        DetailActivityTest.clickSpan(DetailActivityTest.firstOf(row(thread, 1), DiscussTextView.class));
        DetailActivityTest.confirm();
        // The thread is back to two rows with the other person's reply at position 1. Reopening
        // from the detail row checks the count as the server now gives it.
        waitFor(() -> rows(thread) == 2);
        assertNotNull(text(row(thread, 1), "已联系两位门诊患者。"));
        assertEquals(2, rows(thread(detail, 2)));
    }
}
