/*
 * UI tests for the forum screens against the test server's seeded posts, on a tall h1200dp screen.
 * Each test signs in, reaches ForumActivity through home's My Activities tab and picks one of
 * three tabs by index: global feed, favourites or the user's own posts. It then works on the view
 * of that tab's added fragment. A first page shows ten posts and its adapter reports 10 + 1 items;
 * scrolling to the end loads more. Tests cover paging, retry after the network returns, posting
 * with a photo, likes, comments, and edits and deletion from the list and from the single-post
 * screen. Child screens are launched from the intents the forum started, and their result codes
 * are passed back with receiveResult so the forum can react as it would on a real return.
 */
package com.lannozo.growtoshare.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannozo.growtoshare.AppTestBase;
import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.TestApp;
import com.lannozo.growtoshare.views.activities.EditForumActivity;
import com.lannozo.growtoshare.views.activities.ForumActivity;
import com.lannozo.growtoshare.views.activities.ForumCommentActivity;
import com.lannozo.growtoshare.views.activities.ForumPostActivity;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.lannozo.growtoshare.views.fragments.FavouriteFeedFragment;
import com.lannozo.growtoshare.views.fragments.GlobalFeedFragment;
import com.lannozo.growtoshare.views.fragments.YourFeedFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.Duration;

@Config(qualifiers = "h1200dp")
public class ForumTest extends AppTestBase {

    @Test
    public void browseTabsNewestFirstWithMorePagesOnScrolling() throws Exception {
        // Eight new posts by uid 4, so the global feed holds more than one page once they are
        // added to the seeded posts.
        for (int i = 1; i <= 8; i++) {
            post("api/addforum/", new JSONObject().put("uid", 4).put("cat", "Tips").put("title", "Tip " + i).put("body", "Body " + i), "john-key-4");
        }
        ForumActivity forum = openForum("asha@example.com", "secret1");
        View global = tab(forum, GlobalFeedFragment.class, 0);
        waitFor(() -> texts(global).contains("Tip 8"));
        String shown = texts(global);
        // Newest first: Tip 8, added last, sits above Tip 7.
        assertTrue(shown, shown.indexOf("Tip 8") < shown.indexOf("Tip 7"));
        RecyclerView list = global.findViewById(R.id.local_feed_recyclerView);
        // First page: ten posts plus one more adapter item.
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        // Scrolling far past the end asks for the next page; the count reaching 12 + 1 means two
        // more posts arrived, and a second scroll brings Watering tomatoes into view.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12 + 1);
        list.scrollBy(0, 100000);
        waitFor(() -> texts(global).contains("Watering tomatoes"));

        // Favourites shows Spinach dal but none of the new tips; the own tab shows uid 1's
        // Watering tomatoes but not Spinach dal.
        View favourite = tab(forum, FavouriteFeedFragment.class, 1);
        waitFor(() -> texts(favourite).contains("Spinach dal"));
        assertFalse(texts(favourite).contains("Tip 8"));
        View mine = tab(forum, YourFeedFragment.class, 2);
        waitFor(() -> texts(mine).contains("Watering tomatoes"));
        assertFalse(texts(mine).contains("Spinach dal"));
        click(forum, R.id.forum_fragment_post_produce_tv);
        // The post button starts an activity with the showshareactivity extra, the same extra
        // openForum gives home to open the posting form.
        assertTrue(shadowOf(forum).getNextStartedActivity().hasExtra("showshareactivity"));
    }

    @Test
    public void eachTabLoadsItsNextPageOnceTheNetworkIsBack() throws Exception {
        // Eleven interleaved posts each from uid 2 and uid 1, so every tab checked below has a
        // second page to load.
        for (int i = 1; i <= 11; i++) {
            post("api/addforum/", new JSONObject().put("uid", 2).put("cat", "Tips").put("title", "Ravi tip " + i).put("body", "Body " + i), "ravi-key-2");
            post("api/addforum/", new JSONObject().put("uid", 1).put("cat", "Tips").put("title", "Asha tip " + i).put("body", "Body " + i), "asha-key-1");
        }
        ForumActivity forum = openForum("asha@example.com", "secret1");
        nextPageAfterOffline(tab(forum, GlobalFeedFragment.class, 0));
        nextPageAfterOffline(tab(forum, FavouriteFeedFragment.class, 1));
        nextPageAfterOffline(tab(forum, YourFeedFragment.class, 2));
    }

    @Test
    public void favouriteTabTappedAsTheForumOpensShowsItsFeed() throws Exception {
        signIn("asha@example.com", "secret1");
        ActivityController<ForumActivity> opening = Robolectric.buildActivity(ForumActivity.class).create();
        ((TabLayout) opening.get().findViewById(R.id.forum_tab_layout)).getTabAt(1).select();
        View favourite = tab(opening.start().resume().visible().get(), FavouriteFeedFragment.class, 1);
        waitFor(() -> texts(favourite).contains("Spinach dal"));
    }

    @Test
    public void emptyTabSaysNoFeed() throws Exception {
        ForumActivity forum = openForum("meera@example.com", "secret3");
        View favourite = tab(forum, FavouriteFeedFragment.class, 1);
        // The text is matched as the app spells it; uid 3 has no favourite posts.
        waitFor(() -> texts(favourite).contains("No feed avilable."));
    }

    @Test
    public void postWithPhotoAfterTheFormRules() throws Exception {
        signIn("asha@example.com", "secret1");
        // The camera permission is granted up front, so the photo option starts its intent without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("showshareactivity", "showshareactivity"));
        // Submitting the empty form must show the fields toast; with subject and recipe filled but
        // no type chosen, the type toast follows.
        click(home, R.id.myactivities_fragment_submit_tv);
        assertEquals("Please fill all the fields.", toast());
        type(home, R.id.myactivities_fragment_subject_et, "Mint tea");
        type(home, R.id.myactivities_fragment_write_recpie_et, "Steep fresh mint for five minutes.");
        // Draining the looper lets the first toast settle before the second submit, so toast()
        // reads the new message.
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.myactivities_fragment_submit_tv);
        assertEquals("Please select Type.", toast());

        click(home, R.id.myactivities_recipe_rb);
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.myactivities_fragment_photo_tv);
        // Taps the latest dialog's location_add_work_tv row; the intent it starts is answered
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.location_add_work_tv).performClick();
        // The photo comes from the test server's seeded files and is returned as the "data" extra
        // of an OK result, the way a camera thumbnail comes back.
        Bitmap photo = BitmapFactory.decodeStream(new URL(TestApp.SERVER.baseUrl() + "files/seed/dal.png").openStream());
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The dialog closes once the photo has been received, so the submit that follows carries
        // it.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.myactivities_fragment_submit_tv);
        waitForToast("Your post has been shared.");
        // A successful post clears the subject field.
        assertEquals("", ((TextView) home.findViewById(R.id.myactivities_fragment_subject_et)).getText().toString());

        ForumActivity forum = forumFrom(home);
        View global = tab(forum, GlobalFeedFragment.class, 0);
        waitFor(() -> texts(global).contains("Mint tea"));
        // The new post sits above the seeded Lemons in pots, shows its image and is labelled
        // Recipes for the recipe radio button.
        assertTrue(texts(global).indexOf("Mint tea") < texts(global).indexOf("Lemons in pots"));
        View top = item(global, "Mint tea");
        assertEquals(View.VISIBLE, top.findViewById(R.id.forum_feed_image).getVisibility());
        assertEquals("Recipes", ((TextView) top.findViewById(R.id.tips_recycler_type)).getText().toString());
        View mine = tab(forum, YourFeedFragment.class, 2);
        waitFor(() -> texts(mine).contains("Mint tea"));
    }

    @Test
    public void likeAndUnlikeFollowTheServer() throws Exception {
        View global = tab(openForum("asha@example.com", "secret1"), GlobalFeedFragment.class, 0);
        waitFor(() -> texts(global).contains("Watering tomatoes"));
        // Seeded with 1 like: the first tap must reach 2 and show forum_like, the second must
        // return to 1 and show favourite_normal, each after the server answers.
        assertEquals("1", likes(global, "Watering tomatoes"));
        item(global, "Watering tomatoes").findViewById(R.id.forumfeed_like_layout).performClick();
        waitFor(() -> "2".equals(likes(global, "Watering tomatoes")));
        assertEquals(R.drawable.forum_like, icon(global, "Watering tomatoes"));
        item(global, "Watering tomatoes").findViewById(R.id.forumfeed_like_layout).performClick();
        waitFor(() -> "1".equals(likes(global, "Watering tomatoes")));
        assertEquals(R.drawable.favourite_normal, icon(global, "Watering tomatoes"));
    }

    @Test
    public void commentIsListedAndCounted() throws Exception {
        ForumActivity forum = openForum("asha@example.com", "secret1");
        View global = tab(forum, GlobalFeedFragment.class, 0);
        waitFor(() -> texts(global).contains("Spinach dal"));
        item(global, "Spinach dal").findViewById(R.id.forumfeed_comment_layout).performClick();
        // The comment screen is launched by hand from the intent the list started; the test reuses
        // that intent for the result.
        Intent started = shadowOf(forum).getNextStartedActivity();
        ForumCommentActivity comments = launch(ForumCommentActivity.class, started);
        type(comments, R.id.forum_comment_written_text, "Lovely with rice.");
        click(comments, R.id.forum_comment_send);
        waitFor(() -> texts(comments.findViewById(R.id.forum_comment_recyclerview)).contains("Lovely with rice."));
        comments.onBackPressed();
        // The comment screen's result code goes back to the forum, and the tab's view is fetched
        // again, since the feed may be rebuilt; the item must show 1 comment.
        shadowOf(forum).receiveResult(started, shadowOf(comments).getResultCode(), null);
        View reloaded = tab(forum, GlobalFeedFragment.class, 0);
        waitFor(() -> texts(reloaded).contains("Spinach dal")
                && "1".equals(((TextView) item(reloaded, "Spinach dal").findViewById(R.id.forumfeed_comment_textview)).getText().toString()));
    }

    @Test
    public void editMyPostShowsTheChange() throws Exception {
        ForumActivity forum = openForum("asha@example.com", "secret1");
        View global = tab(forum, GlobalFeedFragment.class, 0);
        waitFor(() -> texts(global).contains("Watering tomatoes"));
        // The edit icon is hidden on another member's post and used on uid 1's own post.
        assertEquals(View.GONE, item(global, "Spinach dal").findViewById(R.id.forum_feed_recyclerview_edit).getVisibility());
        // In the edit popup the location_add_work_tv row starts EditForumActivity.
        Intent started = editMenu(global, "Watering tomatoes", R.id.location_add_work_tv, forum);
        EditForumActivity edit = launch(EditForumActivity.class, started);
        type(edit, R.id.edit_forum_fragment_subject_et, "Watering tomatoes deeply");
        click(edit, R.id.edit_forum_fragment_submit_tv);
        waitForToast("Your post has been updated.");
        assertTrue(edit.isFinishing());
        // The edit's result code goes back to the forum so the global tab shows the new title.
        shadowOf(forum).receiveResult(started, shadowOf(edit).getResultCode(), null);
        View reloaded = tab(forum, GlobalFeedFragment.class, 0);
        waitFor(() -> texts(reloaded).contains("Watering tomatoes deeply"));
    }

    @Test
    public void deletedPostLeavesEveryTab() throws Exception {
        ForumActivity forum = openForum("asha@example.com", "secret1");
        View global = tab(forum, GlobalFeedFragment.class, 0);
        waitFor(() -> texts(global).contains("Watering tomatoes"));
        // The location_add_home_tv row deletes in place and starts nothing, so the started intent
        // is null.
        assertNull(editMenu(global, "Watering tomatoes", R.id.location_add_home_tv, forum));
        waitForToast("Your post has been deleted.");
        waitFor(() -> !texts(global).contains("Watering tomatoes"));
        View mine = tab(forum, YourFeedFragment.class, 2);
        waitFor(() -> texts(mine).contains("No feed avilable."));
    }

    @Test
    public void readOnePostWithItsControls() throws Exception {
        ForumActivity forum = openForum("asha@example.com", "secret1");
        View global = tab(forum, GlobalFeedFragment.class, 0);
        waitFor(() -> texts(global).contains("Spinach dal"));
        // Tapping the item's text opens the single-post screen.
        item(global, "Spinach dal").findViewById(R.id.tips_recycler_answer).performClick();
        ForumPostActivity post = next(forum, ForumPostActivity.class);
        String shown = texts(post.getWindow().getDecorView());
        // Author first, then type, title and body; the edit icon is hidden because uid 1 is not
        // the author.
        assertTrue(shown, shown.contains("Ravi\n") && shown.contains("Recipes\nSpinach dal\nCook toor dal"));
        assertEquals(View.GONE, post.findViewById(R.id.forum_post_edit).getVisibility());
        click(post, R.id.forum_post_like_layout);
        // One tap on like must make the screen's own count read 1.
        waitFor(() -> "1".equals(((TextView) post.findViewById(R.id.forum_post_like_textview)).getText().toString()));
        click(post, R.id.forum_post_share_layout);
        assertEquals(View.VISIBLE, post.findViewById(R.id.share_layout).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        click(post, R.id.forum_post_comment_layout);
        Intent comments = shadowOf(post).getNextStartedActivity();
        assertEquals(ForumCommentActivity.class.getName(), comments.getComponent().getClassName());
        // The comment screen gets this post's id, 2, as an int extra.
        assertEquals(2, comments.getIntExtra("ForumId", 0));
        shadowOf(Looper.getMainLooper()).idle();
        post.onBackPressed();
        assertTrue(post.isFinishing());
    }

    @Test
    public void editWithPhotoAndDeleteOnThePostScreenReachTheTabs() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ForumActivity forum = openForum("asha@example.com", "secret1");
        View mine = tab(forum, YourFeedFragment.class, 2);
        waitFor(() -> texts(mine).contains("Watering tomatoes"));
        // Opened for a result, so the forum hears back when the post screen closes.
        Intent opened = openPost(forum, mine, "Watering tomatoes");
        ForumPostActivity post = launch(ForumPostActivity.class, opened);
        Intent started = postMenu(post, R.id.location_add_work_tv);
        EditForumActivity edit = launch(EditForumActivity.class, started);
        click(edit, R.id.edit_forum_fragment_photo_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.location_add_work_tv).performClick();
        Bitmap photo = BitmapFactory.decodeStream(new URL(TestApp.SERVER.baseUrl() + "files/seed/dal.png").openStream());
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(edit, R.id.edit_forum_fragment_subject_et, "Watering tomatoes deeply");
        click(edit, R.id.edit_forum_fragment_submit_tv);
        waitForToast("Your post has been updated.");
        // The edit result updates the post screen's title in place, and a second edit screen
        // opened from it starts with the new subject.
        shadowOf(post).receiveResult(started, shadowOf(edit).getResultCode(), null);
        assertEquals("Watering tomatoes deeply", text(post, R.id.forum_post_ques));
        EditForumActivity again = launch(EditForumActivity.class, postMenu(post, R.id.location_add_work_tv));
        assertEquals("Watering tomatoes deeply", text(again, R.id.edit_forum_fragment_subject_et));
        post.onBackPressed();
        // Back from the post screen, its result code goes to the forum, whose global tab must show
        // the edited title.
        shadowOf(forum).receiveResult(opened, shadowOf(post).getResultCode(), null);
        View edited = tab(forum, GlobalFeedFragment.class, 0);
        waitFor(() -> texts(edited).contains("Watering tomatoes deeply"));

        opened = openPost(forum, edited, "Watering tomatoes deeply");
        post = launch(ForumPostActivity.class, opened);
        // Deleting from the post screen starts nothing, shows the toast and finishes that screen.
        assertNull(postMenu(post, R.id.location_add_home_tv));
        waitForToast("Your post has been deleted.");
        assertTrue(post.isFinishing());
        shadowOf(forum).receiveResult(opened, shadowOf(post).getResultCode(), null);
        View deleted = tab(forum, GlobalFeedFragment.class, 0);
        // Waiting for a post that stays makes sure the list has reloaded before checking that the
        // deleted one is gone.
        waitFor(() -> texts(deleted).contains("Spinach dal"));
        assertFalse(texts(deleted).contains("Watering tomatoes"));
    }

    static ForumActivity openForum(String email, String password) throws Exception {
        // Signs in, opens home on the posting form through the extra, then moves on to the forum
        // through My Activities.
        signIn(email, password);
        return forumFrom(launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("showshareactivity", "showshareactivity")));
    }

    /** My Activities tab → its "Forum" row. */
    private static ForumActivity forumFrom(HomeActivity home) throws Exception {
        click(home, R.id.bottmbar_myActivityimageview);
        View root = home.getWindow().getDecorView();
        // The Forum row exists only after the tab switch has laid out its list.
        waitFor(() -> find(root, "Forum") != null);
        find(root, "Forum").performClick();
        return next(home, ForumActivity.class);
    }

    /** Selects the tab and returns the view of its fragment. */
    static View tab(ForumActivity forum, Class<? extends Fragment> type, int index) {
        ((TabLayout) forum.findViewById(R.id.forum_tab_layout)).getTabAt(index).select();
        // Idling attaches the selected tab's fragment; the first added fragment of the requested
        // type gives the view, and none raises an AssertionError naming the type.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : forum.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Scrolls to the end of the tab's first page while offline, then again online: the next page follows. */
    private static void nextPageAfterOffline(View tab) throws Exception {
        RecyclerView list = tab.findViewById(R.id.local_feed_recyclerView);
        // The first page must be in (10 + 1 items) before the network is cut.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10 + 1);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network info the app reads as offline, so the scroll to the end cannot
        // load a page; two idle seconds let that attempt run out.
        shadowOf(cm).setActiveNetworkInfo(null);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the network returns, a one-pixel scroll back and a scroll to the end create a new
        // scroll event at the bottom, and the count must then grow past 10 + 1.
        shadowOf(cm).setActiveNetworkInfo(online);
        list.scrollBy(0, -1);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() > 10 + 1);
    }

    /** The feed item showing this title. */
    static View item(View root, String title) {
        View view = find(root, title);
        // Walks up from the view showing the title until its parent is the RecyclerView, giving
        // the whole row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the edit icon of the item and then the popup's row; returns what that started. */
    private static Intent editMenu(View list, String title, int row, Activity activity) {
        item(list, title).findViewById(R.id.forum_feed_recyclerview_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(row).performClick();
        // Tapping a row must also close the popup.
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the item's text: the post screen, asked for a result (a negative request code asks none). */
    private static Intent openPost(ForumActivity forum, View list, String title) {
        item(list, title).findViewById(R.id.tips_recycler_answer).performClick();
        // A request code of zero or more means the post screen was started for a result.
        assertTrue(shadowOf(forum).getNextStartedActivityForResult().requestCode >= 0);
        return shadowOf(forum).getNextStartedActivity();
    }

    /** The post screen's edit icon, then the popup's row; returns what that started. */
    private static Intent postMenu(ForumPostActivity post, int row) {
        click(post, R.id.forum_post_edit);
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        // Returns the intent the row started, or null when the row started nothing.
        return shadowOf(post).getNextStartedActivity();
    }

    private static String likes(View list, String title) {
        return ((TextView) item(list, title).findViewById(R.id.forumfeed_like_textview)).getText().toString();
    }

    private static int icon(View list, String title) {
        // Gives the drawable resource id the like icon was created from, to compare with
        // R.drawable ids.
        return shadowOf(((ImageView) item(list, title).findViewById(R.id.forumfeed_like_imageview)).getDrawable()).getCreatedFromResId();
    }
}
