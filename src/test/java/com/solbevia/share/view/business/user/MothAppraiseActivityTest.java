/*
 * Tests the monthly vote screen opened from the drawer. It checks the open month's title and one
 * vote per month behind a confirm. It checks that the vote controls hide on the other items once a
 * vote is cast, and that an item's detail opens. The history of past months pages and opens a past
 * month without the history action. open waits for the four items of the open month, and row finds
 * an item's row as the parent of a text in it. In a row, child 1 is the vote control and child 7
 * shows the vote count.
 */
package com.solbevia.share.view.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.view.business.HomeActivity;
import com.solbevia.share.view.business.common.DetailActivity;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MothAppraiseActivityTest extends AppTest {

    /** The drawer's monthly rating, once the profile has told the open month. */
    private static MothAppraiseActivity open() throws Exception {
        HomeActivity home = signIn("wangqiang@solbevia.com", "wq654321");
        tapToStart(home.findViewById(R.id.tv_drawer_monthly_rating));
        MothAppraiseActivity screen = next(MothAppraiseActivity.class);
        // The wait is for the four items of the open month, which the title and rows below rely
        // on.
        waitFor(() -> screen.getRecyclerView().getAdapter().getItemCount() == 4);
        return screen;
    }

    /** The row of the list that shows the text. */
    private static ViewGroup row(MothAppraiseActivity screen, String text) {
        return (ViewGroup) withText(screen.getRecyclerView(), text).getParent();
    }

    @Test
    public void votesForAnItemOfTheMonthAndOpensIt() throws Exception {
        MothAppraiseActivity screen = open();
        Calendar now = Calendar.getInstance();
        // The title comes from the device's current year and month. Calendar months count from 0,
        // so adding one makes January 1.
        assertNotNull(withText(screen.getWindow().getDecorView(),
                now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月经验评选"));
        ViewGroup voted = row(screen, "三个月完成肿瘤项目入组");
        ViewGroup other = row(screen, "社区义诊招募健康志愿者");
        // Before this user votes, the other item already has one vote and its vote control is
        // shown.
        assertEquals("票数 1", ((TextView) other.getChildAt(7)).getText().toString());
        assertEquals(View.VISIBLE, other.getChildAt(1).getVisibility());
        // The click is retried until the confirm dialog shows, covering taps the screen drops when
        // they come too close together.
        waitFor(() -> {
            voted.getChildAt(1).performClick();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The voted item reaches one vote. After that, the other item hides its vote control, and
        // the voted one keeps its own.
        waitFor(() -> withText(row(screen, "三个月完成肿瘤项目入组"), "票数 1") != null);
        assertEquals(View.GONE, row(screen, "社区义诊招募健康志愿者").getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, row(screen, "三个月完成肿瘤项目入组").getChildAt(1).getVisibility());
        // One vote a month: a second one is refused and the count stays.
        waitFor(() -> {
            // The voted item's control can still start a vote, so the second try reaches the
            // server and comes back refused.
            row(screen, "三个月完成肿瘤项目入组").getChildAt(1).performClick();
            return ShadowDialog.getLatestDialog().isShowing();
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "本月已经投过票了".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(withText(row(screen, "三个月完成肿瘤项目入组"), "票数 1"));

        // Tapping the row opens DetailActivity with the item's id.
        tapToStart(row(screen, "三个月完成肿瘤项目入组"));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("e1", detail.getStringExtra("detail_id"));
    }

    @Test
    public void historyPagesAndOpensAPastMonth() throws Exception {
        MothAppraiseActivity screen = open();
        withText(screen.getWindow().getDecorView(), screen.getString(R.string.action_history)).performClick();
        HistoryMothAppraiseActivity history = next(HistoryMothAppraiseActivity.class);
        // The first page gives 11 items and paging to the end gives 13, so the second page adds
        // two.
        waitFor(() -> history.getRecyclerView().getAdapter().getItemCount() == 11);
        MonthPerformanceActivityTest.scrollToEnd(history.getRecyclerView());
        waitFor(() -> history.getRecyclerView().getAdapter().getItemCount() == 13);
        history.getRecyclerView().scrollToPosition(0);
        waitFor(() -> withText(history.getRecyclerView(), "2026年10月") != null);
        // The month row is the parent of its title text and also shows that month's item.
        ViewGroup october = (ViewGroup) withText(history.getRecyclerView(), "2026年10月").getParent();
        assertNotNull(withText(october, "多中心项目的周报模板"));
        // Child 1 of a month row opens that month in another MothAppraiseActivity.
        tapToStart(october.getChildAt(1));
        MothAppraiseActivity past = next(MothAppraiseActivity.class);
        waitFor(() -> past.getRecyclerView().getAdapter().getItemCount() == 3);
        // A past month has no history action. One of its items keeps its vote control and the
        // other hides it.
        assertNull(withText(past.getWindow().getDecorView(), past.getString(R.string.action_history)));
        assertEquals(View.VISIBLE, row(past, "糖尿病患者招募的线上渠道").getChildAt(1).getVisibility());
        assertEquals(View.GONE, row(past, "多中心项目的周报模板").getChildAt(1).getVisibility());
    }
}
