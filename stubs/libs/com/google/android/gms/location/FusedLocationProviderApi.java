// Stand-in for Play services FusedLocationProviderApi: the position Android's LocationManager knows.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class FusedLocationProviderApi {
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return location;
            }
        }
        return null;
    }

    /**
     * Unlike Play services, which keeps delivering updates until they are removed, this ignores
     * the request and posts at most one last known fix.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        Location location = getLastLocation(client);
        if (location != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(location));
        }
    }

    /** Updates are delivered at most once, when requested: nothing is left to remove. */
    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        return new PendingResult<>(new Status(0)); // CommonStatusCodes.SUCCESS
    }
}
