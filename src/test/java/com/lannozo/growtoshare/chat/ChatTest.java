/*
 * Robolectric tests for messaging: the conversation list, the chat screen, each message kind
 * (text, photo, phone-number request, pickup date, address), the favourite heart and ending a
 * transaction. Every test starts signed in as member 1. say posts messages as another member with
 * that member's key, to set up incoming chats. seenBy reads the conversation as the partner's app
 * would, so what the screen sent is checked on the server side.
 */
package com.lannozo.growtoshare.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lannozo.growtoshare.AppTestBase;
import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.views.activities.ChatActivity;
import com.lannozo.growtoshare.views.activities.DetectLocationActivity;
import com.lannozo.growtoshare.views.activities.FavouriteActivity;
import com.lannozo.growtoshare.views.activities.GrowerFeedbackActivity;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.lannozo.growtoshare.views.activities.MessageActivity;
import com.lannozo.growtoshare.views.activities.OthersProfileActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

public class ChatTest extends AppTestBase {

    @Before
    public void asha() throws Exception {
        // Tests that switch members sign in again themselves, as the transaction test does.
        signIn("asha@example.com", "secret1");
    }

    private static void say(int from, String key, int to, String text) throws Exception {
        // Text messages are sent with empty filename and base64 fields.
        JSONObject r = post("api/sendmessages/", new JSONObject().put("uid", from).put("recipient", to).put("text", text)
                .put("type", "text").put("filename", "").put("base64", ""), key);
        // The server's whole reply is the failure message, so a refused send shows why.
        assertTrue(r.toString(), r.getBoolean("status"));
    }

    /** The conversation as the other member's app reads it. */
    private static JSONArray seenBy(int uid, String key, int with) throws Exception {
        // Messages sit under result.messages, oldest first as the tests index them.
        return post("api/getmessages/", new JSONObject().put("uid", uid).put("recipient", with), key)
                .getJSONObject("result").getJSONArray("messages");
    }

    private static ChatActivity chat(String with) throws Exception {
        ChatActivity chat = launch(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("RecipientId", with));
        // The username header fills in only after the partner has loaded, so waiting on it means
        // the screen is ready.
        waitFor(() -> ((TextView) chat.findViewById(R.id.chat_username)).length() > 0);
        return chat;
    }

    private static String bubbles(Activity chat) {
        return texts(chat.findViewById(R.id.chat_msg_recyclerview));
    }

    /** The last message row of the chat. */
    private static View last(Activity chat) {
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.chat_msg_recyclerview);
        // Looks up by adapter position rather than child index. findViewByPosition returns null if
        // that row is not laid out.
        return list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
    }

    private static void send(ChatActivity chat, int button, String shown) throws Exception {
        click(chat, button);
        waitFor(() -> bubbles(chat).contains(shown));
    }

    @Test
    public void conversationsListOneRowPerPartnerWithUnreadCountAndOpenTheChat() throws Exception {
        // Member 3 sends one message and member 2 sends two, so the unread counts should be 1 and
        // 2.
        say(3, "meera-key-3", 1, "Hi from Meera");
        say(2, "ravi-key-2", 1, "Any more?");
        say(2, "ravi-key-2", 1, "Tomatoes left?");
        Sharedpreferences prefs = Sharedpreferences.getUserDataObj(RuntimeEnvironment.getApplication());
        // A stored location and an address extra are given before the home screen is launched.
        prefs.setLatitude("12.9716");
        prefs.setLongitude("77.5946");
        HomeActivity home = launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("address", "MG Road"));
        click(home, R.id.hamburgertoobar_chat);
        MessageActivity messages = next(home, MessageActivity.class);
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.message_recyclerview);
        waitFor(() -> list.getChildCount() == 2);
        // The conversation between members 1 and 2 holds two fixture messages, then the two sent
        // here, so index 3 is "Tomatoes left?" and its time is the one the list shows.
        String ravi = "Ravi\nTomatoes left?\n" + seenBy(2, "ravi-key-2", 1).getJSONObject(3).getString("time") + "\n";
        // The partner with the newer message comes first, and the last line is its unread count.
        assertEquals(ravi + "2\n", texts(list.getChildAt(0)));
        assertEquals("Meera\nHi from Meera\n" + seenBy(3, "meera-key-3", 1).getJSONObject(0).getString("time") + "\n1\n",
                texts(list.getChildAt(1)));

        list.getChildAt(0).performClick();
        ChatActivity chat = next(messages, ChatActivity.class);
        assertEquals("2", chat.getIntent().getStringExtra("RecipientId"));
        waitFor(() -> bubbles(chat).contains("Tomatoes left?"));
        RecyclerView read = (RecyclerView) launch(MessageActivity.class).findViewById(R.id.message_recyclerview);
        waitFor(() -> read.getChildCount() == 2);
        // After the chat has been opened, the row no longer shows an unread count line.
        assertEquals(ravi, texts(read.getChildAt(0)));
    }

    @Test
    public void chatFromAProfileShowsThePartnerAndBothSidesInOrder() throws Exception {
        OthersProfileActivity profile = launch(OthersProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OthersProfileActivity.class).putExtra("OthersUid", "2"));
        click(profile, R.id.other_profile_chat);
        ChatActivity chat = next(profile, ChatActivity.class);
        waitFor(() -> ((TextView) chat.findViewById(R.id.chat_username)).length() > 0);
        int points = post("api/othersprofile/", new JSONObject().put("uid", 1).put("viewuid", 2), "asha-key-1")
                .getJSONObject("result").getInt("points");
        // The header lists name, server points, a "4.0/5" rating and a greeting naming the
        // partner's produce.
        assertEquals("Ravi\n" + points + "\n4.0/5\nHi, I have few produces to share: Spinach\n", texts(chat.findViewById(R.id.ty)));
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.chat_msg_recyclerview);
        waitFor(() -> list.getChildCount() == 2);
        // Member 2's message is shown in user_layout and member 1's reply in sender_layout.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.user_layout).getVisibility());
        assertTrue(texts(list.getChildAt(0)).startsWith("Hi Asha, may I have some tomatoes?\n"));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.sender_layout).getVisibility());
        assertTrue(texts(list.getChildAt(1)).startsWith("Sure, pick them up this evening.\n"));
    }

    @Test
    public void textMessageReachesBothChatsAndEmptyTextIsRefused() throws Exception {
        ChatActivity chat = chat("3");
        click(chat, R.id.chat_send);
        // Sending with no text is refused with a toast.
        waitForToast("Please add some text.");
        type(chat, R.id.chat_written_text, "Can I pick up today?");
        send(chat, R.id.chat_send, "Can I pick up today?");
        // The input is cleared once the message is shown.
        assertEquals("", ((TextView) chat.findViewById(R.id.chat_written_text)).getText().toString());
        JSONArray theirs = seenBy(3, "meera-key-3", 1);
        // The conversation with member 3 starts empty, so exactly one message, sent by uid 1,
        // proves delivery.
        assertEquals(1, theirs.length());
        assertEquals("Can I pick up today?", theirs.getJSONObject(0).getString("text"));
        assertEquals(1, theirs.getJSONObject(0).getInt("sender_id"));
    }

    @Test
    public void photoShowsAsImageBubbleThatOpensTheStoredImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ChatActivity chat = chat("3");
        click(chat, R.id.chat_camera);
        // The chat's camera dialog has its own camera option id.
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor(() -> bubbles(chat).length() > 0);
        View image = last(chat).findViewById(R.id.senderimage_layout);
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String url = view.getDataString();
        // The opened URL must lie under IMAGE_URL's chat folder, be fetchable as a JPEG and equal
        // the image path the partner sees.
        assertTrue(url, url.startsWith(AppConstants.IMAGE_URL + "chat/"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("image/jpeg", c.getContentType());
        assertEquals(url, AppConstants.IMAGE_URL + seenBy(3, "meera-key-3", 1).getJSONObject(0).getString("image"));
    }

    @Test
    public void phoneNumberRequestIsSentWithItsType() throws Exception {
        ChatActivity chat = chat("3");
        String ask = "Kindly send me your phone number where I can connect with you.";
        send(chat, R.id.chat_request_phone_num, ask);
        // The phone-number request is shown in bold and is stored with type "phoneno".
        assertEquals(Typeface.DEFAULT_BOLD, ((TextView) last(chat).findViewById(R.id.chat_msgfromsender)).getTypeface());
        JSONObject theirs = seenBy(3, "meera-key-3", 1).getJSONObject(0);
        assertEquals(ask, theirs.getString("text"));
        assertEquals("phoneno", theirs.getString("type"));
    }

    private static void pickDate(ChatActivity chat, int daysFromToday) throws Exception {
        click(chat, R.id.chat_select_date);
        // Waits until the date dialog is showing, since it may open asynchronously.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over months, so two days after January 31 is February 2.
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        find(dialog.getWindow().getDecorView(), DatePicker.class)
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Pressing the positive button sends the chosen date.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void pickupDateShowsAsDateCardAndPastDatesAreRefused() throws Exception {
        ChatActivity chat = chat("3");
        // Yesterday is refused with a toast, and no card is sent.
        pickDate(chat, -1);
        waitForToast("Please enter coming date.");
        pickDate(chat, 2);
        waitFor(() -> bubbles(chat).length() > 0);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        View card = last(chat).findViewById(R.id.sendertime_layout);
        assertEquals(View.VISIBLE, card.getVisibility());
        String[] parts = texts(card).split("\n");
        // The first card line is the day and full month name, for example "5 March". The year
        // follows and the weekday is on the fourth line with a trailing space. The third line is
        // not checked.
        assertEquals(String.format("%te %<tB", day).trim(), parts[0]);
        assertEquals(String.valueOf(day.get(Calendar.YEAR)), parts[1]);
        assertEquals(String.format("%tA ", day), parts[3]);
        assertEquals("datetime", seenBy(3, "meera-key-3", 1).getJSONObject(0).getString("type"));
    }

    @Test
    public void addressShowsAsCardWhoseMapIconOpensIt() throws Exception {
        ChatActivity chat = chat("3");
        click(chat, R.id.chat_send_address);
        Intent pick = shadowOf(chat).getNextStartedActivity();
        // The address comes from the location activity, started with a "Chat" extra and returning
        // the address as its result.
        assertEquals(DetectLocationActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.hasExtra("Chat"));
        String address = "12.9716, 77.5946 Main Road, Bengaluru";
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", address));
        waitFor(() -> bubbles(chat).contains(address));
        View map = last(chat).findViewById(R.id.map_clickable_sender);
        assertEquals(View.VISIBLE, map.getVisibility());
        map.performClick();
        Intent maps = shadowOf(chat).getNextStartedActivity();
        // The map icon opens a geo query for the address text in the maps app package.
        assertEquals("geo:0,0?q=" + address, maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertEquals("address", seenBy(3, "meera-key-3", 1).getJSONObject(0).getString("type"));
    }

    @Test
    public void heartTogglesThePartnerInAndOutOfMyFavourites() throws Exception {
        ChatActivity chat = chat("3");
        View heart = chat.findViewById(R.id.chat_favourite);
        // The heart's tag holds its state as "Favourite" or "NoFavourite".
        assertEquals("NoFavourite", heart.getTag());
        heart.performClick();
        waitFor(() -> "Favourite".equals(heart.getTag()));
        FavouriteActivity favourites = launch(FavouriteActivity.class);
        waitFor(() -> texts(favourites.getWindow().getDecorView()).contains("Meera"));
        heart.performClick();
        waitFor(() -> "NoFavourite".equals(heart.getTag()));
        FavouriteActivity after = launch(FavouriteActivity.class);
        // Waiting for member 2, who stays a favourite, makes sure the list has loaded before
        // member 3's absence is checked.
        waitFor(() -> texts(after.getWindow().getDecorView()).contains("Ravi"));
        assertFalse(texts(after.getWindow().getDecorView()).contains("Meera"));
    }

    @Test
    public void onlyTheGrowerEndsTheTransactionAndRatesTheRecipient() throws Exception {
        // Member 3 writes first, so the conversation exists from both sides.
        say(3, "meera-key-3", 1, "Could I have some basil?");
        signIn("meera@example.com", "secret3");
        // The recipient's side does not offer the end-transaction button.
        assertEquals(View.INVISIBLE, chat("1").findViewById(R.id.chat_end_transaction).getVisibility());
        signIn("asha@example.com", "secret1");
        ChatActivity chat = chat("3");
        View end = chat.findViewById(R.id.chat_end_transaction);
        assertEquals(View.VISIBLE, end.getVisibility());
        end.performClick();
        waitForToast("Transaction with Meera ended successfully.");
        // Once ended, the button hides and the grower is sent to feedback for this recipient.
        assertEquals(View.INVISIBLE, end.getVisibility());
        assertEquals("3", next(chat, GrowerFeedbackActivity.class).getIntent().getStringExtra("RecipientId"));
    }

    @Test
    public void headerOpensThePartnersProfile() throws Exception {
        ChatActivity chat = chat("2");
        // Tapping the header opens the partner's profile.
        click(chat, R.id.ty);
        OthersProfileActivity profile = next(chat, OthersProfileActivity.class);
        waitFor(() -> "Ravi".equals(((TextView) profile.findViewById(R.id.other_profile_name_tv)).getText().toString()));
    }
}
