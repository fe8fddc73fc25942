/*
 * Lets the user pick a location, either by detecting the device position or by pinning one on a
 * map screen, and hands the resulting address to whichever flow opened this screen. An extra on
 * the launching intent decides the outcome. With PostProduce or Chat the address goes back as an
 * activity result. With Hamburger a dialog saves or updates a named address through the presenter.
 * Any other launch opens HomeActivity, with the coordinates stored in preferences. Detection runs
 * in a fixed order: a permission check, then a Play services location-settings check, then a
 * cached or one-shot fused location fix, then reverse geocoding to one address line. Saved
 * addresses from preferences fill a list when the screen opens, and a successful presenter call
 * rebuilds both that list and the stored home, office and other addresses.
 */
package com.lannozo.growtoshare.views.activities;

import android.app.Dialog;
import android.content.Intent;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.OtherAddressesRecyclerViewAdapter;
import com.lannozo.growtoshare.adapters.UpdateAddressRecyclerViewAdapter;
import com.lannozo.growtoshare.interfaces.updatelocation.IUpdateLocationPresenter;
import com.lannozo.growtoshare.interfaces.updatelocation.IUpdateLocationView;
import com.lannozo.growtoshare.interfaces.updatelocation.UpdateLocationPresenterImpl;
import com.lannozo.growtoshare.models.location.LocationModel;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LocationDetails;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own Play services connection listener and as the view that the update-location
 * presenter reports to. The connection callbacks are empty, so location work starts only when the
 * user taps detect or search.
 */
public class DetectLocationActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, IUpdateLocationView {

    /**
     * Request code for the map pin screen; onActivityResult matches on it to route the picked
     * address by launch mode.
     */
    private static final int PIN_ADDRESS = 10;
    /**
     * Request code shared by the runtime permission request and the location-settings resolution
     * dialog. onActivityResult treats it as the settings answer, while onRequestPermissionsResult
     * never looks at the code.
     */
    public static final int REQUEST_CHECK_SETTINGS = 0;
    @BindView(R.id.detect_location_detect_tv)
    TextView mDetectLocationTextView;
    @BindView(R.id.detect_location_edit_iv)
    ImageView mEditLocationImageView;
    @BindView(R.id.detect_location_search_location_tv)
    TextView mSearchTextView;
    @BindView(R.id.saved_location_layout)
    RelativeLayout mSavedlocationlayout;
    @BindView(R.id.detect_location_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.other_addresses_recyclerview)
    RecyclerView otherAddressesListRecyclerView;
    IUpdateLocationPresenter iUpdateLocationPresenter;
    Geocoder myGeocoder;
    /**
     * Latest door-number text typed in the update dialog. It is static and public so code outside
     * this method can read it, and it is reset to null whenever an add or update call is sent.
     */
    public   static String flatnoUpdateDialog=null;
    Sharedpreferences mPrefs;
    /**
     * First address line from the most recent reverse geocode of a detected fix; forwarded as the
     * "address" extra.
     */
    String myDecodedAddress = "";
    /**
     * Reverse-geocode results. Because this is a field, a lookup that throws leaves whatever list
     * an earlier lookup stored.
     */
    List<Address> mAddress;
    /**
     * Coordinates of the most recent detected fix, written before geocoding and read by the
     * routing that follows it.
     */
    double latitude, longitude;
    GoogleApiClient mGoogleApiClient;
    /**
     * Dialog currently shown for saving or updating. Each ask dialog replaces it, and the add and
     * update calls dismiss whichever dialog it holds at that moment.
     */
    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect_location);
        // Views must be bound here before setUpToolbar reads mToolbar, so this order matters.
        initializeViews();
        setUpToolbar();
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        // Hides the action bar's own title because a TextView inside the toolbar layout shows it
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        // The Hamburger extra marks the manage-addresses entry point; both the title text and the
        // logged analytics event follow it.
        if (getIntent().hasExtra("Hamburger")) {
            Answers.getInstance().logCustom(new CustomEvent("Manage Address Screen"));
            title.setText("Manage Addresses");
        } else {
            Answers.getInstance().logCustom(new CustomEvent("Choose your location Screen"));
            title.setText("Choose your location");
        }
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left toolbar icon behaves exactly like the system back button.
                onBackPressed();
            }
        });
    }

    private void initializeViews() {
        // Binds the annotated views and click handlers; every later view access in this class
        // depends on this running first.
        ButterKnife.bind(this);
        mPrefs = Sharedpreferences.getUserDataObjFcmToken(this);
        iUpdateLocationPresenter = new UpdateLocationPresenterImpl(this);
        // The client carries only the location API and connects right away. Both the settings
        // check and the fused location calls take this client.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        mGoogleApiClient.connect();
        // Gives the field a dialog object before any ask dialog exists, so the dismiss calls in
        // the add and update methods have something to act on.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Called last so that mPrefs and the bound list view already exist.
        setUpSavedAddress();
    }

    @OnClick(R.id.detect_location_search_location_tv)
    public void onSearchLocationClick() {
        // Copies only the Hamburger extra onto the map screen's intent; this activity does its own
        // mode routing when the result comes back under PIN_ADDRESS.
        Intent intent = new Intent(DetectLocationActivity.this, PinAddressOnMapActivity.class);
        if (getIntent().hasExtra("Hamburger")) {
            intent.putExtra("Hamburger", "Hamburger");
        }
        startActivityForResult(intent, PIN_ADDRESS);
    }

    @OnClick(R.id.detect_location_detect_tv)
    public void onDetectLocationClick() {
        // Starts the detect chain, which runs permissions, then settings, then the location fix.
        getMapLocation();
    }

    /**
     * Shows the addresses cached in preferences, passing a mode string taken from the launch
     * extras to the adapter. The section is hidden when nothing is stored or when reading the
     * stored list throws a NullPointerException.
     */
    private void setUpSavedAddress() {
        try {
            System.out.println("66666666666     "+mPrefs.getAllSavedAddresses());
            if (mPrefs.getAllSavedAddresses() != null) {
                if ((mPrefs.getAllSavedAddresses().size() <= 1 && mPrefs.getAllSavedAddresses().get(0).toString().equals(null))) {
                    System.out.println("44444444      "+mPrefs.getAllSavedAddresses().get(1).toString());
                    mSavedlocationlayout.setVisibility(View.GONE);
                }else {
                    OtherAddressesRecyclerViewAdapter otherAddressesRecyclerViewAdapter;
                    // Mode checks run in the same order as the routing elsewhere: PostProduce,
                    // then Chat, then Hamburger. An intent carrying several of these extras gets
                    // the first match.
                    if (getIntent().hasExtra("PostProduce")) {
                        otherAddressesRecyclerViewAdapter =
                                new OtherAddressesRecyclerViewAdapter(DetectLocationActivity.this, mPrefs.getAllSavedAddresses(), "PostProduce");
                    } else if (getIntent().hasExtra("Chat")) {
                        otherAddressesRecyclerViewAdapter =
                                new OtherAddressesRecyclerViewAdapter(DetectLocationActivity.this, mPrefs.getAllSavedAddresses(), "Chat");
                    } else if (getIntent().hasExtra("Hamburger")) {
                        otherAddressesRecyclerViewAdapter =
                                new OtherAddressesRecyclerViewAdapter(DetectLocationActivity.this, mPrefs.getAllSavedAddresses(), "Hamburger");
                    } else {
                        otherAddressesRecyclerViewAdapter =
                                new OtherAddressesRecyclerViewAdapter(DetectLocationActivity.this, mPrefs.getAllSavedAddresses(), "rty");
                    }

                    // Vertical, non-reversed linear list.
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                    otherAddressesListRecyclerView.setLayoutManager(mLayoutManager);
                    otherAddressesListRecyclerView.setAdapter(otherAddressesRecyclerViewAdapter);
                    otherAddressesRecyclerViewAdapter.notifyDataSetChanged();
                    otherAddressesListRecyclerView.invalidate();
                }

            } else {
                mSavedlocationlayout.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            // Any NullPointerException while reading or binding the stored list hides the whole
            // saved-address section instead of crashing the screen.
            e.printStackTrace();
            mSavedlocationlayout.setVisibility(View.GONE);
        }
    }

    private void getMapLocation() {
        System.out.println("dataonhome11");
        // Runtime permissions exist only from API 23. Below that the install-time grant is enough,
        // so the settings check starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            // Fine and coarse location must both be granted. If either is missing, both are
            // requested and onRequestPermissionsResult resumes the chain.
            if (Utils.checkPermission(DetectLocationActivity.this, android.Manifest
                    .permission.ACCESS_FINE_LOCATION)
                    && Utils.checkPermission(DetectLocationActivity.this, android.Manifest
                    .permission.ACCESS_COARSE_LOCATION)) {
                System.out.println("dataonhome22");
                isGpsOn();
            } else {
                // The user's answer arrives in onRequestPermissionsResult, not in
                // onActivityResult, even though the code is REQUEST_CHECK_SETTINGS.
                ActivityCompat.requestPermissions(DetectLocationActivity.this, new String[]{android.Manifest
                        .permission.ACCESS_FINE_LOCATION, android.Manifest
                        .permission.ACCESS_COARSE_LOCATION}, REQUEST_CHECK_SETTINGS);
            }
        } else if (Build.VERSION.SDK_INT < 23) {
            System.out.println("dataonhome33");
            isGpsOn();
        }
    }

    /**
     * Asks Play services whether device settings satisfy a high-accuracy request with zero
     * intervals plus a balanced-power request. The answer arrives later in the callback, so the
     * returned true says nothing about the outcome.
     */
    public boolean isGpsOn() {
        System.out.println("dataonhome44");
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setMaxWaitTime(0).setInterval(0).setFastestInterval(0))
                .addLocationRequest(new LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY));
        builder.setAlwaysShow(true);

        // Asynchronous check on the connected client. Its status code picks one of three paths:
        // fetch the fix, ask the user to fix settings, or only log.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        getCurrentLocation();
                        System.out.println("dataonhome55");
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(DetectLocationActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        Log.e("22222", "Settings change unavailable. We have no way to fix the settings so we won't show the dialog.");
                        break;
                }
            }
        });
        return true;
    }

    /**
     * Gets a position, reverse-geocodes it to one address line and routes that line by launch
     * mode. It is reached from the settings callback on SUCCESS, or from onActivityResult after
     * the user accepts the settings dialog.
     */
    private void getCurrentLocation() {
        System.out.println("dataonhome66");
        // Created here so that both the immediate path and the listener path geocode with the
        // current default locale.
        myGeocoder = new Geocoder(DetectLocationActivity.this, Locale.getDefault());
        try {
            // Returns the fused provider's cached fix, which is null when none exists; in that
            // case a high-accuracy update is requested and the work moves into the listener.
            Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (location == null) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,
                        new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY),
                        new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                // The listener unregisters itself on its first callback, so each
                                // request handles exactly one fix.
                                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                System.out.println("dataonhome77");
                                Log.d("lat and long", latitude + ">>>>>>>>>>>" + longitude);
                                try {
                                    // Asks for at most one result. An IOException is only logged,
                                    // and the check below catches a null or empty list.
                                    mAddress = myGeocoder.getFromLocation(latitude, longitude, 1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Without an address nothing is routed; the user sees a retry
                                // toast and the screen stays open.
                                if (mAddress == null || mAddress.isEmpty()) {
                                    showToastMessage("Please try again.");
                                    return;
                                }
                                myDecodedAddress = mAddress.get(0).getAddressLine(0);
                                // The progress indicator wraps the routing below and is stopped at
                                // the end of this callback.
                                Utils.showProgress(DetectLocationActivity.this);
                                // Routing by launch extra, first match wins. PostProduce returns
                                // the address and also puts the coordinates into static fields on
                                // Utils. Chat returns only the address. Hamburger opens a save or
                                // update dialog. Anything else opens HomeActivity.
                                if (getIntent().hasExtra("PostProduce")) {
                                    Intent returnIntent = new Intent();
                                    // Concatenating with an empty string makes the extra a String;
                                    // a null address line would be written as the text "null".
                                    returnIntent.putExtra("address", "" + myDecodedAddress);
                                    Utils.mPostProduceLat = latitude;
                                    Utils.mPostProduceLong = longitude;
                                    setResult(RESULT_OK, returnIntent);
                                    finish();
                                } else if (getIntent().hasExtra("Chat")) {
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("address", "" + myDecodedAddress);
                                    setResult(RESULT_OK, returnIntent);
                                    finish();
                                } else if (getIntent().hasExtra("Hamburger")) {
                                    // Chooses between a first-save dialog and an update dialog
                                    // from what preferences already hold. A NullPointerException
                                    // while reading them falls back to checking the home and work
                                    // addresses only.
                                    try {
                                        if (mPrefs.getOtherAddresses() != null) {
                                            if ((mPrefs.getOtherAddresses().size() <= 1 && mPrefs.getOtherAddresses().get(0).toString().equals(null)) && mPrefs.getHomeaddress().isEmpty() && mPrefs.getWorkaddress().isEmpty()) {
                                                asktoSaveAddressDialog(String.valueOf(latitude), String.valueOf(longitude));
                                            } else {
                                                asktoUpdateAddressDialog(String.valueOf(latitude), String.valueOf(longitude));
                                            }
                                        } else {
                                            // With no other addresses stored, the save dialog
                                            // appears only if both home and work are empty. For
                                            // example, a saved home with no work address leads to
                                            // the update dialog.
                                            if (mPrefs.getHomeaddress().isEmpty() && mPrefs.getWorkaddress().isEmpty()) {
                                                asktoSaveAddressDialog(String.valueOf(latitude), String.valueOf(longitude));
                                            } else {
                                                asktoUpdateAddressDialog(String.valueOf(latitude), String.valueOf(longitude));
                                            }
                                        }
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                        if (mPrefs.getHomeaddress().isEmpty() && mPrefs.getWorkaddress().isEmpty()) {
                                            asktoSaveAddressDialog(String.valueOf(latitude), String.valueOf(longitude));
                                        } else {
                                            asktoUpdateAddressDialog(String.valueOf(latitude), String.valueOf(longitude));
                                        }
                                    }
                                } else {
                                    // CLEAR_TOP brings an existing HomeActivity in the task
                                    // forward and closes the activities above it. The coordinates
                                    // go to preferences as strings, and the address goes in as an
                                    // extra.
                                    Intent intent = new Intent(DetectLocationActivity.this, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // Clears the sub-category selection held in Utils before
                                    // returning home.
                                    Utils.selectedSubCategory = "";
                                    mPrefs.setLatitude(String.valueOf(latitude));
                                    mPrefs.setLongitude(String.valueOf(longitude));
                                    intent.putExtra("address", "" + myDecodedAddress);
                                    startActivity(intent);
                                }
                                Utils.stopProgress(DetectLocationActivity.this);
                            }
                        });
            } else {
                System.out.println("dataonhome88");
                // Immediate path: a cached fix exists, so the same geocode and routing run
                // synchronously, without the progress indicator.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                System.out.println("lat and long" + latitude);
                Log.d("lat and long", latitude + ">>>>>>>>>>>" + longitude);
                try {
                    mAddress = myGeocoder.getFromLocation(latitude, longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This path has no empty check. A null or empty geocode result throws here and
                // lands in the outer catch, which shows the retry toast.
                myDecodedAddress = mAddress.get(0).getAddressLine(0);
                System.out.println("lat and long" + myDecodedAddress);

                // Same mode routing as the listener path above and as onActivityResult; a change
                // to one has to be mirrored in the other two.
                if (getIntent().hasExtra("PostProduce")) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("address", "" + myDecodedAddress);
                    Utils.mPostProduceLat = latitude;
                    Utils.mPostProduceLong = longitude;
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else if (getIntent().hasExtra("Chat")) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("address", "" + myDecodedAddress);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else if (getIntent().hasExtra("Hamburger")) {
                    try {
                        if (mPrefs.getOtherAddresses() != null) {
                            if ((mPrefs.getOtherAddresses().size() <= 1 && mPrefs.getOtherAddresses().get(0).toString().equals(null)) && mPrefs.getHomeaddress().isEmpty() && mPrefs.getWorkaddress().isEmpty()) {
                                asktoSaveAddressDialog(String.valueOf(latitude), String.valueOf(longitude));
                            } else {
                                asktoUpdateAddressDialog(String.valueOf(latitude), String.valueOf(longitude));
                            }
                        } else {
                            if (mPrefs.getHomeaddress().isEmpty() && mPrefs.getWorkaddress().isEmpty()) {
                                asktoSaveAddressDialog(String.valueOf(latitude), String.valueOf(longitude));
                            } else {
                                asktoUpdateAddressDialog(String.valueOf(latitude), String.valueOf(longitude));
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        if (mPrefs.getHomeaddress().isEmpty() && mPrefs.getWorkaddress().isEmpty()) {
                            asktoSaveAddressDialog(String.valueOf(latitude), String.valueOf(longitude));
                        } else {
                            asktoUpdateAddressDialog(String.valueOf(latitude), String.valueOf(longitude));
                        }
                    }
                } else {
                    Intent intent = new Intent(DetectLocationActivity.this, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Utils.selectedSubCategory = "";
                    mPrefs.setLatitude(String.valueOf(latitude));
                    mPrefs.setLongitude(String.valueOf(longitude));
                    intent.putExtra("address", "" + myDecodedAddress);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any exception thrown in the immediate path ends in this retry toast. The listener
            // callback runs later, outside this try, so its exceptions are not caught here.
            showToastMessage("Please try again.");
        }
    }

    /**
     * Handles two replies: an address picked on the map screen, and the user's answer to the
     * location-settings dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Map results count only with RESULT_OK; a cancelled pick changes nothing.
        if (requestCode == PIN_ADDRESS && resultCode == RESULT_OK) {
            if (getIntent().hasExtra("PostProduce")) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("address", "" + data.getExtras().get("address"));
                // The extra is rendered as text and then parsed, so it works whether it was stored
                // as a number or as a string: 12.5 and "12.5" both give 12.5. A missing extra
                // renders as "null", and parseDouble then throws NumberFormatException.
                Utils.mPostProduceLat = Double.parseDouble(String.valueOf(data.getExtras().get("latitude")));
                Utils.mPostProduceLong = Double.parseDouble(String.valueOf(data.getExtras().get("longitude")));
                setResult(RESULT_OK, returnIntent);
                finish();
            } else if (getIntent().hasExtra("Chat")) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("address", "" + data.getExtras().get("address"));
                setResult(RESULT_OK, returnIntent);
                finish();
            } else if (getIntent().hasExtra("Hamburger")) {
                // Same save-or-update choice as in getCurrentLocation, passing the picked
                // coordinates as strings.
                try {
                    if (mPrefs.getOtherAddresses() != null) {
                        if ((mPrefs.getOtherAddresses().size() <= 1 && mPrefs.getOtherAddresses().get(0).toString().equals(null)) && mPrefs.getHomeaddress().isEmpty() && mPrefs.getWorkaddress().isEmpty()) {
                            asktoSaveAddressDialog(String.valueOf(data.getExtras().get("latitude")), String.valueOf(data.getExtras().get("longitude")));
                        } else {
                            asktoUpdateAddressDialog(String.valueOf(data.getExtras().get("latitude")), String.valueOf(data.getExtras().get("longitude")));
                        }
                    } else {
                        if (mPrefs.getHomeaddress().isEmpty() && mPrefs.getWorkaddress().isEmpty()) {
                            asktoSaveAddressDialog(String.valueOf(data.getExtras().get("latitude")), String.valueOf(data.getExtras().get("longitude")));
                        } else {
                            asktoUpdateAddressDialog(String.valueOf(data.getExtras().get("latitude")), String.valueOf(data.getExtras().get("longitude")));
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    if (mPrefs.getHomeaddress().isEmpty() && mPrefs.getWorkaddress().isEmpty()) {
                        asktoSaveAddressDialog(String.valueOf(data.getExtras().get("latitude")), String.valueOf(data.getExtras().get("longitude")));
                    } else {
                        asktoUpdateAddressDialog(String.valueOf(data.getExtras().get("latitude")), String.valueOf(data.getExtras().get("longitude")));
                    }
                }
            } else {
                // Home launch for a picked address stores the coordinates in preferences exactly
                // as the extras render to text.
                Intent intent = new Intent(DetectLocationActivity.this, HomeActivity.class);
                intent.putExtra("address", "" + data.getExtras().get("address"));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Utils.selectedSubCategory = "";
                mPrefs.setLatitude(String.valueOf(data.getExtras().get("latitude")));
                mPrefs.setLongitude(String.valueOf(data.getExtras().get("longitude")));
                startActivity(intent);
            }
        } else if (requestCode == REQUEST_CHECK_SETTINGS) {

            // RESULT_OK means the user turned on the required settings, so the fix is fetched
            // straight away; any other result shows a retry toast.
            switch (resultCode) {
                case RESULT_OK:
                    Log.d("onActivityResult: ", "Ans Success");
                    getCurrentLocation();
                    break;
                default:
                    showToastMessage("Please try again.");
                    break;
            }
        }
    }

    /**
     * Resumes detection only when the first requested permission, fine location, was granted. If
     * it is denied or the result array is empty, the chain stops without feedback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Rechecks both permissions. With fine granted but coarse denied, getMapLocation runs
            // again and asks once more.
            if (ActivityCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                isGpsOn();
            } else {
                getMapLocation();
            }
        }
    }


    /**
     * Offers Home, Office and Others for a first save. Home and Office disappear once that kind of
     * address is stored, and Others goes through a name dialog before saving.
     */
    private void asktoSaveAddressDialog(final String latitude, final String longitude) {
        // Stored in the field so that addLocationApiCall can dismiss it.
        dialog = new Dialog(DetectLocationActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.flatno_saveaddress_dialog);
        dialog.setCancelable(true);
        // The later setCancelable(false) is the one in effect, so back presses and outside taps do
        // not close the dialog; only the close icon does.
        dialog.setCancelable(false);

        TextView mOfficeTextView = (TextView) dialog.findViewById(R.id.dialog_office);
        TextView mHomeTextView = (TextView) dialog.findViewById(R.id.dialog_home);
        TextView mOthersTextView = (TextView) dialog.findViewById(R.id.dialog_others);
        final EditText mDoorNumEdittext = (EditText) dialog.findViewById(R.id.dialog_door_num);
        ImageView closeDialog = (ImageView) dialog.findViewById(R.id.close_dialog);
        LinearLayout homeDownLine = (LinearLayout) dialog.findViewById(R.id.nm);
        LinearLayout officeDownLine = (LinearLayout) dialog.findViewById(R.id.as);

        // The Home option and its separator show only while no home address is saved.
        if (mPrefs.getHomeaddress().isEmpty()) {
            mHomeTextView.setVisibility(View.VISIBLE);
            homeDownLine.setVisibility(View.VISIBLE);
        } else {
            mHomeTextView.setVisibility(View.GONE);
            homeDownLine.setVisibility(View.GONE);
        }

        // The Office option and its separator likewise end up visible only while no work address
        // is saved.
        if (mPrefs.getWorkaddress().isEmpty()) {
            mOfficeTextView.setVisibility(View.VISIBLE);
            officeDownLine.setVisibility(View.VISIBLE);
        } else {
            mOfficeTextView.setVisibility(View.VISIBLE);
            officeDownLine.setVisibility(View.VISIBLE);
            mOfficeTextView.setVisibility(View.GONE);
            officeDownLine.setVisibility(View.GONE);
        }

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        mHomeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // For Home and Office the type doubles as the name. The door number is read at the
                // moment the option is tapped.
                addLocationApiCall(latitude, longitude, "Home", mDoorNumEdittext.getText().toString(), "Home");
            }
        });

        mOfficeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                addLocationApiCall(latitude, longitude, "Office", mDoorNumEdittext.getText().toString(), "Office");
            }
        });

        mOthersTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Others needs a name from the user, so the add call waits for the name dialog.
                openDialogForName(latitude, longitude, "Others", mDoorNumEdittext.getText().toString());
            }
        });
        dialog.show();
    }

    /**
     * Collects a name for an Others address and then sends the add call with the door number
     * captured earlier.
     */
    public void openDialogForName(final String latitude, final String longitude, final String type, final String doorNo) {
        // Kept local rather than in the field; Done dismisses it itself before the add call.
        final Dialog dialogforName = new Dialog(DetectLocationActivity.this);
        dialogforName.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogforName.setContentView(R.layout.otheraddress_name_layout);
        dialogforName.setCancelable(true);
        dialogforName.setCancelable(false);

        TextView mDonebutton = (TextView) dialogforName.findViewById(R.id.done_button);
        final EditText maddressNameEdittext = (EditText) dialogforName.findViewById(R.id.address_name);
        ImageView closeDialog = (ImageView) dialogforName.findViewById(R.id.close_dialog);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogforName.dismiss();
            }
        });
        mDonebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name keeps the dialog open and shows a toast asking for one.
                if (maddressNameEdittext.getText().length() != 0) {
                    dialogforName.dismiss();
                    addLocationApiCall(latitude, longitude, type, doorNo, maddressNameEdittext.getText().toString());
                } else {
                    showToastMessage("Please enter the name for your address.");
                }
            }
        });

        dialogforName.show();
    }

    /**
     * Shown when some address is already stored. It lists entries through
     * UpdateAddressRecyclerViewAdapter together with the new coordinates, and can branch to adding
     * a new Others address.
     */
    private void asktoUpdateAddressDialog(final String latitude, final String longitude) {
        dialog = new Dialog(DetectLocationActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_address_dialog);
        dialog.setCancelable(true);
        dialog.setCancelable(false);

        final EditText mDoorNumEdittext = (EditText) dialog.findViewById(R.id.dialog_door_num_update);
        ImageView closeDialog = (ImageView) dialog.findViewById(R.id.close_dialog);
        RecyclerView addressesRecyclerview = (RecyclerView) dialog.findViewById(R.id.update_address_recylerview);
        RelativeLayout addNewOtherAddress = (RelativeLayout) dialog.findViewById(R.id.add_new_other_address);

        mDoorNumEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the text into the static field after every edit.
                flatnoUpdateDialog = s.toString();
            }
        });

        // The add-new-other row is hidden when no other addresses are stored or when reading them
        // throws.
        try {
            if (mPrefs.getOtherAddresses() != null) {
                if ((mPrefs.getOtherAddresses().size() <= 1 && mPrefs.getOtherAddresses().get(0).toString().equals(null))) {
                    addNewOtherAddress.setVisibility(View.GONE);
                } else {
                    addNewOtherAddress.setVisibility(View.VISIBLE);
                }
            } else {
                addNewOtherAddress.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            addNewOtherAddress.setVisibility(View.GONE);
        }

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        addNewOtherAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Carries the door number typed here over to the name dialog.
                openDialogForName(latitude, longitude, "Others", mDoorNumEdittext.getText().toString());
            }
        });

        try {
            System.out.println("66666666666666666        " + mPrefs.getOtherAddresses());
            // The list starts with two null entries, so stored other addresses begin at index 2.
            // If getOtherAddresses() returns null, the loop throws and one more null is added,
            // giving three entries in total.
            List<LocationDetails> allAddresses = new ArrayList<>();
            allAddresses.add(null);
            allAddresses.add(null);
            try {
                for (LocationDetails locationDetails : mPrefs.getOtherAddresses()) {
                    allAddresses.add(locationDetails);
                }
            } catch (NullPointerException e) {
                allAddresses.add(null);
            }
            // The adapter also receives the new coordinates as strings, so it can send them on for
            // the entry the user chooses.
            UpdateAddressRecyclerViewAdapter updateAddressRecyclerViewAdapter =
                    new UpdateAddressRecyclerViewAdapter(DetectLocationActivity.this, allAddresses, latitude, longitude);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            addressesRecyclerview.setLayoutManager(mLayoutManager);
            addressesRecyclerview.setAdapter(updateAddressRecyclerViewAdapter);
            updateAddressRecyclerViewAdapter.notifyDataSetChanged();
            addressesRecyclerview.invalidate();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * Clears the shared door-number text, closes the dialog held in the field and sends the add
     * request with the stored user id. The presenter reports back through onSuccess or onError.
     */
    public void addLocationApiCall(String latitude, String longitude, String type, String flatNo, String name) {
        flatnoUpdateDialog=null;
        try {
            dialog.dismiss();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        iUpdateLocationPresenter.addLocation(mPrefs.getUid(), latitude, longitude, type, flatNo, name);
    }

    /**
     * Counterpart of addLocationApiCall for editing a stored address. The presenter takes the
     * location id right after the user id, ahead of the coordinates.
     */
    public void updateLocationApiCall(String latitude, String longitude, String type, String flatNo, String name, String locationId) {
        flatnoUpdateDialog=null;
        try {
            dialog.dismiss();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        iUpdateLocationPresenter.updateLocation(mPrefs.getUid(), locationId, latitude, longitude, type, flatNo, name);
    }

    /**
     * Reconnects after onStop's disconnect. Connect does nothing when the client is already
     * connected or connecting, so the further calls from onCreate and onResume do not stack.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnects each time the activity stops being visible; onStart and onResume reconnect
        // it.
        mGoogleApiClient.disconnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGoogleApiClient.connect();
    }

    /**
     * Nothing starts when the connection comes up; detection waits for the detect button.
     */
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

    /**
     * Presenter callback after an add or update. It shows the server's message, then rebuilds the
     * list and the stored addresses from the returned result.
     */
    @Override
    public void onSuccess(int pid, String success, LocationModel locationModel) {
        System.out.println("4444444444444   666666666111111111111");
        showToastMessage(locationModel.getMessage());
        savedLocationsSetuptoPreferences(locationModel);
    }

    /**
     * Replaces every cached address with the server's list. The visible list is rebuilt first,
     * then the static caches and preferences are cleared and refilled entry by entry.
     */
    private void savedLocationsSetuptoPreferences(LocationModel locationModel) {
        // A local geocoder, separate from the field used by detection.
        Geocoder myGeocoder = new Geocoder(DetectLocationActivity.this, Locale.getDefault());
        if (locationModel.getResult() != null) {
            System.out.println("4444444444444   666666666   "+locationModel.getResult().get(0).getType());
            mSavedlocationlayout.setVisibility(View.VISIBLE);
            OtherAddressesRecyclerViewAdapter otherAddressesRecyclerViewAdapter;
            if (getIntent().hasExtra("PostProduce")) {
                otherAddressesRecyclerViewAdapter =
                        new OtherAddressesRecyclerViewAdapter(DetectLocationActivity.this, locationModel.getResult(), "PostProduce");
            } else if (getIntent().hasExtra("Chat")) {
                otherAddressesRecyclerViewAdapter =
                        new OtherAddressesRecyclerViewAdapter(DetectLocationActivity.this, locationModel.getResult(), "Chat");
            } else if (getIntent().hasExtra("Hamburger")) {
                otherAddressesRecyclerViewAdapter =
                        new OtherAddressesRecyclerViewAdapter(DetectLocationActivity.this, locationModel.getResult(), "Hamburger");
            } else {
                otherAddressesRecyclerViewAdapter =
                        new OtherAddressesRecyclerViewAdapter(DetectLocationActivity.this, locationModel.getResult(), "rty");
            }

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            otherAddressesListRecyclerView.setLayoutManager(mLayoutManager);
            otherAddressesListRecyclerView.setAdapter(otherAddressesRecyclerViewAdapter);
            otherAddressesRecyclerViewAdapter.notifyDataSetChanged();
            otherAddressesListRecyclerView.invalidate();

            // Caches are nulled and stored addresses deleted before the loop, so the result
            // replaces what was saved instead of being appended to it.
            Sharedpreferences.otherAddresses=null;
            Sharedpreferences.allSavedAddresses=null;
            mPrefs.deleteAllSavedAddress();
            for (LocationDetails locationDetails : locationModel.getResult()) {
                // Each entry goes into the all-addresses store, whatever its type.
                mPrefs.setAllSavedAddresses(locationDetails);
                // The type match accepts only "Home" or "home", and below only "Office" or
                // "office"; every other type is stored as an other address.
                if (locationDetails.getType().toString().equals("Home") || locationDetails.getType().toString().equals("home")) {
                    // Geocodes only when at least one coordinate renders as non-empty text.
                    if (locationDetails.getLatitude().toString().length() != 0 || locationDetails.getLongitude().toString().length() != 0) {
                        try {
                            mAddress = myGeocoder.getFromLocation(locationDetails.getLatitude(), locationDetails.getLongitude(), 1);
                            StringBuilder strReturnedAddress = new StringBuilder("");
                            for (int i = 0; i < mAddress.get(0).getMaxAddressLineIndex(); i++) {
                                strReturnedAddress.append(mAddress.get(0).getAddressLine(i)).append(", ");
                            }
                            // Only the first address line is kept.
                            String fullAddress = mAddress.get(0).getAddressLine(0);
                            try {
                                // A non-empty flat number is prefixed: flat "4B" with line L gives
                                // "4B, L". An empty or null flat number stores L alone.
                                if (locationDetails.getFlatno().toString().length() != 0) {
                                    mPrefs.setHomeaddress(locationDetails.getFlatno().toString() + ", " + fullAddress);
                                } else {
                                    mPrefs.setHomeaddress(fullAddress);
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                mPrefs.setHomeaddress(fullAddress);
                            }
                            mPrefs.setHomeaddressid(locationDetails.getId().toString());
                        } catch (IndexOutOfBoundsException | NullPointerException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (locationDetails.getType().toString().equals("Office") || locationDetails.getType().toString().equals("office")) {
                    // Same handling as Home, writing the work address and work address id instead.
                    if (locationDetails.getLatitude().toString().length() != 0 || locationDetails.getLongitude().toString().length() != 0) {
                        try {
                            mAddress = myGeocoder.getFromLocation(locationDetails.getLatitude(), locationDetails.getLongitude(), 1);
                            StringBuilder strReturnedAddress = new StringBuilder("");
                            for (int i = 0; i < mAddress.get(0).getMaxAddressLineIndex(); i++) {
                                strReturnedAddress.append(mAddress.get(0).getAddressLine(i)).append(", ");
                            }
                            String fullAddress = mAddress.get(0).getAddressLine(0);
                            try {
                                if (locationDetails.getFlatno().toString().length() != 0) {
                                    mPrefs.setWorkaddress(locationDetails.getFlatno().toString() + ", " + fullAddress);
                                } else {
                                    mPrefs.setWorkaddress(fullAddress);
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                mPrefs.setWorkaddress(fullAddress);
                            }
                            mPrefs.setWorkaddressid(locationDetails.getId().toString());
                        } catch (IndexOutOfBoundsException | NullPointerException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Every type other than home or office lands in the other-addresses store.
                    mPrefs.setOtherAddresses(locationDetails);
                    System.out.println("dddddddddd      "+mPrefs.getOtherAddresses().size());
                }
            }
        }
    }

    /**
     * Error text from the presenter is shown as a toast.
     */
    @Override
    public void onError(String error) {
        showToastMessage(error);
    }

    /**
     * Throwable errors and exception messages from the presenter give no feedback in this view.
     */
    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onException(String message) {

    }

    /**
     * Progress, toast and network checks delegate to the shared helpers in Utils and
     * NetworkStatus.
     */
    @Override
    public void showProgress() {
        Utils.showProgress(this);
    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(this);
    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(this, msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(this);
    }
}
