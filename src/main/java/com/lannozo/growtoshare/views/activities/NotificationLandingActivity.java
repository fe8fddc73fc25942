/*
 * Sends a user who opened a notification to the matching screen. If the stored login status is
 * true, it reads the stored notification type and id from Sharedpreferences and starts the
 * activity for that type; otherwise it starts LoginActivity. Every launch uses NEW_TASK plus
 * CLEAR_TASK, so the chosen screen replaces the whole back stack, this activity included. On
 * destroy the stored type and id are reset to empty strings, so a later logged-in launch without
 * new values matches no type and lands on HomeActivity.
 */
package com.lannozo.growtoshare.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.utils.Sharedpreferences;

public class NotificationLandingActivity extends AppCompatActivity {

    /**
     * Set in initialiseView and read again in onDestroy, so onDestroy depends on onCreate having
     * run first.
     */
    Sharedpreferences mSharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_landing);
        initialiseView();
    }

    private void initialiseView() {
        mSharedpreferences = Sharedpreferences.getUserDataObj(this);
        // A user who is not logged in skips all routing; the stored notification values are still
        // cleared in onDestroy.
        if (mSharedpreferences.getLoginStatus()) {
            String nType = mSharedpreferences.getNotificationType();
            String nId = mSharedpreferences.getNotificationUid();
            System.out.println("////////       "+nType);

            // The "homepage" and "facebook_friend" types, and any type not matched below, all open
            // HomeActivity with no extras.
            if (nType.equals("homepage")){
                //after login, redirect to the app home page
                Intent i = new Intent(this, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }else if (nType.equals("facebook_friend")){
                //after login, redirect to the app home page
                Intent i = new Intent(this, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }else if (nType.equals("message")){
                //after login, open chat page with the notification's user
                Intent i = new Intent(this, ChatActivity.class);
                // Only the message and feedback_sender branches forward the stored id, as
                // RecipientId.
                i.putExtra("RecipientId", nId);
                // Copies the "home" extra from the intent that started this activity, so the
                // message, feedback and forum branches need that intent to carry extras.
                i.putExtra("home", (String) getIntent().getExtras().get("home"));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }else if (nType.equals("feedback_recipient")){
                //after login, open feedback page
                Intent i = new Intent(this, FeedbackActivity.class);
                i.putExtra("home", (String) getIntent().getExtras().get("home"));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }else if (nType.equals("forum_like") || nType.equals(
                    "forum_comment") || nType.equals("forum")){
                //after login, open forum page
                Intent i = new Intent(this, ForumActivity.class);
                i.putExtra("home", (String) getIntent().getExtras().get("home"));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
            else if (nType.equals("feedback_sender")){
                //after login, open grower feedback page
                Intent i = new Intent(this, GrowerFeedbackActivity.class);
                i.putExtra("RecipientId", nId);
                i.putExtra("home", (String) getIntent().getExtras().get("home"));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }else{
                //after login, redirect to the app home page
                Intent i = new Intent(this, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }

        } else {
            Intent i = new Intent(this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing both values keeps a handled notification from routing the next launch again.
        mSharedpreferences.setNotificationType("");
        mSharedpreferences.setNotificationUid("");
    }
}
