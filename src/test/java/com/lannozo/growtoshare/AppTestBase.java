package com.lannozo.growtoshare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannozo.growtoshare.server.ReplacementServer;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.HomeActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** Runs the app's screens against the replacement server, the way a user drives them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * App state kept in static fields outlives a test in the same JVM. It is reset here so each
     * test starts logged out with empty screens.
     */
    @Before
    public void resetServerAndApp() throws Exception {
        TestApp.SERVER.reset();
        Sharedpreferences.otherAddresses = null;
        Sharedpreferences.allSavedAddresses = null;
        Utils.fragmentName = "";
        Utils.selectedSubCategory = "";
        Utils.editProduce = false;
        Utils.commented = false;
        Utils.myFeedComment = false;
        HomeActivity.homeModel = null;
        HomeActivity.messageCount = 0;
        HomeActivity.notificationCount = 0;
        // ButterKnife re-enables clicks with a post to the main looper, which the end of a previous test may have dropped
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null target.
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper (and its delayed posts) until the condition holds; Volley answers on its own threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 20 s. idleFor advances the looper clock, so delayed posts run, such as
        // the feed's 1 s wait. The sleep lets Volley's threads deliver.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(10);
        }
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in at the server as a seeded member and keeps the session as LoginPagePresenterImpl does. */
    protected static JSONObject signIn(String email, String password) throws Exception {
        JSONObject body = new JSONObject().put("email", email).put("password", password).put("type", "android");
        JSONObject result = post("api/login/", body, null).getJSONObject("result");
        Sharedpreferences prefs = Sharedpreferences.getUserDataObj(RuntimeEnvironment.getApplication());
        prefs.setApikey(result.getString("api_key"));
        // The app keeps the uid as a string; the server sends a number.
        prefs.setUid(String.valueOf(result.getInt("uid")));
        prefs.setUserimage(result.getJSONObject("image").optString("url"));
        prefs.setLoginStatus(true);
        return result;
    }

    /** A call to the server as another member would make it (e.g. the other side of a chat). */
    protected static JSONObject post(String path, JSONObject body, String apiKey) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestApp.SERVER.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (apiKey != null) {
            connection.setRequestProperty("Authorization", apiKey);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // From status 400 on, the body is read from the error stream, so the server's error JSON
        // still comes back parsed.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
             Scanner scanner = new Scanner(in, "UTF-8")) {
            // "\A" makes the whole body one token. An empty body has no token and throws.
            return new JSONObject(scanner.useDelimiter("\\A").next());
        }
    }

    protected static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // setup() runs create, start and resume, and makes the activity visible.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** The screen the activity started last, built and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent, so a second call sees the activity started
        // after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return launch(expected, intent);
    }

    /** The shown TextView that reads exactly the text, or null. */
    protected static TextView find(View view, String text) {
        // Only a shown view with exactly this text matches. The search is depth-first and the
        // first match wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The visible texts of a view tree, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view hides its whole subtree. TextViews with empty text add no line.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A tap in a frame of its own (ButterKnife takes one click per frame). */
    protected static void click(Activity activity, int id) {
        // Idling before the tap runs ButterKnife's pending re-enable of clicks. Idling after it
        // runs the work the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Home as it opens for a chosen place. */
    protected static HomeActivity home() {
        Sharedpreferences prefs = Sharedpreferences.getUserDataObj(RuntimeEnvironment.getApplication());
        // GeocoderShadow turns these into the address line "12.9716, 77.5946 Main Road,
        // Bengaluru".
        prefs.setLatitude("12.9716");
        prefs.setLongitude("77.5946");
        return launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("address", "MG Road, Bengaluru"));
    }

    /** The hamburger, then a drawer entry: the screen it starts. */
    protected static <T extends Activity> T drawer(HomeActivity home, int item, Class<T> screen) {
        click(home, R.id.hamburgertoolbar_hamburger);
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        return next(home, screen);
    }

    /** The replacement server's store, for data that no endpoint adds, changes or returns. */
    protected static JsonObject serverData() throws Exception {
        // Reads the server's private field directly; the name "db" must match it.
        Field db = ReplacementServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return (JsonObject) db.get(TestApp.SERVER);
    }

    /** Scrolls the list the way a finger does, a little at a time, until the condition holds. */
    protected static void scroll(RecyclerView list, Callable<Boolean> until) throws Exception {
        // At most 500 steps of 40 px, 20000 px in all, before the list counts as exhausted.
        for (int step = 0; !until.call(); step++) {
            if (step >= 500) {
                throw new AssertionError("scrolled to the end");
            }
            // Small steps, so the list's scroll listeners fire as they would under a finger.
            list.scrollBy(0, 40);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
