/*
 * Robolectric tests that drive the profile screens, the edit, password and questionnaire forms,
 * other members' profiles, favourites and the community form through their views. Each test checks
 * the screen against the server's own answer, which it reads with a direct post call. A test signs
 * in as a fixture member, then opens screens with launch, next or drawer. It waits for
 * asynchronous loads before reading views, and uses the private helpers at the bottom for view
 * lookups and server queries. Utils.updatedProfile is static state shared across tests, so it is
 * reset before each one.
 */
package com.lannozo.growtoshare.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lannozo.growtoshare.AppTestBase;
import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.ChangePasswordActivity;
import com.lannozo.growtoshare.views.activities.EditProfileActivity;
import com.lannozo.growtoshare.views.activities.FavouriteActivity;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.lannozo.growtoshare.views.activities.OthersProfileActivity;
import com.lannozo.growtoshare.views.activities.ProfileActivity;
import com.lannozo.growtoshare.views.activities.QuestionariesActivity;
import com.lannozo.growtoshare.views.activities.RegisterCommunityActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** My profile, its photo, edit, password and questionnaire; other members, favourites and the community form. */
public class ProfileTest extends AppTestBase {

    @Before
    public void clearFlags() {
        // The flag is static, so a successful edit in one test would otherwise still be set in the
        // next test, and the check that a refused edit leaves it false would prove nothing.
        Utils.updatedProfile = false;
    }

    @Test
    public void homeAvatarOpensMyProfileWithTheServersRecord() throws Exception {
        // This member is uid 1 on the server, as the later server(1) and myImage calls assume.
        signIn("asha@example.com", "secret1");
        HomeActivity home = home();
        click(home, R.id.hamburgertoobar_userimage);
        // loaded blocks until the name field has text, because the profile arrives from the server
        // after the activity is created.
        ProfileActivity profile = loaded(next(home, ProfileActivity.class));
        assertEquals("Asha", text(profile, R.id.profile_name_tv));
        assertEquals("asha@example.com", text(profile, R.id.profile_mail_tv));
        assertEquals("Balcony gardener growing tomatoes and herbs.", text(profile, R.id.profile_aboutme_tv));
        assertEquals("14 MG Road, Bengaluru", text(profile, R.id.profile_address_tv));
        // Points and rating are read from the server rather than written into the test, so the
        // expected text follows whatever the fixture holds.
        JSONObject me = server(1);
        assertEquals(me.getString("points"), text(profile, R.id.profile_points_tv));
        // The rating is shown as the server's double plus "/5", so a rating of 4.0 must read
        // "4.0/5".
        assertEquals(me.getDouble("rating") + "/5", text(profile, R.id.profile_ratings_tv));
        assertEquals("100%", text(profile, R.id.percentage_text));
        // A complete profile must both print 100% and colour the 100 segment of the progress bar.
        assertTrue(filled(profile, R.id.profile_progress_100_view));
    }

    @Test
    public void emptyProfileHidesAboutAndAddressAndShowsItsCompletion() throws Exception {
        signIn("meera@example.com", "secret3");
        ProfileActivity profile = loaded(launch(ProfileActivity.class));
        assertEquals(View.GONE, profile.findViewById(R.id.profile_aboutme_tv).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_address_tv).getVisibility());
        assertEquals("0/5", text(profile, R.id.profile_ratings_tv));
        // At 40% the 40 segment is coloured but the 50 one is not, so the bar stops at the
        // completion value.
        assertEquals("40%", text(profile, R.id.percentage_text));
        assertTrue(filled(profile, R.id.profile_progress_40_view));
        assertFalse(filled(profile, R.id.profile_progress_50_view));
    }

    @Test
    public void photoFromCameraOrGalleryIsShownAndReachesTheServer() throws Exception {
        signIn("asha@example.com", "secret1");
        // Both permissions are granted on the shadow application, so permission checks in the
        // activity pass without a runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ProfileActivity profile = loaded(launch(ProfileActivity.class));
        Intent camera = choose(profile, R.id.location_add_work_tv);
        // The option chosen here is judged to be the camera by the intent it starts.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The camera result carries a Bitmap under the "data" extra, which is how
        // ACTION_IMAGE_CAPTURE returns a thumbnail when no output file is given.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // assertSame requires the very Bitmap instance to be displayed, so the camera photo is not
        // copied or scaled.
        assertSame(photo, shown(profile));
        waitForToast("Image uploaded successfully.");
        String first = myImage();
        // The stored URL falls under the uploads folder for uid 1.
        assertTrue(first.startsWith("uploads/1/"));

        Intent gallery = choose(profile, R.id.location_add_home_tv);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A real PNG is written to the cache directory so that the picked file Uri decodes to an
        // image.
        File picked = new File(profile.getCacheDir(), "garden.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The 60-pixel-wide picture is displayed 30 pixels wide, so a gallery image is downscaled
        // before it is shown.
        assertEquals(30, shown(profile).getWidth());
        Sharedpreferences prefs = Sharedpreferences.getUserDataObj(profile);
        // The stored image changes only after the second upload completes, and only then is it
        // compared with the server's URL.
        waitFor(() -> !prefs.getUserimage().equals(first));
        assertEquals(prefs.getUserimage(), myImage());
    }

    @Test
    public void editedProfileComesBackOnMyProfile() throws Exception {
        signIn("asha@example.com", "secret1");
        // The controller is kept so the profile's pause and resume can be run again after the edit
        // screen closes.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = loaded(controller.get());
        EditProfileActivity edit = edit(profile);
        assertEquals("9845000001", text(edit, R.id.editProfile_phonenum_et));
        // A five-digit number is refused at once, which is why toast() is read without waiting.
        type(edit, R.id.editProfile_phonenum_et, "98450");
        click(edit, R.id.editProfile_done_tv);
        assertEquals("Please add valid Phone Number", toast());
        type(edit, R.id.editProfile_phonenum_et, "9845012345");
        // Clearing the address hits the empty-fields rule even though the phone number is now
        // valid.
        type(edit, R.id.editProfile_address_et, "");
        click(edit, R.id.editProfile_done_tv);
        assertEquals("Fields cannot remain empty.", toast());
        type(edit, R.id.editProfile_address_et, "21 Brigade Road, Bengaluru");
        // This address belongs to member 2, so the refusal comes from the server and needs
        // waitForToast.
        type(edit, R.id.editProfile_email_et, "ravi@example.com");
        click(edit, R.id.editProfile_done_tv);
        waitForToast("This e-mail is used by another account.");
        assertFalse(edit.isFinishing());
        // A refused update must leave the screen open and must not raise the shared
        // updated-profile flag.
        assertFalse(Utils.updatedProfile);
        type(edit, R.id.editProfile_email_et, "asha@example.com");
        type(edit, R.id.editProfile_about_et, "Now growing chillies too.");
        click(edit, R.id.editProfile_done_tv);
        waitForToast("Profile updated successfully.");
        assertTrue(edit.isFinishing());
        // Running pause and resume again makes the still-open profile show the saved values.
        // waitFor allows for that reload being asynchronous.
        controller.pause().resume();
        waitFor(() -> text(profile, R.id.profile_aboutme_tv).equals("Now growing chillies too."));
        assertEquals("21 Brigade Road, Bengaluru", text(profile, R.id.profile_address_tv));
    }

    @Test
    public void changePasswordChecksTheOldOneAndTheNewOneWorksAtTheNextLogin() throws Exception {
        signIn("ravi@example.com", "secret2");
        EditProfileActivity edit = edit(loaded(launch(ProfileActivity.class)));
        click(edit, R.id.editProfile_change_password_tv);
        ChangePasswordActivity change = next(edit, ChangePasswordActivity.class);
        type(change, R.id.changePassword_current_password_et, "secret9");
        type(change, R.id.changePassword_new_password_et, "fresh22");
        // The mismatch is caught before any request, so its toast is read at once.
        type(change, R.id.changePassword_retypenew_password_et, "fresh2");
        click(change, R.id.changePassword_done_tv);
        assertEquals("New passwords do not match.", toast());
        type(change, R.id.changePassword_retypenew_password_et, "fresh22");
        click(change, R.id.changePassword_done_tv);
        // A wrong current password is only caught by the server, so the screen stays open.
        waitForToast("Your old password is incorrect.");
        assertFalse(change.isFinishing());
        type(change, R.id.changePassword_current_password_et, "secret2");
        click(change, R.id.changePassword_done_tv);
        waitForToast("Password changed successfully.");
        assertTrue(change.isFinishing());
        // Logging in directly against the API proves the change is stored: the new password works
        // and the old one is rejected.
        assertTrue(login("ravi@example.com", "fresh22"));
        assertFalse(login("ravi@example.com", "secret2"));
    }

    @Test
    public void questionnaireAnswersAreSavedAndShownNextTime() throws Exception {
        signIn("meera@example.com", "secret3");
        ProfileActivity profile = loaded(launch(ProfileActivity.class));
        click(profile, R.id.profile_questionnare_tv);
        QuestionariesActivity questions = next(profile, QuestionariesActivity.class);
        // rows waits until at least three rows are attached, since the questions load
        // asynchronously.
        RecyclerView list = rows(questions, R.id.questionairs_recyclerview, 3);
        assertTrue(texts(list).startsWith("a) \nHow much space do you have for growing?\nb) "));
        click(questions, R.id.questionairs_submit);
        // Submitting with nothing typed is refused locally.
        assertEquals("Please enter the fields", toast());
        answer(list, 0, "Two balconies");
        // The middle row is deliberately left blank, so a partial set of answers must be accepted.
        answer(list, 2, "Six hours");
        click(questions, R.id.questionairs_submit);
        waitForToast("Your answers have been saved.");
        assertTrue(questions.isFinishing());
        QuestionariesActivity next = launch(QuestionariesActivity.class);
        RecyclerView again = rows(next, R.id.questionairs_recyclerview, 3);
        assertEquals("Two balconies", text(again.getChildAt(0), R.id.ans));
        // A question never answered comes back as an empty string, not as a missing row.
        assertEquals("", text(again.getChildAt(1), R.id.ans));
        assertEquals("Six hours", text(again.getChildAt(2), R.id.ans));
        answer(again, 1, "Tomatoes");
        click(next, R.id.questionairs_submit);
        waitFor(next::isFinishing);
        // The server returns the answers in question order, so the filled-in middle answer lands
        // between the other two.
        assertEquals("[Two balconies, Tomatoes, Six hours]", savedAnswers().toString());
    }

    @Test
    public void aLongQuestionnaireKeepsEachAnswerWithItsQuestion() throws Exception {
        signIn("meera@example.com", "secret3");
        JsonArray questions = serverData().getAsJsonArray("questions");
        // Questions 4 to 30 are added to the server's fixture data, giving 30 rows, enough that
        // the RecyclerView must recycle row views while scrolling.
        for (int n = 4; n <= 30; n++) {
            questions.add("Question " + n + "?");
        }
        QuestionariesActivity screen = launch(QuestionariesActivity.class);
        RecyclerView list = rows(screen, R.id.questionairs_recyclerview, 3);
        answer(list, 0, "Two balconies");
        answer(list, 1, "Tomatoes");
        View first = list.getChildAt(0);
        // Scrolling continues until the original first row view is attached again at an adapter
        // position past 1, that is, reused for another question.
        scroll(list, () -> first.getParent() == list && list.getChildAdapterPosition(first) > 1);
        int reused = list.getChildAdapterPosition(first);
        // Text typed into the reused view must be saved for its new position, not for question 1,
        // which already holds its own answer.
        answer(first, "Six hours");
        scroll(list, () -> list.findViewHolderForAdapterPosition(29) != null);
        // The last holder is at position 29 and shows question 30.
        assertEquals("30) \nQuestion 30?\n", texts(list.findViewHolderForAdapterPosition(29).itemView));
        click(screen, R.id.questionairs_submit);
        waitForToast("Your answers have been saved.");
        // Thirty blanks except the three answers. If the view was reused at position 12, only
        // entries 0, 1 and 12 are filled.
        List<String> expected = new ArrayList<>(Collections.nCopies(30, ""));
        expected.set(0, "Two balconies");
        expected.set(1, "Tomatoes");
        expected.set(reused, "Six hours");
        assertEquals(expected, savedAnswers());
    }

    @Test
    public void othersProfileShowsTheMemberAndTheHeartTogglesTheFavourite() throws Exception {
        signIn("asha@example.com", "secret1");
        // The uid is passed here as a String and for the own-profile case below as an int, so both
        // extra types are exercised.
        OthersProfileActivity john = launch(OthersProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OthersProfileActivity.class).putExtra("OthersUid", "4"));
        waitFor(() -> text(john, R.id.other_profile_name_tv).equals("John"));
        JSONObject shown = othersProfile(4);
        assertEquals(shown.getString("points"), text(john, R.id.other_profile_point));
        assertEquals(shown.getDouble("rating") + "/5", text(john, R.id.other_profile_rating));
        assertTrue(shown.getString("produces").contains("Lemon"));
        // The server's comma-separated produce list is shown one item per line, so "Lemon, Mango"
        // must read "Lemon\nMango\n".
        assertEquals(shown.getString("produces").replace(", ", "\n") + "\n", texts(john.findViewById(R.id.produces_list)));
        click(john, R.id.imgFavrite);
        // Each tap is checked twice: the liked value on the server, then the heart drawable on
        // screen.
        waitFor(() -> liked(4));
        waitFor(() -> heart(john) == R.drawable.forum_like);
        click(john, R.id.imgFavrite);
        waitFor(() -> !liked(4));
        waitFor(() -> heart(john) == R.drawable.favourite_normal);

        OthersProfileActivity me = launch(OthersProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OthersProfileActivity.class).putExtra("OthersUid", 1));
        // Opening the signed-in member's own uid must hide both the favourite heart and the chat
        // button.
        assertFalse(me.findViewById(R.id.imgFavrite).isShown());
        assertFalse(me.findViewById(R.id.other_profile_chat).isShown());
    }

    @Test
    public void favouritesFromTheDrawerListMyFavouritesAndOpenTheirProfile() throws Exception {
        signIn("asha@example.com", "secret1");
        FavouriteActivity favourites = drawer(home(), R.id.drawer_favourite, FavouriteActivity.class);
        // Member 1 starts with exactly one favourite in the fixture, member 2, so one row is
        // waited for.
        RecyclerView list = rows(favourites, R.id.favourite_recyclerview, 1);
        JSONObject record = server(2);
        // A row shows name, points and rating, each on its own line.
        assertEquals("Ravi\n" + record.getInt("points") + "\n" + record.getDouble("rating") + "\n", texts(list.getChildAt(0)));
        list.getChildAt(0).findViewById(R.id.main).performClick();
        OthersProfileActivity ravi = next(favourites, OthersProfileActivity.class);
        waitFor(() -> text(ravi, R.id.other_profile_name_tv).equals("Ravi"));
        // Member 2 is already a favourite, so its profile opens with the filled heart.
        assertEquals(R.drawable.forum_like, heart(ravi));

        // Member 3 has no favourites, which produces a toast instead of rows.
        signIn("meera@example.com", "secret3");
        launch(FavouriteActivity.class);
        waitForToast("You have not added anyone to your favourites yet.");
    }

    @Test
    public void communityFormFromTheDrawerReachesTheServer() throws Exception {
        signIn("asha@example.com", "secret1");
        RegisterCommunityActivity form = drawer(home(), R.id.drawer_register_community, RegisterCommunityActivity.class);
        click(form, R.id.register_community_submit_tv);
        assertEquals("Fields cannot remain empty.", toast());
        // fields and values are parallel arrays: fields[i] receives values[i], so both must keep
        // the same length and order.
        int[] fields = {R.id.register_community_name_et, R.id.register_community_address_et, R.id.register_community_contact_point_et,
                R.id.register_community_contact_details_et, R.id.register_community_person_name_et, R.id.register_community_email_et,
                R.id.register_community_phone_et, R.id.register_community_comments_et};
        String[] values = {"Green Terrace Collective", "5 Lavelle Road", "Asha", "9845000001", "Asha", "asha@example.com",
                "9845000001", "Twenty terrace gardens."};
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], values[i]);
        }
        click(form, R.id.register_community_submit_tv);
        waitForToast("Thank you, Green Terrace Collective has been registered.");
        // Success closes the form.
        assertTrue(form.isFinishing());
    }

    /**
     * Returns the same activity after its name field is filled, so calls can be chained.
     */
    private static ProfileActivity loaded(ProfileActivity profile) throws Exception {
        waitFor(() -> text(profile, R.id.profile_name_tv).length() > 0);
        return profile;
    }

    /**
     * The edit screen is reached by tapping the profile's edit control, as a user would.
     */
    private static EditProfileActivity edit(ProfileActivity profile) {
        click(profile, R.id.profile_edit_tv);
        return next(profile, EditProfileActivity.class);
    }

    /** Taps the camera button, then "Camera" or "Gallery" in its dialog; returns the picker started. */
    private static Intent choose(ProfileActivity profile, int option) {
        click(profile, R.id.profile_floating_camera_iv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the picker started by this tap.
        return shadowOf(profile).getNextStartedActivity();
    }

    private static RecyclerView rows(Activity activity, int id, int count) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        // Only attached children are counted, so count must not exceed what fits on screen.
        waitFor(() -> list.getChildCount() >= count);
        return list;
    }

    private static void answer(RecyclerView list, int row, String text) {
        answer(list.getChildAt(row), text);
    }

    private static void answer(View row, String text) {
        TextView field = (TextView) row.findViewById(R.id.ans);
        // Focus is given before the text is set, as it would be when a user types.
        field.requestFocus();
        field.setText(text);
    }

    /** Meera's questionnaire answers as GETQUES gives them, in question order. */
    private static List<String> savedAnswers() throws Exception {
        // Fetched as member 3 with that member's key. Each entry's answer field is collected.
        JSONArray result = post("api/getques/3", new JSONObject(), "meera-key-3").getJSONArray("result");
        List<String> answers = new ArrayList<>();
        for (int i = 0; i < result.length(); i++) {
            answers.add(result.getJSONObject(i).getString("answer"));
        }
        return answers;
    }

    private static Bitmap shown(ProfileActivity profile) {
        // The casts expect the profile image to be a BitmapDrawable. Any other drawable throws
        // ClassCastException.
        return ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.profile_profile_iv)).getDrawable()).getBitmap();
    }

    /** The member's record as USERPROFILE answers it. */
    private static JSONObject server(int uid) throws Exception {
        // No key is sent, so this reads the record without signing in.
        return post("api/userprofile/" + uid, new JSONObject(), null).getJSONObject("result");
    }

    private static String myImage() throws Exception {
        return server(1).getJSONObject("image").getString("url");
    }

    /** Another member's profile as OTHERSPROFILE answers it to Asha. */
    private static JSONObject othersProfile(int uid) throws Exception {
        // The viewer is fixed to uid 1, so liked reports whether member 1 has this member as a
        // favourite.
        return post("api/othersprofile/", new JSONObject().put("uid", 1).put("viewuid", uid), "asha-key-1").getJSONObject("result");
    }

    private static boolean liked(int uid) throws Exception {
        return othersProfile(uid).getBoolean("liked");
    }

    private static boolean login(String email, String password) throws Exception {
        return post("api/login/", new JSONObject().put("email", email).put("password", password), null).getBoolean("status");
    }

    private static int heart(OthersProfileActivity activity) {
        // The shadow drawable remembers the resource id it was loaded from, so the heart state is
        // compared as a resource id.
        return shadowOf(((ImageView) activity.findViewById(R.id.imgFavrite)).getDrawable()).getCreatedFromResId();
    }

    private static boolean filled(ProfileActivity profile, int id) {
        // The segment counts as filled when its ColorDrawable background matches
        // leader_board_score_color. A background of another type throws.
        return ((ColorDrawable) profile.findViewById(id).getBackground()).getColor() == profile.getResources().getColor(R.color.leader_board_score_color);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
