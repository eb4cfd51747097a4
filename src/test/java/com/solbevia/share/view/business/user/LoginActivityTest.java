/*
 * Covers the sign-in screen. A known user reaches Home, and a wrong password shows the server's
 * message and stays put. The default password leads to the password change, and the keyboard
 * action signs in like the button. Malformed input is refused before any request. The agreement
 * and privacy links open their web pages. Each test builds its own login screen, fills the two
 * fields and calls attemtLogin directly or through the keyboard.
 */
package com.solbevia.share.view.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.solbevia.share.AppTest;
import com.solbevia.share.R;
import com.solbevia.share.view.business.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    @Test
    public void signInWithASeededUserOpensHome() throws Exception {
        HomeActivity home = signIn("lina@solbevia.com", "lina2026");
        // Home is still running and not finishing after the sign-in.
        assertFalse(home.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_email)).setText("lina@solbevia.com");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("wrong2026");
        login.attemtLogin(null);
        // The message comes back from the server, so the test waits for it instead of reading the
        // toast at once.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No screen was started, so the user stays on the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void defaultPasswordLeadsToThePasswordChange() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_email)).setText("zhangwei@solbevia.com");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.attemtLogin(null);
        // peekNextStartedActivity leaves the intent queued for the next line to take.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ChangePasswordActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
    @Test
    public void theKeyboardActionSignsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_email)).setText("lina@solbevia.com");
        EditText password = login.findViewById(R.id.et_login_password);
        password.setText("lina2026");
        // The password field's own IME action id is sent, so whatever action the layout sets is
        // the one that must trigger the sign-in.
        password.onEditorAction(password.getImeActionId());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(HomeActivity.class);
    }

    @Test
    public void anInvalidAccountOrPasswordIsNotSent() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_email)).setText("lina");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("12345");
        login.attemtLogin(null);
        // Read right after the call: an account that is not an e-mail address is refused before
        // any request.
        assertEquals("请输入正确的账号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_login_email)).setText("lina@solbevia.com");
        // With a valid account, the five-character password now fails the format check.
        login.attemtLogin(null);
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        // A login that is sent saves its e-mail first; the server's answer would replace the toast.
        assertEquals("", login.getUserSession().getSavedEmail());
        // After pending work has run, the toast is unchanged and no screen was started, so no
        // request went out.
        settle();
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theAgreementAndPrivacyLinksOpenTheirPages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView agree = login.findViewById(R.id.tv_login_agree);
        // clickLink taps the span with the given text. The page is checked by its title and by the
        // end of its address.
        clickLink(agree, "《示例应用用户协议》");
        assertTrue(webPageOpened("用户协议").endsWith("/agreement.html"));
        clickLink(agree, "《隐私政策》");
        assertTrue(webPageOpened("隐私政策").endsWith("/policy.html"));
    }
}
