/*
 * Collects a forum post (a type chosen in a radio group, a subject and a body) plus an optional
 * picture from the camera or gallery, and hands both to an upload presenter. The picture path runs
 * from onPhotoClick to selectImage, then to openCamera or openGallery. On API 23+ these first
 * check or request a permission, and onActivityResult then decodes, base64-encodes and uploads the
 * bitmap with pid 18. onSuccess stores the string returned for pid 18 in fid, which onSubmitClick
 * later sends with onPostForum. Any other success clears the form and drops fid. homeActivity, set
 * in onCreate, is the context for nearly every call, so onCreate must run before any click or
 * callback.
 */
package com.lannozo.growtoshare.views.fragments;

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
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.interfaces.uploadforum.IUploadForumPresenter;
import com.lannozo.growtoshare.interfaces.uploadforum.IUploadForumView;
import com.lannozo.growtoshare.interfaces.uploadforum.UploadForumPresenterImpl;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.HomeActivity;
import com.lannozo.growtoshare.views.activities.PostProduceActivity;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * This class contains the methods responsible for all the functionalities like getting the details from UI which is done by filling the form that can be posted to the forum on the server,
 * can upload image from gallery / Camera
 */

public class ShareFragment extends Fragment implements IUploadForumView {

    /**
     * Host activity cast in onCreate; hosting this fragment in any other activity fails with
     * ClassCastException there.
     */
    HomeActivity homeActivity;
    /**
     * Presenter built with this fragment as its view, so its results come back through the
     * IUploadForumView methods below.
     */
    IUploadForumPresenter iUploadForumPresenter;
    @BindView(R.id.myactivities_fragment_post_produce_tv)
    TextView mPostProduceTextView;
    @BindView(R.id.myactivities_fragment_photo_tv)
    TextView mPhotoTextView;
    @BindView(R.id.myactivities_fragment_subject_et)
    EditText mSubjectEditText;
    @BindView(R.id.myactivities_fragment_write_recpie_et)
    EditText mWriteRecipeEditText;
    @BindView(R.id.myactivities_fragment_submit_tv)
    TextView mSubmitTextView;
    @BindView(R.id.myactivities_fragment_photo_imageview)
    CircleImageView mForumPhoto;
    @BindView(R.id.radiogroup_myactivity)
    RadioGroup mRadioGroup;
    @BindView(R.id.myactivities_recipe_rb)
    RadioButton mRadioReceipe;
    @BindView(R.id.myactivities_links_rb)
    RadioButton mRadioLinks;
    @BindView(R.id.myactivities_tips_rb)
    RadioButton mRadioUnavilableTips;
    @BindView(R.id.main_layout_share)
    FrameLayout mainLayoutShare;
    Unbinder unbinder;
    Sharedpreferences mSharedpreferences;
    /**
     * Kept as a field so the camera and gallery click listeners can dismiss the popup they belong
     * to.
     */
    Dialog dialog;
    RadioButton mTypeRadioButton;
    int selectedId;
    /**
     * Id returned by the last image upload and attached to the next post; null until an image
     * upload succeeds and reset to null after a post succeeds.
     */
    private String fid;
    /**
     * True for two seconds after a back press, so a second press inside that window closes the
     * activity.
     */
    private boolean doublePress = false;


    /**
     * Instantiates a new Share fragment.
     */
    public ShareFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because onCreate runs after the fragment is attached.
        homeActivity = (HomeActivity) getActivity();
        iUploadForumPresenter = new UploadForumPresenterImpl(this);
        // User data store; its uid is sent with both image uploads and forum posts.
        mSharedpreferences = Sharedpreferences.getUserDataObj(homeActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);

        // Binding must happen before the listeners below, since they dereference the bound radio
        // buttons and text fields.
        unbinder = ButterKnife.bind(this, view);
        Answers.getInstance().logCustom(new CustomEvent("Share Screen"));


        // Only the hint changes with the type; the links type asks for URLs, while the recipe and
        // tips types share one general hint.
        mRadioLinks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    mWriteRecipeEditText.setHint("Post only links starts with www, http, https");
                }
            }
        });


        mRadioReceipe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    mWriteRecipeEditText.setHint("Write your Recipes,Tips,Links and Knowledge ");
                }
            }
        });

        mRadioUnavilableTips.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    mWriteRecipeEditText.setHint("Write your Recipes,Tips,Links and Knowledge ");
                }
            }
        });
        return view;

    }

    /**
     * Called when the post produce button is clicked; opens the post produce screen.
     */
    @OnClick(R.id.myactivities_fragment_post_produce_tv)
    public void onPostProduceClick() {
        // Opens the produce posting screen from the host activity, passing a marker extra that
        // names this screen as the source.
        Intent intent = new Intent(homeActivity, PostProduceActivity.class);
        intent.putExtra("FromMyActivity", "MyActivity");
        homeActivity.startActivity(intent);

        Answers.getInstance().logCustom(new CustomEvent("Share Your Produce Button Click(Share)"));

    }

    /**
     * calls when photo method called.
     */
    @OnClick(R.id.myactivities_fragment_photo_tv)
    public void onPhotoClick() {

        selectImage();
    }

    /**
     * Called when the submit button is clicked; posts the forum entry.
     */
    @OnClick(R.id.myactivities_fragment_submit_tv)
    public void onSubmitClick() {

        //get selected radio button from radioGroup
        selectedId = mRadioGroup.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        mTypeRadioButton = (RadioButton) homeActivity.findViewById(selectedId);
        // When no type is checked, getCheckedRadioButtonId gives -1, findViewById finds nothing,
        // and mTypeRadioButton.getText throws the NullPointerException caught below. The field
        // check runs first, so empty fields are reported before a missing type.
        try {
            if (mSubjectEditText.getText().toString().length() != 0 && mWriteRecipeEditText.getText().toString().length() != 0) {
                Answers.getInstance().logCustom(new CustomEvent("Forum Submit Click(Share)"));
                // The checked button's visible label is sent as the post type; fid is null when no
                // image was uploaded.
                iUploadForumPresenter.onPostForum(mSharedpreferences.getUid(), mTypeRadioButton.getText().toString(), mSubjectEditText.getText().toString(), mWriteRecipeEditText.getText().toString(), fid);
            } else {
                showToastMessage("Please fill all the fields.");
            }
        } catch (NullPointerException e) {
            // Display error message if no radio button is selected to let user know
            showToastMessage("Please select Type.");
        }
    }

    /**
     * Reuses a generic three-row popup: the first row is relabelled Camera and the second Gallery,
     * and the third row and its divider are hidden.
     */
    private void selectImage() {
        //show a dialog to choose between camera and gallery
        dialog = new Dialog(homeActivity);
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
        dialog.show();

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
    }


    /**
     * Permission request code 1 and result code 2 belong to the gallery;
     * onRequestPermissionsResult matches code 1 to reopen the picker once access is granted.
     */
    private void openGallery() {
        //open gallery for choosing image
        if (Build.VERSION.SDK_INT >= 23) {
            boolean permission = Utils.checkPermission(homeActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
            //if permission is not obtain first time it shows permission dialog to allow
            if (permission) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, 2);

            } else {
                ActivityCompat.requestPermissions(homeActivity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        }
        //if version is below Marshmallow directly open image
        else {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, 2);
        }
    }

    /**
     * Permission request code 0 and result code 1 belong to the camera, so the two flows never
     * share a code within the same callback.
     */
    private void openCamera() {
        //open camera for capturing image
        if (Build.VERSION.SDK_INT >= 23) {
            boolean permission = Utils.checkPermission(homeActivity, Manifest.permission.CAMERA);
            //if permission is not obtain first time it shows permission dialog to allow
            if (permission) {
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 1);

            } else {
                ActivityCompat.requestPermissions(homeActivity,
                        new String[]{Manifest.permission.CAMERA},
                        0);
            }
        } else {
            //if version is below Marshmallow directly open image
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Only RESULT_OK is handled; a cancelled camera or picker leaves the current photo and fid
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //checking which option is selected & getting accordingly converting to base64 & getting imageurl
        if (resultCode == Activity.RESULT_OK) {
            // ACTION_IMAGE_CAPTURE is started without an output file, so the camera returns only a
            // small thumbnail bitmap in the "data" extra.
            if (requestCode == 1) {
                Bitmap thumbnail = null;
                thumbnail = (Bitmap) data.getExtras().get("data");
                String encodedImage = Utils.encodeTobase64bitmap(thumbnail);
                // The thumbnail is saved under /Grow2Share/Forum/ via Utils, and that file path
                // travels with the upload alongside the base64 data.
                String imagepath = Utils.createDirectoryandSaveImage(homeActivity, "/Grow2Share/Forum/", thumbnail).getPath();
                System.out.println("ssssssssss     " + Utils.createDirectoryandSaveImage(homeActivity, "/Grow2Share/Forum/", thumbnail).getPath());
                // Shows the captured bitmap as a preview, or the attach-button drawable when no
                // bitmap came back.
                if (thumbnail != null) {
                    mForumPhoto.setImageBitmap(thumbnail);
                } else {
                    //set image to default image if image is not obtained
                    Picasso.with(homeActivity).load(R.drawable.attach_button)
                            .placeholder(R.drawable.attach_button)
                            .error(R.drawable.attach_button)
                            .into(mForumPhoto);
                }
                // 18 is the pid that onSuccess treats as an image upload; its response string
                // becomes fid.
                iUploadForumPresenter.onImageUpload(18, mSharedpreferences.getUid(), imagepath, "3", encodedImage);


            } else if (requestCode == 2) {
                try {
                    //get Url of Image
                    Uri selectedImage = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};

                    String picturePath = null;
                    Bitmap gallrybitmap = null;
                    // A null cursor, a missing path or a file that decodes to null all surface as
                    // a NullPointerException, which switches to the stream fallback below.
                    try {
                        Cursor c = homeActivity.getContentResolver().query(selectedImage, filePath, null, null, null);
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        picturePath = c.getString(columnIndex);
                        c.close();

                        // Decodes the file and halves both sides, so a 4000x3000 photo becomes
                        // 2000x1500 before encoding.
                        gallrybitmap = Utils.getResizedBitmap(BitmapFactory.decodeFile(picturePath), BitmapFactory.decodeFile(picturePath).getWidth() / 2, BitmapFactory.decodeFile(picturePath).getHeight() / 2);

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        gallrybitmap = null;

                        // Fallback reads the picked URI through the content resolver, which works
                        // without a file path; picturePath may then still be null when it is
                        // uploaded.
                        InputStream imInputStream = homeActivity.getContentResolver().openInputStream(data.getData());
                        //Get bitmap
                        Bitmap bi = BitmapFactory.decodeStream(imInputStream);
                        imInputStream.close();
                        // A stream that decodes to null leaves gallrybitmap null, so the default
                        // drawable is shown below.
                        if (bi != null) {
                            gallrybitmap = Utils.getResizedBitmap(bi, bi.getWidth() / 2, bi.getHeight() / 2);
                        }
                    }

                    System.out.println("/////////////             " + selectedImage);
                    System.out.println("imagefile&&&&&&&&&&&&&" + picturePath);

                    // Encoding runs before the null check, so the encoder may receive a null
                    // bitmap.
                    String encodedImage = Utils.encodeTobase64bitmap(gallrybitmap);

                    if (gallrybitmap != null) {
                        mForumPhoto.setImageBitmap(gallrybitmap);
                    } else {
                        //set image to default image if image is not obtained
                        Picasso.with(homeActivity).load(R.drawable.attach_button)
                                .placeholder(R.drawable.attach_button)
                                .error(R.drawable.attach_button)
                                .into(mForumPhoto);
                    }

                    //upload the selected image
                    try {
                        // Only OutOfMemoryError is caught around the upload itself; other failures
                        // in this branch fall to the outer handler.
                        iUploadForumPresenter.onImageUpload(18, mSharedpreferences.getUid(), picturePath, "3", encodedImage);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        showToastMessage("Please try after some time");
                    }
                } catch (Exception e) {

                    // Covers the IOException from opening or closing the stream and any other
                    // failure while decoding the gallery image.
                    e.printStackTrace();
                    showToastMessage("Unable to upload the image");
                }

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes match the requests made in openCamera (0) and openGallery (1); an empty
        // grantResults, as when the request is interrupted, counts as denied.
        switch (requestCode) {
            case 0: {
                //result while selecting to allow for opening camera or denying to open camera
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is checked again before launching so that startActivityForResult
                    // runs only while the camera permission is actually held.
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);

                    //Make sure we have permission available to prevent from crashing
                    if (ActivityCompat.checkSelfPermission(homeActivity, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        startActivityForResult(intent, 1);
                    }
                } else {
                    Toast.makeText(homeActivity, "Permission Denied, You cannot access this component.", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 1:

                //result while selecting to allow for opening Gallery or denying to open Gallery
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    //Make sure we have permission available to prevent from crashing
                    if (ActivityCompat.checkSelfPermission(homeActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {

                        // Same picker intent as openGallery, so a granted request continues
                        // straight into the result-code-2 branch of onActivityResult.
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                        photoPickerIntent.setType("image/*");
                        startActivityForResult(photoPickerIntent, 2);
                    }
                } else {
                    Toast.makeText(homeActivity, "Permission Denied, You cannot access this component.", Toast.LENGTH_LONG).show();
                }
                return;
        }

    }


    @Override
    public void onDetach() {
        super.onDetach();
        // reset the support library's child fragment manager so it is not reused after detaching
        try {
            // If the support library has no field by this name, the NoSuchFieldException is
            // rethrown unchecked and detaching crashes.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * The progress, toast and network callbacks all delegate to Utils or NetworkStatus with the
     * host activity as context.
     */
    @Override
    public void showProgress() {
        Utils.showProgress(homeActivity);
    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(homeActivity);
    }

    @Override
    public void showToastMessage(String msg) {
        //toast to display server error or success
        Utils.showToast(homeActivity, msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(homeActivity);
    }

    @Override
    public void onError(String error) {
        // String errors from the presenter are shown to the user as a toast.
        showToastMessage(error);

    }

    /**
     * Throwable errors are ignored here, so nothing is shown to the user for them.
     */
    @Override
    public void onError(Throwable t) {

    }

    /**
     * Exception messages from the presenter are likewise ignored.
     */
    @Override
    public void onException(String message) {

    }


    @Override
    public void onSuccess(int pid, String success) {
        // pid 18 is the image upload, which returns the id to attach to the forum post
        if (pid == 18) {
            fid = success;
        } else {
            // Any pid other than 18 is treated as a finished post. Clearing fid stops the next
            // post from reusing the old image, and the fields, photo and type are reset.
            fid = null;
            showToastMessage(success);
            mSubjectEditText.getText().clear();
            mWriteRecipeEditText.getText().clear();
            mForumPhoto.setImageResource(R.drawable.attach_button);
            mRadioGroup.clearCheck();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // The fragment's root view must be focusable and focused to receive key events, or the
            // back-key listener never fires.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Acting only on ACTION_UP counts each physical press once. Other keys return
                    // false and keep their normal handling.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        System.out.println("aaaaaaaaaaaaaaaaaaa");
                        // Trace: a press at t=0 sets the flag, which clears at t=2000. A second
                        // press at t=1000 sees the flag and schedules finish() for t=1800, while
                        // still toasting and arming another two-second reset.
                        if (doublePress) {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    doublePress = false;
                                    getActivity().finish();
                                }
                            }, 800);
                        }
                        doublePress = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doublePress = false;
                            }
                        }, 2000);
                        Toast.makeText(getActivity(), "Double press back button to exit.", Toast.LENGTH_SHORT).show();
                        // Returning true consumes the back press, so the activity's default back
                        // behaviour does not run.
                        return true;
                    } else {
                        System.out.println("aaaaaaaaaaaaaaaaaaa666666666666666666");
                        return false;
                    }
                }
            });


        } catch (Exception e) {
            // Catches failures such as getView() returning null when the fragment has no view; the
            // error is only logged.
            e.printStackTrace();
        }
    }
}
