/*
 * Lets the user pick a location on a map and returns its address and coordinates to the calling
 * activity. The starting point comes from the device's last known network location, a place chosen
 * in the autocomplete box, or the map point under a fixed centered pin after a drag. Each of these
 * feeds a LatLng into updateLocation, which stores latitude and longitude and writes a
 * reverse-geocoded address line into the search box. onWindowFocusChanged must measure the layout
 * before a drag ends, because onDrag converts the stored center pixel into a LatLng. The save
 * button sends the search box text and the stored coordinates back with RESULT_OK.
 */
package com.lannozo.growtoshare.views.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.CustumisedMap.CustomMapFragment;
import com.lannozo.growtoshare.views.CustumisedMap.MapWrapperLayout;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Receives three callbacks: the map becoming ready, a place chosen in the autocomplete fragment,
 * and touch events that MapWrapperLayout reports while the map is dragged.
 */
public class PinAddressOnMapActivity extends AppCompatActivity implements OnMapReadyCallback,
        PlaceSelectionListener, MapWrapperLayout.OnDragListener {

    private GoogleMap googleMap;
    private LatLng currentPosition;

    @BindView(R.id.pin_address_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.save_location)
    TextView saveLocation;
    @BindView(R.id.map_parent_view)
    RelativeLayout mapParentView;
    @BindView(R.id.marker_icon_view)
    ImageView markerView;
    private Location location;
    /**
     * Holds the point most recently passed to updateLocation and stays 0.0 until the first one
     * arrives; onViewClicked returns these values as strings.
     */
    private double latitude;
    private double longitude;
    private CustomMapFragment mCustomMapFragment;

    /**
     * A value of -1 means not yet measured. If a drag ends before onWindowFocusChanged runs,
     * onDrag projects the pixel (-1, -1).
     */
    private int imageParentWidth = -1;
    private int imageParentHeight = -1;
    private int imageHeight = -1;
    private int centerX = -1;
    private int centerY = -1;

    PlaceAutocompleteFragment autocompleteFragment;
    Sharedpreferences mPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_address_on_map);
        ButterKnife.bind(this);
        initializeViews();

    }

    private void initializeViews() {
        ButterKnife.bind(this);
        mCustomMapFragment = (CustomMapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later, so googleMap stays null until then, and onDrag checks for
        // that.
        mCustomMapFragment.getMapAsync(this);
        mCustomMapFragment.setOnDragListener(this);

        autocompleteFragment = (PlaceAutocompleteFragment) getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
        autocompleteFragment.setOnPlaceSelectedListener(this);
        mPrefs = Sharedpreferences.getUserDataObj(this);
        setUpToolbar();

        // Only the presence of the "Hamburger" extra matters, not its value. It also switches the
        // toolbar title in setUpToolbar.
        if (getIntent().hasExtra("Hamburger")) {
            saveLocation.setText("Save your Location");
        } else {
            saveLocation.setText("Pickup your Location");
        }
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        if (getIntent().hasExtra("Hamburger")) {
            title.setText("Manage Addresses");
        } else {
            title.setText("Choose your location");
        }
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.save_location)
    public void onViewClicked() {
        Intent returnIntent = new Intent();
        // Appending "" turns the Editable into a String. The address returned is whatever the box
        // shows at that moment, which can include text the user typed.
        returnIntent.putExtra("address", ((EditText) autocompleteFragment.getView().findViewById(R.id.place_autocomplete_search_input)).getText() + "");
        // Coordinates go back as decimal strings, for example "12.972442", so the caller must
        // parse them.
        returnIntent.putExtra("latitude", latitude + "");
        returnIntent.putExtra("longitude", longitude + "");
        setResult(RESULT_OK, returnIntent);
        finish();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // From Android M on, location needs a runtime grant. Request code 0 is matched in
        // onRequestPermissionsResult. If the user denies it, no marker is added and the map gets
        // no starting position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                getCurrentLatLong(googleMap);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getCurrentLatLong(googleMap);
        }
    }

    private void getCurrentLatLong(GoogleMap googleMap) {
        try {
            // getLastKnownLocation can return null, and the inner catch handles that. The outer
            // catch covers a null from elsewhere in this block.
            location = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            try {
                currentPosition = new LatLng(location.getLatitude(), location.getLongitude());
            } catch (NullPointerException e) {
                e.printStackTrace();
                // No last known location: fall back to a default position
                currentPosition = new LatLng(12.972442, 77.580643);
            }
            // This marker stays at the starting position. Later selections come from the screen
            // center in onDrag, not from where this marker is.
            googleMap.addMarker(new MarkerOptions().position(currentPosition).draggable(true)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.map_marker)))).setDraggable(true);
            // Zoom level 20 is very close, so the centered pin lands on a single building or
            // street.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentPosition, 20));
            updateLocation(currentPosition);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 0: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // googleMap was assigned in onMapReady before the permission request was made,
                    // so it is set by the time this runs.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        getCurrentLatLong(googleMap);
                    }
                }
            }
        }
    }

    @Override
    public void onPlaceSelected(Place place) {
        Log.i("Hello ", "Place: " + place.getName());
        LatLng latLng = place.getLatLng();
        // The geocoded line from updateLocation replaces the place name the user picked in the
        // search box.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
        updateLocation(latLng);
    }

    @Override
    public void onError(Status status) {
        Log.e("Hello ", "error: " + status);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // Views have been laid out by the time the window gains focus, so these sizes are real.
        // During onCreate they would still be 0. This runs again on every focus change.
        imageParentWidth = mapParentView.getWidth();
        imageParentHeight = mapParentView.getHeight();
        imageHeight = markerView.getHeight();

        // Screen point under the tip of the centered marker icon
        centerX = imageParentWidth / 2;
        // For example, a parent 1000 px tall with an 80 px marker gives 500 + 40 = 540.
        centerY = imageParentHeight / 2 + imageHeight / 2;

    }

    @Override
    public void onDrag(MotionEvent motionEvent) {
        // The point is taken only when the finger lifts. On touch down, the box shows a
        // placeholder until geocoding replaces it.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

            Projection projection = null;
            if (googleMap != null && googleMap.getProjection() != null) {
                projection = googleMap.getProjection();
            }
            if (projection != null) {
                // The center pixel is converted to a LatLng using the camera's position at the end
                // of the drag.
                LatLng latLng = projection.fromScreenLocation(new Point(centerX, centerY));
                updateLocation(latLng);
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ((EditText) autocompleteFragment.getView().findViewById(R.id.place_autocomplete_search_input)).setText("Getting Address...");
        }
    }

    private void updateLocation(LatLng latLng) {

        if (latLng != null) {
            latitude = latLng.latitude;
            // Coordinates are stored before geocoding, so they update even when no address is
            // found.
            longitude = latLng.longitude;

            // The geocoder runs on the calling UI thread and asks for at most one result.
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = new ArrayList<>();
            try {
                addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

                // An empty result list throws IndexOutOfBoundsException and a null list throws
                // NullPointerException. Both are caught, so the box keeps its previous text, such
                // as "Getting Address...".
                String fullAddress = addresses.get(0).getAddressLine(0);
                ((EditText) autocompleteFragment.getView().findViewById(R.id.place_autocomplete_search_input)).setText(fullAddress);

                System.out.println("333333333     999999999    " + fullAddress);
                System.out.println("333333333     999999999 66666   " + addresses.toString());
            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * This goes straight to the default behavior, which finishes without setResult, so the caller
     * receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
}
