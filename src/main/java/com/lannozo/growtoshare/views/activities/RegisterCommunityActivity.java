/*
 * Community registration form: the screen collects eight text fields, hands them with the stored
 * user id to a presenter, and shows the presenter's results. The presenter talks back through the
 * IRegisterCommunityView methods here. showProgress and hideProgress use the shared dialog in
 * Utils, onError shows a toast, and onSuccess shows a toast and closes the screen.
 */
package com.lannozo.growtoshare.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.interfaces.registercommunity.IRegisterCommunityPresenter;
import com.lannozo.growtoshare.interfaces.registercommunity.IRegisterCommunityView;
import com.lannozo.growtoshare.interfaces.registercommunity.RegisterCommunityPresenterImpl;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;

public class RegisterCommunityActivity extends AppCompatActivity implements IRegisterCommunityView {
    /**
     * Package-private so that the generated binder can assign these fields directly.
     */
    @BindView(R.id.register_community_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.register_community_name_et)
    EditText mCommunityNameEditText;
    @BindView(R.id.register_community_address_et)
    EditText mAddressEditText;
    @BindView(R.id.register_community_contact_point_et)
    EditText mContactPointEditText;
    @BindView(R.id.register_community_contact_details_et)
    EditText mContactDetailsEditText;
    @BindView(R.id.register_community_person_name_et)
    EditText mNameEditText;
    @BindView(R.id.register_community_email_et)
    EditText mEmailEditText;
    @BindView(R.id.register_community_phone_et)
    EditText mPhoneEditText;
    @BindView(R.id.register_community_comments_et)
    EditText mCommentsEditText;

    private IRegisterCommunityPresenter iRegisterCommunityPresenter;
    private Sharedpreferences mSharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_community);
        // Binding has to follow setContentView, which creates the views, and come before
        // setSupportActionBar, which needs mToolbar.
        ButterKnife.bind(this);
        // Source of the user id sent with each submission.
        mSharedpreferences = Sharedpreferences.getUserDataObj(this);
        iRegisterCommunityPresenter = new RegisterCommunityPresenterImpl(this);
        setSupportActionBar(mToolbar);
        // The default title is hidden so that only the toolbar's own title TextView shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) mToolbar.findViewById(R.id.toobar_title_tv)).setText("Register Community");
        ImageView mBackImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        // The toolbar's left icon acts as the back button.
        mBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.register_community_submit_tv)
    public void onViewClicked(View view) {
        // Field text is sent as typed, neither trimmed nor checked here; an empty field sends an
        // empty string.
        iRegisterCommunityPresenter.onSubmitForm(mSharedpreferences.getUid(), mCommunityNameEditText.getText().toString(),
                mAddressEditText.getText().toString(), mContactPointEditText.getText().toString(), mContactDetailsEditText.getText().toString(),
                mNameEditText.getText().toString(), mEmailEditText.getText().toString(), mPhoneEditText.getText().toString(),
                mCommentsEditText.getText().toString());
    }

    @Override
    public void onSuccess(String message) {
        showToastMessage(message);
        // The toast outlives the activity, so the message still shows after finish closes the
        // screen.
        finish();
    }

    @Override
    public void onError(String message) {
        showToastMessage(message);
    }

    @Override
    public void showProgress() {
        // This dismisses any dialog another screen left in Utils.progress before showing this one.
        Utils.showProgress(this);
    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(this);
    }

    @Override
    public void showToastMessage(String message) {
        Utils.showToast(this, message);
    }

    @Override
    public void onException(String exceptionMsg) {

    }
}
