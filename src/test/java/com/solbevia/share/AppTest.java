/*
 * The base class for app tests under Robolectric. Before each test it starts a StubServer on the
 * port of the base_url string and resets static state the app keeps for the process, and after
 * each test it stops the server. The static helpers drive the UI as a user would: they run the
 * main looper while polling conditions, find visible views by their text, tap until a screen
 * starts, and build the next started activity from a parcel copy of its intent.
 */
package com.solbevia.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import com.solbevia.sdk.util.Lazy;
import com.solbevia.sdk.util.PrefsStore;
import com.solbevia.sdk.util.ToastUtils;
import com.solbevia.share.listener.DebouncedClickListener;
import com.solbevia.share.view.business.HomeActivity;
import com.solbevia.share.view.business.user.LoginActivity;

import stubserver.StubServer;

/**
 * Base of the app's tests: the real SimoApplication from the manifest, with the stand-in server started on the
 * port of the app's base-URL setting and seeded afresh for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Taking the port from the app's own base URL means the app's requests reach this server
        // with no other setup.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        server = StubServer.start(port);
        // The app keeps one toast, its preference files and the last click time for the process; each test here is a new application,
        // so it starts without them.
        Field cache = PrefsStore.class.getDeclaredField("prefsCache");
        // prefsCache is static, so it is read with a null target, and its map is emptied in place
        // rather than replaced.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Field value = Lazy.class.getDeclaredField("value");
        value.setAccessible(true);
        Field holder = ToastUtils.class.getDeclaredField("toastHolder");
        holder.setAccessible(true);
        // The toast is held in a Lazy, so clearing that Lazy's value field, not the holder field,
        // drops the toast kept from an earlier test.
        value.set(holder.get(null), null);
        Field lastClick = DebouncedClickListener.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Zeroing the static last click time keeps a test's first tap from being dropped as coming
        // too soon after a tap from an earlier test.
        lastClick.setLong(null, 0L);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Restarts the stand-in server on the seed as changed by edit: for data the app has no call to add. */
    protected void reseed(java.util.function.Consumer<com.google.gson.JsonObject> edit) throws Exception {
        // The edited seed goes to a temporary file, so the seed file on disk stays unchanged for
        // later tests.
        java.io.File seed = java.io.File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        // The path is relative, so tests must run with the project root as the working directory.
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/seed.json")), "UTF-8")).getAsJsonObject();
        edit.accept(data);
        java.nio.file.Files.write(seed.toPath(), data.toString().getBytes("UTF-8"));
        // The same port is reused so the app, whose base URL does not change, reaches the
        // restarted server.
        int port = server.getPort();
        server.stop();
        server = StubServer.start(port, seed);
    }

    /** Runs the main looper until the condition holds: the server's answers arrive on other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 20 s of real time, running main-looper tasks before each
        // check so callbacks posted from network threads get delivered; the test fails if time
        // runs out.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** Runs the main looper for a second: time enough for a server's answer that must not come. */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 1000;
        // Reuses waitFor with a condition that turns true only after one second, so the looper
        // keeps running for that whole time.
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Builds and shows the activity that the app started last, checking that it is of the given class. */
    public static <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity removes the intent from the recorded queue, so each started
        // screen can be taken only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // A device hands the started screen a copy of the extras, not the caller's objects.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(type, copy).setup().get();
    }

    /** Signs in through the login screen as a person would and returns the home screen it opens. */
    public static HomeActivity signIn(String account, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_email)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        withText(login.getWindow().getDecorView(), login.getString(R.string.action_login)).performClick();
        // The login answer arrives from the server on another thread, so this waits until a
        // started screen is recorded; peek leaves that screen in the queue for next to take.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(HomeActivity.class);
    }

    /** The shown view whose text is exactly the given one. */
    public static View withText(View root, String text) {
        // Only the view's own visibility is checked and the search goes on into its children; the
        // first match in depth-first order wins, and null means no match.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Chooses a home tab as its click would: Robolectric's TabHost keeps the tab views off the TabWidget. */
    public static void openTab(Activity home, int index) {
        ((android.widget.TabHost) home.findViewById(R.id.tab_host)).setCurrentTab(index);
    }

    /** The nearest clickable view holding the given one (a list row's tap target). */
    public static View tapTarget(View view) {
        // Climbs through the parents until it reaches a clickable one; callers pass a view inside
        // a clickable row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps until the app starts a screen: the app drops a tap that comes within 500 ms of the last (DebouncedClickListener). */
    public static void tapToStart(View view) throws Exception {
        // Screens started before (a picker answered through its screen's result) are done with.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // Only a screen started after the drain above ends the wait; each poll taps again, so a
        // tap dropped by the debounce is followed by another about 20 ms later.
        waitFor(() -> {
            view.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
    }

    /** Taps the link (a ClickableSpan) that covers exactly the given words of the text view. */
    public static void clickLink(TextView view, String words) {
        android.text.Spanned text = (android.text.Spanned) view.getText();
        for (android.text.style.ClickableSpan span : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
            // Matches on the exact span range, so a link that covers more or fewer characters than
            // words is not taken.
            if (words.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                span.onClick(view);
                return;
            }
        }
        fail("no link on " + words);
    }

    /** Builds the web page screen the app started last, checks it shows the title and returns the address it loads. */
    public static String webPageOpened(String title) {
        Activity page = next(com.solbevia.share.view.business.common.WebViewActivity.class);
        assertNotNull(withText(page.getWindow().getDecorView(), title));
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // Takes the web view to be the second child of the screen's root layout; the shadow
        // records the last URL passed to loadUrl.
        return shadowOf((android.webkit.WebView) root.getChildAt(1)).getLastLoadedUrl();
    }
}
