/*
 * Exercises the home screen after a real sign-in against the stub server: the four tabs, the
 * navigation drawer with the profile loaded from the server, daily sign-in, changing the avatar
 * through the image picker, the unread-answer badge, and exiting on a double back press. The
 * helpers find the drawer as the first child of the content view and its menu as the drawer's
 * second child, and they move the drawer's slide forward frame by frame by idling the looper and
 * drawing.
 */
package com.solbevia.share.view.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.data.net.ServiceLocator;
import com.solbevia.share.data.net.service.ApiService;
import com.solbevia.share.data.net.service.CartService;
import com.solbevia.share.domain.model.request.Discuss;
import com.solbevia.share.result.IndexedResult;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

public class HomeActivityTest extends AppTest {

    /** Signs in as lina (30 points), opens the drawer and waits until it shows her profile. */
    private static HomeActivity home() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        drawer(home).openDrawer(Gravity.LEFT);
        slide(home);
        // Waiting for the points line shows that the profile request has answered and its data has
        // been bound.
        waitFor(() -> withText(menu(home), "积分：30") != null);
        return home;
    }

    /** Wang Qiang answers lina's question q3 through the app's client: an answer she has not read yet. */
    private static void wangQiangAnswersLina() throws Exception {
        HomeActivity wang = signIn("wangqiang@solbevia.com", "wq654321");
        // Posting a reply through the service under the second account's session gives the first
        // account an unread answer on q3; toBlocking().first() waits for the server.
        ServiceLocator.getInstance().find(CartService.class)
                .listDiscuss(new Discuss(null, null, null, "q3", "可以在周一提交", null)).toBlocking().first();
        // Clears the second account's session before the test signs in with the first account.
        wang.getUserSession().clear();
    }

    private static DrawerLayout drawer(HomeActivity home) {
        // The drawer is the root of the activity's own layout.
        return (DrawerLayout) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Lets the drawer slide: the test draws the frames the screen would draw in a second. */
    private static void slide(HomeActivity home) {
        // A 320 by 470 bitmap gives the draws a surface; 30 frames of 33 ms cover about one
        // second.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
            home.getWindow().getDecorView().draw(canvas);
        }
    }

    private static View menu(HomeActivity home) {
        return drawer(home).getChildAt(1);
    }

    /** Draws the drawer badge as the screen does and returns the text it shows ("" for none), checking it can be seen. */
    private static String badge(HomeActivity home) {
        // The badge is the sibling right after the reply entry's text view in the same parent.
        View badge = ((ViewGroup) home.findViewById(R.id.tv_my_reply).getParent()).getChildAt(1);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888));
        badge.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        // No drawn text counts as no badge; otherwise the first drawn string is returned after
        // checking that it is painted white.
        if (shadow.getTextHistoryCount() == 0) {
            return "";
        }
        assertEquals(Color.WHITE, shadow.getDrawnTextEvent(0).paint.getColor());
        return shadow.getDrawnTextEvent(0).text;
    }

    @Test
    public void theFourTabsFromMainTabEachShowTheirPage() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        TabHost tabs = home.findViewById(R.id.tab_host);
        for (MainTab tab : MainTab.values()) {
            // What a tap on a tab's indicator does.
            tabs.setCurrentTab(tab.ordinal());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(home.getString(tab.getTitleRes()), tabs.getCurrentTabTag());
            // The page is looked up in the R.id.content container that the tabs fill.
            assertTrue(tab.getFragmentClass().isInstance(home.getSupportFragmentManager().findFragmentById(R.id.content)));
        }
    }

    @Test
    public void theDrawerShowsTheProfileFromTheServer() throws Exception {
        wangQiangAnswersLina();
        HomeActivity home = home();
        Calendar now = Calendar.getInstance();
        assertNotNull(withText(menu(home), "李娜"));
        // The heading uses the current year and month; Calendar months count from 0, hence the +1,
        // so March gives 3月.
        assertNotNull(withText(menu(home), now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月评选"));
        assertNotNull(withText(menu(home), "签到"));
        // One answer posted before sign-in shows as 1 on the badge.
        assertEquals("1", badge(home));
    }

    @Test
    public void refreshOpensTheDrawerWithTheProfileLoadedAgain() throws Exception {
        HomeActivity home = home();
        // Signing in leaves the shown points at 30; they change to 31 only when reopening the
        // drawer loads the profile again.
        withText(menu(home), "签到").performClick();
        waitFor(() -> withText(menu(home), "已签到") != null);
        assertNotNull(withText(menu(home), "积分：30"));
        home.onBackPressed();
        slide(home);
        assertFalse(drawer(home).isDrawerOpen(Gravity.LEFT));
        // Opening the drawer with the toolbar's menu button is the path that reloads the profile.
        home.findViewById(R.id.toolbar_main_menu).performClick();
        slide(home);
        assertTrue(drawer(home).isDrawerOpen(Gravity.LEFT));
        waitFor(() -> withText(menu(home), "积分：31") != null);
    }

    @Test
    public void dailySignInHidesTheButtonAndSaysSo() throws Exception {
        HomeActivity home = home();
        withText(menu(home), "签到").performClick();
        waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(withText(menu(home), "已签到"));
    }

    @Test
    public void changeAvatarUploadsThePickedImageAndShowsIt() throws Exception {
        HomeActivity home = home();
        ImageView avatar = home.findViewById(R.id.img_dawer_avatar);
        assertNull(avatar.getDrawable());
        avatar.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(BoxingActivity.class.getName(), picker.intent.getComponent().getClassName());
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // The decoded bytes are written to the file that the picker result will name.
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0));
        }
        ArrayList<BaseMedia> picked = new ArrayList<>();
        picked.add(new ImageMedia(image.getPath()));
        // Answers the picker request as the picker screen would, with a list of one ImageMedia
        // under Boxing.EXTRA_RESULT.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, picked));
        waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> avatar.getDrawable() != null);
        // The server keeps the uploaded picture as her photo.
        assertTrue(ServiceLocator.getInstance().find(ApiService.class).getUser().toBlocking().first()
                .getData().getAvatar().endsWith("/picked.png"));
    }

    @Test
    public void readingAnAnswerLowersTheBadge() throws Exception {
        wangQiangAnswersLina();
        wangQiangAnswersLina();
        HomeActivity home = home();
        assertEquals("2", badge(home));
        // What the click on a question of "my questions" posts: the answers it had unread.
        EventBus.getDefault().post(new IndexedResult(true, 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", badge(home));
    }

    @Test
    public void backClosesTheDrawerThenExitsOnlyWhenPressedTwice() throws Exception {
        HomeActivity home = home();
        home.onBackPressed();
        slide(home);
        assertFalse(drawer(home).isDrawerOpen(Gravity.LEFT));
        assertFalse(home.isFinishing());
        // With the drawer closed, a first back press only shows the toast and a second one
        // finishes the screen.
        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
