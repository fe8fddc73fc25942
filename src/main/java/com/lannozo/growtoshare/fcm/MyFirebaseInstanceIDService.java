/*
 * Keeps the current Firebase messaging token in local preferences. Whenever Firebase reports a
 * refresh, the new token is fetched, logged, written through the FCM-token preference store and
 * read back for printing.
 */
package com.lannozo.growtoshare.fcm;

import android.util.Log;

import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Firebase.
 * Firebase cloud messaging.
 */

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";
    Sharedpreferences mSharedpreferences;

    /**
     * Firebase calls this whenever a new token is issued; the store is obtained fresh on each
     * call, and the value saved here is what getFcmtoken returns afterwards.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);

        // Store the token locally.
        mSharedpreferences = Sharedpreferences.getUserDataObjFcmToken(this);
        mSharedpreferences.setFcmtoken(refreshedToken);
        System.out.println("fcm token________" + mSharedpreferences.getFcmtoken());
    }

}
