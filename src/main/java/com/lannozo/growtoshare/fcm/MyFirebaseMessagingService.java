/*
 * Turns each incoming Firebase data message into a system notification. onMessageReceived reads
 * body, type and uid from the data map and passes them to sendNotification. sendNotification first
 * saves type and uid in the user preferences, then posts a notification whose tap opens
 * NotificationLandingActivity. The intent carries only the "home" extra, so type and uid reach the
 * landing screen through preferences, not through the intent.
 */
package com.lannozo.growtoshare.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.views.activities.NotificationLandingActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * mPref is the user preference store into which sendNotification writes the notification type
     * and uid.
     */
    Sharedpreferences mSharedpreferences, mPref;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        mSharedpreferences = Sharedpreferences.getUserDataObjFcmToken(this);
        mPref = Sharedpreferences.getUserDataObj(this);
        Log.d("Notification", "From: " + remoteMessage.getData());
        // Keys missing from the data map give null, and these nulls are passed on and stored as
        // they are.
        String fcmMessage = remoteMessage.getData().get("body");
        String type = remoteMessage.getData().get("type");
        String uid = remoteMessage.getData().get("uid");
        Intent intent = new Intent(this, NotificationLandingActivity.class);
        sendNotification(fcmMessage, intent, type, uid);

    }


    private void sendNotification(String messageBody, Intent intent, String type, String uid) {
        // Set the type in shared preference to open corresponding activity on click of it.
        mPref.setNotificationType(type);
        mPref.setNotificationUid(uid);

        // FLAG_ACTIVITY_CLEAR_TOP makes a tap return to an existing NotificationLandingActivity by
        // clearing the activities above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("home", "home");
        // FLAG_ONE_SHOT lets this PendingIntent fire only once, which matches the notification
        // being auto-cancelled on tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */,
                intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.app_logo_new)
                .setContentTitle("Grow2Share")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 means each new message replaces the previous notification instead of
        // adding another to the shade.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
