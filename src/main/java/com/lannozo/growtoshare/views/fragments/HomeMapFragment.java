/*
 * Shows search results on a Google map: each product becomes a marker drawn from its author's name
 * and photo, plus one marker for the device's position, and tapping a product marker opens a chat
 * with that author. The HomeModel comes from the "homemodel" argument read in onCreateView. The
 * map arrives asynchronously in onMapReady, which plots straight away if fine-location permission
 * is held, or else requests it with code 0, the code that onRequestPermissionsResult here matches
 * before plotting. Each product marker's title holds the author's uid, which onMarkerClick reads
 * back to choose the chat recipient.
 */
package com.lannozo.growtoshare.views.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.models.Home.Author;
import com.lannozo.growtoshare.models.Home.HomeModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.ChatActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeMapFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    HomeModel homeModel;
    private MapView mapView;
    private GoogleMap googleMap;
    private Location location;
    private LatLng currentPosition;
    LatLng firstProductPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_map, container, false);
        mapView = (MapView) view.findViewById(R.id.fragment_map_mapView);
        // MapView needs its lifecycle forwarded by hand; onCreate and onResume are called before
        // getMapAsync so that the map can initialise and deliver onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        mapView.getMapAsync(this);
        ButterKnife.bind(this, view);
        // homeModel is set only when arguments exist, and plotDataonMap reads it without a null
        // check, so plotting needs this argument.
        if (getArguments() != null) {
            homeModel = (HomeModel) getArguments().getSerializable("homemodel");
        }
        return view;
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        try {

            // From API 23 location permission is granted at runtime, so plotting waits for it;
            // below that, the map plots straight away with the my-location button turned off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Utils.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    plotDataonMap();

                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                plotDataonMap();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    // Permission is checked once more before plotting, since plotDataonMap reads
                    // the last known location.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        plotDataonMap();
                    }
                }
            }
        }

    }


    private void plotDataonMap() {

        LocationManager locationManager = (LocationManager) getActivity().getSystemService(getContext().LOCATION_SERVICE);
        // Only the network provider's cached fix is read and no updates are requested, so this can
        // be null or stale.
        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        try {
            currentPosition = new LatLng(location.getLatitude(), location.getLongitude());

        } catch (NullPointerException e) {
            e.printStackTrace();
            // With no cached fix, location is null, getLatitude throws, and a fixed coordinate
            // pair becomes the current position.
            currentPosition = new LatLng(12.972442, 77.580643);
        }

        // Each product gets a marker at its own coordinates, titled with the author's uid as a
        // string; onMarkerClick depends on that title.
        if (homeModel.getResult().getProducts().size() != 0) {
            for (int i = 0; i < homeModel.getResult().getProducts().size(); i++) {
                final Marker marker = googleMap.addMarker(new MarkerOptions().position(new LatLng(homeModel.getResult().getProducts().get(i).
                        getLatitude(), homeModel.getResult().getProducts().get(i).getLongitude())).
                        icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView(homeModel.getResult().getProducts().get(i).
                                getAuthor().getName(), homeModel.getResult().getProducts().get(i).getAuthor().getUserImage()))).title(homeModel.getResult().
                        getProducts().get(i).getAuthor().getUid().toString()));
                // the photo arrives later: draw the marker again once Picasso has it
                final Author author = homeModel.getResult().getProducts().get(i).getAuthor();
                // getMarkerBitmapFromView snapshots the view at once, so the first icon may show
                // only the placeholder; after the fetch succeeds the icon is rebuilt, and the
                // getActivity check skips this once the fragment is detached, because rebuilding
                // needs the activity.
                if (author.getUserImage() != null) {
                    Picasso.with(getContext()).load(AppConstants.IMAGE_URL + author.getUserImage()).fetch(new Callback() {
                        @Override
                        public void onSuccess() {
                            if (getActivity() != null)
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView(author.getName(), author.getUserImage())));
                        }

                        @Override
                        public void onError() {
                        }
                    });
                }
            }
            firstProductPosition = new LatLng(homeModel.getResult().getProducts().get(0).
                    getLatitude(), homeModel.getResult().getProducts().get(0).getLongitude());
            // The device-position marker has no title, so tapping it gives a null getTitle(); the
            // resulting NullPointerException is caught in onMarkerClick and no chat opens. The
            // camera zooms to level 10 on the device position, not on the products.
            googleMap.addMarker(new MarkerOptions().position(currentPosition).
                    icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_marker))));
            googleMap.setOnMarkerClickListener(this);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentPosition, 10));

        } else {
            // With no products, only the device-position marker is shown.
            googleMap.addMarker(new MarkerOptions().position(currentPosition).
                    icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_marker))));
            googleMap.setOnMarkerClickListener(this);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentPosition, 10));


        }
    }


    /**
     * Renders the marker layout off screen into a bitmap; a null userImage loads the blank profile
     * drawable instead of a URL, and a failed load falls back to the same drawable.
     */
    private Bitmap getMarkerBitmapFromView(String userName, String userImage) {
        View customMarkerView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.customise_marker_layout, null);
        CircleImageView userMarkerImage = (CircleImageView) customMarkerView.findViewById(R.id.marker_userimage);

        if (userImage != null) {
            Picasso.with(getContext())
                    .load(AppConstants.IMAGE_URL + userImage)
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .into(userMarkerImage);
        } else {
            Picasso.with(getContext())
                    .load(R.drawable.com_facebook_profile_picture_blank_square)
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .into(userMarkerImage);
        }


        // Measuring with UNSPECIFIED lets the layout take its natural size, which then sets both
        // the layout bounds and the bitmap size; without measure and layout the size would be zero
        // and createBitmap would throw.
        customMarkerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        customMarkerView.layout(0, 0, customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight());
        customMarkerView.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // The view's background is drawn first and the view itself on top of it.
        Drawable drawable = customMarkerView.getBackground();
        if (drawable != null)
            drawable.draw(canvas);
        customMarkerView.draw(canvas);
        return returnedBitmap;
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        Sharedpreferences mSharedpreferences = Sharedpreferences.getUserDataObj(getActivity());
        try {
            // Product marker titles are author uids; a match with the signed-in user's uid only
            // shows a toast, so no chat with oneself is opened.
            if (marker.getTitle().equals(mSharedpreferences.getUid())) {
                Utils.showToast(getContext(), "You cannot chat with yourself.");
            } else {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // The uid goes to ChatActivity as RecipientId, together with a fromhome extra.
                intent.putExtra("RecipientId", marker.getTitle());
                intent.putExtra("fromhome", "fromhome");
                getActivity().startActivity(intent);

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Returning true consumes the tap, so the map neither moves the camera nor opens an info
        // window for it.
        return true;
    }
}
