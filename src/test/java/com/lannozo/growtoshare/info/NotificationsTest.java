/*
 * Tests the notification list, its paging and its tap routing, and the push path through the
 * messaging service and the landing screen. Notifications are created by posting to the server API
 * as other members with their own api keys. The tests then open the notification screen as the
 * signed-in member with uid 1 and check row text and which activity a tap starts. Push tests start
 * the messaging service with an intent carrying body, type and uid, and read back the notification
 * it posts. They then replay that notification's content intent into the landing screen to see
 * where it routes. The private helpers hold the shared lookups for the list, a bound row, a push
 * and the landing result.
 */
package com.lannozo.growtoshare.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lannozo.growtoshare.AppTestBase;
import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.fcm.MyFirebaseMessagingService;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.views.activities.ChatActivity;
import com.lannozo.growtoshare.views.activities.FeedbackActivity;
import com.lannozo.growtoshare.views.activities.ForumActivity;
import com.lannozo.growtoshare.views.activities.GrowerFeedbackActivity;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.lannozo.growtoshare.views.activities.LoginActivity;
import com.lannozo.growtoshare.views.activities.NotificationActivity;
import com.lannozo.growtoshare.views.activities.NotificationLandingActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class NotificationsTest extends AppTestBase {

    @Before
    public void signInAsha() throws Exception {
        signIn("asha@example.com", "secret1");
    }

    @Test
    public void bellListsMyNotificationsNewestFirstAndATapOpensTheChat() throws Exception {
        // A like from uid 3 on forum post 1 is posted first and a message from uid 2 second. That
        // makes the message the newest entry, expected at the top.
        post("api/forumlike/", new JSONObject().put("uid", 3).put("fid", 1).put("like", "1"), "meera-key-3");
        message();
        HomeActivity home = home();
        click(home, R.id.hamburgertoobar_notification);
        NotificationActivity screen = next(home, NotificationActivity.class);
        waitFor(() -> list(screen).getChildCount() > 3);
        String shown = texts(list(screen));
        assertTrue(shown, shown.startsWith("Ravi sent you a message.\n"));
        // The like is newer than the older comment notification, so it must appear above it in the
        // newest-first order.
        assertTrue(shown, shown.indexOf("Meera liked your post \"Watering tomatoes\".") < shown.indexOf("Ravi commented"));
        row(screen, 0).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat must be opened for the message's sender, uid 2, passed as the RecipientId
        // extra.
        assertEquals("2", chat.getStringExtra("RecipientId"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        String[] keys = {"ravi-key-2", "meera-key-3", "john-key-4"};
        // Twelve messages are sent, with n % 3 choosing both the sender uid and that sender's key:
        // n=0 gives uid 2, n=1 gives uid 3, n=2 gives uid 4, and n=3 gives uid 2 again.
        for (int n = 0; n < 12; n++) {
            post("api/sendmessages/", new JSONObject().put("uid", 2 + n % 3).put("recipient", 1).put("text", "Tomatoes left?"), keys[n % 3]);
        }
        NotificationActivity screen = launch(NotificationActivity.class);
        waitFor(() -> list(screen).getAdapter() != null);
        // The first page yields 11 entries. Scrolling past the end must fetch the next page and
        // grow the adapter to 16.
        assertEquals(11, list(screen).getAdapter().getItemCount());
        // A 100000 px scroll overshoots any real list height, so the last item comes into view and
        // triggers loading more.
        list(screen).scrollBy(0, 100000);
        waitFor(() -> list(screen).getAdapter().getItemCount() == 16);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> all = new ArrayList<>();
        // Pages 0 and 1 are fetched straight from the API in the same order, so all.get(p) is the
        // text expected at adapter position p.
        for (int page = 0; page < 2; page++) {
            JSONArray data = post("api/getnotification/", new JSONObject().put("uid", 1).put("pageno", page), "asha-key-1")
                    .getJSONObject("result").getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                all.add(data.getJSONObject(i).getString("text"));
            }
        }
        for (int i = 0; i < list(screen).getChildCount(); i++) {
            View row = list(screen).getChildAt(i);
            int position = list(screen).getChildAdapterPosition(row);
            // Only rows that are bound to a position inside the fetched pages are compared.
            // Detached rows report -1 and are skipped.
            if (position >= 0 && position < all.size()) {
                assertEquals("row " + position, all.get(position), ((TextView) row.findViewById(R.id.notification_text)).getText().toString());
            }
        }
        // A second scroll must keep paging until the oldest entry, the welcome notification, is
        // loaded.
        list(screen).scrollBy(0, 100000);
        waitFor(() -> texts(list(screen)).contains("Welcome to Grow To Share"));
    }

    @Test
    public void eachTypeOpensItsScreenAndAnEmptyListIsSaid() throws Exception {
        message();
        // Both sides ending the transaction add feedback-type notifications on top of the message.
        // The expected array gives the target screen for the first six rows, top down.
        post("api/endtransaction/", new JSONObject().put("uid", 2).put("recipient", 1), "ravi-key-2");
        post("api/endtransaction/", new JSONObject().put("uid", 1).put("recipient", 2), "asha-key-1");
        NotificationActivity screen = launch(NotificationActivity.class);
        waitFor(() -> list(screen).getAdapter() != null);
        Class<?>[] expected = {GrowerFeedbackActivity.class, FeedbackActivity.class, ChatActivity.class,
                ForumActivity.class, ForumActivity.class, HomeActivity.class};
        for (int i = 0; i < expected.length; i++) {
            row(screen, i).performClick();
            assertEquals(expected[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }

        // A member with no notifications must get a toast, and the screen must finish instead of
        // showing an empty list.
        signIn("meera@example.com", "secret3");
        NotificationActivity empty = launch(NotificationActivity.class);
        waitForToast("No notifications avilable.");
        assertTrue(empty.isFinishing());
    }

    @Test
    public void aPushIsPostedAndOpensItsScreenThroughTheLandingScreenThenBackLeadsHome() throws Exception {
        Notification shown = push("message", "2");
        assertEquals("Grow2Share", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ravi sent you a message.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        ChatActivity chat = next(launch(NotificationLandingActivity.class, open), ChatActivity.class);
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("Ravi"));
        // A chat opened from a push has no home screen beneath it, so back must explicitly start
        // HomeActivity.
        chat.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLandingScreenRoutesByTypeAndSendsALoggedOutMemberToLogin() throws Exception {
        String[] types = {"feedback_recipient", "forum_comment", "feedback_sender", "homepage"};
        Class<?>[] expected = {FeedbackActivity.class, ForumActivity.class, GrowerFeedbackActivity.class, HomeActivity.class};
        for (int i = 0; i < types.length; i++) {
            assertEquals(expected[i].getName(), landOn(push(types[i], "2")).getComponent().getClassName());
        }
        // With the login flag cleared, the same message push that would open a chat must route to
        // login instead.
        Sharedpreferences.getUserDataObj(RuntimeEnvironment.getApplication()).setLoginStatus(false);
        assertEquals(LoginActivity.class.getName(), landOn(push("message", "2")).getComponent().getClassName());
    }

    private static void message() throws Exception {
        // Sends a message from uid 2 to uid 1, the signed-in member, which produces one
        // notification for that member.
        post("api/sendmessages/", new JSONObject().put("uid", 2).put("recipient", 1).put("text", "Tomatoes left?"), "ravi-key-2");
    }

    private static RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.notification_recyclerview);
    }

    private static View row(Activity screen, int position) throws Exception {
        // RecyclerView only has view holders for laid-out positions, so the row is scrolled into
        // view and the helper waits until it is bound before returning it.
        list(screen).scrollToPosition(position);
        waitFor(() -> list(screen).findViewHolderForAdapterPosition(position) != null);
        return list(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The system delivering a push: the service started with the message's data, the notification it posts. */
    private static Notification push(String type, String uid) {
        Context app = RuntimeEnvironment.getApplication();
        Intent data = new Intent(app, MyFirebaseMessagingService.class)
                .putExtra("body", "Ravi sent you a message.").putExtra("type", type).putExtra("uid", uid);
        // The service is created and its start command is run once, as if the system had started
        // it for an incoming push. The notification it posted is then read back under id 0.
        Robolectric.buildService(MyFirebaseMessagingService.class, data).create().startCommand(0, 1);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    private static Intent landOn(Notification notification) {
        // The notification's saved content intent is replayed into the landing screen, and the
        // activity it starts is returned, so routing is checked without tapping the system tray.
        return shadowOf(launch(NotificationLandingActivity.class, shadowOf(notification.contentIntent).getSavedIntent()))
                .getNextStartedActivity();
    }
}
