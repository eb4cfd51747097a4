/*
 * Covers the forced password change that follows a sign-in with the default password. A valid new
 * password is saved, the session is signed in with the token returned for it, and Home opens. The
 * default password or a malformed one is refused on the device, and nothing is sent. change()
 * signs in through the login screen and returns the change screen the login starts. After a
 * successful change, the old password no longer signs in and the new one does.
 */
package com.solbevia.share.view.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.data.net.ServiceLocator;
import com.solbevia.share.data.net.service.ApiService;
import com.solbevia.share.view.business.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ChangePasswordActivityTest extends AppTest {

    /** Signs in with the default password and returns the password change the app opens for it. */
    private static ChangePasswordActivity change() throws Exception {
        // Each call builds a fresh login screen, so change() can run a second time in the same
        // test.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_email)).setText("zhangwei@solbevia.com");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.attemtLogin(null);
        // peekNextStartedActivity leaves the intent queued, so next can still take and check it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(ChangePasswordActivity.class);
    }

    @Test
    public void theNewPasswordIsSavedWithItsTokenAndHomeOpens() throws Exception {
        ChangePasswordActivity change = change();
        ((EditText) change.findViewById(R.id.change_password)).setText("zw2026new");
        change.findViewById(R.id.change_save).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The change screen finishes itself once it has started Home.
        assertTrue(change.isFinishing());
        next(HomeActivity.class);
        assertTrue(change.getUserSession().isLoggedIn());
        // The server dropped the token of the default password: the saved one must be the new one.
        assertEquals("张伟", ServiceLocator.getInstance().find(ApiService.class).getUser().toBlocking().first()
                .getData().getFullName());

        // Clearing the session signs out, so a new login screen can try the old password.
        change.getUserSession().clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.attemtLogin(null);
        // The old password is now refused with the wrong account or password message.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Signing in with the new password must succeed, which shows the server kept it.
        signIn("zhangwei@solbevia.com", "zw2026new");
    }

    @Test
    public void theDefaultOrAnInvalidPasswordIsNotSent() throws Exception {
        ChangePasswordActivity change = change();
        EditText password = change.findViewById(R.id.change_password);
        password.setText("123456");
        change.findViewById(R.id.change_save).performClick();
        // The toast is read right after the click with no wait, so the refusal comes from the
        // screen's own checks.
        assertEquals("新密码不能与默认密码相同", ShadowToast.getTextOfLatestToast());
        password.setText("12345");
        change.findViewById(R.id.change_save).performClick();
        // A five-character password fails the format check.
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        // After pending work has run, no screen was started and the session is still signed out,
        // so no request reached the server.
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(change.getUserSession().isLoggedIn());
        // The server still takes the default password, and still as the default.
        change();
    }
}
