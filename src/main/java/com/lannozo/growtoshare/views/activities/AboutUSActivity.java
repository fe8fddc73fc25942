/*
 * Shows the about-us screen: a toolbar with a title and a back icon above a web view that loads a
 * fixed page. onCreate inflates the layout and binds the annotated fields. It then calls
 * initialiseView, which logs an analytics custom event, reads the stored user data object, sets up
 * the toolbar and starts the page load.
 */
package com.lannozo.growtoshare.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class AboutUSActivity extends AppCompatActivity {
    @BindView(R.id.about_us_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.aboutus_webview)
    WebView aboutusWebview;
    Sharedpreferences mSharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        initialiseView();
    }

    private void initialiseView() {
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("About Us Screen"));
        mSharedpreferences = Sharedpreferences.getUserDataObj(this);
        setUpToolbar();
        aboutusWebview.loadUrl("http://app.company.example/aboutus/");
        // Loading the url in the same view and returning true keeps each link clicked inside the
        // page in this web view, instead of handing it to another app.
        aboutusWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * getSupportActionBar can return null in general, but setSupportActionBar has just set it from
     * mToolbar, so the nullness warning is suppressed here.
     */
    @SuppressWarnings("ConstantConditions")
    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        // The title is shown in the layout's own TextView, so the action bar's default title is
        // hidden to keep it from showing as well.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTextView = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        mTextView.setText("About Us");
        ImageView mImageView = (ImageView) mToolbar.
                findViewById(R.id.toolbar_left_iv);
        // The left toolbar image works as the back button and closes this screen through the
        // normal back handling.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
