/*
 * Finds the device's position and turns it into place names that are shown as toasts. onCreate
 * builds and connects a Google Play services client, and onResume reconnects it and calls
 * getMapLocation. That method checks the two location permissions on API 23 and above and asks for
 * them if needed, then calls isGpsOn. isGpsOn asks the Settings API whether the location settings
 * are good enough. On success, getCurrentLocation reverse-geocodes either the last known fix or
 * one fresh update. The permission callback records a refusal and re-enters getMapLocation, and
 * onStop disconnects the client.
 */
package com.lannozo.growtoshare.views.activities;

import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.utils.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The activity is registered as the client's connection and failure listener, but those three
 * callbacks have empty bodies, so no location work starts from them.
 */
public class GetLocationActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener {

    /**
     * This single client is shared by the settings check, the last-location query and the update
     * request, and it is disconnected in onStop.
     */
    GoogleApiClient mGoogleApiClient;
    Geocoder myGeocoder;
    double latitude;
    double longitude;
    /**
     * The meaning of these fields depends on the branch that fills them: the update path stores
     * locality, sub-locality and country code, while the last-known path stores sub-admin area,
     * admin area and country name.
     */
    String myCityName;
    String mySubLocality;
    List<Address> mAddress;

    /**
     * Request code that tags the result of the settings-resolution dialog.
     */
    private static final int REQUEST_CHECK_SETTINGS=0;
String mycountry="";
    /**
     * Once true, getMapLocation stops requesting permissions, so a refusal is not followed by a
     * fresh dialog on each onResume.
     */
    boolean mPermissionDenied;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_location);

        initialiseViews();

    }
    private void initialiseViews() {
        mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        // connect() is asynchronous and returns before the client is connected.
        mGoogleApiClient.connect();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This connects the client again after onStop disconnected it; if the client is already
        // connected or connecting, the call does nothing.
        mGoogleApiClient.connect();
        getMapLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    /**
     * Returns true whatever the settings turn out to be; the real outcome is handled later in the
     * result callback.
     */
    public boolean isGpsOn() {
        System.out.println("dataonhome44");

        // The settings check covers a high-accuracy request and a balanced-power request, and
        // setAlwaysShow(true) shows the dialog without a "never" choice.
        LocationSettingsRequest.Builder resultBuilder = new LocationSettingsRequest.Builder()
                .addLocationRequest(new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setMaxWaitTime(0).setInterval(0).setFastestInterval(0))
                .addLocationRequest(new LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY));
        resultBuilder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, resultBuilder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // The settings already meet both requests, so the location can be read
                        // straight away.
                        getCurrentLocation();
                        System.out.println("dataonhome55");


                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:


                        try {
                            // Shows the system dialog that lets the user turn location on; the
                            // answer comes back with REQUEST_CHECK_SETTINGS.
                            status.startResolutionForResult(GetLocationActivity.this, REQUEST_CHECK_SETTINGS);



                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();

                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.e("22222", "Settings change unavailable. We have no way to fix the settings so we won't show the dialog.");
                        break;
                }
            }
        });
        return true;
    }


    private void getMapLocation() {
        System.out.println("dataonhome11");
        // Runtime permission checks apply from API 23; on older versions the permissions are
        // granted at install time.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Utils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) && Utils.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                System.out.println("dataonhome22");
                isGpsOn();

            } else if (!mPermissionDenied) {
                // Both permissions are requested together with request code 0, and the answer
                // arrives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            }
        } else if (Build.VERSION.SDK_INT < 23) {
            System.out.println("dataonhome33");
            isGpsOn();
        }
    }

    private void getCurrentLocation() {
        System.out.println("dataonhome66");
        myGeocoder = new Geocoder(this, Locale.getDefault());
        Location mLocation;
        try {
            // getLastLocation can return null when no fix is cached, and in that case one live
            // update is requested instead.
            mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLocation == null) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY
                ), new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // The listener removes itself on the first fix, so it acts as a one-shot
                        // request.
                        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        // The two values are joined with no separator; for example, 12.5 and 77.6
                        // show as "12.577.6".
                        Utils.showToast(GetLocationActivity.this,""+latitude+longitude);
                        try {
                            // maxResults is 1, so at most one Address comes back and only index 0
                            // is read.
                            mAddress = myGeocoder.getFromLocation(latitude, longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // No address could be resolved for this position
                        if (mAddress == null || mAddress.isEmpty()) {
                            return;
                        }
                        myCityName = mAddress.get(0).getLocality();

                        mySubLocality = mAddress.get(0).getSubLocality();
                        mycountry = mAddress.get(0).getCountryCode();
                        Utils.showToast(GetLocationActivity.this,myCityName + mySubLocality + mycountry);
                        System.out.println("country" + mycountry);
                        Log.d("lat and long", myCityName + ">>>>>>>>>>>" + mySubLocality + mycountry);

                    }
                });

            } else {
                System.out.println("dataonhome88");
                latitude = mLocation.getLatitude();
                longitude = mLocation.getLongitude();
                Log.d("lat and long", latitude + ">>>>>>>>>>>" + longitude);
                try {
                    mAddress = myGeocoder.getFromLocation(latitude, longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This branch reads different Address fields than the update listener, so the same
                // fields hold other kinds of place names.
                myCityName = mAddress.get(0).getSubAdminArea();

                mySubLocality = mAddress.get(0).getAdminArea();
                mycountry = mAddress.get(0).getCountryName();
                Utils.showToast(GetLocationActivity.this,myCityName + mySubLocality + mycountry);
                Log.d("lat and long", myCityName + ">>>>>>>>>>>" + mySubLocality + mycountry);
            }
        } catch (Exception e) {
            // Any exception thrown while reading the location or geocoding in this method, such as
            // a SecurityException, ends here with a retry message.
            Utils.showToast(GetLocationActivity.this, "Please try again.");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked; an empty array, which is returned when the
        // request is cancelled, also counts as denied.
        mPermissionDenied = grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getMapLocation();
            }
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
