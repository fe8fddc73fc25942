/*
 * Runs the app's main screen: a toolbar, a bottom bar of five tabs, and one frame that holds the
 * current tab's fragment. On create it picks a start path from the intent extras. The default path
 * requests permissions, checks location settings and reads the device location. It then
 * reverse-geocodes that location for the toolbar title and runs a home search, whose result fills
 * the map fragment and the message and notification badges. Each tab click handler swaps the
 * fragment in the shared frame and writes the shown tag to Utils.fragmentName, and checks that
 * marker first so a tap on the current tab does nothing. The static homeModel, messageCount and
 * notificationCount keep the last search result and alert counts for later tab switches and
 * resumes.
 */
package com.lannozo.growtoshare.views.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.interfaces.MyActivitiesCilck.MyActivitiesClicklistener;
import com.lannozo.growtoshare.interfaces.getweatherinfo.GetWeatherInfoPresenterImpl;
import com.lannozo.growtoshare.interfaces.getweatherinfo.IGetWeatherInfoPresenter;
import com.lannozo.growtoshare.interfaces.getweatherinfo.IGetWeatherInfoView;
import com.lannozo.growtoshare.interfaces.homesearch.HomeSearchPresenterImpl;
import com.lannozo.growtoshare.interfaces.homesearch.IHomeSearchPresenter;
import com.lannozo.growtoshare.interfaces.homesearch.IHomeSearchView;
import com.lannozo.growtoshare.models.Home.HomeModel;
import com.lannozo.growtoshare.models.weather.WeatherModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.fragments.GrowFragment;
import com.lannozo.growtoshare.views.fragments.HomeMainMapFragment;
import com.lannozo.growtoshare.views.fragments.LeaderBoardFragment;
import com.lannozo.growtoshare.views.fragments.MyActivityFragment;
import com.lannozo.growtoshare.views.fragments.ShareFragment;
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
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the view for both presenters, which call back into onSuccess, the error methods and
 * showProgress/hideProgress. It also receives the location client's connection callbacks and tab
 * requests through activityClickListener.
 */
public class HomeActivity extends BaseActivity implements IGetWeatherInfoView, GoogleApiClient.ConnectionCallbacks, MyActivitiesClicklistener,
        GoogleApiClient.OnConnectionFailedListener, IHomeSearchView {
    /**
     * Each tab handler sets all five bottom bar icons, giving the "_fill" drawable only to the
     * selected tab.
     */
    @BindView(R.id.bottmbar_growimageview)
    ImageView mBottomGrowImageView;
    @BindView(R.id.bottmbar_shareimageview)
    ImageView mBottomShareImageView;
    @BindView(R.id.bottmbar_myActivityimageview)
    ImageView mBottomMyActivitiesImageView;
    @BindView(R.id.bottmbar_leaderboardimageview)
    ImageView mBottomLeaderBoardImageView;
    /**
     * Made visible only when the network is down on the default start path.
     */
    @BindView(R.id.retry)
    TextView mRetry;
    @BindView(R.id.bottmbar_homeimageview)
    ImageView mBottomHomeImageView;
    @BindView(R.id.home_main_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.main_screen_fragment_layout)
    FrameLayout mMainFragmentLayout;
    /**
     * Reassigned by setupToolbar and setupToolbarForOtherTabs; it stays null until one of them has
     * run.
     */
    TextView title;
    private ImageView mNotifiImageView, mChatImageView, mCloudImageView;
    private CircleImageView mProfilCircularImageView;
    /**
     * Static so the counts outlive this instance: putMessageAndNotificationCount sets them from
     * the search result, the toolbar icons reset them to 0, and onResume reads them to pick the
     * badge icons.
     */
    public static int messageCount = 0;
    public static int notificationCount = 0;
    FragmentTransaction fragmentTransaction;
    IGetWeatherInfoPresenter mIGetWeatherInfoPresenter;
    Sharedpreferences mSharedpreferences;
    GoogleApiClient mGoogleApiClient;
    Geocoder myGeocoder;
    /**
     * Holds the last reverse-geocoding result; it is shared by start-up, the weather dialog and
     * getCurrentLocation, and each overwrites it.
     */
    List<Address> mAddress;
    /**
     * Coordinates of the latest fix, set only by getCurrentLocation.
     */
    double latitude, longitude;
    /**
     * Starts empty and keeps its old value when geocoding returns no address, so the toolbar can
     * show an empty title.
     */
    String myDecodedAddress = "";
    /**
     * Request code for the location settings dialog, matched again in onActivityResult.
     */
    public static final int REQUEST_CHECK_SETTINGS = 0;
    IHomeSearchPresenter iHomeSearchPresenter;
    /**
     * Address shown on the Home tab, restored by onBottomHomeClick; it stays null on the
     * "showshareactivity" start path.
     */
    private String homeShownAddress;
    /**
     * Latest search result, assigned through this.homeModel in several places; because it is
     * static, the delayed reload in onBottomHomeClick can reuse it.
     */
    public static HomeModel homeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);
        initilaizeViews();
    }

    private void initilaizeViews() {
        // Binding must come first, because the start branches below already use bound views such
        // as mRetry and mToolbar.
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("Home Screen"));
        mSharedpreferences = Sharedpreferences.getUserDataObj(this);
        // The client is connected here and again in onStart and onResume; connect on a client that
        // is already connected or connecting does nothing.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        mGoogleApiClient.connect();
        mIGetWeatherInfoPresenter = new GetWeatherInfoPresenterImpl(this);
        iHomeSearchPresenter = new HomeSearchPresenterImpl(this);
        getIntent().getExtras();
        // The start path is taken from the first extra present, checked in this order: "address",
        // "HomeModel", "showshareactivity"; with none of them the device location is fetched.
        String address = getIntent().getStringExtra("address");
        System.out.println("address:" + address);
        if (address != null) {
            System.out.println("elseif address");
            homeShownAddress = address;
            setupToolbar(address);
            showProgress();
            // Reuses the stored coordinates instead of a new fix; parseDouble needs the decimal
            // strings that getCurrentLocation saved through String.valueOf. The pid 6 sends the
            // result into the map branch of onSuccess.
            makeapicallforSearchProduce(6, Double.parseDouble(mSharedpreferences.getLatitude()), Double.parseDouble(mSharedpreferences.getLongitude()), "");
        } else if (getIntent().hasExtra("HomeModel")) {
            System.out.println("elseif home");
            // This local shadows the static field; setHomeMainMapFragment below copies it there,
            // and no search is run on this path.
            HomeModel homeModel = (HomeModel) getIntent().getExtras().getSerializable("HomeModel");
            try {
                myGeocoder = new Geocoder(this, Locale.getDefault());
                // Reverse-geocodes the stored coordinates to at most one address; any failure,
                // including unparsable stored values, is caught, so mAddress may stay null.
                mAddress = myGeocoder.getFromLocation(Double.parseDouble(mSharedpreferences.getLatitude()), Double.parseDouble(mSharedpreferences.getLongitude()), 1);
                System.out.println("lat and long" + mAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("getlocelseAddre:" + myDecodedAddress);
            // Only the first line of the first address is used as the title.
            if (mAddress != null && !mAddress.isEmpty()) {
                myDecodedAddress = mAddress.get(0).getAddressLine(0);
            }
            System.out.println("ffffffffff     " + mAddress);
            homeShownAddress = myDecodedAddress;
            setupToolbar(myDecodedAddress);
            setHomeMainMapFragment(homeModel);
        } else if (getIntent().hasExtra("showshareactivity")) {
            System.out.println("elseif share");
            // Clears the tab marker so the share handler's guard passes even if a previous screen
            // left "sharefragment" in the static field.
            Utils.fragmentName = "";
            // myDecodedAddress is still empty here, so the title is blank and homeShownAddress is
            // not set.
            setupToolbar(myDecodedAddress);
            onBottomShareClick();
        } else {
            System.out.println("elseif network");
            // When offline, the retry label stays up; a tap restarts the location flow only once
            // the network is back, and taps while offline do nothing.
            if (NetworkStatus.checkNetworkStatus(this)) {
                showProgress();
                getMapLocation();
            } else {
                mRetry.setVisibility(View.VISIBLE);
                mRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NetworkStatus.checkNetworkStatus(HomeActivity.this)) {
                            mRetry.setVisibility(View.GONE);
                            showProgress();
                            getMapLocation();
                        }
                    }
                });
            }
        }
    }

    /**
     * Sets up the Home-tab toolbar: the title opens the location picker, the cloud opens weather,
     * and the avatar, hamburger, bell and chat icons each get a listener. Listeners are
     * re-attached on each call, and the place text is shortened at the end.
     */
    private void setupToolbar(String place) {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.findViewById(R.id.hamburgertoobar_title_top_tv).setVisibility(View.VISIBLE);
        title = (TextView) mToolbar.findViewById(R.id.hamburgertoobar_title_tv);
        title.setClickable(true);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the shared subcategory before the location picker opens.
                Utils.selectedSubCategory = "";
                Intent intent = new Intent(HomeActivity.this, DetectLocationActivity.class);
                startActivity(intent);
            }
        });
        mNotifiImageView = (ImageView) mToolbar.findViewById(R.id.hamburgertoobar_notification);
        mChatImageView = (ImageView) mToolbar.findViewById(R.id.hamburgertoobar_chat);
        mCloudImageView = (ImageView) mToolbar.findViewById(R.id.hamburgertoobar_cloud);
        mCloudImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Answers.getInstance().logCustom(new CustomEvent("Weather Click"));
                // Uses the static coordinates set by getCurrentLocation; the answer comes back
                // through onGettingWeatherInfoSuccess or onGettingWeatherInfoError.
                mIGetWeatherInfoPresenter.getWeatherInformation(Utils.currentLat, Utils.currentLong);
            }
        });
        mProfilCircularImageView = (CircleImageView) mToolbar.findViewById(R.id.hamburgertoobar_userimage);
        mProfilCircularImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });

        mToolbar.findViewById(R.id.hamburgertoolbar_hamburger).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the drawer held by the base activity from the left edge.
                mDrawer.openDrawer(Gravity.LEFT);
            }
        });
        mNotifiImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting before navigation means onResume, on return, sees 0 and shows the
                // plain bell icon; the chat icon below does the same for messages.
                notificationCount = 0;
                Intent intent = new Intent(HomeActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });
        mChatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageCount = 0;
                Intent intent = new Intent(HomeActivity.this, MessageActivity.class);
                startActivity(intent);
            }
        });
        // A 25-character place shows its first 18 characters plus "..."; 17 characters or fewer
        // show unchanged, while exactly 18 shows in full followed by "...".
        if (place.length() > 17) {
            title.setText(place.substring(0, 18) + "...");
        } else {
            title.setText(place);
        }
    }


    /**
     * Title setup for the non-Home tabs: not clickable, top line hidden, 18sp and vertically
     * centred. onBottomHomeClick undoes the size, gravity and clickability.
     */
    private void setupToolbarForOtherTabs(String screenTitle) {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title = (TextView) mToolbar.findViewById(R.id.hamburgertoobar_title_tv);
        title.setClickable(false);
        mToolbar.findViewById(R.id.hamburgertoobar_title_top_tv).setVisibility(View.GONE);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setText(screenTitle);
    }


    /**
     * Every tab handler follows the same order: guard on the marker, repaint the icons, replace
     * the fragment, retitle the toolbar, record the marker. Exceptions are only printed.
     */
    @OnClick(R.id.bottmbar_growimageview)
    public void onBottomGrowClick() {
        try {
            if (!Utils.fragmentName.equals("growfragment")) {
                mBottomHomeImageView.setImageResource(R.drawable.home);
                mBottomMyActivitiesImageView.setImageResource(R.drawable.my_activities);
                mBottomShareImageView.setImageResource(R.drawable.share_tab);
                mBottomGrowImageView.setImageResource(R.drawable.grow_fill);
                mBottomLeaderBoardImageView.setImageResource(R.drawable.leaderboard);
                GrowFragment growFragment = new GrowFragment();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // The tag must equal the string checked in the guard above, or the guard never
                // matches.
                fragmentTransaction.replace(R.id.main_screen_fragment_layout, growFragment, "growfragment");
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // Each tab switch adds a back-stack entry, so Back pops to the fragment shown
                // before.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                setupToolbarForOtherTabs("Grow");
                // Records the shown tab, so a second tap on Grow is skipped by the guard.
                Utils.fragmentName = growFragment.getTag();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same pattern as onBottomGrowClick for the Share tab; it is also called directly on the
     * "showshareactivity" start path.
     */
    @OnClick(R.id.bottmbar_shareimageview)
    public void onBottomShareClick() {
        try {
            if (!Utils.fragmentName.equals("sharefragment")) {
                mBottomMyActivitiesImageView.setImageResource(R.drawable.my_activities);
                mBottomShareImageView.setImageResource(R.drawable.share_tab_fill);
                mBottomGrowImageView.setImageResource(R.drawable.grow);
                mBottomHomeImageView.setImageResource(R.drawable.home);
                mBottomLeaderBoardImageView.setImageResource(R.drawable.leaderboard);
                ShareFragment shareFragment = new ShareFragment();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_screen_fragment_layout, shareFragment, "sharefragment");
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                setupToolbarForOtherTabs("Share");
                Utils.fragmentName = shareFragment.getTag();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same pattern for the My Activities tab, tagged "myactivityfragment".
     */
    @OnClick(R.id.bottmbar_myActivityimageview)
    public void onBottomMyActivityClick() {
        try {
            if (!Utils.fragmentName.equals("myactivityfragment")) {
                mBottomMyActivitiesImageView.setImageResource(R.drawable.my_activities_fill);
                mBottomShareImageView.setImageResource(R.drawable.share_tab);
                mBottomGrowImageView.setImageResource(R.drawable.grow);
                mBottomHomeImageView.setImageResource(R.drawable.home);
                mBottomLeaderBoardImageView.setImageResource(R.drawable.leaderboard);
                MyActivityFragment myActivityFragment = new MyActivityFragment();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_screen_fragment_layout, myActivityFragment, "myactivityfragment");
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                setupToolbarForOtherTabs("My Activities");
                Utils.fragmentName = myActivityFragment.getTag();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns to the map without a new search: it restores the home toolbar style and title, then
     * redisplays the static homeModel after a delay. The progress shown here is hidden by
     * setHomeMainMapFragment.
     */
    @OnClick(R.id.bottmbar_homeimageview)
    public void onBottomHomeClick() {
        try {
            // "homefragemnt" is the tag setHomeMainMapFragment uses, so both spellings must stay
            // equal.
            if (!Utils.fragmentName.equals("homefragemnt")) {
                showProgress();
                mBottomHomeImageView.setImageResource(R.drawable.home_fill);
                mBottomMyActivitiesImageView.setImageResource(R.drawable.my_activities);
                mBottomShareImageView.setImageResource(R.drawable.share_tab);
                mBottomGrowImageView.setImageResource(R.drawable.grow);
                mBottomLeaderBoardImageView.setImageResource(R.drawable.leaderboard);
                mToolbar.findViewById(R.id.hamburgertoobar_title_top_tv).setVisibility(View.VISIBLE);
                title.setTextSize(15);
                title.setGravity(Gravity.NO_GRAVITY);
                title.setClickable(true);
                title.setText("");
                try {
                    // Same cut as setupToolbar but with four dots; a null homeShownAddress, as on
                    // the share start path, throws here and gives the "Address is not saved."
                    // toast instead.
                    if (homeShownAddress.length() > 17) {
                        title.setText(homeShownAddress.substring(0, 18) + "....");
                    } else {
                        title.setText(homeShownAddress);
                    }
                } catch (NullPointerException e) {
                    showToastMessage("Address is not saved.");
                }
                // The handler posts to this thread's looper, and the map fragment is replaced 1000
                // ms later.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setHomeMainMapFragment(homeModel);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for the Leaderboard tab, tagged "leaderboardfragment".
     */
    @OnClick(R.id.bottmbar_leaderboardimageview)
    public void onBottomLeaderboardClick() {
        try {
            if (!Utils.fragmentName.equals("leaderboardfragment")) {
                mBottomHomeImageView.setImageResource(R.drawable.home);
                mBottomMyActivitiesImageView.setImageResource(R.drawable.my_activities);
                mBottomShareImageView.setImageResource(R.drawable.share_tab);
                mBottomGrowImageView.setImageResource(R.drawable.grow);
                mBottomLeaderBoardImageView.setImageResource(R.drawable.leaderboard_fill);
                LeaderBoardFragment leaderBoardFragment = new LeaderBoardFragment();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_screen_fragment_layout, leaderBoardFragment, "leaderboardfragment");
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                setupToolbarForOtherTabs("Leaderboard");
                Utils.fragmentName = leaderBoardFragment.getTag();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null &&
                (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Turns the raw screen touch into the field's parent coordinates: with the field at
            // left 20 and screen x 50, a touch at raw x 40 gives 10, which is left of 20, so the
            // keyboard closes.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onGettingWeatherInfoSuccess(int pid, WeatherModel weatherModel) {
        showWeatherDialog(weatherModel);
    }

    @Override
    public void onGettingWeatherInfoError(String error) {
        showToastMessage(error);
    }

    /**
     * Builds a non-cancelable weather dialog, so only the cancel label closes it, then
     * reverse-geocodes the current coordinates for the place line. The dialog is shown only if an
     * address line could be read.
     */
    private void showWeatherDialog(WeatherModel weatherModel) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_weather_dialog);

        ImageView mCloudImageView = (ImageView) dialog.findViewById(R.id.custom_dialog_cloud_iv);
        TextView mTempTextView = (TextView) dialog.findViewById(R.id.custom_dialog_temp_tv);

        TextView mAddressTextView = (TextView) dialog.findViewById(R.id.custom_dialog_place_tv);
        TextView mHumidityTextView = (TextView) dialog.findViewById(R.id.custom_dialog_humid_tv);
        TextView mWindTextView = (TextView) dialog.findViewById(R.id.custom_dialog_wind_tv);
        TextView mDetailTempTextView = (TextView) dialog.findViewById(R.id.custom_dialog_temp_detail_tv);
        TextView mCancelTextView = (TextView) dialog.findViewById(R.id.custom_dialog_cancel_tv);
        mHumidityTextView.setText("Humidity-" + weatherModel.getMain().getHumidity());
        mWindTextView.setText("Wind -" + weatherModel.getWind().getSpeed() + "km/h");
        // Temperature arrives in Kelvin
        String temp = String.valueOf((int) (weatherModel.getMain().getTemp() - 273.15));
        // Truncating Kelvin to whole degrees Celsius: 300.15 gives 27, and 272.65 gives -0.5,
        // which the int cast turns into 0.
        mTempTextView.setText(temp + "\u2103");
        // Upper-cases only the first letter, so "scattered clouds" becomes "Scattered clouds".
        mDetailTempTextView.setText(weatherModel.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + weatherModel.getWeather().get(0).getDescription().substring(1));
        // Only "Clouds" and "Clear" change the picture; other conditions keep the layout's default
        // image.
        if (weatherModel.getWeather().get(0).getMain().equals("Clouds")) {
            mCloudImageView.setImageResource(R.drawable.cloudy_screen_image);
        } else if (weatherModel.getWeather().get(0).getMain().equals("Clear")) {
            mCloudImageView.setImageResource(R.drawable.sunny_screen_image);
        }

        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        myGeocoder = new Geocoder(this, Locale.getDefault());
        try {
            mAddress = myGeocoder.getFromLocation(Utils.currentLat, Utils.currentLong, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null or empty address list throws here; the dialog is then dropped with a retry toast
        // instead of being shown.
        try {
            String fullAddress = mAddress.get(0).getAddressLine(0);
            mAddressTextView.setText(fullAddress);
        } catch (Exception e) {
            dialog.dismiss();
            showToastMessage("Please try again.");
            return;
        }
        dialog.show();
    }

    /**
     * From Android M on, a missing one of the four permissions triggers a request for all four
     * with request code 0, and the flow continues in onRequestPermissionsResult. Below M they are
     * granted at install, so the settings check runs at once.
     */
    private void getMapLocation() {
        System.out.println("dataonhome11");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Utils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) || !Utils.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) || !Utils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || !Utils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);

            } else {
                System.out.println("dataonhome22");
                isGpsOn();
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            System.out.println("dataonhome33");
            isGpsOn();
        }
    }

    /**
     * Always returns true; the real outcome arrives later in the result callback, which may start
     * getCurrentLocation or the system settings dialog.
     */
    public boolean isGpsOn() {
        System.out.println("dataonhome44");
        // Asks for both a high-accuracy request with zero intervals and a balanced-power one, so
        // settings that meet only the balanced one still need a resolution.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setMaxWaitTime(0).setInterval(0).setFastestInterval(0))
                .addLocationRequest(new LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY));
        // Asks for the resolution dialog to be shown whenever settings must change.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can
                        // initialize location requests here.
                        getCurrentLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be
                        // fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling
                            // startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(HomeActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            // Ignore the error.
                        }
                        break;
                    // In this case only a log line is written, and the location flow does not go
                    // on.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have
                        // no way to fix the
                        // settings so we won't show the dialog.
                        Log.e("22222", "Settings change unavailable. We have no way to fix the settings so we won't show the dialog.");
                        break;
                }
            }
        });
        return true;
    }

    /**
     * Gets one location fix, then stores it in three places: the fields, Utils and shared
     * preferences. It reverse-geocodes the fix for the title and starts the home search. It uses
     * the last known fix if there is one, otherwise it waits for a single fresh high-accuracy fix.
     */
    private void getCurrentLocation() {
        System.out.println("getLocation");
        myGeocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Null when the fused provider has no recent fix, for example right after location was
            // switched on.
            Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (location == null) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // Unregistering first makes this a one-shot listener, so later fixes do
                        // not start more searches.
                        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                        try {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();

                            // The static copies are what the weather icon's request uses later.
                            Utils.currentLat = location.getLatitude();
                            Utils.currentLong = location.getLongitude();

                            // Saved as decimal strings, which the "address" and "HomeModel" start
                            // paths parse back with parseDouble.
                            mSharedpreferences.setLatitude(String.valueOf(latitude));
                            mSharedpreferences.setLongitude(String.valueOf(longitude));
                            try {
                                // A geocoder I/O failure stops here with a toast and no search;
                                // the activity stays open.
                                mAddress = myGeocoder.getFromLocation(latitude, longitude, 1);
                            } catch (IOException e) {
                                e.printStackTrace();
                                hideProgress();
                                showToastMessage("Unable to fetch the location. Please restart your app.");
                                return;
                            }
                            if (mAddress != null && !mAddress.isEmpty()) {
                                myDecodedAddress = mAddress.get(0).getAddressLine(0);
                            }
                            System.out.println("getloceifAddre:" + myDecodedAddress);
                            homeShownAddress = myDecodedAddress;
                            setupToolbar(myDecodedAddress);
                            // pid 6 marks the home search, which onSuccess turns into the map
                            // fragment and badges.
                            makeapicallforSearchProduce(6, latitude, longitude, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else {
                System.out.println("getelselocAddre");
                try {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    Utils.currentLat = location.getLatitude();
                    Utils.currentLong = location.getLongitude();

                    mSharedpreferences.setLatitude(String.valueOf(latitude));
                    mSharedpreferences.setLongitude(String.valueOf(longitude));
                    System.out.println("getlocelseAddre:" + latitude + ":" + longitude);
                    try {
                        mAddress = myGeocoder.getFromLocation(latitude, longitude, 1);
                        System.out.println("getlocelseAddress:" + mAddress);
                    } catch (IOException e) {
                        e.printStackTrace();
                        hideProgress();
                        // Unlike the callback branch above, this failure also closes the activity.
                        Toast.makeText(this, "Unable to fetch the location. Please restart your app.", Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                    System.out.println("getlocelseAddre:" + myDecodedAddress);
                    if (mAddress != null && !mAddress.isEmpty()) {
                        myDecodedAddress = mAddress.get(0).getAddressLine(0);
                    }
                    homeShownAddress = myDecodedAddress;
                    setupToolbar(myDecodedAddress);
                    makeapicallforSearchProduce(6, latitude, longitude, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the user id from preferences, the search text and the coordinates as strings to the
     * presenter. The pid comes back unchanged in onSuccess, and only 6 is handled as a home result
     * there.
     */
    public void makeapicallforSearchProduce(int pid, double latitude, double longitude, String searchText) {

        iHomeSearchPresenter.onHomeSearch(pid, mSharedpreferences.getUid(), "", searchText, String.valueOf(latitude), String.valueOf(longitude), "20");

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                if (resultCode == Activity.RESULT_OK) {
                    Log.d("onActivityResult: ", "Ans Success");
                    getCurrentLocation();
                } else {
                    hideProgress();
                    showToastMessage("Unable to fetch the location. Please restart your app.");
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                isGpsOn();
            } else {
                getMapLocation();
            }
        } else {
            hideProgress();
            showToastMessage("Unable to fetch the location. Please restart your app.");
        }
    }

    @Override
    public void showProgress() {
        // Both progress methods delegate to Utils, and setHomeMainMapFragment also hides progress.
        Utils.showProgress(this);
    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(this);
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onException(String message) {

    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(this, msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(this);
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
    public void onSuccess(int pid, String success, HomeModel homeModel) {
        hideProgress();
        if (pid == 6) {
            // Writes the static field through the instance, so the model survives for
            // onBottomHomeClick.
            this.homeModel = homeModel;
            mBottomHomeImageView.setImageResource(R.drawable.home_fill);
            System.out.println("aaaaa  success     " + success);
            setHomeMainMapFragment(homeModel);
            putMessageAndNotificationCount(homeModel);
        } else {
            Utils.selectedSubCategory = "";
        }
    }

    @Override
    public void onError(String error) {
        hideProgress();
        showToastMessage(error);
    }

    @Override
    public void onHomeSearchError(String msg, HomeModel homeModel) {
        showToastMessage(msg);
        hideProgress();
        this.homeModel = homeModel;
        setHomeMainMapFragment(homeModel);
        putMessageAndNotificationCount(homeModel);
    }

    @Override
    public void onHomeSearchFragmentError(String msg, HomeModel homeModel) {
        showToastMessage(msg);
        hideProgress();
        this.homeModel = homeModel;
        setHomeMainMapFragment(homeModel);
        putMessageAndNotificationCount(homeModel);
    }

    /**
     * Copies the new message and notification counts into the static fields and picks the plain or
     * "_show" icon for each: 0 gives the plain icon, anything else gives the marked one. The icon
     * fields must already be looked up, which onResume and setupToolbar both do.
     */
    public void putMessageAndNotificationCount(HomeModel homeModel) {
        messageCount = homeModel.getResult().getNewalerts().getMessage();
        notificationCount = homeModel.getResult().getNewalerts().getNotification();
        if (homeModel.getResult().getNewalerts().getMessage() == 0) {
            mChatImageView.setImageResource(R.drawable.message);
        } else {
            mChatImageView.setImageResource(R.drawable.message_show);
        }

        if (homeModel.getResult().getNewalerts().getNotification() == 0) {
            mNotifiImageView.setImageResource(R.drawable.notification);
        } else {
            mNotifiImageView.setImageResource(R.drawable.notification_show);
        }
    }

    @Override
    protected void onStart() {
        // Reconnects after onStop disconnected the client; the null check covers a start before
        // initilaizeViews has built it.
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnects whenever the screen is hidden; onStart and onResume connect again.
        mGoogleApiClient.disconnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGoogleApiClient.connect();
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mNotifiImageView = (ImageView) mToolbar.findViewById(R.id.hamburgertoobar_notification);
        mChatImageView = (ImageView) mToolbar.findViewById(R.id.hamburgertoobar_chat);
        mProfilCircularImageView = (CircleImageView) mToolbar.findViewById(R.id.hamburgertoobar_userimage);

        // An empty stored image name loads the blank picture; otherwise the name is appended to
        // AppConstants.IMAGE_URL, with the blank picture as placeholder and on error.
        if (mSharedpreferences.getUserimage().isEmpty()) {
            Picasso.with(getApplicationContext()).load(R.drawable.com_facebook_profile_picture_blank_square)
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .into(mProfilCircularImageView);
        } else {
            Picasso.with(getApplicationContext()).load(AppConstants.IMAGE_URL + mSharedpreferences.getUserimage())
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .into(mProfilCircularImageView);
        }

        // Because the icons reset the static counts before opening their screens, returning from
        // them shows the plain icons here.
        if (messageCount == 0) {
            mChatImageView.setImageResource(R.drawable.message);
        } else {
            mChatImageView.setImageResource(R.drawable.message_show);
        }

        if (notificationCount == 0) {
            mNotifiImageView.setImageResource(R.drawable.notification);
        } else {
            mNotifiImageView.setImageResource(R.drawable.notification_show);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Stores the model in the static field, hands it to a new map fragment under the "homemodel"
     * argument key, and replaces the frame's content with a back-stack entry. It then hides
     * progress and records "homefragemnt" as the shown tab.
     */
    private void setHomeMainMapFragment(HomeModel homeModel) {
        this.homeModel = homeModel;
        HomeMainMapFragment mapFragment = new HomeMainMapFragment();
        Bundle args = new Bundle();
        args.putSerializable("homemodel", homeModel);
        mapFragment.setArguments(args);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_screen_fragment_layout, mapFragment, "homefragemnt");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        hideProgress();
        Utils.fragmentName = mapFragment.getTag();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Switches tabs on the activity passed in rather than on this instance, and handles only
     * "Grow" and "Share"; other tags do nothing. A passed activity that is not a HomeActivity
     * throws ClassCastException, which the catch only prints.
     */
    @Override
    public void activityClickListener(String tag, Activity activity) {
        if (tag.equals("Grow")) {
            try {
                // Same guard, icon, fragment and marker steps as onBottomGrowClick, applied to the
                // passed activity.
                if (!Utils.fragmentName.equals("growfragment")) {
                    ((HomeActivity) activity).mBottomHomeImageView.setImageResource(R.drawable.home);
                    ((HomeActivity) activity).mBottomMyActivitiesImageView.setImageResource(R.drawable.my_activities);
                    ((HomeActivity) activity).mBottomShareImageView.setImageResource(R.drawable.share_tab);
                    ((HomeActivity) activity).mBottomGrowImageView.setImageResource(R.drawable.grow_fill);
                    ((HomeActivity) activity).mBottomLeaderBoardImageView.setImageResource(R.drawable.leaderboard);
                    GrowFragment growFragment = new GrowFragment();
                    FragmentTransaction fragmentTransaction = ((HomeActivity) activity).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.main_screen_fragment_layout, growFragment, "growfragment");
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    ((HomeActivity) activity).setupToolbarForOtherTabs("Grow");
                    Utils.fragmentName = growFragment.getTag();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (tag.equals("Share")) {
            try {
                // Same steps as onBottomShareClick, applied to the passed activity.
                if (!Utils.fragmentName.equals("sharefragment")) {
                    ((HomeActivity) activity).mBottomMyActivitiesImageView.setImageResource(R.drawable.my_activities);
                    ((HomeActivity) activity).mBottomShareImageView.setImageResource(R.drawable.share_tab_fill);
                    ((HomeActivity) activity).mBottomGrowImageView.setImageResource(R.drawable.grow);
                    ((HomeActivity) activity).mBottomHomeImageView.setImageResource(R.drawable.home);
                    ((HomeActivity) activity).mBottomLeaderBoardImageView.setImageResource(R.drawable.leaderboard);
                    ShareFragment shareFragment = new ShareFragment();
                    FragmentTransaction fragmentTransaction = ((HomeActivity) activity).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.main_screen_fragment_layout, shareFragment, "sharefragment");
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    ((HomeActivity) activity).setupToolbarForOtherTabs("Share");
                    Utils.fragmentName = shareFragment.getTag();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
