// Stand-in for Play services Status (a status code, without resolution).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Always throws here; Play services starts the resolution when the status has one.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("Status " + statusCode + " has no resolution");
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
