/*
 * Drives the FAQ, About Us and Contact Us screens under Robolectric as a signed-in member, and
 * checks the connectivity warning. Each test reaches a screen either from the home drawer or by
 * launching it directly. It waits for the server-backed content to arrive, then asserts on views,
 * toasts or whether the activity is finishing.
 */
package com.lannozo.growtoshare.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lannozo.growtoshare.AppTestBase;
import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.AboutUSActivity;
import com.lannozo.growtoshare.views.activities.ContactUsActivity;
import com.lannozo.growtoshare.views.activities.FAQActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class InfoScreensTest extends AppTestBase {

    /**
     * Runs before every test, so each screen opens with a signed-in session and its api key
     * stored.
     */
    @Before
    public void signInAsha() throws Exception {
        signIn("asha@example.com", "secret1");
    }

    @Test
    public void faqTitlesFromTheServerExpandToTheirAnswers() throws Exception {
        FAQActivity faq = drawer(home(), R.id.drawer_faq, FAQActivity.class);
        ExpandableListView list = (ExpandableListView) faq.findViewById(R.id.faq_expandablelistview);
        // The list is empty until the server reply arrives, so three rows means all three FAQ
        // titles have been bound.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("What is Grow To Share?\nHow do I share produce?\nHow are points earned?\n", texts(list));
        // Clicking group 1 expands it and inserts its answer as a child row directly under its
        // title, which is why the expected text has the question and answer next to each other.
        list.performItemClick(list.getChildAt(1), 1, 1);
        waitFor(() -> texts(list).contains("How do I share produce?\nOpen the Share tab, choose the produce, its location and post it.\n"));
    }

    @Test
    public void aboutUsLoadsTheAboutPage() {
        AboutUSActivity about = drawer(home(), R.id.drawer_about_us, AboutUSActivity.class);
        WebView page = (WebView) about.findViewById(R.id.aboutus_webview);
        assertEquals("http://app.company.example/aboutus/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void contactUsShowsTheServersTextWithClickableLinksAndCloses() throws Exception {
        ContactUsActivity contact = drawer(home(), R.id.drawer_contact_us, ContactUsActivity.class);
        waitFor(() -> contact.findViewById(R.id.contactus_info) != null);
        TextView info = (TextView) contact.findViewById(R.id.contactus_info);
        assertEquals("Write to us at support@growtoshare.example or visit http://www.growtoshare.example/contact", info.getText().toString());
        // The first link span must carry the web address, showing that the server text was turned
        // into clickable links rather than set as plain text.
        assertEquals("http://www.growtoshare.example/contact", info.getUrls()[0].getURL());
        click(contact, R.id.close_grower_feedback);
        assertTrue(contact.isFinishing());
    }

    @Test
    public void contactUsThatCannotLoadSaysWhyAndCloses() throws Exception {
        // Overwriting the stored api key makes the server reject the contact request; the screen
        // must report the server's message as a toast and finish.
        Sharedpreferences.getUserDataObj(RuntimeEnvironment.getApplication()).setApikey("stale-key");
        ContactUsActivity contact = launch(ContactUsActivity.class);
        waitForToast("Invalid api key.");
        assertTrue(contact.isFinishing());
    }

    @Test
    public void aDroppedNetworkIsWarnedOfOnlyWhileTheAppIsInFront() throws Exception {
        launch(FAQActivity.class);
        // The shared progress dialog is read while FAQ is loading, so the check below is on that
        // same dialog instance.
        Dialog progress = Utils.progress;
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network and then broadcasting the connectivity change simulates a
        // drop while the app is in the foreground.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitForToast("Internet not availablle. Please connect to internet.");
        assertFalse(progress.isShowing());

        // Registering the app's only process with cached importance makes the app look as if it
        // were in the background.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        background.pkgList = new String[]{app.getPackageName()};
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(background));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper lets any toast from the second broadcast be posted before
        // counting, so the count is meaningful.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first warning may exist; the broadcast received in the background must add no
        // toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
