/*
 * Tests the settings screen reached from the home drawer. The image cache and downloaded-file
 * sizes are shown in MB and emptied after a confirm dialog. Logging out ends the session and
 * starts login in a new task. The agreement text links open web pages. Each test puts its data in
 * place before settings() opens the screen and its sizes are shown. settings() also keeps the home
 * activity in a field, so the logout test can check that it finishes.
 */
package com.solbevia.share.view.business.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.StoragePaths;
import com.solbevia.share.view.business.HomeActivity;
import com.solbevia.share.view.business.user.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class SettingActivityTest extends AppTest {
    /**
     * Set by settings(); null until that is called.
     */
    private HomeActivity home;

    /** Opens the settings from lina's drawer, with the storage permission granted. */
    private SettingActivity settings() throws Exception {
        // Both storage permissions are granted before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = signIn("lina@solbevia.com", "lina2026");
        tapToStart(home.findViewById(R.id.llyt_set_up));
        SettingActivity settings = next(SettingActivity.class);
        // Idling runs the work posted while the screen starts, so the sizes are shown before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** Taps the row or button with the text and confirms the dialog it asks. */
    private static void confirm(SettingActivity settings, String text) {
        // The tap goes to the view tapTarget picks for the text. The dialog it opens is then the
        // latest one.
        tapTarget(withText(settings.getWindow().getDecorView(), text)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the clearing or logout and any toast that follows the positive button.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theImageCacheSizeIsShownAndClearedOnConfirm() throws Exception {
        // 1536 KB is 1.5 MB, which the screen shows with two decimals as "1.50MB".
        Fresco.getImagePipelineFactory().getMainFileCache().insert("http://127.0.0.1/a.png", new byte[1536 * 1024]);
        SettingActivity settings = settings();
        assertNotNull(withText(settings.getWindow().getDecorView(), "1.50MB"));
        confirm(settings, "清除图片缓存");
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Fresco.getImagePipelineFactory().getMainFileCache().getSize());
        // After clearing, zero is shown as "0MB" without decimals.
        assertNotNull(withText(settings.getWindow().getDecorView(), "0MB"));
    }

    @Test
    public void theDownloadedFilesSizeIsShownAndClearedOnConfirm() throws Exception {
        File file = new File(StoragePaths.rootDir, "方案摘要.pdf");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 3 × 1024 × 1024 bytes, shown as "3.00MB".
            out.write(new byte[3 * 1024 * 1024]);
        }
        SettingActivity settings = settings();
        assertNotNull(withText(settings.getWindow().getDecorView(), "3.00MB"));
        confirm(settings, "清除文件缓存");
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // Clearing deletes the file itself, not just the shown size.
        assertFalse(file.exists());
        assertNotNull(withText(settings.getWindow().getDecorView(), "0MB"));
    }

    @Test
    public void logOutClearsTheSessionAndShowsLogin() throws Exception {
        SettingActivity settings = settings();
        confirm(settings, "退出登录");
        assertFalse(settings.getUserSession().isLoggedIn());
        assertTrue(settings.isFinishing());
        // Both the settings screen and home finish.
        assertTrue(home.isFinishing());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // Login starts with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The login form stays: it does not go on to home.
        assertFalse(next(LoginActivity.class).isFinishing());
    }

    @Test
    public void theAgreementAndPrivacyLinksOpenTheirPages() throws Exception {
        SettingActivity settings = settings();
        // One text view holds both links.
        TextView agree = settings.findViewById(R.id.tv_login_agree);
        clickLink(agree, "《云桥招募用户协议》");
        // Each link opens a page titled after it, whose address ends with its own file name.
        assertTrue(webPageOpened("用户协议").endsWith("/agreement.html"));
        clickLink(agree, "《隐私政策》");
        assertTrue(webPageOpened("隐私政策").endsWith("/policy.html"));
    }
}
