/*
 * Tests the two tabs of the my-reply screen and holds the view helpers that the other user-screen
 * tests import. In the question-tab test, another user first answers q3. The signed-in user then
 * adds ten questions, and the home badge must drop from 1 to 0 once q3's row is opened. The
 * answer-tab test pages ten new answers plus the seeded one, then likes and deletes the seeded
 * answer. The helpers tap views with the app's click debounce waited out, reach a tab's list
 * through the pager, count rows without the footer, and read the badge by drawing it onto a
 * canvas.
 */
package com.solbevia.share.view.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.data.net.ServiceLocator;
import com.solbevia.share.data.net.service.CartService;
import com.solbevia.share.data.net.service.QuestionService;
import com.solbevia.share.domain.model.request.Discuss;
import com.solbevia.share.domain.model.request.Question;
import com.solbevia.share.view.business.HomeActivity;
import com.solbevia.share.view.business.common.DetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

public class MyReplyFragmentTest extends AppTest {

    @Test
    public void myQuestionsPageAndOpeningOneLowersTheUnreadBadge() throws Exception {
        // Another user answers one of lina's questions, then logs out.
        HomeActivity other = signIn("wangqiang@solbevia.com", "wq654321");
        // The question id goes in the fourth Discuss argument; this answer, posted by the other
        // user, is what the badge later counts.
        ServiceLocator.getInstance().find(CartService.class)
                .listDiscuss(new Discuss(null, null, null, "q3", "在三楼样本室申领。", null)).toBlocking().first();
        // Ends the other user's session before the second signIn.
        other.getUserSession().clear();
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        for (int i = 1; i <= 10; i++) {
            ServiceLocator.getInstance().find(QuestionService.class)
                    .createQuestion(new Question("1", "我的第" + i + "个问题", "2")).toBlocking().first();
        }
        // badge() draws the badge view each time, so this waits until the view actually draws 1.
        waitFor(() -> badge(home) == 1);

        press(home.findViewById(R.id.llyt_my_reply));
        TabLayoutActivity tabs = next(TabLayoutActivity.class);
        RecyclerView list = list(tabs, 0);
        waitFor(() -> rows(list) == 10);
        scrollTo(list, list.getAdapter().getItemCount() - 1);
        // 12 = 2 questions that existed before (q3 among them) + the 10 created above.
        waitFor(() -> rows(list) == 12);

        press(scrollTo(list, 10));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("q3", detail.getStringExtra("detail_id"));
        // Read without waitFor: press already idled the main looper after the click, so the badge
        // is expected to show nothing by now.
        assertEquals(0, badge(home));
    }

    @Test
    public void myAnswersPageLikeAndDelete() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        for (int i = 1; i <= 10; i++) {
            ServiceLocator.getInstance().find(CartService.class)
                    .listDiscuss(new Discuss(null, null, null, "q2", "回答" + i, null)).toBlocking().first();
        }
        press(home.findViewById(R.id.llyt_my_reply));
        TabLayoutActivity tabs = next(TabLayoutActivity.class);
        // The answers tab is page 1 of the pager, which list(tabs, 1) reads.
        press(withText(tabs.getWindow().getDecorView(), "我的回答"));
        RecyclerView list = list(tabs, 1);
        waitFor(() -> rows(list) == 10);
        scrollTo(list, list.getAdapter().getItemCount() - 1);
        // 11 = the 10 new answers + the seeded d8.
        waitFor(() -> rows(list) == 11);

        // The last row is the seeded answer d8 to q1, liked by one other user.
        ViewGroup row = (ViewGroup) scrollTo(list, 10);
        // Tapping an answer row opens the question it answers, q1, not the answer itself.
        press(row);
        assertEquals("q1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("detail_id"));
        ViewGroup like = (ViewGroup) row.getChildAt(2);
        assertEquals("1", ((TextView) like.getChildAt(0)).getText().toString());
        press(like);
        // 2 = the one earlier like plus this tap.
        waitFor(() -> "2".equals(((TextView) like.getChildAt(0)).getText().toString()));

        clickDelete((TextView) row.getChildAt(4));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Back to 10 rows once d8 is deleted.
        waitFor(() -> rows(list) == 10);
        // The test expects no view in the list to show d8's text with the delete label.
        assertNull(withText(list, "一般提前两周发会议通知。  删除"));
    }

    /**
     * Taps the view as a finger would: the first view under it (or else holding it) that takes clicks gets the click. The app
     * drops a click that comes within 500 ms of the last one (DebouncedClickListener), so a tap waits that out.
     */
    static void press(View view) throws InterruptedException {
        // First looks at view and then its descendants, depth first, for one with click listeners.
        View target = pressTarget(view);
        // Only when nothing below has a listener does the walk go up the parents, starting at view
        // itself; if no view on that path has one, the loop ends in an exception.
        for (View up = view; target == null; up = (View) up.getParent()) {
            target = up.hasOnClickListeners() ? up : null;
        }
        // 510 ms clears the 500 ms debounce window with 10 ms to spare, so every press costs at
        // least this long.
        Thread.sleep(510);
        target.performClick();
        // Runs what the click posted to the main looper before returning, so callers can check its
        // effects straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View pressTarget(View view) {
        // A view with listeners wins over its children, so a clickable row is clicked as a whole
        // rather than through one of its children.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = pressTarget(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the delete link at the end of a discussion text. */
    static void clickDelete(TextView text) {
        // The cast expects the text to have been set as a Spanned; getSpans covers the whole text.
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.getText().length(), ClickableSpan.class);
        // The delete link is taken to be the last span; text with no ClickableSpan would index −1
        // and throw.
        spans[spans.length - 1].onClick(text);
    }

    static RecyclerView list(TabLayoutActivity tabs, int page) {
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.study_view_pager);
        // getView() is read at once, so that page's fragment view must already have been created.
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return (RecyclerView) fragment.getView().findViewById(R.id.rv_with_footer);
    }

    /** The list's rows without the footer. */
    static int rows(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Footer items have a negative view type; every type 0 or above counts, so 11 items
            // with one footer give 10.
            if (list.getAdapter().getItemViewType(i) >= 0) {
                rows++;
            }
        }
        return rows;
    }

    /** Scrolls the row into view, as a finger would, and returns it. */
    static View scrollTo(RecyclerView list, int position) {
        // scrollToPosition only asks for a layout; idling the main looper runs it, so the holder
        // exists when it is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // A position that is still not laid out after idling has no holder, and reading itemView
        // then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The number the drawer badge draws, 0 for none. */
    private static int badge(HomeActivity home) {
        // The badge is taken to be the second child of tv_my_reply's parent.
        View badge = ((ViewGroup) home.findViewById(R.id.tv_my_reply).getParent()).getChildAt(1);
        // The 200×50 bitmap is only a draw target; ShadowCanvas records the text drawn onto it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888));
        badge.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        // No text drawn counts as no badge, so 0; otherwise the first drawn text is parsed, so a
        // badge showing "1" gives 1, and text that is not a number throws.
        return shadow.getTextHistoryCount() == 0 ? 0 : Integer.parseInt(shadow.getDrawnTextEvent(0).text);
    }
}
