/*
 * Lets a user edit their profile fields and change the password. onCreate binds the views and
 * reads the serialized profile passed under the "modeldata" extra. It builds a
 * UserProfilePresenterImpl with this activity as its view, sets up the toolbar and fills name,
 * email, address and about from that profile. The done button checks that the two new-password
 * entries match, then passes every field and the uid to the presenter. The presenter reports back
 * through the IChangePasswordView callbacks for progress, errors and success, and success closes
 * the screen.
 */
package com.lannozo.growtoshare.views.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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
import com.lannozo.growtoshare.interfaces.userprofile.IChangePasswordView;
import com.lannozo.growtoshare.interfaces.userprofile.IUserProfilePresenter;
import com.lannozo.growtoshare.interfaces.userprofile.UserProfilePresenterImpl;
import com.lannozo.growtoshare.models.loginRegistrationUserProfile.LoginRegistrationUserProfileModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class ChangePasswordActivity extends AppCompatActivity implements IChangePasswordView{
    @BindView(R.id.changePassword_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.changePassword_name_et)
    EditText mNameEditText;
    @BindView(R.id.changePassword_address_et)
    EditText mAddressEditText;
    @BindView(R.id.changepassword_about_et)
    EditText mAboutEditText;
    @BindView(R.id.changePassword_email_et)
    EditText mEmailEditText;
    @BindView(R.id.changePassword_current_password_et)
    EditText mCurrentPasswordEditText;
    @BindView(R.id.changePassword_new_password_et)
    EditText mNewPasswordEditText;
    @BindView(R.id.changePassword_retypenew_password_et)
    EditText mRetypenewpassEditText;
    /**
     * Set from the intent in initializeViews; setUpData and onDoneClick dereference it with no
     * null check, so the extra must be present.
     */
    LoginRegistrationUserProfileModel mLoginRegistrationUserProfileModel;
    @BindView(R.id.changePassword_done_tv)
    TextView mDoneTextView;
    IUserProfilePresenter mIUserProfilePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initializeViews();
    }

    private void initializeViews() {
        // Binding comes first because setupToolbar and setUpData read the bound fields.
        ButterKnife.bind(this);
        mLoginRegistrationUserProfileModel = (LoginRegistrationUserProfileModel) getIntent().
                getSerializableExtra("modeldata");
        mIUserProfilePresenter = new UserProfilePresenterImpl(this);
        setupToolbar();
        setUpData ();
    }

    private void setUpData() {
        mNameEditText.setText(mLoginRegistrationUserProfileModel.getResult().getFullname());
        mEmailEditText.setText(mLoginRegistrationUserProfileModel.getResult().getEmail());
        mAddressEditText.setText(mLoginRegistrationUserProfileModel.getResult().getAddress());
        mAboutEditText.setText(mLoginRegistrationUserProfileModel.getResult().getAboutme());

    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden so the custom title TextView inside the toolbar layout is
        // the only one shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTextView = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        mTextView.setText("Change Password");
        ImageView mImageView = (ImageView) mToolbar.
                findViewById(R.id.toolbar_left_iv);
        // The toolbar's left image acts as the back button.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @OnClick(R.id.changePassword_done_tv)
    public void onDoneClick(){
        Answers.getInstance().logCustom(new CustomEvent("Password Change Click"));
        // Only equality of the two new-password entries is checked here; two empty fields are
        // equal and pass on to the presenter.
        if (!mNewPasswordEditText.getText().toString().equals(mRetypenewpassEditText.getText().toString())) {
            showToastMessage("New passwords do not match.");
            return;
        }
        // The 16 is passed through unchanged and the uid is sent as a string; the name, email,
        // address and about values travel with both passwords, so edits to those fields are sent
        // in the same call.
        mIUserProfilePresenter.onPasswordChange(16,String.valueOf(
                mLoginRegistrationUserProfileModel.getResult().getUid()),
                mNameEditText.getText().toString(),
                mEmailEditText.getText().toString(),
                mAddressEditText.getText().toString()
                ,mAboutEditText.getText().toString(),
                mCurrentPasswordEditText.getText().toString(),
                mNewPasswordEditText.getText().toString());
    }


    @Override
    public void onChangePasswordSuccess(int pid, String success) {
        // On success the screen closes; the success string is not shown.
        onBackPressed();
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
    public void onError(Throwable t) {
        showToastMessage(t.getMessage());
    }

    @Override
    public void onException(String message) {
        showToastMessage(message);
    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(this,msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(this);
    }

    // Hides the soft keyboard when a touch lands outside the focused text field
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only while an EditText outside android.webkit has focus, on finger up or move
        // events.
        View view = getCurrentFocus();
        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)
                && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Converts the raw screen touch into the field's parent coordinates so it can be
            // compared with getLeft through getBottom. Example: a field at left 20 in its parent
            // and 60 on screen, touched at raw x 300, gives 300 + 20 - 60 = 260.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight()
                    || y < view.getTop() || y > view.getBottom()) {
                InputMethodManager imm = (InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // Uses the decor view's application window token with no flags.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        // The event is always dispatched on, so the touch still reaches its target whether or not
        // the keyboard was hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
