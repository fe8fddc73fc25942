/*
 * Exercises the home map, location choice, saved addresses, weather, filters, unread badges and
 * produce posts under Robolectric against a test server. setUp grants location, storage and camera
 * permissions, signs in and sets a simulated network fix; tests move the fix with at(...) or sign
 * in as another account. markers() lists each MapView child's content description, so "[1, 2,
 * null]" means markers titled 1 and 2 plus the untitled own-position marker. GeocoderShadow has
 * static switches for no match and no backend; the @After hook turns both off so later tests
 * geocode normally.
 */
package com.lannozo.growtoshare.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.lannozo.growtoshare.AppTestBase;
import com.lannozo.growtoshare.GeocoderShadow;
import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.TestApp;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.ChatActivity;
import com.lannozo.growtoshare.views.activities.DetectLocationActivity;
import com.lannozo.growtoshare.views.activities.FilterActivity;
import com.lannozo.growtoshare.views.activities.GetLocationActivity;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.lannozo.growtoshare.views.activities.MyPostActivity;
import com.lannozo.growtoshare.views.activities.PinAddressOnMapActivity;
import com.lannozo.growtoshare.views.activities.PostProduceActivity;
import com.lannozo.growtoshare.views.activities.ProfileActivity;
import com.lannozo.growtoshare.views.activities.SubFilterActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Home feed, location and produce jobs (B1-B5, C1-C10), as Asha (uid 1) in central Bengaluru unless stated. */
public class HomeTest extends AppTestBase {

    @Before
    public void setUp() throws Exception {
        // Granted up front so screens skip their permission requests; the denial test revokes
        // location itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn("asha@example.com", "secret1");
        // Default fix for every test, stamped as a network-provider location.
        at(12.9716, 77.5946);
    }

    @After
    public void geocoderFindsAddressesAgain() {
        GeocoderShadow.noMatch = false;
        GeocoderShadow.noBackend = false;
    }

    /**
     * Starting offline shows the retry view; after the network returns, retry loads growers around
     * the new fix and names it in the title.
     */
    @Test
    public void positionBecomesTitleAndSearchCentreOfflineShowsRetry() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network info is kept so the connection can be restored after simulating none.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        at(28.6139, 77.209);
        HomeActivity home = launch(HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.retry).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        click(home, R.id.retry);
        waitFor(() -> !markers(home).isEmpty());
        assertEquals(View.GONE, home.findViewById(R.id.retry).getVisibility());
        // The title is the address cut to 18 characters plus "...": the geocoder here formats
        // positions to four decimals, so "28.6139, 77.2090 M" is 18 characters and 77.209 appears
        // as 77.2090.
        assertEquals("28.6139, 77.2090 M...", text(home, R.id.hamburgertoobar_title_tv));
        // Only the grower titled 4 is near this fix, next to the untitled own-position marker.
        assertEquals("[4, null]", markers(home).toString());
    }

    /**
     * Signs in as an account with saved addresses, then checks that detecting passes the geocoded
     * fix on and that choosing a saved address restarts home at that place.
     */
    @Test
    public void chooseDetectedOrSavedLocationRestartsHome() throws Exception {
        signIn("john@example.com", "secret4");
        // Saved addresses must be in preferences before the chooser opens, or it has nothing to
        // list.
        loadSavedAddresses();
        HomeActivity home = mapHome();
        click(home, R.id.hamburgertoobar_title_tv);
        DetectLocationActivity detect = next(home, DetectLocationActivity.class);
        assertEquals("Choose your location", text(detect, R.id.toobar_title_tv));
        click(detect, R.id.detect_location_detect_tv);
        // Detect forwards the freshly geocoded address of the current fix to the next activity.
        assertEquals("12.9716, 77.5946 Main Road, Bengaluru", shadowOf(detect).getNextStartedActivity().getStringExtra("address"));
        tap(detect, "9, 28.6139, 77.2090 Main Road");
        HomeActivity moved = next(detect, HomeActivity.class);
        waitFor(() -> !markers(moved).isEmpty());
        // Same 18-character cut: "9, 28.6139, 77.209" fills the limit, so the last digit is
        // dropped.
        assertEquals("9, 28.6139, 77.209...", text(moved, R.id.hamburgertoobar_title_tv));
        assertEquals("[4, null]", markers(moved).toString());
    }

    /**
     * A searched place moves the pin, and saving returns its address and position to the chooser,
     * which forwards the address and stores the latitude.
     */
    @Test
    public void searchedPlaceReturnsItsAddressAndPosition() throws Exception {
        DetectLocationActivity detect = launch(DetectLocationActivity.class);
        click(detect, R.id.detect_location_search_location_tv);
        Intent request = shadowOf(detect).getNextStartedActivity();
        PinAddressOnMapActivity pin = launch(PinAddressOnMapActivity.class, request);
        EditText input = (EditText) pin.findViewById(R.id.place_autocomplete_search_input);
        // The search input starts prefilled with the current fix's address.
        waitFor(() -> input.getText().toString().equals("12.9716, 77.5946 Main Road, Bengaluru"));
        input.setText("Cubbon Park");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(pin, R.id.save_location);
        Intent result = shadowOf(pin).getResultIntent();
        double lat = Double.parseDouble(result.getStringExtra("latitude"));
        double lon = Double.parseDouble(result.getStringExtra("longitude"));
        // The search moved the pin, so the returned latitude differs from the starting fix.
        assertTrue(pin.isFinishing() && lat != 12.9716);
        // Locale.US keeps a dot as the decimal separator, matching how the geocoder formats the
        // returned position.
        assertEquals(String.format(Locale.US, "%.4f, %.4f Main Road, Bengaluru", lat, lon), result.getStringExtra("address"));
        // The result is delivered by hand to the waiting chooser, standing in for the system
        // returning it.
        shadowOf(detect).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals(result.getStringExtra("address"), shadowOf(detect).getNextStartedActivity().getStringExtra("address"));
        assertEquals(result.getStringExtra("latitude"), Sharedpreferences.getUserDataObj(detect).getLatitude());
    }

    /**
     * Manage Addresses saves a Home address, adds a named Others address, then overwrites Home
     * with a new fix.
     */
    @Test
    public void manageSavedAddresses() throws Exception {
        signIn("meera@example.com", "secret3");
        HomeActivity home = mapHome();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.drawer_manage_address, 0);
        DetectLocationActivity manage = next(home, DetectLocationActivity.class);
        assertEquals("Manage Addresses", text(manage, R.id.toobar_title_tv));
        click(manage, R.id.detect_location_detect_tv);
        // The first detect opens the save dialog; a door number plus the Home type make the first
        // entry.
        Dialog save = ShadowDialog.getLatestDialog();
        ((TextView) save.findViewById(R.id.dialog_door_num)).setText("7A");
        save.findViewById(R.id.dialog_home).performClick();
        waitForToast("Address saved successfully.");
        // Each entry is rendered as its name, then door number, geocoded address and a full stop.
        assertEquals("Home\n7A, 12.9716, 77.5946 Main Road, Bengaluru.\n", saved(manage));
        at(12.9352, 77.6245);
        click(manage, R.id.detect_location_detect_tv);
        // Once addresses exist, detect opens the update dialog listing them; the looper is idled
        // so its rows exist before lookup.
        View update = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) update.findViewById(R.id.dialog_door_num_update)).setText("5");
        // Others asks for a name in a further dialog.
        findContaining(update, "Others").performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        name.findViewById(R.id.done_button).performClick();
        // An empty name is refused with a toast, and the dialog stays usable for the retry.
        assertEquals("Please enter the name for your address.", toast());
        ((TextView) name.findViewById(R.id.address_name)).setText("Garden");
        name.findViewById(R.id.done_button).performClick();
        waitForToast("Address saved successfully.");
        assertEquals("Home\n7A, 12.9716, 77.5946 Main Road, Bengaluru.\nGarden\n5, 12.9352, 77.6245 Main Road, Bengaluru.\n", saved(manage));
        at(12.98, 77.6);
        click(manage, R.id.detect_location_detect_tv);
        View overwrite = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) findContaining(overwrite, "7A, ").getParent()).performClick();
        waitForToast("Address updated successfully.");
        assertEquals("Home\n12.9800, 77.6000 Main Road, Bengaluru.\nGarden\n5, 12.9352, 77.6245 Main Road, Bengaluru.\n", saved(manage));
    }

    /**
     * Eight plot addresses push a ninth one at position 0, 0 beyond the first screen, so row()
     * must scroll to it. The entry the geocoder cannot name must not borrow a neighbouring row's
     * address.
     */
    @Test
    public void aSavedAddressTheGeocoderCannotNameIsListedWithoutAnotherOnesAddress() throws Exception {
        signIn("meera@example.com", "secret3");
        for (int n = 1; n <= 8; n++) {
            // Latitudes step by 0.01, for example n = 1 gives 12.91 and n = 8 gives 12.98.
            post("api/addlocation/", new JSONObject().put("uid", 3).put("latitude", 12.9 + n / 100.0).put("longitude", 77.6)
                    .put("type", "Others").put("flatno", "").put("name", "Plot " + n), "meera-key-3");
        }
        post("api/addlocation/", new JSONObject().put("uid", 3).put("latitude", 0).put("longitude", 0)
                .put("type", "Others").put("flatno", "").put("name", "Boat"), "meera-key-3");
        loadSavedAddresses();
        DetectLocationActivity chat = launch(DetectLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetectLocationActivity.class).putExtra("Chat", "Chat"));
        // Index 8 follows the eight plots; picking it in chat mode returns an empty address.
        row((RecyclerView) chat.findViewById(R.id.other_addresses_recyclerview), 8).findViewById(R.id.saved_address_name).performClick();
        assertEquals("", shadowOf(chat).getResultIntent().getStringExtra("address"));

        DetectLocationActivity manage = launch(DetectLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetectLocationActivity.class).putExtra("Hamburger", "Hamburger"));
        click(manage, R.id.detect_location_detect_tv);
        View boat = row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.update_address_recylerview), 10);
        // The row shows only the name line, with no address taken from another entry.
        assertEquals("Boat\n", texts(boat));
    }

    /**
     * A saved address picked for a produce post goes back to the post form, and chat mode returns
     * the detected address as its result.
     */
    @Test
    public void pickedLocationReturnsToProducePostAndChat() throws Exception {
        loadSavedAddresses();
        PostProduceActivity post = launch(PostProduceActivity.class);
        click(post, R.id.post_produce_location_spinner);
        Intent request = shadowOf(post).getNextStartedActivity();
        DetectLocationActivity detect = launch(DetectLocationActivity.class, request);
        // Picking the saved row with door 12B finishes the chooser and stores the longitude in
        // Utils.mPostProduceLong.
        tap(detect, "12B, 12.9716");
        assertTrue(detect.isFinishing());
        assertEquals(77.5946, Utils.mPostProduceLong, 0);
        shadowOf(post).receiveResult(request, Activity.RESULT_OK, shadowOf(detect).getResultIntent());
        // The spinner shows 35 characters and then "....": "12B, 12.9716, 77.5946 Main Road, Be"
        // is exactly 35.
        assertEquals("12B, 12.9716, 77.5946 Main Road, Be....", text(post, R.id.post_produce_location_spinner));
        DetectLocationActivity chat = launch(DetectLocationActivity.class, new Intent(post, DetectLocationActivity.class).putExtra("Chat", "Chat"));
        click(chat, R.id.detect_location_detect_tv);
        assertEquals("12.9716, 77.5946 Main Road, Bengaluru", shadowOf(chat).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void mapShowsGrowersNearbyAndOpensChat() throws Exception {
        HomeActivity home = mapHome();
        // Markers 1 and 2 are the signed-in grower and a nearby one, followed by the untitled
        // own-position marker.
        assertEquals("[1, 2, null]", markers(home).toString());
        marker(home, "1").performClick();
        // Tapping the own grower marker is refused with a toast instead of opening chat.
        assertEquals("You cannot chat with yourself.", toast());
        marker(home, "2").performClick();
        assertEquals("2", chatWith(home));
    }

    /**
     * Native graphics give the marker image real pixels; one pixel, at half the width and an
     * eighth of the height, is compared with the photo fetched straight from the test server.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void markerShowsTheGrowersPhotoOnceItArrives() throws Exception {
        HomeActivity home = mapHome();
        Bitmap photo = BitmapFactory.decodeStream(new URL(TestApp.SERVER.baseUrl() + "files/seed/ravi.png").openStream());
        ImageView ravi = (ImageView) marker(home, "2");
        // Polled because the photo arrives after the marker is first drawn.
        waitFor(() -> {
            Bitmap shown = ((BitmapDrawable) ravi.getDrawable()).getBitmap();
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 8) == photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 8);
        });
    }

    /**
     * The list tab shows each grower's name, distance from the fix in km and produce; tapping a
     * row opens chat with that grower.
     */
    @Test
    public void listTabShowsGrowersDistanceAndProduce() throws Exception {
        HomeActivity home = mapHome();
        ((TabLayout) home.findViewById(R.id.map_fragment_tab_layout)).getTabAt(1).select();
        View list = home.findViewById(R.id.home_list_recyclerview);
        waitFor(() -> findContaining(list, "Ravi") != null);
        assertEquals("Asha\n0.0 km\nTomato, Basil, \nRavi\n0.99 km\nSpinach.\n", texts(list));
        ((View) findContaining(list, "Ravi").getParent()).performClick();
        assertEquals("2", chatWith(home));
    }

    /**
     * An empty search is refused; a term narrows the markers to matching growers, and refresh
     * brings all of them back.
     */
    @Test
    public void searchByTermAndRefresh() throws Exception {
        HomeActivity home = mapHome();
        click(home, R.id.map_serach_iv);
        assertEquals("Please add some search.", toast());
        type(home, R.id.map_serach_et, "spinach");
        click(home, R.id.map_serach_iv);
        waitFor(() -> markers(home).toString().equals("[2, null]"));
        // Refresh restores the full marker set the search had narrowed.
        click(home, R.id.map_refresh_button);
        waitFor(() -> markers(home).toString().equals("[1, 2, null]"));
    }

    /**
     * A category with no produce closes its sub-filter with a toast; choosing Vegetables then
     * Spinach restarts home filtered and puts the term in the search box.
     */
    @Test
    public void filterBySubCategoryRestartsHomeWithIt() throws Exception {
        HomeActivity home = mapHome();
        click(home, R.id.map_floating_button);
        FilterActivity filter = next(home, FilterActivity.class);
        waitFor(() -> findContaining(filter.findViewById(R.id.filter_recyclerview), "Compost") != null);
        tap(filter, "Compost");
        SubFilterActivity none = next(filter, SubFilterActivity.class);
        assertEquals("There is no Produce added in this type.", toast());
        assertTrue(none.isFinishing());
        // Reuses the same FilterActivity, which is still open after the empty category's screen
        // finished.
        HomeActivity filtered = spinach(filter);
        assertEquals("Spinach", text(filtered, R.id.map_serach_et));
    }

    /** Vegetables, then Spinach: Home restarts with the growers of that produce. */
    private static HomeActivity spinach(FilterActivity filter) throws Exception {
        tap(filter, "Vegetables");
        SubFilterActivity sub = next(filter, SubFilterActivity.class);
        tap(sub, "Spinach");
        // The sub-filter starts home only after its work completes, so the test waits for the
        // pending start.
        waitFor(() -> shadowOf(sub).peekNextStartedActivity() != null);
        HomeActivity filtered = next(sub, HomeActivity.class);
        waitFor(() -> !markers(filtered).isEmpty());
        assertEquals("[2, null]", markers(filtered).toString());
        return filtered;
    }

    /**
     * The cloud icon opens a weather dialog for the fix; a second home far to the north gives a
     * second dialog with a below-zero temperature.
     */
    @Test
    public void weatherForMyPosition() throws Exception {
        HomeActivity home = mapHome();
        click(home, R.id.hamburgertoobar_cloud);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_temp_tv) != null);
        // Dialog lines in order: address, temperature in degrees Celsius, condition, humidity,
        // wind and the close button.
        assertEquals("12.9716, 77.5946 Main Road, Bengaluru\n24\u2103\nClear sky\nHumidity-58\nWind -2.2km/h\nClose\n",
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        Dialog first = ShadowDialog.getLatestDialog();
        at(69.6492, 18.9553);
        HomeActivity north = mapHome();
        click(north, R.id.hamburgertoobar_cloud);
        // The new dialog is told apart from the first by identity, since both share the same view
        // ids.
        waitFor(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_temp_tv) != null);
        assertEquals("-11\u2103", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_temp_tv)).getText().toString());
    }

    /**
     * With no geocoder match, markers still load, detect refuses with a toast and starts nothing,
     * and filtering by Spinach still works.
     */
    @Test
    public void noAddressFoundForThePosition() throws Exception {
        GeocoderShadow.noMatch = true;
        HomeActivity home = mapHome();
        assertEquals("[1, 2, null]", markers(home).toString());
        click(home, R.id.hamburgertoobar_title_tv);
        DetectLocationActivity detect = next(home, DetectLocationActivity.class);
        click(detect, R.id.detect_location_detect_tv);
        assertEquals("Please try again.", toast());
        assertNull(shadowOf(detect).getNextStartedActivity());
        click(home, R.id.map_floating_button);
        FilterActivity filter = next(home, FilterActivity.class);
        waitFor(() -> findContaining(filter.findViewById(R.id.filter_recyclerview), "Vegetables") != null);
        spinach(filter);
    }

    /**
     * With no geocoder backend, the pinned place falls back to the typed query as its address, and
     * saving it still succeeds.
     */
    @Test
    public void pinnedPlaceSavedWithoutGeocoderBackend() throws Exception {
        signIn("meera@example.com", "secret3");
        GeocoderShadow.noBackend = true;
        DetectLocationActivity manage = launch(DetectLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetectLocationActivity.class).putExtra("Hamburger", "Hamburger"));
        click(manage, R.id.detect_location_search_location_tv);
        Intent request = shadowOf(manage).getNextStartedActivity();
        PinAddressOnMapActivity pin = launch(PinAddressOnMapActivity.class, request);
        EditText input = (EditText) pin.findViewById(R.id.place_autocomplete_search_input);
        input.setText("Cubbon Park");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        click(pin, R.id.save_location);
        assertEquals("Cubbon Park", shadowOf(pin).getResultIntent().getStringExtra("address"));
        shadowOf(manage).receiveResult(request, Activity.RESULT_OK, shadowOf(pin).getResultIntent());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_home).performClick();
        waitForToast("Address saved successfully.");
    }

    /**
     * After location is denied, home shows a toast and dismisses its dialog, and
     * GetLocationActivity does not ask again when resumed after the denial.
     */
    @Test
    public void deniedLocationPermissionIsNotAskedForAgain() throws Exception {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        HomeActivity home = launch(HomeActivity.class);
        assertNotNull(shadowOf(home).getLastRequestedPermission());
        home.onRequestPermissionsResult(0, location, denied);
        assertEquals("Unable to fetch the location. Please restart your app.", toast());
        // The latest dialog, opened while waiting for a position, must be closed after the denial.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ActivityController<GetLocationActivity> get = Robolectric.buildActivity(GetLocationActivity.class).setup();
        Object asked = shadowOf(get.get()).getLastRequestedPermission();
        assertNotNull(asked);
        // The denial arrives while paused, as it would while the system prompt is in front.
        get.pause();
        get.get().onRequestPermissionsResult(0, location, denied);
        get.resume();
        // assertSame proves no new request was made on resume: the last request is still the same
        // object.
        assertSame(asked, shadowOf(get.get()).getLastRequestedPermission());
    }

    /**
     * A message from user 2 to user 1, sent before home launches, switches both the chat and
     * notification icons to their unread drawables.
     */
    @Test
    public void unreadCountsSwitchBadges() throws Exception {
        post("api/sendmessages/", new JSONObject().put("uid", "2").put("recipient", "1").put("text", "Hello"), "ravi-key-2");
        HomeActivity home = mapHome();
        assertEquals(R.drawable.message_show, icon(home, R.id.hamburgertoobar_chat));
        assertEquals(R.drawable.notification_show, icon(home, R.id.hamburgertoobar_notification));
    }

    /**
     * Posts produce from the Share tab: category, location and a camera photo, then availability
     * and description. The new post is checked in My Posts and, from another account, through the
     * home search.
     */
    @Test
    public void shareProduceFromShareTab() throws Exception {
        HomeActivity home = mapHome();
        click(home, R.id.bottmbar_shareimageview);
        click(home, R.id.myactivities_fragment_post_produce_tv);
        PostProduceActivity form = next(home, PostProduceActivity.class);
        click(form, R.id.post_produce_category_spinner);
        FilterActivity filter = next(form, FilterActivity.class);
        waitFor(() -> findContaining(filter.findViewById(R.id.filter_recyclerview), "Vegetables") != null);
        tap(filter, "Vegetables");
        SubFilterActivity sub = next(filter, SubFilterActivity.class);
        tap(sub, "Spinach");
        PostProduceActivity post = next(sub, PostProduceActivity.class);
        assertEquals("Spinach", text(post, R.id.post_produce_category_spinner));
        click(post, R.id.post_produce_location_spinner);
        Intent request = shadowOf(post).getNextStartedActivity();
        DetectLocationActivity detect = launch(DetectLocationActivity.class, request);
        click(detect, R.id.detect_location_detect_tv);
        shadowOf(post).receiveResult(request, Activity.RESULT_OK, shadowOf(detect).getResultIntent());
        click(post, R.id.post_produce_fab);
        findContaining(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Camera").performClick();
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The camera result is a thumbnail in the "data" extra; its upload is done once a non-zero
        // file id is stored.
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor(() -> Sharedpreferences.getUserDataObj(post).getPostProduceFileId() != 0);
        click(post, R.id.radio_avilable);
        type(post, R.id.post_produce_description_et, "Spinach bunches, pick up any evening.");
        click(post, R.id.post_produce_done_tv);
        waitForToast("Produce added successfully.");
        MyPostActivity mine = next(post, MyPostActivity.class);
        waitFor(() -> findContaining(mine.findViewById(R.id.mypost_recyclerView), "any evening") != null);
        assertTrue(texts(mine.findViewById(R.id.mypost_recyclerView)).startsWith("Asha\n"));
        assertTrue(texts(mine.findViewById(R.id.mypost_recyclerView)).contains("\nVegetables\nSpinach\nSpinach bunches, pick up any evening.\nAvailable\n"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mypost_produceimage).getVisibility());
        // A second account searching for a word from the description finds one product, authored
        // by uid 1, whose produce is Spinach.
        JSONArray seen = post("api/homesearch/", new JSONObject().put("uid", "2").put("tid", "").put("term", "evening")
                .put("lat", "12.978").put("long", "77.601").put("distance", "20"), "ravi-key-2").getJSONObject("result").getJSONArray("products");
        assertEquals("1 1 [{\"title\":\"Spinach\"}]", seen.length() + " " + seen.getJSONObject(0).getJSONObject("author").getInt("uid")
                + " " + seen.getJSONObject(0).getJSONArray("produce"));
    }

    /**
     * My Posts lists the user's posts with author, category, produce, description and
     * availability, the Basil post above the Tomato post.
     */
    @Test
    public void myPostsFromProfile() throws Exception {
        ProfileActivity profile = launch(ProfileActivity.class);
        click(profile, R.id.profile_my_post_tv);
        MyPostActivity mine = next(profile, MyPostActivity.class);
        waitFor(() -> findContaining(mine.findViewById(R.id.mypost_recyclerView), "Fresh cherry") != null);
        String list = texts(mine.findViewById(R.id.mypost_recyclerView));
        assertTrue(list, list.startsWith("Asha\n") && list.matches("(?s).*\nHerbs\nBasil\nSweet basil, a few bunches every week\\.\nAvailable\n"
                + "Asha\n.*\nVegetables\nTomato\nFresh cherry tomatoes from my balcony\\.\nAvailable\n"));
    }

    /**
     * Editing a post opens the form prefilled with its produce; after saving, the form finishes
     * and the list shows the new description once it reloads.
     */
    @Test
    public void editProducePost() throws Exception {
        ActivityController<MyPostActivity> posts = myPosts();
        MyPostActivity mine = posts.get();
        mine.findViewById(R.id.mypost_recyclerview_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit).performClick();
        PostProduceActivity edit = next(mine, PostProduceActivity.class);
        assertEquals("Basil", text(edit, R.id.post_produce_category_spinner));
        type(edit, R.id.post_produce_description_et, "Sweet basil, ten bunches left.");
        click(edit, R.id.post_produce_done_tv);
        waitForToast("Produce edited successfully.");
        assertTrue(edit.isFinishing());
        // Pause and resume trigger the list's reload.
        posts.pause().resume();
        waitFor(() -> findContaining(mine.findViewById(R.id.mypost_recyclerView), "Sweet basil, ten bunches left.") != null);
    }

    /**
     * Editing still saves when the post's position has no geocoder match.
     */
    @Test
    public void editProducePostWhoseAddressIsNotFound() throws Exception {
        MyPostActivity mine = myPosts().get();
        GeocoderShadow.noMatch = true;
        mine.findViewById(R.id.mypost_recyclerview_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit).performClick();
        PostProduceActivity edit = next(mine, PostProduceActivity.class);
        click(edit, R.id.post_produce_done_tv);
        waitForToast("Produce edited successfully.");
    }

    /**
     * Deleting the Basil post removes every Basil text from the list and keeps the tomato post.
     */
    @Test
    public void deleteProducePost() throws Exception {
        MyPostActivity mine = myPosts().get();
        mine.findViewById(R.id.mypost_recyclerview_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        waitFor(() -> findContaining(mine.findViewById(R.id.mypost_recyclerView), "Sweet basil") == null);
        assertNull(findContaining(mine.findViewById(R.id.mypost_recyclerView), "Basil"));
        assertTrue(texts(mine.findViewById(R.id.mypost_recyclerView)).contains("Fresh cherry tomatoes"));
    }

    private static void at(double lat, double lon) {
        // A network-provider fix stamped with the current time and fed to the shadow location
        // manager.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private static HomeActivity mapHome() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        // Returns only after at least one marker is shown, so tests can read the map straight
        // away.
        waitFor(() -> !markers(home).isEmpty());
        return home;
    }

    private static void loadSavedAddresses() throws Exception {
        launch(ProfileActivity.class);
        // Launching the profile loads saved addresses into preferences; the helper waits until
        // that list is non-null.
        waitFor(() -> Sharedpreferences.getUserDataObj(null).getAllSavedAddresses() != null);
    }

    private static ActivityController<MyPostActivity> myPosts() throws Exception {
        ActivityController<MyPostActivity> posts = Robolectric.buildActivity(MyPostActivity.class).setup();
        // Waits for the Basil post's text so the list has loaded before any edit or delete.
        waitFor(() -> findContaining(posts.get().findViewById(R.id.mypost_recyclerView), "Sweet basil") != null);
        return posts;
    }

    /** Marker titles in the map's order; the own-position marker has none. */
    private static List<String> markers(Activity activity) {
        List<String> titles = new ArrayList<>();
        MapView map = (MapView) activity.findViewById(R.id.fragment_map_mapView);
        // A missing map gives an empty list, which lets waitFor poll before the map exists.
        for (int i = 0; map != null && i < map.getChildCount(); i++) {
            // String.valueOf turns a missing description into "null", which stands for the
            // own-position marker.
            titles.add(String.valueOf(map.getChildAt(i).getContentDescription()));
        }
        return titles;
    }

    private static View marker(Activity activity, String title) {
        MapView map = (MapView) activity.findViewById(R.id.fragment_map_mapView);
        return map.getChildAt(markers(activity).indexOf(title));
    }

    private static String chatWith(Activity activity) {
        // Consumes the next started intent, checks that it targets ChatActivity and returns its
        // RecipientId extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("RecipientId");
    }

    /** Scrolls the list the way a finger does, a little at a time, until the row is shown. */
    private static View row(RecyclerView list, int position) throws Exception {
        waitFor(() -> list.getChildCount() > 0);
        // Rows outside the screen have no view holder until scrolled into view.
        scroll(list, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String saved(Activity activity) {
        return texts(activity.findViewById(R.id.other_addresses_recyclerview));
    }

    private static int icon(Activity activity, int id) {
        // Resource id the icon's drawable was built from, used to tell the unread badges from the
        // plain ones.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text contains the
     * given string anywhere.
     */
    private static TextView findContaining(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findContaining(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void tap(Activity activity, String text) {
        // Unlike the grow tests' tap, the click goes to the matching text view itself, and pending
        // looper work runs afterwards.
        findContaining(activity.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
