/*
 * Drives the grow area of the app end to end under Robolectric on a tall phone screen. Each test
 * signs in, builds or launches activities, clicks views and then checks the next started activity,
 * toasts or visible text. The home helper returns a HomeActivity whose queued started activities
 * are cleared, so started(...) and peekNextStartedActivity only see starts the test itself
 * triggers. tap climbs from a matching text view to the nearest ancestor with a click listener,
 * which lets tests pick list rows by their visible text. GrowFragment.veggiListModel is static, so
 * it is reset before every test.
 */
package com.lannozo.growtoshare.grow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannozo.growtoshare.AppTestBase;
import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.FilterActivity;
import com.lannozo.growtoshare.views.activities.ForumActivity;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.lannozo.growtoshare.views.activities.MessageActivity;
import com.lannozo.growtoshare.views.activities.MyTransactionActivity;
import com.lannozo.growtoshare.views.activities.NgoActivity;
import com.lannozo.growtoshare.views.activities.NgoDetailsActivity;
import com.lannozo.growtoshare.views.activities.OthersProfileActivity;
import com.lannozo.growtoshare.views.activities.ServiceActivity;
import com.lannozo.growtoshare.views.activities.ServiceDetailActivity;
import com.lannozo.growtoshare.views.activities.ShowVeggiListActivity;
import com.lannozo.growtoshare.views.activities.SubFilterActivity;
import com.lannozo.growtoshare.views.fragments.GrowFragment;
import com.lannozo.growtoshare.views.fragments.ShareFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/** Grow list, vegetables, service providers, NGOs, leaderboard and the My Activities hub (on a phone tall enough for whole lists). */
@Config(qualifiers = "w360dp-h800dp")
public class GrowTest extends AppTestBase {

    @Before
    public void resetGrow() {
        // The static field keeps its value between test methods in the same JVM, so each test
        // begins with no list held.
        GrowFragment.veggiListModel = null;
    }

    /**
     * Account with an empty grow list picks Vegetables, then Tomato, flips the card, saves it, and
     * checks that the saved entry reopens the same category without a save option.
     */
    @Test
    public void chooseViewAndSaveAVegetable() throws Exception {
        ActivityController<HomeActivity> controller = home("meera@example.com", "secret3");
        HomeActivity home = controller.get();
        click(home, R.id.bottmbar_growimageview);
        // The empty-list message is the precondition that Tomato is not saved yet, so the later
        // save succeeds instead of getting the duplicate refusal.
        waitFor(() -> texts(root(home)).contains("You have not saved any produce yet."));
        SubFilterActivity sub = chooseCategory(home, "Vegetables");
        tap(root(sub), "Tomato");
        ShowVeggiListActivity card = next(sub, ShowVeggiListActivity.class);
        ImageView front = (ImageView) card.findViewById(R.id.veggi_front_image);
        ImageView back = (ImageView) card.findViewById(R.id.veggi_back_image);
        assertLoaded(front);
        // Before flipping, only the front image is shown and save is hidden; save becomes
        // reachable only after the flip.
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.veggilist_save).getVisibility());
        click(card, R.id.veggilist_next);
        assertEquals(View.GONE, front.getVisibility());
        assertLoaded(back);
        click(card, R.id.veggilist_save);
        waitForToast("Saved Successfully.");
        // Pausing and resuming the same controller checks that the home grow list refreshes on
        // resume without a relaunch.
        controller.pause().resume();
        assertTrue(texts(root(home)).contains("Tomato"));
        assertFalse(texts(root(home)).contains("You have not saved any produce yet."));
        tap(root(home), "Tomato");
        Intent reopened = next(home, ShowVeggiListActivity.class).getIntent();
        // The two defaults differ (0 and -1), so a missing categoryId extra on either intent
        // cannot pass by matching the default.
        assertEquals(card.getIntent().getIntExtra("categoryId", 0), reopened.getIntExtra("categoryId", -1));
        // The card opened from the saved list carries the NoSave extra.
        assertTrue(reopened.hasExtra("NoSave"));
    }

    /**
     * Account that already has Basil saved opens it straight from the grow list, with no category
     * chooser on the way.
     */
    @Test
    public void savedVegetableReopensWithoutSave() throws Exception {
        HomeActivity home = home("asha@example.com", "secret1").get();
        click(home, R.id.bottmbar_growimageview);
        tap(root(home), "Basil");
        ShowVeggiListActivity card = next(home, ShowVeggiListActivity.class);
        assertEquals(21, card.getIntent().getIntExtra("categoryId", 0));
        assertLoaded((ImageView) card.findViewById(R.id.veggi_front_image));
        click(card, R.id.veggilist_next);
        assertLoaded((ImageView) card.findViewById(R.id.veggi_back_image));
        // Even on the back side save stays hidden, because this card came from the saved list.
        assertEquals(View.GONE, card.findViewById(R.id.veggilist_save).getVisibility());
    }

    /**
     * Two refusals: a vegetable with no description images closes its card with a toast, and
     * saving an item already in the list is rejected.
     */
    @Test
    public void vegetableWithoutCardAndSavingTwiceAreRefused() throws Exception {
        HomeActivity home = home("asha@example.com", "secret1").get();
        click(home, R.id.bottmbar_growimageview);
        SubFilterActivity sub = chooseCategory(home, "Vegetables");
        tap(root(sub), "Brinjal");
        ShowVeggiListActivity card = next(sub, ShowVeggiListActivity.class);
        assertEquals("Description Images are not avialable", toast());
        // The card finishes itself instead of showing empty images.
        assertTrue(card.isFinishing());

        // The chooser is reopened from home because the previous card has already finished.
        sub = chooseCategory(home, "Vegetables");
        tap(root(sub), "Tomato");
        card = next(sub, ShowVeggiListActivity.class);
        click(card, R.id.veggilist_next);
        click(card, R.id.veggilist_save);
        // This account already has Tomato saved, so the server refuses the second save.
        waitForToast("Tomato is already in your grow list.");
    }

    /**
     * Professional help lists service providers; tapping one opens details with its services,
     * items, address and contacts.
     */
    @Test
    public void professionalHelpListsProvidersWithServicesAndContacts() throws Exception {
        HomeActivity home = home("asha@example.com", "secret1").get();
        click(home, R.id.bottmbar_growimageview);
        // Waits until the button is in the hierarchy; clicking before that would find no view.
        waitFor(() -> home.findViewById(R.id.grow_fragment_service_provider) != null);
        click(home, R.id.grow_fragment_service_provider);
        ServiceActivity services = next(home, ServiceActivity.class);
        tap(root(services), "Compost Works");
        // The other provider is still listed after the tap, so the tap picked one row and did not
        // replace the list.
        assertTrue(texts(root(services)).contains("Urban Roots"));
        ServiceDetailActivity detail = next(services, ServiceDetailActivity.class);
        waitFor(() -> texts(root(detail)).contains("Vermicompost"));
        String shown = texts(root(detail));
        for (String text : new String[]{"Sara Thomas", "Compost Works", "Compost pit setup", "Compost bins",
                "12 Jayanagar, Bengaluru", "E-Mail: sara@compostworks.example", "Website: http://compostworks.example"}) {
            assertTrue(text, shown.contains(text));
        }
        // A service belonging only to another provider must not appear on this provider's details.
        assertFalse(shown.contains("Drip irrigation"));
        assertCallAndMail(detail, R.id.services_call_iv, R.id.services_email_iv, "tel:9900000002", "sara@compostworks.example");
    }

    /**
     * The NGO directory is opened from the navigation drawer and an NGO's details show its offers,
     * requirements and contacts.
     */
    @Test
    public void ngoDirectoryFromTheDrawer() throws Exception {
        HomeActivity home = home("asha@example.com", "secret1").get();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.drawer_ngo, 0);
        NgoActivity ngos = next(home, NgoActivity.class);
        tap(root(ngos), "Green Bengaluru Trust");
        assertTrue(texts(root(ngos)).contains("Food For All"));
        NgoDetailsActivity detail = next(ngos, NgoDetailsActivity.class);
        waitFor(() -> texts(root(detail)).contains("Surplus produce"));
        String shown = texts(root(detail));
        for (String text : new String[]{"Lakshmi Rao", "Green Bengaluru Trust", "Free seeds", "Gardening workshops", "Volunteers",
                "22 Residency Road, Bengaluru", "E-Mail: hello@greentrust.example", "Website: http://greentrust.example"}) {
            assertTrue(text, shown.contains(text));
        }
        assertCallAndMail(detail, R.id.ngo_call_iv, R.id.ngo_email_iv, "tel:8040000001", "hello@greentrust.example");
    }

    /**
     * Edits the test server's data in place before launching, so the screens read the altered
     * records.
     */
    @Test
    public void detailsOpenForAnNgoWithoutListsAndAProviderWithoutOrganisation() throws Exception {
        signIn("asha@example.com", "secret1");
        // Index 1 is the second NGO record; removing both lists checks that the details screen
        // copes with the missing keys.
        JsonObject food = serverData().getAsJsonArray("ngo").get(1).getAsJsonObject();
        food.remove("offers");
        food.remove("requirements");
        NgoActivity ngos = launch(NgoActivity.class);
        tap(root(ngos), "Food For All");
        NgoDetailsActivity ngo = next(ngos, NgoDetailsActivity.class);
        assertTrue(texts(root(ngo)).contains("Imran Khan"));
        // Missing lists hide their sections with INVISIBLE, which keeps their space in the layout.
        assertEquals(View.INVISIBLE, ngo.findViewById(R.id.offer_layout).getVisibility());
        assertEquals(View.INVISIBLE, ngo.findViewById(R.id.requirement_layout).getVisibility());

        // a provider the server lists without an organisation is listed by name and opens
        serverData().getAsJsonArray("servicelist").get(1).getAsJsonObject().addProperty("organization_name", "");
        // Launched after the edit, so the list shows the provider with an empty organisation name.
        ServiceActivity services = launch(ServiceActivity.class);
        waitFor(() -> texts(root(services)).contains("Sara Thomas"));
        assertTrue(texts(root(services)).contains("Urban Roots"));
        tap(root(services), "Sara Thomas");
        ServiceDetailActivity provider = next(services, ServiceDetailActivity.class);
        assertEquals("Sara Thomas", text(provider, R.id.servicesDetail_username));
        // The empty organisation name gives an empty text view; the row was found by the person's
        // name instead.
        assertEquals("", text(provider, R.id.servicesDetail_organisation_name));
    }

    /**
     * A rejected API key makes both directory screens show the server's message; the service list
     * finishes itself while the NGO list starts HomeActivity.
     */
    @Test
    public void directoryErrorsAreShownAndLeaveTheScreen() throws Exception {
        signIn("asha@example.com", "secret1");
        // Overwrites the stored key, so every later request from these screens is refused.
        Sharedpreferences.getUserDataObj(RuntimeEnvironment.getApplication()).setApikey("stale-key");
        ServiceActivity services = launch(ServiceActivity.class);
        waitForToast("Invalid api key.");
        assertTrue(services.isFinishing());
        NgoActivity ngos = launch(NgoActivity.class);
        // The NGO screen starts home only after its request returns, so the test waits for the
        // pending start before reading the toast.
        waitFor(() -> shadowOf(ngos).peekNextStartedActivity() != null);
        assertEquals("Invalid api key.", toast());
        assertEquals(HomeActivity.class, started(ngos));
    }

    /**
     * The leaderboard shows the user's own card, a ranked favourites tab that opens a profile, and
     * a ranked overall tab.
     */
    @Test
    public void leaderboardShowsMeFavouritesAndOverall() throws Exception {
        HomeActivity home = home("asha@example.com", "secret1").get();
        // Fetches the same leaderboard straight from the server, so the expected points, ratings
        // and row counts come from the data the screen shows.
        JSONObject board = post("api/leaderboard/1", new JSONObject(), "asha-key-1").getJSONObject("result");
        click(home, R.id.bottmbar_leaderboardimageview);
        waitFor(() -> home.findViewById(R.id.leaderboard_name_tv) != null);
        JSONObject me = board.getJSONObject("me");
        assertEquals("Asha", text(home, R.id.leaderboard_name_tv));
        assertEquals(me.get("points").toString(), text(home, R.id.leaderboard_points_tv));
        // Ratings are shown out of five; for example, a rating of 4 reads "4/5".
        assertEquals(me.get("ratings") + "/5", text(home, R.id.leaderboard_ratings_tv));
        assertLoaded((ImageView) home.findViewById(R.id.leaderboard_profile_iv));

        assertEquals("Asha", text(home, R.id.friends_user_name));
        RecyclerView friends = (RecyclerView) home.findViewById(R.id.friends_recyclerview);
        assertRanked(friends, board.getJSONArray("friends").length());
        tap(friends, "Ravi");
        // peek leaves the intent queued, so started(home) on the next line can still consume it.
        Intent profile = shadowOf(home).peekNextStartedActivity();
        assertEquals(OthersProfileActivity.class, started(home));
        // String.valueOf compares the extra as text whatever type it was stored as.
        assertEquals("2", String.valueOf(profile.getExtras().get("OthersUid")));

        ((TabLayout) home.findViewById(R.id.leaderboard_fragment_tab_layout)).getTabAt(2).select();
        // Waits for the overall tab's list to exist before reading it.
        waitFor(() -> home.findViewById(R.id.overall_recyclerview) != null);
        assertEquals("Asha", text(home, R.id.overall_user_name));
        assertRanked((RecyclerView) home.findViewById(R.id.overall_recyclerview), board.getJSONArray("all").length());
    }

    /**
     * Eight more users join through the social login endpoint, so the overall ranking has more
     * candidates than ten and must be capped at ten rows.
     */
    @Test
    public void leaderboardWithoutFavouritesAndAtMostTenRows() throws Exception {
        for (int i = 1; i <= 8; i++) {
            // Called with a null key; this endpoint is reached without an API key.
            post("api/socialmedia/", new JSONObject().put("oauth_uid", "g" + i).put("full_name", "Grower " + i), null);
        }
        HomeActivity home = home("meera@example.com", "secret3").get();
        click(home, R.id.bottmbar_leaderboardimageview);
        // This account has no favourites, so the friends tab shows the empty message instead of a
        // list.
        waitFor(() -> home.findViewById(R.id.no_fav) != null);
        assertEquals("You didn't add anyone in your favourite list.", text(home, R.id.no_fav));
        ((TabLayout) home.findViewById(R.id.leaderboard_fragment_tab_layout)).getTabAt(2).select();
        waitFor(() -> home.findViewById(R.id.overall_recyclerview) != null);
        // At least twelve users exist (the seeded accounts plus eight), yet only ten rows are
        // listed.
        assertEquals(10, ((RecyclerView) home.findViewById(R.id.overall_recyclerview)).getAdapter().getItemCount());
        assertEquals("Meera", text(home, R.id.overall_user_name));
    }

    /**
     * Each My Activities item starts the screen its label names; Events starts nothing, and Grow
     * and Share swap the fragment in the main container.
     */
    @Test
    public void myActivitiesItemsOpenWhatTheirIdsSay() throws Exception {
        HomeActivity home = myActivities();
        View items = home.findViewById(R.id.main_screen_fragment_layout);
        String shown = texts(items);
        for (String text : new String[]{"Grow", "Share", "Forum", "Events", "Invite friends", "Messages", "Transactions"}) {
            assertTrue(text, shown.contains(text));
        }
        tap(items, "Forum");
        assertEquals(ForumActivity.class, started(home));
        tap(items, "Messages");
        assertEquals(MessageActivity.class, started(home));
        tap(items, "Transactions");
        assertEquals(MyTransactionActivity.class, started(home));
        tap(items, "Events");
        // Events starts no activity at all.
        assertNull(shadowOf(home).getNextStartedActivity());
        click(home, R.id.myactivity_learn_textview);
        Intent learn = shadowOf(home).getNextStartedActivity();
        // The learn-more text opens an ACTION_VIEW intent carrying a fixed web address.
        assertEquals(Intent.ACTION_VIEW, learn.getAction());
        assertEquals("http://www.learnmore.example", learn.getDataString());

        tap(items, "Grow");
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.main_screen_fragment_layout) instanceof GrowFragment);
        // Utils.fragmentName records which fragment is in front.
        assertEquals("growfragment", Utils.fragmentName);
        // Goes back to My Activities first, because the Grow tap replaced the fragment holding the
        // items.
        click(home, R.id.bottmbar_myActivityimageview);
        tap(items, "Share");
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.main_screen_fragment_layout) instanceof ShareFragment);
        assertEquals("sharefragment", Utils.fragmentName);
    }

    /**
     * Invite friends wraps a plain-text ACTION_SEND in a chooser carrying a fixed invitation
     * message.
     */
    @Test
    public void inviteFriendsOpensTheShareSheet() throws Exception {
        HomeActivity home = myActivities();
        tap(root(home), "Invite friends");
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Hey friends! check out Grow2Share, a great new app for urban gardeners! \n https://social.example/gardenpage ",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Signs in before setup() runs the create, start and resume lifecycle. Clearing started
     * activities drops whatever the home screen started by itself, so later assertions only see
     * starts caused by the test.
     */
    private static ActivityController<HomeActivity> home(String email, String password) throws Exception {
        signIn(email, password);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(home.get()).clearNextStartedActivities();
        return home;
    }

    /**
     * Opens the My Activities tab and waits until its last item, Transactions, is shown.
     */
    private static HomeActivity myActivities() throws Exception {
        HomeActivity home = home("asha@example.com", "secret1").get();
        click(home, R.id.bottmbar_myActivityimageview);
        waitFor(() -> find(root(home), "Transactions") != null);
        return home;
    }

    /**
     * Opens the category chooser from the grow fragment, checks its heading, taps the category and
     * returns the sub-category screen it starts.
     */
    private static SubFilterActivity chooseCategory(HomeActivity home, String category) throws Exception {
        waitFor(() -> home.findViewById(R.id.grow_fragment_choose_veg) != null);
        click(home, R.id.grow_fragment_choose_veg);
        FilterActivity filter = next(home, FilterActivity.class);
        assertTrue(texts(root(filter)).contains("Choose your Vegetable"));
        tap(root(filter), category);
        return next(filter, SubFilterActivity.class);
    }

    /**
     * The first call click must request CALL_PHONE. The test then grants it and replays the
     * permission callback, which must start ACTION_CALL with the given tel URI. Starts queued
     * before the grant are cleared so the next one is the call. The mail icon must then open a
     * chooser that wraps a SENDTO mailto intent for the address.
     */
    private static void assertCallAndMail(Activity detail, int call, int mail, String tel, String email) throws Exception {
        click(detail, call);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(detail).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The callback is invoked by hand with request code 0 and a granted result, standing in
        // for the system's answer.
        detail.onRequestPermissionsResult(0, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals(tel, dial.getDataString());
        click(detail, mail);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        assertEquals("mailto", send.getData().getScheme());
        assertEquals(email, send.getData().getSchemeSpecificPart());
    }

    /** Rows in rank order, gold, silver and bronze for the first three, others numbered. */
    private static void assertRanked(RecyclerView list, int rows) throws Exception {
        // Waits until every row is laid out as a child view, which needs the tall screen set in
        // @Config.
        waitFor(() -> list.getChildCount() == rows);
        int[] badges = {R.drawable.gold, R.drawable.silver, R.drawable.bronze};
        for (int i = 0; i < rows; i++) {
            View row = list.getChildAt(i);
            TextView top = (TextView) row.findViewById(R.id.top_rank_user_friends_adp);
            // For example, row index 0 shows "1" on the gold background, while index 4 hides the
            // badge and shows "5" in the counter.
            if (i < 3) {
                assertEquals(String.valueOf(i + 1), top.getText().toString());
                assertEquals(badges[i], shadowOf(top.getBackground()).getCreatedFromResId());
            } else {
                assertEquals(View.GONE, top.getVisibility());
                assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.counter)).getText().toString());
            }
        }
    }

    private static void assertLoaded(ImageView image) throws Exception {
        waitFor(() -> image.getDrawable() != null);
        // getCreatedFromResId is -1 when the drawable was not built from a resource, so the image
        // came from a loaded picture, not a placeholder.
        assertEquals(-1, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private static Class<?> started(Activity activity) throws Exception {
        // Consumes the next started intent and turns its component name into a class for
        // comparison.
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the shown text: the click goes to the nearest view that listens, as a touch would. */
    private static void tap(View root, String text) throws Exception {
        // Runs pending main-looper work first, so the search sees the latest view state.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        // For example, a TextView inside a list row has no listener, so the click goes up to the
        // row layout that has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
