/*
 * Shows the profile data passed in the launching Intent under "modeldata" in editable fields, and
 * sends the edited values to a user-profile presenter when Done is tapped. The activity is the
 * presenter's view: the presenter calls back into it to show or hide progress, report errors and
 * report a successful update. On success, it sets a static flag in Utils and goes back to the
 * previous screen. It also hides the change-password link for social-media logins and hides the
 * keyboard when a touch lands outside the focused field.
 */
package com.lannozo.growtoshare.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.interfaces.userprofile.IUserProfilePresenter;
import com.lannozo.growtoshare.interfaces.userprofile.IUserProfileView;
import com.lannozo.growtoshare.interfaces.userprofile.UserProfilePresenterImpl;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LoginRegistrationUserProfileModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class EditProfileActivity extends AppCompatActivity implements IUserProfileView {

    // view objects
    @BindView(R.id.editProfile_name_et)
    EditText mNameEditText;
    @BindView(R.id.editProfile_email_et)
    EditText mEmailEditText;
    @BindView(R.id.editProfile_phonenum_et)
    EditText mPhoneNum;
    @BindView(R.id.editProfile_address_et)
    EditText mAddressEditText;
    @BindView(R.id.editProfile_about_et)
    EditText mAboutEditText;
    @BindView(R.id.editProfile_change_password_tv)
    TextView mChangePasswordTextView;
    @BindView(R.id.editProfile_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.editProfile_done_tv)
    TextView mDoneTextView;

    // objects
    IUserProfilePresenter mIUserProfilePresenter;
    Sharedpreferences mSharedpreferences;

    // variables
    LoginRegistrationUserProfileModel mLoginRegistrationUserProfileModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        initializeViews();
    }

    private void initializeViews() {
        // Must run first: every @BindView field is null until ButterKnife.bind runs, and both
        // setupToolbar and setUpData use those fields.
        ButterKnife.bind(this);
        setupToolbar();
        mSharedpreferences = Sharedpreferences.getUserDataObj(this);
        // The presenter gets this activity as its view, so the callback methods below run on this
        // screen.
        mIUserProfilePresenter = new UserProfilePresenterImpl(15, this);

        // The model is read only when the Intent carries it; otherwise the field stays null, and
        // setUpData leaves the fields empty.
        if (getIntent().hasExtra("modeldata"))
            mLoginRegistrationUserProfileModel = (LoginRegistrationUserProfileModel) getIntent().getExtras().get("modeldata");

        // Hides the change-password link for users who logged in with social media.
        if (mSharedpreferences.getLoggedInWithSocailMedia()) {
            mChangePasswordTextView.setVisibility(View.GONE);
        }
        setUpData();
    }

    private void setUpData() {
        // If the model or its result is null, the NullPointerException is caught and printed. Any
        // fields already filled keep their text and the rest stay empty, so the screen still
        // opens.
        try {
            mNameEditText.setText(mLoginRegistrationUserProfileModel.getResult().getFullname());
            mEmailEditText.setText(mLoginRegistrationUserProfileModel.getResult().getEmail());
            mAboutEditText.setText(mLoginRegistrationUserProfileModel.getResult().getAboutme());
            mAddressEditText.setText(mLoginRegistrationUserProfileModel.getResult().getAddress());
            mPhoneNum.setText(mLoginRegistrationUserProfileModel.getResult().getPhoneno());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title and back arrow are views inside the toolbar layout, looked up by id instead of
        // being bound with ButterKnife.
        TextView text_title = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        text_title.setText("Edit Profile");
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.editProfile_done_tv)
    public void doneClick() {
        // The device id from secure settings is sent along with the profile update.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.d("Android", "Android ID : " + android_id);
        System.out.println("///////////      "+mSharedpreferences.getFileid());
        // Only the length is checked. For example, "98765" has 5 characters, so a toast is shown
        // and nothing is sent, while any text of 10 or more characters passes.
        if (mPhoneNum.getText().toString().length() < 10) {
            Utils.showToast(this, "Please add valid Phone Number");
        } else {
            // The analytics event is logged before the presenter call, so it counts each attempt
            // and not each success.
            Answers.getInstance().logCustom(new CustomEvent("Profile Update Click"));
            // The uid comes from the passed-in model and the file id from shared preferences; both
            // are converted to strings with the typed field values.
            mIUserProfilePresenter.onProfileUpdate(15, String.valueOf(mLoginRegistrationUserProfileModel.getResult().getUid()), mNameEditText.getText().toString(), mEmailEditText.getText().toString(), mPhoneNum.getText().toString(), String.valueOf(mSharedpreferences.getFileid()), android_id, mAddressEditText.getText().toString(), mAboutEditText.getText().toString());
        }
    }

    @OnClick(R.id.editProfile_change_password_tv)
    public void changePasswordClick() {
        Intent intent = new Intent(EditProfileActivity.this, ChangePasswordActivity.class);
        // Passes the same model on to the change-password screen under the same "modeldata" key.
        intent.putExtra("modeldata", mLoginRegistrationUserProfileModel);
        startActivity(intent);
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
    public void onError(String error) {
        // String errors are shown as a toast; the Throwable overload and onException do nothing.
        showToastMessage(error);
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
    public void onSuccess(int pid, String success, LoginRegistrationUserProfileModel loginRegistrationUserProfileModel) {

    }

    @Override
    public void onUpdateProfileSuccess(String success) {
        // The static flag is set before leaving, so it is already true when the previous screen
        // resumes.
        Utils.updatedProfile = true;
        onBackPressed();
    }


    // hides the keyboard when a touch lands outside the focused text field
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();

        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts raw screen coordinates into the field's parent coordinates. For example, a
            // field at screen x 100 with left 20, touched at raw x 90, gives x = 90 + 20 - 100 =
            // 10, which is less than 20, so the touch is outside.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];

            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the decor view's window token, so it works whichever
                // field has focus.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        // The event is always passed on, so the touch still reaches the views even when the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
