/*
 * Checks the splash screen's hand-off. The package's launch intent must point at it, and after
 * three seconds on the main looper's clock it finishes and opens login. A signed-in user is passed
 * on from login to home.
 */
package com.solbevia.share.view.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solbevia.share.AppTest;
import com.solbevia.share.view.business.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class LaunchActivityTest extends AppTest {

    @Test
    public void splashOpensLoginAfterThreeSeconds() {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LaunchActivity.class.getName(), start.getComponent().getClassName());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, start).setup().get();
        // Nothing has started at 2900 ms, and the further 100 ms that reaches 3000 ms triggers the
        // hand-off. This pins the delay to three seconds within that step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(launch.isFinishing());
        LoginActivity login = next(LoginActivity.class);
        assertFalse(login.isFinishing());
    }

    @Test
    public void aLoggedInUserGoesStraightOnToHome() throws Exception {
        signIn("lina@solbevia.com", "lina2026");
        Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With a session present the splash still opens login, which finishes itself and leaves
        // home open.
        assertTrue(next(LoginActivity.class).isFinishing());
        assertFalse(next(HomeActivity.class).isFinishing());
    }
}
