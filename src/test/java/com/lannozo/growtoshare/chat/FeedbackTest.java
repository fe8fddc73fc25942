/*
 * Drives the feedback screens end to end against the test server. A setup step has uid 3 send uid
 * 1 a message and uid 1 end the transaction between them. The tests then check four things: the
 * grower rates uid 3 from a notification; closing the grower screen uses up that feedback; the
 * recipient rates the grower once from the drawer; and the ended transactions are listed from My
 * Activities. Ratings are read back through the profile API as uid 2, so each check rests on
 * server state, not on what the screen shows.
 */
package com.lannozo.growtoshare.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannozo.growtoshare.AppTestBase;
import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.views.activities.FeedbackActivity;
import com.lannozo.growtoshare.views.activities.GrowerFeedbackActivity;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.lannozo.growtoshare.views.activities.MyTransactionActivity;
import com.lannozo.growtoshare.views.activities.NotificationActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FeedbackTest extends AppTestBase {

    /** Meera asks Asha for produce and Asha, the grower, ends the transaction. */
    @Before
    public void ashaSharesWithMeera() throws Exception {
        // A plain text message from uid 3 to uid 1, sent before the transaction is ended; filename
        // and base64 stay empty because no file is attached.
        post("api/sendmessages/", new JSONObject().put("uid", 3).put("recipient", 1).put("text", "Some basil, please?")
                .put("type", "text").put("filename", "").put("base64", ""), "meera-key-3");
        // The whole reply is the assertion message, so a failed end-transaction call stops setup
        // with the server's answer instead of letting each test fail later on a missing
        // notification or spinner entry.
        JSONObject r = post("api/endtransaction/", new JSONObject().put("uid", 1).put("recipient", 3), "asha-key-1");
        assertTrue(r.toString(), r.getBoolean("status"));
    }

    /**
     * Reads the rating field of member uid as uid 2 sees it; uid 2 is party to neither side of the
     * setup transaction.
     */
    private static double rating(int uid) throws Exception {
        return post("api/othersprofile/", new JSONObject().put("uid", 2).put("viewuid", uid), "ravi-key-2")
                .getJSONObject("result").getDouble("rating");
    }

    /**
     * Opens the grower feedback screen directly, with the recipient passed as the string extra
     * "3", instead of going through the notification as the first test does.
     */
    private static GrowerFeedbackActivity growerFeedback() {
        return launch(GrowerFeedbackActivity.class, new Intent(RuntimeEnvironment.getApplication(), GrowerFeedbackActivity.class)
                .putExtra("RecipientId", "3"));
    }

    @Test
    public void growerRatesTheRecipientFromTheFeedbackNotification() throws Exception {
        signIn("asha@example.com", "secret1");
        NotificationActivity notifications = launch(NotificationActivity.class);
        // The notification names the recipient; the wait lasts until that text is laid out in the
        // window, and only then can the layout click open the feedback screen.
        waitFor(() -> texts(notifications.getWindow().getDecorView()).contains("Please give your feedback about Meera."));
        notifications.findViewById(R.id.notification_main_layout).performClick();
        GrowerFeedbackActivity feedback = next(notifications, GrowerFeedbackActivity.class);
        // The notification hands the recipient's uid on as a string, not an int.
        assertEquals("3", feedback.getIntent().getStringExtra("RecipientId"));
        // Tapping done with no comment must be refused with the comments toast before anything is
        // sent.
        click(feedback, R.id.grower_feedback_done);
        waitForToast("Please enter the comments.");
        // Draining the main looper clears the pending toast and UI work, so the next waitForToast
        // sees the new toast and not the old one.
        shadowOf(Looper.getMainLooper()).idle();
        ((RatingBar) feedback.findViewById(R.id.grower_feedback_rating)).setRating(4);
        type(feedback, R.id.grower_feedback_comment, "Friendly and on time.");
        click(feedback, R.id.grower_feedback_done);
        waitForToast("Thank you for your feedback.");
        assertTrue(feedback.isFinishing());
        // The 4-star rating must appear on uid 3's profile as exactly 4.0; a delta of 0 allows no
        // rounding.
        assertEquals(4.0, rating(3), 0);
    }

    @Test
    public void closingTheGrowerFeedbackDropsIt() throws Exception {
        signIn("asha@example.com", "secret1");
        GrowerFeedbackActivity feedback = growerFeedback();
        click(feedback, R.id.close_grower_feedback);
        // Closing finishes the screen.
        waitFor(feedback::isFinishing);
        // A second screen for the same recipient, closed again, reports nothing left to give, so
        // closing used the pending feedback up instead of putting it off.
        GrowerFeedbackActivity again = growerFeedback();
        click(again, R.id.close_grower_feedback);
        waitForToast("There is no feedback to give for this member.");
    }

    @Test
    public void recipientRatesTheGrowerFromTheDrawerOnce() throws Exception {
        signIn("meera@example.com", "secret3");
        HomeActivity home = home();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.drawer_feedback, 0);
        // The drawer's feedback item starts FeedbackActivity from home.
        FeedbackActivity feedback = next(home, FeedbackActivity.class);
        Spinner growers = (Spinner) feedback.findViewById(R.id.choose_user_spinner);
        // The spinner gets an adapter only after the list of growers this user may rate has
        // loaded.
        waitFor(() -> growers.getAdapter() != null);
        click(feedback, R.id.spinner_hint);
        RecyclerView produce = (RecyclerView) feedback.findViewById(R.id.feedback_user_produce_recyclerview);
        // The chosen grower's produce is two rows, so the wait is for exactly two children before
        // their text is compared.
        waitFor(() -> produce.getChildCount() == 2);
        assertEquals("Asha\n", texts(growers.getSelectedView()));
        assertEquals("Tomato\nBasil\n", texts(produce));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.favourite_lay).getVisibility());
        ((RatingBar) feedback.findViewById(R.id.quality_check_rating)).setRating(3);
        ((RatingBar) feedback.findViewById(R.id.sell_check_rating)).setRating(4);
        type(feedback, R.id.feedback_comment, "Lovely basil.");
        // With quality set to 3 and sell set to 4, uid 1's profile must read exactly 4.0 and not
        // 3.5, the mean of the two bars.
        click(feedback, R.id.feedback_done);
        waitForToast("Feedback updated successfully.");
        assertTrue(feedback.isFinishing());
        assertEquals(4.0, rating(1), 0);

        // After the one feedback, a new launch finds no grower left to rate, shows its toast and
        // finishes at once.
        FeedbackActivity again = launch(FeedbackActivity.class);
        waitForToast("No Growers Available");
        assertTrue(again.isFinishing());
    }

    @Test
    public void transactionHistoryFromMyActivitiesListsEveryEndedTransaction() throws Exception {
        signIn("asha@example.com", "secret1");
        HomeActivity home = home();
        // Waits for the home fragment, found by its tag as spelled, before switching to My
        // Activities.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("homefragemnt") != null);
        click(home, R.id.bottmbar_myActivityimageview);
        waitFor(() -> home.findViewById(R.id.myactivity_recyvlerview) != null
                && ((RecyclerView) home.findViewById(R.id.myactivity_recyvlerview)).getAdapter() != null);
        RecyclerView menu = (RecyclerView) home.findViewById(R.id.myactivity_recyvlerview);
        // Scrolling to the last row binds the "Transactions" row to a view; only bound rows are
        // children that the loop below can reach.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        waitFor(() -> texts(menu).contains("Transactions"));
        // Clicks each laid-out row whose label is exactly "Transactions".
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView item = (TextView) menu.getChildAt(i).findViewById(R.id.item_filter_name_tv);
            if (item.getText().toString().equals("Transactions")) item.performClick();
        }
        MyTransactionActivity transactions = next(home, MyTransactionActivity.class);
        RecyclerView list = (RecyclerView) transactions.findViewById(R.id.my_transaction_recyclerview);
        // Two ended transactions are expected for uid 1: the one from setup and one more.
        waitFor(() -> list.getChildCount() == 2);
        // Datetimes are read back from the server's list, so the expected text does not depend on
        // the clock; row 0 is the setup transaction, listed first.
        JSONArray rows = post("api/transactionlist/1", new JSONObject(), "asha-key-1").getJSONArray("result");
        assertEquals("You shared Tomato, Basil with Meera.\n" + rows.getJSONObject(0).getString("datetime")
                + "\nYou shared Tomato with Ravi.\n" + rows.getJSONObject(1).getString("datetime") + "\n", texts(list));
    }
}
