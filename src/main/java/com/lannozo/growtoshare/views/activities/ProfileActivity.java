/*
 * Shows the signed-in user's profile and lets them replace the profile picture. On creation it
 * binds the views and asks the presenter for the profile of the uid stored in Sharedpreferences.
 * The presenter answers through the IUserProfileView callbacks, chiefly onSuccess, which fills the
 * text fields, the completion meter and the avatar, and also rewrites the saved address lists in
 * Sharedpreferences by reverse-geocoding home and office coordinates. The camera button opens a
 * two-choice dialog; after any needed runtime permission, the picked or captured image is shown at
 * once and sent to the presenter for upload, whose reply comes back to onSuccess with pid 18.
 */
package com.lannozo.growtoshare.views.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.interfaces.userprofile.IUserProfilePresenter;
import com.lannozo.growtoshare.interfaces.userprofile.IUserProfileView;
import com.lannozo.growtoshare.interfaces.userprofile.UserProfilePresenterImpl;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LocationDetails;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LoginRegistrationUserProfileModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class ProfileActivity extends AppCompatActivity implements IUserProfileView {

    @BindView(R.id.profile_floating_camera_iv)
    FloatingActionButton mCameraFloatingActionButton;
    @BindView(R.id.profile_profile_iv)
    CircleImageView mProfileImageView;
    @BindView(R.id.profile_name_tv)
    TextView mNameTextView;
    @BindView(R.id.profile_mail_tv)
    TextView mMailTextView;
    @BindView(R.id.profile_edit_tv)
    TextView mEditTextView;
    @BindView(R.id.profile_aboutme_tv)
    TextView mAboutmeTextView;
    @BindView(R.id.profile_address_tv)
    TextView mAddressTextView;
    @BindView(R.id.profile_points_tv)
    TextView mPointsTextView;
    @BindView(R.id.profile_ratings_tv)
    TextView mRatingsTextView;
    @BindView(R.id.profile_my_post_tv)
    TextView mMyPostTextView;
    @BindView(R.id.profile_survey_tv)
    TextView mSurveyTextView;
    @BindView(R.id.profile_questionnare_tv)
    TextView mQuestinnareTextView;
    @BindView(R.id.profile_toolbar)
    Toolbar mToolbar;
    /**
     * The ten progress segments from here on are never hidden; setProfileMeter only recolors the
     * first N of them according to the completion value.
     */
    @BindView(R.id.profile_progress_10_view)
    LinearLayout mTenPercent;
    @BindView(R.id.profile_progress_20_view)
    LinearLayout mTwentyPercent;
    @BindView(R.id.profile_progress_30_view)
    LinearLayout mThirtyPercent;
    @BindView(R.id.profile_progress_40_view)
    LinearLayout mFourtyPercent;
    @BindView(R.id.profile_progress_50_view)
    LinearLayout mFiftyPercent;
    @BindView(R.id.profile_progress_60_view)
    LinearLayout mSixtyPercent;
    @BindView(R.id.profile_progress_70_view)
    LinearLayout mSeventyPercent;
    @BindView(R.id.profile_progress_80_view)
    LinearLayout mEightyPercent;
    @BindView(R.id.profile_progress_90_view)
    LinearLayout mNintyPercent;
    @BindView(R.id.profile_progress_100_view)
    LinearLayout mHundredPercent;
    @BindView(R.id.percentage_text)
    TextView mCompletionText;
    /**
     * Kept as a field so the click listeners created in selectImage can dismiss the same dialog
     * they belong to.
     */
    Dialog dialog;
    Geocoder myGeocoder;
    /**
     * Holds the result of the last reverse-geocoding call in setAddressToPrefrences; only index 0
     * is ever read.
     */
    List<Address> mAddress = null;
    /**
     * Stays null until the first successful profile fetch reaches onSuccess, and is what editClick
     * forwards to the edit screen.
     */
    LoginRegistrationUserProfileModel mLoginRegistrationUserProfileModel;
    private IUserProfilePresenter iUserProfilePresenter;
    Sharedpreferences mSharedpreferences;
    /**
     * Filled from the launching intent's "imagepath" extra in setProfileImage and only printed
     * there; onActivityResult uses a local of the same name instead.
     */
    String imagepath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        initializeViews();
    }

    /**
     * The order matters: ButterKnife must bind before setupToolbar touches mToolbar, and the
     * presenter and preferences must exist before makeapicall reads the uid and starts the
     * request.
     */
    private void initializeViews() {
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("Profile Screen"));
        mSharedpreferences = Sharedpreferences.getUserDataObj(ProfileActivity.this);
        // The presenter keeps a reference to this activity as its view, so every result arrives
        // through the callbacks further down.
        iUserProfilePresenter = new UserProfilePresenterImpl(3, this);
        setupToolbar();
        makeapicall();


    }

    /**
     * The built-in title is turned off so the toolbar's own TextView can show "Profile", and its
     * left image acts as the back button.
     */
    private void setupToolbar() {

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTextview = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        mTextview.setText("Profile");
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

    }

    /**
     * A non-null image URL from the server is appended to AppConstants.IMAGE_URL and loaded with a
     * blank placeholder, which is also shown if the load fails; a null URL shows the blank
     * drawable directly.
     */
    private void setProfileImage(LoginRegistrationUserProfileModel loginRegistrationUserProfileModel) {

        imagepath = getIntent().getStringExtra("imagepath");
        System.out.println("imageurl:::::::" + imagepath);
        if (loginRegistrationUserProfileModel.getResult().getImage().getUrl() != null) {
            System.out.println("aaaaaaaaaaaaaaaa");
            Picasso.with(ProfileActivity.this).load(AppConstants.IMAGE_URL + loginRegistrationUserProfileModel.getResult().getImage().getUrl())
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .into(mProfileImageView);
        } else {
            System.out.println("ffffffffffffffff      " + mSharedpreferences.getUserimage());
            Picasso.with(ProfileActivity.this).load(R.drawable.com_facebook_profile_picture_blank_square).placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .into(mProfileImageView);
        }

    }

    /**
     * The request runs asynchronously; the profile arrives later in onSuccess, or onError(String)
     * shows the message and closes the screen.
     */
    private void makeapicall() {

        iUserProfilePresenter.onUserProfile(mSharedpreferences.getUid());


    }

    @OnClick(R.id.profile_edit_tv)
    public void editClick() {
        Intent intent = new Intent(ProfileActivity.this, EditProfileActivity.class);
        // If the profile has not loaded yet, this extra is null, because the field is only set in
        // onSuccess.
        intent.putExtra("modeldata", mLoginRegistrationUserProfileModel);
        startActivity(intent);
    }

    @OnClick(R.id.profile_floating_camera_iv)
    public void cameraClick() {
        selectImage();
        Answers.getInstance().logCustom(new CustomEvent("Profile Image Update Click"));

    }

    @OnClick(R.id.profile_my_post_tv)
    public void postClick() {
        Intent intent = new Intent(ProfileActivity.this, MyPostActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.profile_survey_tv)
    public void surveyClick() {
        showToastMessage("Coming Soon.");
    }

    @OnClick(R.id.profile_questionnare_tv)
    public void questioneryClick() {
        Intent intent = new Intent(ProfileActivity.this, QuestionariesActivity.class);
        startActivity(intent);
    }

    /**
     * Reuses the generic dialog_popup layout: its work and home rows are relabelled Camera and
     * Gallery, and the third row and its divider line are hidden so only two choices remain.
     */
    private void selectImage() {
        dialog = new Dialog(ProfileActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_popup);
        dialog.setCancelable(true);
        //            intiialize the UI components of the popup and set the values as per selection
        TextView mWorkTextView = (TextView) dialog.findViewById(R.id.location_add_work_tv);
        TextView mHomeTextView = (TextView) dialog.findViewById(R.id.location_add_home_tv);
        TextView mOthersTextView = (TextView) dialog.findViewById(R.id.location_add_others_tv);
        ImageView mLineImageView = (ImageView) dialog.findViewById(R.id.line_iv);
        mOthersTextView.setVisibility(View.GONE);
        mLineImageView.setVisibility(View.GONE);
        mWorkTextView.setText("Camera");
        mHomeTextView.setText("Gallery");

        mHomeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery("image/*");
                dialog.dismiss();
            }
        });
        mWorkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * On API 23 and later, storage access must be granted at runtime; if it is missing, the
     * request is made with code 1, and onRequestPermissionsResult opens the gallery once it is
     * granted.
     */
    private void openGallery(String type) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (Utils.checkPermission(ProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                galleryIntent(type);
            } else {
                ActivityCompat.requestPermissions(ProfileActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } else {
            galleryIntent(type);
        }

    }

    /**
     * Mirrors openGallery, but for the camera permission, which is requested with code 0; a
     * capture launched from either path comes back to onActivityResult as request 1.
     */
    private void openCamera() {

        if (Build.VERSION.SDK_INT >= 23) {
            if (Utils.checkPermission(ProfileActivity.this, Manifest.permission.CAMERA)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 1);
            } else {
                ActivityCompat.requestPermissions(ProfileActivity.this, new String[]{Manifest.permission.CAMERA}, 0);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 1);

        }
    }

    /**
     * Request code 2 is what sends the picked item to the gallery branch of onActivityResult.
     */
    private void galleryIntent(String type) {

        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType(type);
        startActivityForResult(photoPickerIntent, 2);
    }

    /**
     * The codes here are permission request codes (0 for camera, 1 for storage) and are separate
     * from the activity-result codes 1 and 2. An empty grantResults array, as when the dialog is
     * interrupted, takes the denial branch and shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 0: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The permission is checked again before starting the camera; the launch
                    // happens only if that check also reports it granted.
                    if (ActivityCompat.checkSelfPermission(ProfileActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        startActivityForResult(intent, 1);
                    }
                } else {
                    Toast.makeText(ProfileActivity.this, "Permission Denied, You cannot access this component.", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(ProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        galleryIntent("image/*");
                    }
                } else {
                    Toast.makeText(ProfileActivity.this, "Permission Denied, You cannot access this component.", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    /**
     * A cancelled or failed pick returns a result other than RESULT_OK and is ignored, so the
     * current avatar stays unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // ACTION_IMAGE_CAPTURE without an output URI returns only a small thumbnail in the
                // "data" extra, and that thumbnail is what gets encoded, saved and uploaded.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                String encodedimage = Utils.encodeTobase64bitmap(bitmap);
                // The bitmap is written under /Grow2Share/ProfilePicture/ so a file path can be
                // sent with the upload next to the Base64 string.
                String imagepath = Utils.createDirectoryandSaveImage(ProfileActivity.this, "/Grow2Share/ProfilePicture/", bitmap).getPath();
                System.out.println("ssssssssss     " + (Utils.createDirectoryandSaveImage(ProfileActivity.this, "/Grow2Share/ProfilePicture/", bitmap).getPath()));
                if (bitmap != null) {
                    mProfileImageView.setImageBitmap(bitmap);
                } else {
                    Picasso.with(ProfileActivity.this).load(R.drawable.com_facebook_profile_picture_blank_square).placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                            .error(R.drawable.com_facebook_profile_picture_blank_square)
                            .into(mProfileImageView);
                }
                // Request id 18 is the value that onSuccess checks to tell an upload reply apart
                // from a profile fetch.
                iUserProfilePresenter.onImageUpload(18, mSharedpreferences.getUid(), imagepath, "1", encodedimage);
            } else if (requestCode == 2) {
                try {
                    Uri selectedImage = data.getData();
                    Bitmap bitmap = null;
                    String realPath = null;
                    // The image's file path is looked up through the MediaStore DATA column of the
                    // returned content URI.
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    // A null cursor or a null path makes one of these calls throw
                    // NullPointerException, which moves decoding to the stream fallback below
                    // instead of failing the whole pick.
                    try {
                        Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        realPath = c.getString(columnIndex);
                        c.close();
                        // The decoded image is halved in each dimension before use, so a 4000x3000
                        // photo becomes 2000x1500.
                        bitmap = Utils.getResizedBitmap(BitmapFactory.decodeFile(realPath), (BitmapFactory.decodeFile(realPath).getWidth()) / 2, (BitmapFactory.decodeFile(realPath).getHeight()) / 2);
                    } catch (NullPointerException npe) {
                        // no file path available, decode straight from the content stream
                        npe.printStackTrace();
                        // In this fallback realPath stays null, so the upload receives a null path
                        // together with the encoded image.
                        InputStream imageStream = getContentResolver().openInputStream(data.getData());
                        Bitmap selectedImage1 = BitmapFactory.decodeStream(imageStream);
                        if (selectedImage1 != null) {
                            bitmap = Utils.getResizedBitmap(selectedImage1, selectedImage1.getWidth() / 2, selectedImage1.getHeight() / 2);
                        }
                    }
                    // The bitmap can still be null here if the stream could not be decoded; in
                    // that case the blank avatar is shown below.
                    String encodedimage = Utils.encodeTobase64bitmap(bitmap);
                    if (bitmap != null) {
                        mProfileImageView.setImageBitmap(bitmap);
                    } else {
                            Picasso.with(ProfileActivity.this).load(R.drawable.com_facebook_profile_picture_blank_square).placeholder(R.drawable.com_facebook_profile_picture_blank_square)

                                .error(R.drawable.com_facebook_profile_picture_blank_square)
                                .into(mProfileImageView);

                    }
                    iUserProfilePresenter.onImageUpload(18, mSharedpreferences.getUid(), realPath, "1", encodedimage);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToastMessage("Unable to upload the image");
                }

            }
        }
    }

    /**
     * Utils.updatedProfile is a static flag shared across screens. When it is true the profile is
     * fetched again and the flag is cleared, so later resumes do not trigger another fetch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Utils.updatedProfile) {
            makeapicall();
            Utils.updatedProfile = false;
        }
    }

    @Override
    public void showProgress() {
        Utils.showProgress(ProfileActivity.this);

    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(ProfileActivity.this);
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onException(String message) {

    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(ProfileActivity.this, msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(ProfileActivity.this);
    }

    /**
     * Used when the profile request fails: the message is shown and the screen closes, since there
     * is nothing to display.
     */
    @Override
    public void onError(String error) {
        showToastMessage(error);
        onBackPressed();
    }

    /**
     * pid 18 marks an image upload reply, so only its message is shown. Any other pid is treated
     * as a profile fetch: the model is stored, the addresses are saved, then the labels, meter and
     * avatar are filled in.
     */
    @Override
    public void onSuccess(int pid, String message, LoginRegistrationUserProfileModel model) {
        if (pid == 18) {
            Utils.showToast(ProfileActivity.this, message);
        } else {
            mLoginRegistrationUserProfileModel = model;
            setAddressToPrefrences(model);
            mPointsTextView.setText(model.getResult().getPoints().toString());
            // A rating of exactly "0.0" becomes "0/5"; any other value is shown as it is, for
            // example 4.5 becomes "4.5/5".
            if (model.getResult().getRating().toString().equals("0.0"))
                mRatingsTextView.setText("0/5");
            else
                mRatingsTextView.setText(model.getResult().getRating() + "/5");
            mNameTextView.setText(model.getResult().getFullname().toString());
            mMailTextView.setText(model.getResult().getEmail().toString());
            // An empty about-me or address string hides its row entirely rather than leaving a
            // blank line.
            if (model.getResult().getAboutme().toString().length() == 0) {
                mAboutmeTextView.setVisibility(View.GONE);
            } else {
                mAboutmeTextView.setVisibility(View.VISIBLE);
                mAboutmeTextView.setText(model.getResult().getAboutme().toString());
            }
            if (model.getResult().getAddress().toString().length() == 0) {
                mAddressTextView.setVisibility(View.GONE);
            } else {
                mAddressTextView.setVisibility(View.VISIBLE);
                mAddressTextView.setText(model.getResult().getAddress().toString());
            }
            setProfileMeter(model);
            setProfileImage(model);


        }

    }

    @Override
    public void onUpdateProfileSuccess(String message) {

    }

    @Override
    public void onBackPressed() {
       super.onBackPressed();
    }

    /**
     * Rebuilds the address store from scratch. The static lists are nulled and the saved entries
     * deleted first, so addresses removed on the server do not linger. Each location is then added
     * to the full list and sorted by type.
     */
    public void setAddressToPrefrences(LoginRegistrationUserProfileModel loginRegisterProfileModel) {
        myGeocoder = new Geocoder(ProfileActivity.this, Locale.getDefault());
        Sharedpreferences.otherAddresses = null;
        Sharedpreferences.allSavedAddresses = null;
        mSharedpreferences.deleteAllSavedAddress();
        try {
            // A NullPointerException anywhere in this loop, such as a null location list or a null
            // type, is caught by the outer empty handler and ends processing; entries stored
            // before it remain.
            for (LocationDetails locationDetails : loginRegisterProfileModel.getResult().getLocationDetails()) {
                mSharedpreferences.setAllSavedAddresses(locationDetails);
                // Only the exact spellings "Home"/"home" and "Office"/"office" are matched; any
                // other type, including "HOME", is stored as an other address.
                if (locationDetails.getType().toString().equals("Home") || locationDetails.getType().toString().equals("home")) {
                    // An entry is skipped only when both coordinate strings are empty; if just one
                    // is empty, geocoding is still attempted.
                    if ((locationDetails.getLatitude().toString().length() == 0) && (locationDetails.getLongitude().toString().length() == 0)) {
                        continue;
                    } else {
                        try {
                            // Asks for at most one match. An empty result makes get(0) throw
                            // IndexOutOfBoundsException, which is caught below, so no home address
                            // or id is saved for this entry.
                            mAddress = myGeocoder.getFromLocation(locationDetails.getLatitude(), locationDetails.getLongitude(), 1);
                            StringBuilder strReturnedAddress = new StringBuilder("");
                            // Joins every address line with ", " and ends the last one with ".",
                            // so the lines "12 Main St" and "Springfield" (max index 1) give "12
                            // Main St, Springfield.". A max index of -1 yields an empty string.
                            for (int i = 0; i <= mAddress.get(0).getMaxAddressLineIndex(); i++) {
                                if (i < mAddress.get(0).getMaxAddressLineIndex()) {
                                    strReturnedAddress.append(mAddress.get(0).getAddressLine(i)).append(", ");
                                } else if (i == mAddress.get(0).getMaxAddressLineIndex()) {
                                    strReturnedAddress.append(mAddress.get(0).getAddressLine(i)).append(".");
                                }
                            }
                            String fullAddress = strReturnedAddress.toString();
                            try {
                                // A non-empty flat number is put in front, giving "4B, 12 Main St,
                                // Springfield."; a null flat number throws, and the handler saves
                                // the address without it.
                                if ((locationDetails.getFlatno().toString().length()) != 0) {
                                    mSharedpreferences.setHomeaddress(locationDetails.getFlatno().toString() + ", " + fullAddress);
                                } else {
                                    mSharedpreferences.setHomeaddress(fullAddress);
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                mSharedpreferences.setHomeaddress(fullAddress);
                            }
                            // The id is stored only after the address text was saved, so the id
                            // and the text refer to the same location.
                            mSharedpreferences.setHomeaddressid(locationDetails.getId().toString());
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (locationDetails.getType().toString().equals("Office") || locationDetails.getType().toString().equals("office")) {
                    if ((locationDetails.getLatitude().toString().length() == 0) && (locationDetails.getLongitude().toString().length() == 0)) {
                        continue;
                    } else {
                        try {
                            // Same reverse-geocoding and line joining as the home branch, but the
                            // results go to the work address and work address id.
                            mAddress = myGeocoder.getFromLocation(locationDetails.getLatitude(), locationDetails.getLongitude(), 1);
                            StringBuilder strReturnedAddress = new StringBuilder("");
                            for (int i = 0; i <= mAddress.get(0).getMaxAddressLineIndex(); i++) {
                                if (i < mAddress.get(0).getMaxAddressLineIndex()) {
                                    strReturnedAddress.append(mAddress.get(0).getAddressLine(i)).append(", ");
                                } else if (i == mAddress.get(0).getMaxAddressLineIndex()) {
                                    strReturnedAddress.append(mAddress.get(0).getAddressLine(i)).append(".");
                                }
                            }
                            String fullAddress = strReturnedAddress.toString();
                            try {

                                if ((locationDetails.getFlatno().toString().length()) != 0) {
                                    mSharedpreferences.setWorkaddress(locationDetails.getFlatno().toString() + ", " + fullAddress);
                                } else {
                                    mSharedpreferences.setWorkaddress(fullAddress);
                                }
                            } catch (NullPointerException npe) {
                                npe.printStackTrace();
                                mSharedpreferences.setWorkaddress(fullAddress);
                            }
                            mSharedpreferences.setWorkaddressid(locationDetails.getId().toString());
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    mSharedpreferences.setOtherAddresses(locationDetails);
                }
            }
        } catch (NullPointerException e) {

        }
    }


    /**
     * The completion value is compared as an exact string from "10" to "100". For "30", the first
     * three segments are colored and the label reads "30%". Any other value, such as "0" or "35",
     * matches no branch and leaves both the label and the segments unchanged. Segments are only
     * ever colored here, never reset.
     */
    public void setProfileMeter(LoginRegistrationUserProfileModel loginregistrationUserprofilemodel) {

        if (loginregistrationUserprofilemodel.getResult().getCompletion().toString().equals("10")) {
            mTenPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mCompletionText.setText(loginregistrationUserprofilemodel.getResult().getCompletion().toString()+"%");
        }
        else if (loginregistrationUserprofilemodel.getResult().getCompletion().toString().equals("20")) {

            mCompletionText.setText(loginregistrationUserprofilemodel.getResult().getCompletion().toString()+"%");
            mTenPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mTwentyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));

        }
        else if (loginregistrationUserprofilemodel.getResult().getCompletion().toString().equals("30")) {

            mCompletionText.setText(loginregistrationUserprofilemodel.getResult().getCompletion().toString()+"%");
            mTenPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mTwentyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mThirtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));

        }

        else if (loginregistrationUserprofilemodel.getResult().getCompletion().toString().equals("40")) {

            mCompletionText.setText(loginregistrationUserprofilemodel.getResult().getCompletion().toString()+"%");
            mTenPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mTwentyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mThirtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mFourtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
        }

        else if (loginregistrationUserprofilemodel.getResult().getCompletion().toString().equals("50")) {

            mCompletionText.setText(loginregistrationUserprofilemodel.getResult().getCompletion().toString()+"%");
            mTenPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mTwentyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mThirtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mFourtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mFiftyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));

        }
        else if (loginregistrationUserprofilemodel.getResult().getCompletion().toString().equals("60")) {

            mCompletionText.setText(loginregistrationUserprofilemodel.getResult().getCompletion().toString()+"%");
            mTenPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mTwentyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mThirtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mFourtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mFiftyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mSixtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));

        }
        else if (loginregistrationUserprofilemodel.getResult().getCompletion().toString().equals("70")) {

            mCompletionText.setText(loginregistrationUserprofilemodel.getResult().getCompletion().toString()+"%");
            mTenPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mTwentyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mThirtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mFourtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mFiftyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mSixtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mSeventyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));

        }
        else if (loginregistrationUserprofilemodel.getResult().getCompletion().toString().equals("80")) {

            mCompletionText.setText(loginregistrationUserprofilemodel.getResult().getCompletion().toString()+"%");
            mTenPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mTwentyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mThirtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mFourtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mFiftyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mSixtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mSeventyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mEightyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
        }
        else if (loginregistrationUserprofilemodel.getResult().getCompletion().toString().equals("90")) {

            mCompletionText.setText(loginregistrationUserprofilemodel.getResult().getCompletion().toString()+"%");
            mTenPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mTwentyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mThirtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mFourtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mFiftyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mSixtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mSeventyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mEightyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mNintyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));

        }
        else if (loginregistrationUserprofilemodel.getResult().getCompletion().toString().equals("100")) {

            mCompletionText.setText(loginregistrationUserprofilemodel.getResult().getCompletion().toString()+"%");
            mTenPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mTwentyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mThirtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mFourtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mFiftyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mSixtyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mSeventyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mEightyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mNintyPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));
            mHundredPercent.setBackgroundColor(getResources().getColor(R.color.leader_board_score_color));

        }

    }


}
