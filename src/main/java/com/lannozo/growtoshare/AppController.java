/*
 * Application subclass that, at launch, publishes itself as a static singleton, starts Branch and
 * registers a connectivity receiver. It then hands out one lazily built Volley queue, which every
 * addToRequestQueue call tags and feeds.
 */
package com.lannozo.growtoshare;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lannozo.growtoshare.receiver.InternetConnectivityReceiver;

import io.branch.referral.Branch;

public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line has run in onCreate.
        mInstance = this;
        Branch.getAutoInstance(this);
        registerReceiver(new InternetConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // Built on first use from the application context rather than an activity context, so one
        // queue serves the whole process.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
}
