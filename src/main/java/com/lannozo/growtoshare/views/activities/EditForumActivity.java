/*
 * Lets the user edit an existing forum post: the form is prefilled from the post passed in the
 * launching intent, a new picture can be taken or picked and uploaded, and the edited fields are
 * then submitted. Photo taps open a Camera/Gallery dialog, which asks for runtime permission if
 * needed and then starts the camera or picker. onActivityResult decodes the returned image, shows
 * it and hands it to the presenter as Base64 for upload. An upload success (pid 18) stores the new
 * file id in fid and on the shared post, and the next submit sends that fid through onEdit. Any
 * other success marks the post as edited and leaves the screen with RESULT_OK.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.lannozo.growtoshare.interfaces.editforum.ForumEditPresenterImpl;
import com.lannozo.growtoshare.interfaces.editforum.IForumEditPresenter;
import com.lannozo.growtoshare.interfaces.editforum.IForumEditView;
import com.lannozo.growtoshare.models.forumfeedlistmodel.Datum;
import com.lannozo.growtoshare.models.forumfeedlistmodel.Image;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;

public class EditForumActivity extends AppCompatActivity implements IForumEditView {
    private Sharedpreferences mPrefs;
    private Dialog dialog;
    private IForumEditPresenter iForumEditPresenter;
    private RadioButton mTypeRadioButton;
    /**
     * File id of the post's image, sent with every edit; replaced by the id returned from a
     * successful image upload.
     */
    private String fid;
    private int selectedId;

    @BindView(R.id.edit_forum_fragment_photo_tv)
    TextView mPhotoTextView;

    @BindView(R.id.edit_forum_fragment_photo_imageview)
    CircleImageView mForumPhoto;

    @BindView(R.id.edit_forum_fragment_submit_tv)
    TextView mSubmitTextView;

    @BindView(R.id.edit_forum_fragment_subject_et)
    EditText mSubjectEditText;

    @BindView(R.id.edit_forum_fragment_write_recpie_et)
    EditText mWriteRecipeEditText;

    @BindView(R.id.radiogroup_edit_forum)
    RadioGroup mRadioGroup;

    @BindView(R.id.edit_forum_recipe_rb)
    RadioButton mRadioReceipe;

    @BindView(R.id.edit_forum_links_rb)
    RadioButton mRadioLinks;

    @BindView(R.id.edit_forum_tips_rb)
    RadioButton mRadioTips;

    @BindView(R.id.edit_forum_topbar)
    Toolbar mToolbar;

    /**
     * Static, so the post stays shared across instances; set from the "model" extra and changed in
     * place on submit and on upload success.
     */
    public static Datum data;

    /**
     * Static, so a picked or captured picture is shown again when the activity is recreated,
     * taking priority over the server image path.
     */
    public static Bitmap editedImage = null;

    /**
     * Set only after a non-upload success; onBackPressed checks it to decide whether to return
     * RESULT_OK.
     */
    private boolean edited = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_forum);
        initialiseView();
    }

    private void initialiseView() {
        // Views must be bound before the toolbar setup and prefill below touch them.
        ButterKnife.bind(this);
        setUpToolbar();
        mPrefs = Sharedpreferences.getUserDataObj(this);
        iForumEditPresenter = new ForumEditPresenterImpl(this);

        // Without the "model" extra nothing is prefilled, and fid stays null.
        if (getIntent().hasExtra("model")) {
            data = (Datum) getIntent().getExtras().get("model");
            fid = String.valueOf(data.getImage().getFid());
            String catogery = data.getCategory().toString();
            // Only these three exact category strings check a button; any other value leaves the
            // group empty, so submit shows the "select Type" toast.
            if (catogery.equals("Recipes")) {
                mRadioReceipe.setChecked(true);
            } else if (catogery.equals("Tips")) {
                mRadioTips.setChecked(true);
            } else if (catogery.equals("Links")) {
                mRadioLinks.setChecked(true);
            }
            mSubjectEditText.setText(data.getTitle().toString());
            mWriteRecipeEditText.setText(data.getBody().toString());

            // A picture chosen earlier in this session wins over the stored one; an empty stored
            // path falls back to the blank placeholder.
            if (editedImage != null) {
                mForumPhoto.setImageBitmap(editedImage);
            } else if (data.getImage().getPath().length() != 0) {
                // The stored path is relative and is appended to the image base URL.
                Picasso.with(this).load(AppConstants.IMAGE_URL + data.getImage().getPath())
                        .error(R.drawable.com_facebook_profile_picture_blank_square)
                        .fit()
                        .centerCrop().into(mForumPhoto);
            } else {
                Picasso.with(this).load(R.drawable.com_facebook_profile_picture_blank_square)
                        .error(R.drawable.com_facebook_profile_picture_blank_square)
                        .fit()
                        .centerCrop().into(mForumPhoto);
            }
        }
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden because the custom toolbar TextView shows "Edit" instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        final TextView mTitle = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        mTitle.setText("Edit");
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.edit_forum_fragment_photo_tv)
    public void onPhotoClick() {
        selectImage();
    }

    @OnClick(R.id.edit_forum_fragment_submit_tv)
    public void onDoneClick() {

        // With no button checked the id is -1, findViewById returns null, and the getText call
        // below throws the NullPointerException handled here. Body and title are already written
        // to the post by then.
        selectedId = mRadioGroup.getCheckedRadioButtonId();
        mTypeRadioButton = (RadioButton) findViewById(selectedId);
        try {
            data.setBody(mWriteRecipeEditText.getText().toString());
            data.setTitle(mSubjectEditText.getText().toString());
            data.setCategory(mTypeRadioButton.getText().toString());
            // The category sent is the checked button's label, e.g. "Tips", the same text used to
            // check it on prefill.
            iForumEditPresenter.onEdit(mPrefs.getUid(),
                    mTypeRadioButton.getText().toString(),
                    mSubjectEditText.getText().toString(),
                    mWriteRecipeEditText.getText().toString(),
                    fid,
                    data.getId());

            Answers.getInstance().logCustom(new CustomEvent("Edit Forum Submit Click"));

        } catch (NullPointerException e) {
            showToastMessage("Please select Type.");
        }

    }

    private void selectImage() {

        // Reuses a shared popup layout: the "work" item becomes Camera, the "home" item becomes
        // Gallery, and the third item and its divider are hidden.
        dialog = new Dialog(EditForumActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_popup);
        dialog.setCancelable(true);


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
                openGallery();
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

    private void openGallery() {

        // From Android 6.0 storage access needs a runtime grant; permission request code 1 is
        // answered in onRequestPermissionsResult, and picker result code 2 in onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, 2);

            } else {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);

            }
        } else {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, 2);
        }


    }

    private void openCamera() {

        // Permission request code 0 is for the camera and activity request code 1 for its result;
        // permission and activity codes are matched separately, so the same numbers do not clash.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.checkPermission(this, Manifest.permission.CAMERA)) {

                Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 1);

            } else {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        0);

            }
        } else {

            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 1);

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the current picture and fid unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // A capture intent without an output URI returns only a small thumbnail Bitmap in
                // the "data" extra.
                final Bitmap bitmap = (Bitmap) data.getExtras().get("data");

                String imageBase64 = Utils.encodeTobase64bitmap(bitmap);

                // The thumbnail is saved to the app's Forum folder and that file path is sent with
                // the upload.
                String imageurl = Utils.createDirectoryandSaveImage(this, "/Grow2Share/Forum/", bitmap).getPath();
                System.out.println("ssssssssss     " + Utils.createDirectoryandSaveImage(this, "/Grow2Share/Forum/", bitmap).getPath());


                if (bitmap != null) {

                    mForumPhoto.setImageBitmap(bitmap);

                } else {

                    Picasso.with(this).load(R.drawable.com_facebook_profile_picture_blank_square)
                            .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                            .error(R.drawable.com_facebook_profile_picture_blank_square)
                            .fit()
                            .centerCrop().into(mForumPhoto);

                }

                // 18 is the pid that onSuccess checks to tell an upload reply from an edit reply.
                iForumEditPresenter.onImageUpload(18, mPrefs.getUid(), imageurl, "3", imageBase64);
                // Cached so initialiseView shows this picture if the activity is rebuilt.
                editedImage = bitmap;

            } else if (requestCode == 2) {

                try {
                    Uri selectedImage = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor c = null;
                    String imagefile = null;
                    Bitmap bitmap = null;
                    try {
                        // Resolves the picked URI to a file path through the MediaStore DATA
                        // column. A null cursor, a null path or a failed decode throws a
                        // NullPointerException, which switches to reading the stream.
                        c = getContentResolver().query(selectedImage, filePath, null, null, null);
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        imagefile = c.getString(columnIndex);
                        c.close();
                        bitmap = BitmapFactory.decodeFile(imagefile);
                        // Halves both sides before upload, e.g. 4000x3000 becomes 2000x1500; the
                        // file is decoded again just to read its size.
                        bitmap = Utils.getResizedBitmap(bitmap, (BitmapFactory.decodeFile(imagefile).getWidth()) / 2, (BitmapFactory.decodeFile(imagefile).getHeight()) / 2);
                    } catch (NullPointerException e) {
                        e.printStackTrace();

                        // No file path available: read the image straight from the content URI
                        InputStream imInputStream = getContentResolver().openInputStream(data.getData());
                        bitmap = BitmapFactory.decodeStream(imInputStream);
                        imInputStream.close();
                        if (bitmap != null)
                            bitmap = Utils.getResizedBitmap(bitmap, (bitmap.getWidth()) / 2, (bitmap.getHeight()) / 2);
                    }


                    System.out.println("/////////////             " + selectedImage);

                    System.out.println("imagefile&&&&&&&&&&&&&" + imagefile);

                    // bitmap may still be null here if the stream could not be decoded; the
                    // placeholder branch below covers the preview.
                    String imageBase64 = Utils.encodeTobase64bitmap(bitmap);

                    if (bitmap != null) {

                        mForumPhoto.setImageBitmap(bitmap);

                    } else {

                        Picasso.with(this).load(R.drawable.com_facebook_profile_picture_blank_square)
                                .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                                .error(R.drawable.com_facebook_profile_picture_blank_square)
                                .fit()
                                .centerCrop().into(mForumPhoto);

                    }


                    iForumEditPresenter.onImageUpload(18, mPrefs.getUid(), imagefile, "3", imageBase64);

                    // Caches the full-size image from the URI rather than the halved copy that was
                    // uploaded.
                    editedImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);

                } catch (Exception e) {
                    e.printStackTrace();

                    showToastMessage("Unable to upload the image.Please try again.");
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Each case re-checks the grant and then repeats the action that was blocked: code 1
        // reopens the gallery and code 0 opens the camera. An empty result array counts as a
        // denial.
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                        photoPickerIntent.setType("image/*");
                        startActivityForResult(photoPickerIntent, 2);
                    }

                } else {
                    Toast.makeText(this, "Permission Denied, You cannot access this component.", Toast.LENGTH_LONG).show();
                }
                // Keeps the storage case from running on into the camera case.
                return;
            }
            case 0: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        startActivityForResult(intent, 1);
                    }

                } else {
                    Toast.makeText(this, "Permission Denied, You cannot access this component.", Toast.LENGTH_LONG).show();
                }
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

    @Override
    public void onSuccess(int pid, String s) {

        // The upload reply carries the new file id as text; Integer.valueOf throws
        // NumberFormatException if it is not a number.
        if (pid == 18) {

            fid = s;
            // Replaces the post's image with one that has only the new fid set, so that post's
            // image path is no longer held.
            Image image = new Image();
            image.setFid(Integer.valueOf(s));
            data.setImage(image);

        } else {

            // Any other pid is the edit reply: the flag is set before onBackPressed so the caller
            // gets RESULT_OK.
            edited = true;
            showToastMessage(s);
            onBackPressed();

        }


    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(this, msg);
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
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(this);
    }

    @Override
    public void onBackPressed() {
        // The flag is cleared once it has been used, and Utils.commented is raised for other
        // screens to read. The result is the same RESULT_OK with an empty intent whether or not
        // "forumpost" was passed.
        if (edited) {
            edited = false;
            Utils.commented = true;
            Intent intent = new Intent();
            if (getIntent().hasExtra("forumpost")) {
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
        // Runs even after finish() in the edited case, and alone otherwise, so an unedited exit
        // returns the default result.
        super.onBackPressed();
    }
}
