/*
 * Lets a user create a produce listing or edit an existing one by gathering a category, a
 * location, a description, an availability choice and a photo, then passing them to the presenter.
 * Form state survives trips to other screens through static fields on Utils and ids stored in
 * Sharedpreferences. onCatogeryClick saves the form before opening the category screen, and
 * initializeViews restores it when the activity is started again with a "CatogeryName" extra. A
 * photo from the camera or gallery is shown, base64-encoded and uploaded right away. Submissions
 * go out through makeApiCall or makeEditApiCall, and results come back through the
 * IPostProduceView callbacks, where onSuccess branches on a numeric id.
 */
package com.lannozo.growtoshare.views.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.interfaces.postproduce.IPostProducePresenter;
import com.lannozo.growtoshare.interfaces.postproduce.IPostProduceView;
import com.lannozo.growtoshare.interfaces.postproduce.PostProducePresenterImpl;
import com.lannozo.growtoshare.models.getproduce.GetProduceModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class PostProduceActivity extends AppCompatActivity implements IPostProduceView {

    /**
     * Built in initializeViews with this activity as its view, so it is null until onCreate has
     * run.
     */
    IPostProducePresenter iPostProducePresenter;
    Sharedpreferences mSharedpreferences;
    /**
     * Radio button looked up from the group's checked id. It is null when no option is checked,
     * because the group then reports -1 and findViewById(-1) finds no view. Callers rely on the
     * resulting NullPointerException to detect a missing choice.
     */
    RadioButton mAvialability;
    int selectedId;


    /**
     * Request codes for startActivityForResult, told apart in onActivityResult. Permission
     * requests use their own codes, 0 and 1, in onRequestPermissionsResult.
     */
    private static final int CHOOSE_LOCATION = 10;
    private static final int GALLERY = 20;
    private static final int CAMERA = 30;

    @BindView(R.id.post_produce_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.post_produce_fab)
    FloatingActionButton mCameraFloatingActionButton;

    @BindView(R.id.post_produce_category_spinner)
    TextView mCategorySpinner;

    @BindView(R.id.post_produce_location_spinner)
    TextView mLocationSpinner;

    @BindView(R.id.post_produce_description_et)
    EditText mDescriptionEditText;

    @BindView(R.id.post_produce_done_tv)
    TextView mDoneTextView;

    @BindView(R.id.post_produce_main_iv)
    ImageView mTitleImageView;

    @BindView(R.id.radiogroup)
    RadioGroup mRadioGroup;

    @BindView(R.id.radio_avilable)
    RadioButton mRadioAvilable;

    @BindView(R.id.radio_unavilable)
    RadioButton mRadioUnavilable;


    /**
     * Kept as a field so the anonymous click listeners in selectImage can dismiss it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initializeViews, because ButterKnife.bind resolves the
        // @BindView fields against the content view.
        setContentView(R.layout.activity_post_produce);
        initializeViews();
        setUpToolbar();
    }

    private void initializeViews() {
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("Share your Produce Screen"));
        mSharedpreferences = Sharedpreferences.getUserDataObj(PostProduceActivity.this);
        iPostProducePresenter = new PostProducePresenterImpl(this);
        // Clears any stored image file id, so a new post does not carry the id of an image
        // uploaded earlier.
        if(getIntent().hasExtra("FromMyActivity")){
            mSharedpreferences.setPostProduceFileId(0);
        }
        // This branch runs only on a return from category selection. It reads back the snapshot
        // taken in onCatogeryClick. The category text from the extra is set first and is then
        // replaced by Utils.mPostProduceCatogery whenever that field is non-null.
        if (getIntent().hasExtra("CatogeryName")) {

            if (getIntent().getExtras().get("CatogeryName") != null) {
                mCategorySpinner.setText(getIntent().getExtras().get("CatogeryName").toString());
            }

            if (Utils.mPostProduceAddress != null) {
                forLongAddres(mLocationSpinner, Utils.mPostProduceAddress);
            }

            if (Utils.mPostProduceDescription != null) {
                mDescriptionEditText.setText(Utils.mPostProduceDescription);
            }

            if (Utils.mPostProduceCatogery != null) {
                mCategorySpinner.setText(Utils.mPostProduceCatogery);
            }

            if (Utils.mPostProduceImage != null) {
                mTitleImageView.setImageBitmap(Utils.mPostProduceImage);
            }

            if (Utils.mPostProduceAvailabilty != null) {
                // Any stored value other than "Available", including an empty string, checks the
                // Unavailable button.
                if (Utils.mPostProduceAvailabilty.equals("Available"))
                    mRadioAvilable.setChecked(true);
                else
                    mRadioUnavilable.setChecked(true);
            }
        }
        // Runs after the restore, so values from an edit model override any restored snapshot.
        autoFillTheFields();
    }

    /**
     * Fills the form from one entry of a GetProduceModel passed in the intent for editing.
     * Category, subcategory and image file id go to Sharedpreferences, and latitude, longitude and
     * produce id go to static Utils fields. makeEditApiCall later reads all of these back, so this
     * method must run before an edit is submitted.
     */
    private void autoFillTheFields() {
        if (getIntent().hasExtra("getproducemodel")) {
            if (getIntent().getExtras().get("getproducemodel") != null) {
                // The "position" extra must be present whenever the model is, or the unboxing cast
                // fails.
                int position = (int) getIntent().getExtras().get("position");
                GetProduceModel getProduceModel = (GetProduceModel) getIntent().getExtras().getSerializable("getproducemodel");
                try {
                    Geocoder mGeocoder = new Geocoder(PostProduceActivity.this, Locale.getDefault());
                    String fullAddress = null;
                    // Asks for at most one result. An empty list makes get(0) throw
                    // IndexOutOfBoundsException, and a geocoder failure throws IOException; both
                    // are caught, and the location label simply keeps its current text.
                    Address address = mGeocoder.getFromLocation(getProduceModel.getResult().get(position).getLatitude(), getProduceModel.getResult().get(position).getLongitude(), 1).get(0);
                    fullAddress = address.getAddressLine(0);
                    forLongAddres(mLocationSpinner, fullAddress);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    showToastMessage("");
                } catch (IOException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                // These assignments run whether or not geocoding succeeded.
                mSharedpreferences.setCatogerid(getProduceModel.getResult().get(position).getCatId().toString());
                mSharedpreferences.setSubcatogeryid(getProduceModel.getResult().get(position).getSubCatId().toString());
                mSharedpreferences.setPostProduceFileId(getProduceModel.getResult().get(position).getImage().getFid());
                Utils.mPostProduceLat = getProduceModel.getResult().get(position).getLatitude();
                Utils.mPostProduceLong = getProduceModel.getResult().get(position).getLongitude();
                Utils.produceId = getProduceModel.getResult().get(position).getPid().toString();
                mDescriptionEditText.setText(getProduceModel.getResult().get(position).getBody().toString());
                mCategorySpinner.setText(getProduceModel.getResult().get(position).getSubCat().toString());
                // A status of 0 checks Unavailable. Any other value checks Available.
                if (getProduceModel.getResult().get(position).getStatus() == 0)
                {
                    mRadioUnavilable.setChecked(true);
                }
                else
                {
                    mRadioAvilable.setChecked(true);
                }

                // A non-empty url is appended to AppConstants.IMAGE_URL. An empty one shows the
                // blank placeholder drawable instead.
                if (getProduceModel.getResult().get(position).getImage().getUrl().toString().length() != 0) {
                    Picasso.with(PostProduceActivity.this)
                            .load(AppConstants.IMAGE_URL + getProduceModel.getResult().get(position).getImage().getUrl().toString())
                            .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                            .error(R.drawable.com_facebook_profile_picture_blank_square)
                            .fit()
                            .centerCrop()
                            .into(mTitleImageView);

                } else {
                    Picasso.with(PostProduceActivity.this).load(R.drawable.com_facebook_profile_picture_blank_square)
                            .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                            .error(R.drawable.com_facebook_profile_picture_blank_square)
                            .fit()
                            .centerCrop()
                            .into(mTitleImageView);
                }
            }
        }

    }

    /**
     * Turns off the default action bar title and writes into a custom title view inside the
     * toolbar. The toolbar's left image acts as a back button.
     */
    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTitleTextView = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        mTitleTextView.setText("Share Your Produce");

        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Saves the current form into static Utils fields before it leaves for FilterActivity, so
     * initializeViews can rebuild the form when this activity is started again.
     */
    @OnClick(R.id.post_produce_category_spinner)
    public void onCatogeryClick() {

        if (((BitmapDrawable) mTitleImageView.getDrawable()).getBitmap() != null) {
            Utils.mPostProduceImage = (((BitmapDrawable) mTitleImageView.getDrawable()).getBitmap());
        }

        Utils.mPostProduceAddress = mLocationSpinner.getText().toString();
        Utils.mPostProduceDescription = mDescriptionEditText.getText().toString();
        Utils.mPostProduceCatogery = mCategorySpinner.getText().toString();

        // With nothing checked, mAvialability becomes null. The NullPointerException from getText
        // is caught, and the saved availability is left as it was.
        selectedId = mRadioGroup.getCheckedRadioButtonId();
        mAvialability = (RadioButton) findViewById(selectedId);

        try {
            if (mAvialability.getText().toString() != null) {
                Utils.mPostProduceAvailabilty = String.valueOf(mAvialability.getText());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(PostProduceActivity.this, FilterActivity.class);
        intent.putExtra("PostProduce", "PostProduce");
        startActivity(intent);
    }

    @OnClick(R.id.post_produce_location_spinner)
    public void onChooseLocationClick() {
        Intent intent = new Intent(PostProduceActivity.this, DetectLocationActivity.class);
        intent.putExtra("PostProduce", "PostProduce");
        // The chosen address returns in onActivityResult under CHOOSE_LOCATION as the "address"
        // extra.
        startActivityForResult(intent, CHOOSE_LOCATION);
    }

    @OnClick(R.id.post_produce_done_tv)
    public void onDoneClick() {
        Answers.getInstance().logCustom(new CustomEvent("Share your Produce" + " " + "Submit Click"));

        // Reads the checked button again so the submit call sees the user's current choice.
        selectedId = mRadioGroup.getCheckedRadioButtonId();
        mAvialability = (RadioButton) findViewById(selectedId);

        if (Utils.editProduce) {
            makeEditApiCall();
            // Clears the flag after the edit call, so the next submission from this screen is sent
            // as a new post.
            Utils.editProduce = false;
        } else {
            makeApiCall();
        }
    }

    @OnClick(R.id.post_produce_fab)
    public void onCameraClick() {
        selectImage();
    }

    /**
     * Posts only when category, location and description text are all non-empty. Availability is
     * sent as "1" when the checked button reads "Available" and as "0" otherwise. Coordinates come
     * from the Utils fields, and the image file id comes from Sharedpreferences.
     */
    public void makeApiCall() {
        if (!mCategorySpinner.getText().toString().isEmpty() && !mLocationSpinner.getText().toString().isEmpty() && !mDescriptionEditText.getText().toString().isEmpty()) {

            try {
                // A null mAvialability, meaning no option is checked, throws here and ends in the
                // availability toast below.
                if (mAvialability.getText().equals("Available")) {
                    iPostProducePresenter.onPostProduce(mSharedpreferences.getUid(), mDescriptionEditText.getText().toString(), mSharedpreferences.getCatogerid(), mSharedpreferences.getSubcatogeryid(), mSharedpreferences.getPostProduceFileId(), Utils.mPostProduceLat, Utils.mPostProduceLong, "1");
                } else {
                    iPostProducePresenter.onPostProduce(mSharedpreferences.getUid(), mDescriptionEditText.getText().toString(), mSharedpreferences.getCatogerid(), mSharedpreferences.getSubcatogeryid(), mSharedpreferences.getPostProduceFileId(), Utils.mPostProduceLat, Utils.mPostProduceLong, "0");
                }
            } catch (NullPointerException e) {
                showToastMessage("Please select availability.");
            }
        } else {
            showToastMessage("Please add all fields");
        }

    }

    /**
     * Sends the same fields as makeApiCall plus Utils.produceId, which autoFillTheFields set. It
     * does not check for empty fields; only a missing availability choice is caught.
     */
    public void makeEditApiCall() {
        try {
            if (mAvialability.getText().equals("Available")) {
                iPostProducePresenter.onEditProduce(mSharedpreferences.getUid(), mDescriptionEditText.getText().toString(), mSharedpreferences.getCatogerid(), mSharedpreferences.getSubcatogeryid(), mSharedpreferences.getPostProduceFileId(), Utils.mPostProduceLat, Utils.mPostProduceLong, Utils.produceId, "1");
            } else {
                iPostProducePresenter.onEditProduce(mSharedpreferences.getUid(), mDescriptionEditText.getText().toString(), mSharedpreferences.getCatogerid(), mSharedpreferences.getSubcatogeryid(), mSharedpreferences.getPostProduceFileId(), Utils.mPostProduceLat, Utils.mPostProduceLong, Utils.produceId, "0");
            }
        } catch (NullPointerException e) {
            showToastMessage("Please select availability.");
        }
    }

    /**
     * Reuses the generic dialog_popup layout. It hides the third option and its divider line, then
     * relabels the remaining two entries as Camera and Gallery. Each entry dismisses the dialog
     * before it starts its picker.
     */
    private void selectImage() {
        hideProgress();
        TextView mWorkTextView, mHomeTextView, mOthersTextView;
        ImageView mLineImageView;
        dialog = new Dialog(PostProduceActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_popup);
        dialog.setCancelable(true);

        mWorkTextView = (TextView) dialog.findViewById(R.id.location_add_work_tv);
        mHomeTextView = (TextView) dialog.findViewById(R.id.location_add_home_tv);
        mOthersTextView = (TextView) dialog.findViewById(R.id.location_add_others_tv);
        mLineImageView = (ImageView) dialog.findViewById(R.id.line_iv);

        mOthersTextView.setVisibility(View.GONE);
        mLineImageView.setVisibility(View.GONE);
        mWorkTextView.setText("Camera");
        mHomeTextView.setText("Gallery");

        mHomeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openGallery();
            }
        });
        mWorkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openCamera();
            }
        });

        dialog.show();

    }

    /**
     * On API 23 and above, storage read access is checked at run time. When it is missing, a
     * request is made with code 1, and onRequestPermissionsResult opens the picker once access is
     * granted. Below API 23 the picker opens directly.
     */
    private void openGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){


            if (Utils.checkPermission(PostProduceActivity.this,android.Manifest.permission.READ_EXTERNAL_STORAGE)){
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, GALLERY);
            }else{
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }else {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, GALLERY);
        }
    }

    /**
     * Mirrors openGallery for the camera, using permission request code 0 and result code CAMERA.
     */
    private void openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (Utils.checkPermission(PostProduceActivity.this,android.Manifest.permission.CAMERA)){
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, CAMERA);
            }else{
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
            }
        }else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the form keeps its current image and
        // address.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA) {
                // The capture intent returns only a small thumbnail bitmap in the "data" extra.
                // That thumbnail is what gets encoded, saved and uploaded.
                Bitmap bm = (Bitmap) data.getExtras().get("data");
                String encodedImage = Utils.encodeTobase64bitmap(bm);
                String imagepath = (Utils.createDirectoryandSaveImage(PostProduceActivity.this, "/Grow2Share/YourProduce/", bm).getPath());

                if (bm!= null) {
                    mTitleImageView.setImageBitmap(bm);

                } else {
                    Picasso.with(PostProduceActivity.this).load(R.drawable.com_facebook_profile_picture_blank_square)
                            .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                            .error(R.drawable.com_facebook_profile_picture_blank_square)
                            .fit()
                            .centerCrop()
                            .into(mTitleImageView);
                }
                // Uploads with the same 18 that onSuccess checks for. The saved file path and the
                // base64 text are passed together.
                iPostProducePresenter.onImageUpload(18, mSharedpreferences.getUid(), imagepath, "2", encodedImage);
            } else if (requestCode == GALLERY) {

                try {
                    Bitmap bm = null;

                    // Turns the content Uri into a file path through the MediaStore DATA column. A
                    // null cursor, a null path or a file that will not decode leads to a
                    // NullPointerException, either at the cursor or at bm.getWidth, and that sends
                    // control to the stream fallback below.
                    Uri selectedImage = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    String imagepath = null;
                    // When no file path can be resolved, decode the image from its content stream instead
                    try {
                        Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        imagepath = c.getString(columnIndex);
                        c.close();
                        bm = BitmapFactory.decodeFile(imagepath);
                        // Halves both sides with integer division. For example, 4000x3000 becomes
                        // 2000x1500, and an odd width of 1001 becomes 500.
                        bm=Utils.getResizedBitmap(bm,bm.getWidth()/2,bm.getHeight()/2);

                    }catch (NullPointerException e) {
                    e.printStackTrace();
                    // openInputStream can throw FileNotFoundException. The outer catch handles it
                    // and shows the retry toast.
                    InputStream imInputStream = getContentResolver().openInputStream(data.getData());
                    Bitmap imageBitmap = BitmapFactory.decodeStream(imInputStream);
                    if (imageBitmap != null) {
                        bm=Utils.getResizedBitmap(imageBitmap, imageBitmap.getWidth()/2, imageBitmap.getHeight()/2);
                    }
                    }

                    System.out.println("/////////////             "+selectedImage);
                    System.out.println("imagefile&&&&&&&&&&&&&"+imagepath);
                    // bm can still be null here if the stream did not decode. In that case the
                    // placeholder is shown, and the upload is still attempted.
                    String encodedImage = Utils.encodeTobase64bitmap(bm);

                    if (bm!= null) {

                        mTitleImageView.setImageBitmap(bm);

                    } else {
                        Picasso.with(PostProduceActivity.this).load(R.drawable.com_facebook_profile_picture_blank_square)
                                .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                                .error(R.drawable.com_facebook_profile_picture_blank_square)
                                .fit()
                                .centerCrop()
                                .into(mTitleImageView);
                    }
                    iPostProducePresenter.onImageUpload(18, mSharedpreferences.getUid(), imagepath, "2", encodedImage);

                } catch (Exception e) {
                    e.printStackTrace();
                    showToastMessage("Unable to upload the image.Please try again.");
                }

            } else if (requestCode == CHOOSE_LOCATION) {
                // Only the shortened address text is shown. The full string is not stored here.
                String address = data.getStringExtra("address");
                forLongAddres(mLocationSpinner, address);
            }
        }
    }


    @Override
    public void onError(String error) {
        showToastMessage(error);
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onException(String message) {

    }

    /**
     * The id selects the follow-up. 20 is treated as a completed new post: the form is reset and
     * MyPostActivity opens. 26 is treated as a completed edit and returns to the previous screen.
     * 18 follows the image upload.
     */
    @Override
    public void onSuccess(int pid, String success) {
        if (pid == 20) {
            mDescriptionEditText.getText().clear();
            // Restores the placeholder labels. These are non-empty, so on their own they pass the
            // empty-field check in makeApiCall.
            mCategorySpinner.setText("Catogery");
            mLocationSpinner.setText("Choose your location");
            mTitleImageView.setImageResource(R.drawable.post_ur_produse_screen_image);
            mRadioAvilable.setChecked(false);
            mRadioUnavilable.setChecked(false);
            // Clears the stored image id so the next post starts without an image.
            mSharedpreferences.setPostProduceFileId(0);
            showToastMessage("Produce added successfully.");

            Intent intent = new Intent(PostProduceActivity.this, MyPostActivity.class);
            startActivity(intent);
        }
        if (pid == 26) {

            showToastMessage("Produce edited successfully.");
            mSharedpreferences.setPostProduceFileId(0);
            onBackPressed();
        }
        if (pid == 18) {
            System.out.println("----------        "+success);

            // Re-applies the toolbar title and back listener.
            setUpToolbar();

        }
    }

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

    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * Codes 0 and 1 match the requests made in openCamera and openGallery. An empty grantResults
     * array, which Android delivers when the request is interrupted, is treated as a denial. The
     * permission is checked again before the picker is launched.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    {
                        startActivityForResult(intent, CAMERA);
                    }

                } else {
                    Toast.makeText(this, "Permission Denied, You cannot access this component.", Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                        photoPickerIntent.setType("image/*");
                        startActivityForResult(photoPickerIntent, GALLERY);
                    }

                } else {
                    Toast.makeText(this, "Permission Denied, You cannot access this component.", Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shortens an address for display. Text longer than 34 characters keeps its first 35
     * characters followed by "....", so a 40-character address becomes 39 characters long. Text of
     * exactly 34 characters is shown unchanged. The address must be non-null, because length() is
     * called on it.
     */
    public void forLongAddres(TextView view,String mAddress){
        if (mAddress.length() > 34) {
            String sub = mAddress.substring(0, 35);
            sub = sub + "....";
            view.setText(sub);

        } else {
            view.setText(mAddress);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
