/*
 * Robolectric tests of the login screens, run against the replacement server through the helpers
 * in AppTestBase. They cover routing from the splash screen, password login and the session it
 * stores, refused and empty fields, forgotten passwords, Facebook sign-up and FCM token delivery.
 * Server replies come on other threads, so the tests wait with waitFor or waitForToast before
 * asserting. The Facebook test drives the presenter directly with the arguments getFacebookProfile
 * would pass. member reads the server's raw store to check values that no endpoint returns.
 */
package com.lannozo.growtoshare.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannozo.growtoshare.AppTestBase;
import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.fcm.MyFirebaseInstanceIDService;
import com.lannozo.growtoshare.interfaces.loginpagepresenters.LoginPagePresenterImpl;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.views.activities.DetectLocationActivity;
import com.lannozo.growtoshare.views.activities.EditProfileActivity;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.lannozo.growtoshare.views.activities.LoginActivity;
import com.lannozo.growtoshare.views.activities.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


public class LoginActivityTest extends AppTestBase {

    @Test
    public void splashOpensLoginWhenLoggedOutAndHomeWhenLoggedIn() throws Exception {
        // Fresh preferences have no login status, so the splash screen opens login; setting the
        // status switches it to home.
        assertEquals(LoginActivity.class.getName(), splashTarget());
        prefs().setLoginStatus(true);
        assertEquals(HomeActivity.class.getName(), splashTarget());
    }

    @Test
    public void rightPasswordOpensHomeAndKeepsTheSession() throws Exception {
        // The seeded member has uid 1 and key "asha-key-1", and one home location with flat 12B.
        LoginActivity login = logIn("asha@example.com", "secret1");
        waitForToast("You are logged In successfully.");
        assertTrue(prefs().getLoginStatus());
        assertEquals("1", prefs().getUid());
        assertEquals("asha-key-1", prefs().getApikey());
        next(login, HomeActivity.class);
        DetectLocationActivity detect = launch(DetectLocationActivity.class);
        // The expected line is the geocoder shadow's text for the stored coordinates, formatted
        // with the flat prefix and final dot by LoginActivity.fullAddress.
        assertEquals("Home\n12B, 12.9716, 77.5946 Main Road, Bengaluru.\n", texts(detect.findViewById(R.id.other_addresses_recyclerview)));
        assertEquals("12B, 12.9716, 77.5946 Main Road, Bengaluru.", prefs().getHomeaddress());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsAreRefused() throws Exception {
        LoginActivity login = logIn("asha@example.com", "wrong");
        waitForToast("Invalid e-mail or password.");
        // With the password cleared, the empty-field toast is expected right after the click, with
        // no server wait, and no screen opens.
        type(login, R.id.login_password_et, "");
        click(login, R.id.login_button);
        assertEquals("Fields cannot remain empty.", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(prefs().getLoginStatus());
    }

    @Test
    public void forgotPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // A first tap with an empty email field must be refused before the valid email is typed.
        click(login, R.id.login_forgot_password_tv);
        assertEquals("Fields cannot remain empty.", toast());
        type(login, R.id.login_email_et, "ravi@example.com");
        click(login, R.id.login_forgot_password_tv);
        waitForToast("A link to reset your password has been sent to ravi@example.com.");
    }

    @Test
    public void facebookLoginStartsTheSdkAndSignsUpTheMemberWithoutAPassword() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_facebook_tv);
        // Only the SDK's own activity can be checked as started; the rest of the Facebook flow is
        // simulated below.
        assertEquals("com.facebook.FacebookActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Shaped like a Graph friends reply, so the test can check that the friends list reaches
        // the server record unchanged.
        JSONObject friends = new JSONObject("{\"data\":[{\"id\":\"fb-7\",\"name\":\"Ravi\"}],\"paging\":{\"cursors\":{\"before\":\"a\",\"after\":\"b\"}}}");
        new LoginPagePresenterImpl(login).onSocilMediaLogIn("fern@example.com", "fb-9", "facebook", "Fern", "",
                "https://graph.facebook.com/fb-9/picture?type=large", "android", "", friends);
        // The login answer arrives on another thread, so the test waits until a screen has been
        // started.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, HomeActivity.class);
        // The new member's uid is taken from preferences, as the session stored it.
        JsonObject fern = member(Integer.parseInt(prefs().getUid()));
        assertEquals("Fern", fern.get("fullname").getAsString());
        assertEquals("fb-9", fern.get("oauth_uid").getAsString());
        assertEquals("fb-7", fern.getAsJsonObject("friends").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString());
        assertTrue(prefs().getLoginStatus());
        View changePassword = launch(EditProfileActivity.class).findViewById(R.id.editProfile_change_password_tv);
        // A member signed up through Facebook has no password, so the change-password entry is
        // hidden.
        assertEquals(View.GONE, changePassword.getVisibility());

        // A Facebook login with a seeded member's email ends in that member's session, shown by
        // the uid becoming "1".
        new LoginPagePresenterImpl(login).onSocilMediaLogIn("asha@example.com", "fb-1", "facebook", "Asha", "", "", "android", "", friends);
        waitFor(() -> "1".equals(prefs().getUid()));
    }

    @Test
    public void refreshedFcmTokenIsStoredAndSentWithTheNextLogin() throws Exception {
        // Running the refresh service is expected to store the current token in preferences.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, prefs().getFcmtoken());
        logIn("ravi@example.com", "secret2");
        waitForToast("You are logged In successfully.");
        // Member 2's stored record must carry the token sent with the login.
        assertEquals(token, member(2).get("token").getAsString());
    }

    private static String splashTarget() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        // The splash screen starts its next screen after a delay, so the test waits for it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private static LoginActivity logIn(String email, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_email_et, email);
        type(login, R.id.login_password_et, password);
        click(login, R.id.login_button);
        return login;
    }

    private static Sharedpreferences prefs() {
        return Sharedpreferences.getUserDataObj(RuntimeEnvironment.getApplication());
    }

    /** The server's stored record of a member (what no endpoint returns, e.g. the FCM token). */
    private static JsonObject member(int uid) throws Exception {
        // A linear search of the stored users; a missing uid fails the test rather than returning
        // null.
        for (JsonElement u : serverData().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("uid").getAsInt() == uid) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no member " + uid);
    }
}
