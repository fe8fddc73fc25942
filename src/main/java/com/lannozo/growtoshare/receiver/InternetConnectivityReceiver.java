/*
 * Reacts to each network broadcast by scanning every network the system reports. If one is
 * connected, it logs once on the change to connected. Otherwise it logs, shows a toast when the
 * app is in the foreground, and dismisses the shared progress dialog in Utils.
 */
package com.lannozo.growtoshare.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.lannozo.growtoshare.utils.Utils;

public class InternetConnectivityReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = "NetworkChangeReceiver";

    /**
     * Remembers the last result so the connected message is logged only after a disconnected
     * state.
     */
    private boolean isConnected = false;

    Context context;
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        Log.v(LOG_TAG, "Receieved notification about network status");
        isNetworkAvailable(context);

    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
            {
                for (int i = 0; i < info.length; i++)
                {
                    // The first CONNECTED entry of any type ends the scan with true.
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        if (!isConnected) {
                            Log.v(LOG_TAG, "Now you are connected to Internet!");
                            isConnected = true;
                        }
                        return true;
                    }
                }
            }
        }
        Log.v(LOG_TAG, "You are not connected to Internet!");
        if (!Utils.isAppIsInBackground(context))
            Toast.makeText(context, "Internet not availablle. Please connect to internet.", Toast.LENGTH_SHORT).show();
        isConnected = false;
        try {
            // Any exception from dismissing is logged and swallowed, so the method still returns
            // false.
            Utils.progress.dismiss();
        } catch (Exception e) {
            Log.e("Exception", "isNetworkAvailable: "+e.getMessage());
        }
        return false;
    }
}
