package com.lannozo.growtoshare.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import com.facebook.FacebookActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lannozo.growtoshare.AppTestBase;
import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.views.activities.ForumActivity;
import com.lannozo.growtoshare.views.activities.ForumPostActivity;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.lannozo.growtoshare.views.activities.LoginActivity;
import com.lannozo.growtoshare.views.activities.SplashActivity;
import com.lannozo.growtoshare.views.fragments.GlobalFeedFragment;

import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

/** Branch keeps its session in static state: this class runs in a sandbox of its own, sharing first, then the link. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = ForumShareTest.BranchSession.class)
public class ForumShareTest extends AppTestBase {

    @Test
    public void a_shareSendsTheBranchLinkWithThePost() throws Exception {
        // Signs in as uid 1 and reaches the forum through ForumTest's helpers.
        ForumActivity forum = ForumTest.openForum("asha@example.com", "secret1");
        View global = ForumTest.tab(forum, GlobalFeedFragment.class, 0);
        waitFor(() -> texts(global).contains("Lemons in pots"));
        View item = ForumTest.item(global, "Lemons in pots");
        // Tapping share reveals that item's row of share buttons.
        item.findViewById(R.id.forumfeed_share_layout).performClick();
        assertEquals(View.VISIBLE, item.findViewById(R.id.share_layout).getVisibility());
        // Gson parses the post so that the comparison below ignores key order and spacing in the
        // JSON text.
        JsonElement post = new JsonParser().parse(latestPost().toString());
        // Parallel arrays: tapping buttons[i] must send to the package in apps[i].
        int[] buttons = {R.id.whatsapp_share, R.id.twitter_share, R.id.tumbler_share};
        String[] apps = {"com.whatsapp", "com.twitter.android", "com.tumblr"};
        String[] text = null;
        for (int i = 0; i < buttons.length; i++) {
            Intent sent = shared(forum, item, buttons[i]);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[i], sent.getPackage());
            text = sent.getStringExtra(Intent.EXTRA_TEXT).split("\n");
            assertEquals("Lemons in pots", text[0]);
            // The link's data query parameter is base64 with no line wrapping; it decodes to JSON
            // whose "data" field holds the post as a string, which must match the server's post.
            String link = new String(Base64.decode(Uri.parse(text[2]).getQueryParameter("data"), Base64.NO_WRAP), "UTF-8");
            assertEquals(post, new JsonParser().parse(new JSONObject(link).getString("data")));
        }
        // Facebook is not reached through ACTION_SEND but through FacebookActivity, with the same
        // link inside the params bundle.
        Intent facebook = shared(forum, item, R.id.fb_share);
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        assertEquals(text[2], facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params").getString("link"));
    }

    @Test
    public void b_linkOpensThePostOrLogin() throws Exception {
        // Link data shaped like what sharing puts in the link: the post's JSON as a string under
        // "data".
        JSONObject linkData = new JSONObject().put("data", latestPost().toString());
        // The view intent is addressed to the splash screen, the deep-link entry point.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://growtoshare.app.link/forum4"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        signIn("asha@example.com", "secret1");
        SplashActivity splash = open(link, linkData);
        ForumPostActivity post = next(splash, ForumPostActivity.class);
        assertTrue(texts(post.getWindow().getDecorView()).contains("Lemons in pots\nUse a large pot"));
        // Back from a post opened by link starts home instead of returning to the splash screen.
        post.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());

        // Clearing the stored login flag and opening the same link again must lead to login.
        Sharedpreferences.getUserDataObj(splash).setLoginStatus(false);
        next(open(link, linkData), LoginActivity.class);
    }

    @Test
    public void c_aPostWithQuotesOpensAndALinkWithoutAPostGoesOnAsAPlainStart() throws Exception {
        signIn("asha@example.com", "secret1");
        // A post whose title and body contain double quotes, which must survive being a string
        // inside the link's JSON.
        post("api/addforum/", new JSONObject().put("uid", 1).put("cat", "Tips").put("title", "Say \"basil\"")
                .put("body", "Pinch the \"tops\" weekly."), "asha-key-1");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://growtoshare.app.link/forum9"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // This post is the newest, so latestPost now returns it.
        SplashActivity splash = open(link, new JSONObject().put("data", latestPost().toString()));
        ForumPostActivity post = next(splash, ForumPostActivity.class);
        assertTrue(texts(post.getWindow().getDecorView()).contains("Say \"basil\"\nPinch the \"tops\" weekly."));

        Sharedpreferences.getUserDataObj(splash).setLoginStatus(false);
        // Link data without a "data" field, only an $og_title, is handled as a plain app start,
        // which ends at login when signed out.
        SplashActivity other = open(link, new JSONObject().put("$og_title", "Grow To Share"));
        // Waits until the splash screen has started something before asserting that it is login.
        waitFor(() -> shadowOf(other).peekNextStartedActivity() != null);
        next(other, LoginActivity.class);
    }

    /** Taps a share button and returns what it started once Branch has called back with the link. */
    private static Intent shared(Activity activity, View item, int button) throws Exception {
        item.findViewById(button).performClick();
        // Peeking leaves the started intent queued; taking it next clears it, so the following
        // tap's intent is read fresh.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static JSONObject latestPost() throws Exception {
        // Page 0 of all forum posts as seen by uid 1; the post under test is entry 0 of the
        // result's data array.
        return post("api/getforumlistall/", new JSONObject().put("uid", 1).put("pageno", 0), "asha-key-1")
                .getJSONObject("result").getJSONArray("data").getJSONObject(0);
    }

    /** Starts the splash with the link and answers its Branch listener with the object Branch makes of the link's data. */
    private static SplashActivity open(Intent link, JSONObject linkData) {
        // Each launch gets its own copy of the link intent, so the activity never works on the
        // intent the test reuses.
        SplashActivity splash = launch(SplashActivity.class, new Intent(link));
        // Calls the stored listener as Branch would when a session starts, with empty link
        // properties and a null error; launch must have run initSession first, or listener is
        // still unset.
        BranchSession.listener.onInitFinished(BranchUniversalObject.createInstance(linkData), new LinkProperties(), null);
        return splash;
    }

    /** Branch's session start, whose server can't be reached here: keeps the listener the app registers. */
    @Implements(Branch.class)
    public static class BranchSession {
        /**
         * The last listener registered; a new session start overwrites it, and it is static so
         * open can reach it without a shadow instance.
         */
        static Branch.BranchUniversalReferralInitListener listener;

        @Implementation
        public boolean initSession(Branch.BranchUniversalReferralInitListener callback, Uri data, Activity activity) {
            // Returning true reports the session as started without any network call.
            listener = callback;
            return true;
        }
    }
}
