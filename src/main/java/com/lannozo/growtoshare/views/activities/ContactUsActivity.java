/*
 * Shows a text page fetched through GetAboutUsPresenterImpl, with web addresses made tappable. The
 * layout is inflated and views bound only when onSuccess arrives. Every failure path shows a toast
 * and then leaves the screen through onBackPressed.
 */
package com.lannozo.growtoshare.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.util.Linkify;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.interfaces.aboutus.GetAboutUsPresenterImpl;
import com.lannozo.growtoshare.interfaces.aboutus.IGetAboutUsView;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class ContactUsActivity extends AppCompatActivity implements IGetAboutUsView {

    @BindView(R.id.close_grower_feedback)
    ImageView closeGrowerFeedback;
    @BindView(R.id.contactus_info)
    TextView contactusInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any setContentView, which happens later in onSuccess.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initialiseView();
    }

    private void initialiseView() {
        Answers.getInstance().logCustom(new CustomEvent("Contact Us Screen"));
        // No content view is set yet, so the window stays empty until the request answers.
        makeApiCall();
    }

    // 47 is the page id of the contact details
    private void makeApiCall() {
        new GetAboutUsPresenterImpl(this).getAboutUsInfo(47);
    }

    @OnClick(R.id.close_grower_feedback)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onError(Throwable throwable) {
        // Any throwable is reduced to its message and handled like a string error.
        onError(throwable.getMessage());
    }

    @Override
    public void onSuccess(int pid, String result) {
        // The layout and ButterKnife binding happen here, so both bound fields are null and the
        // close click does nothing until the first success.
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        // A result for any other page id leaves the freshly inflated layout without text.
        if (pid == 47) {
            System.out.println(result);
            try {
                contactusInfo.setText(result);
                // Only web URLs in the received text become clickable.
                Linkify.addLinks(contactusInfo, Linkify.WEB_URLS);
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String result) {
        showToastMessage(result);
        // After the toast, the screen closes.
        onBackPressed();
    }

    @Override
    public void onException(String result) {
        // Exceptions take the same toast-then-close path as errors.
        onError(result);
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
    public void showToastMessage(String result) {
        Utils.showToast(this, result);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
