/*
 * Decides where the app goes after launch, using the Branch deep-link session and the saved login
 * status. Each time the activity starts, it loads the preferences helper and starts a Branch
 * session with the launching intent's URI. When Branch returns a referring object whose metadata
 * has a "data" entry, that JSON is turned into a forum post `Datum`. A logged-in user is then sent
 * to `ForumPostActivity` with that post, and anyone else goes to login. In every other case, a
 * 3000 ms timer chooses between home and login.
 */
package com.lannozo.growtoshare.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.models.forumfeedlistmodel.Datum;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.google.gson.Gson;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

public class SplashActivity extends AppCompatActivity {

    /**
     * Assigned in `onStart` before the Branch session begins, so every callback path below can
     * read the login status.
     */
    Sharedpreferences mSharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    /**
     * Fallback route used when there is no usable deep link: after a 3000 ms delay on the
     * main-thread handler, it opens `HomeActivity` if the user is logged in, otherwise
     * `LoginActivity`.
     */
    private void initializeView() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                if (mSharedpreferences.getLoginStatus()) {
                    Intent mainIntent = new Intent(SplashActivity.this, HomeActivity.class);
                    // `NEW_TASK` together with `CLEAR_TASK` empties the back stack, so Back from
                    // the next screen does not return to the splash.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    SplashActivity.this.startActivity(mainIntent);
                } else {
                    Intent mainIntent = new Intent(getApplicationContext(), LoginActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    SplashActivity.this.startActivity(mainIntent);
                }
            }
        }, 3000);


    }


    @Override
    protected void onStart() {

        super.onStart();
        Branch branch = Branch.getInstance();
        mSharedpreferences = Sharedpreferences.getUserDataObj(this);
        // Branch init
        branch.initSession(new Branch.BranchUniversalReferralInitListener() {
            @Override
            public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error) {
                // A Branch error and a null object both fall through to the timed route.
                if (error == null && branchUniversalObject != null) {
                    if (branchUniversalObject.getMetadata().containsKey("data")) {
                        Utils.showLog("BranchTestBed", "referring Branch Universal Object:     "
                                + branchUniversalObject.getMetadata().get("data").toString());

                        // The metadata value is converted with `toString()` and treated as a JSON
                        // string.
                        String data = branchUniversalObject.getMetadata().get("data").toString();
                        String replaced = convertStandardJSONString(data);
                        Gson gson = new Gson();
                        // Gson maps the JSON fields onto `Datum`, which must be serializable or
                        // parcelable to go into the intent extra below.
                        Datum mDatum = gson.fromJson(replaced,Datum.class);
                        if (mSharedpreferences.getLoginStatus()) {
                            Intent mainIntent = new Intent(SplashActivity.this, ForumPostActivity.class);
                            mainIntent.putExtra("data",mDatum);
                            // The "splash" extra marks that `ForumPostActivity` was opened from a
                            // deep link rather than from the feed.
                            mainIntent.putExtra("splash","splash");
                            SplashActivity.this.startActivity(mainIntent);
                        } else {
                            Intent mainIntent = new Intent(getApplicationContext(), LoginActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            SplashActivity.this.startActivity(mainIntent);
                        }
                    } else {
                        initializeView();
                    }
                } else {
                    initializeView();


                }
            }
        }, this.getIntent().getData(), this);
    }

    /**
     * Unescapes JSON forward slashes; for example, `{"u":"a\/b"}` becomes `{"u":"a/b"}`. Other
     * escapes are left unchanged.
     */
    public static String convertStandardJSONString(String data_json) {
        data_json = data_json.replace("\\/", "/");
        return data_json;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
