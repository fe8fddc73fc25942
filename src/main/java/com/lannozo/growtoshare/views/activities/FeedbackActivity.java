/*
 * Shows a feedback form where the user picks a grower from a spinner, sees that grower's produce,
 * toggles the grower as a favourite, and submits a comment with two star ratings. Loading starts
 * in onCreate, which asks the presenter for the grower list for the stored uid. Results come back
 * through onSuccess, which branches on the pid: one value fills the spinner, one flips the
 * favourite icon, and one confirms the submission and leaves. The spinner selection writes
 * selectedUid and the favourite tag, and both click handlers depend on them. The activity also
 * hides the soft keyboard when a touch lands outside the focused EditText.
 */
package com.lannozo.growtoshare.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.FeedbackDropDownAdapter;
import com.lannozo.growtoshare.adapters.FeedbackProducesRecyclerViewAdapter;
import com.lannozo.growtoshare.interfaces.getFeebbackInfo.GetFeedbackInfoPresenterImpl;
import com.lannozo.growtoshare.interfaces.getFeebbackInfo.IGetFeedbackInfoPresenter;
import com.lannozo.growtoshare.interfaces.getFeebbackInfo.IGetFeedbackInfoView;
import com.lannozo.growtoshare.models.feedbackInfo.FeedbackInfo;
import com.lannozo.growtoshare.models.feedbackInfo.Result;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

/**
 * Acts as the presenter's view callback and as the spinner's selection listener, so both of these
 * feed into the same fields.
 */
public class FeedbackActivity extends AppCompatActivity implements IGetFeedbackInfoView, AdapterView.OnItemSelectedListener {

    @BindView(R.id.feedback_topbar)
    Toolbar mToolbar;
    @BindView(R.id.choose_user_spinner)
    Spinner chooseUserSpinner;
    @BindView(R.id.spinner_hint)
    TextView spinnerHint;
    @BindView(R.id.favourite_lay)
    LinearLayout favouriteLay;
    @BindView(R.id.feedback_favourite)
    ImageView feedbackFavourite;
    @BindView(R.id.feedback_user_produce_recyclerview)
    RecyclerView feedbackUserProduceRecyclerview;
    @BindView(R.id.feedback_comment)
    EditText feedbackComment;
    @BindView(R.id.quality_check_rating)
    RatingBar qualityCheckRating;
    @BindView(R.id.sell_check_rating)
    RatingBar sellCheckRating;
    @BindView(R.id.feedback_done)
    TextView feedbackDone;
    /**
     * The presenter is created in initialiseView and must exist before any click or spinner
     * callback uses it.
     */
    private IGetFeedbackInfoPresenter iGetFeedbackInfoPresenter;
    private Sharedpreferences mSharedpreferences;
    private FeedbackInfo feedbackInfoModel;
    /**
     * Stays null until the first spinner selection, and the submit handler relies on this.
     */
    private String selectedUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initialiseView();

    }

    /**
     * Binds the views before anything touches them, because the toolbar setup and spinner listener
     * need the bound fields and the network call needs the presenter.
     */
    private void initialiseView() {
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("Feedback Screen"));
        setUpToolbar();
        mSharedpreferences = Sharedpreferences.getUserDataObj(this);
        iGetFeedbackInfoPresenter = new GetFeedbackInfoPresenterImpl(this);
        chooseUserSpinner.setOnItemSelectedListener(this);
        // Runs last so that the presenter and the preferences object exist when the request is
        // made.
        makeApiCalltogetFeedbackInfo();
    }

    /**
     * The default title is turned off and the toolbar's own TextView shows the title instead; its
     * left icon acts as back.
     */
    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        title.setText("Feedback");
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

    }

    private void makeApiCalltogetFeedbackInfo() {
        iGetFeedbackInfoPresenter.getFeedbackInfo(mSharedpreferences.getUid());
    }


    /**
     * The type string comes from the caller ("1" or "2") and the request pairs the current uid
     * with selectedUid.
     */
    private void addFavouriteApiCall(String type) {
        iGetFeedbackInfoPresenter.addFavourite(type, mSharedpreferences.getUid(), selectedUid);
    }

    @OnClick({R.id.feedback_favourite, R.id.feedback_done, R.id.spinner_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The hint stands in for the hidden spinner; tapping it shows the spinner and opens
            // its dropdown right away.
            case R.id.spinner_hint:
                chooseUserSpinner.setVisibility(View.VISIBLE);
                chooseUserSpinner.performClick();
                break;
            case R.id.feedback_done:
                // All three inputs must be filled: a non-empty comment and a non-zero rating on
                // each bar.
                if (feedbackComment.getText().length() != 0 && qualityCheckRating.getRating() != 0 && sellCheckRating.getRating() != 0
                        ) {
                    // Before any grower is picked, selectedUid is null, so its length() check
                    // throws and the catch shows the same prompt as for an empty uid.
                    try {
                        if (selectedUid.length() != 0) {
                            Answers.getInstance().logCustom(new CustomEvent("Feedback Done Click"));
                            // The ratings are sent as float strings, so a rating of 4 stars goes
                            // out as "4.0".
                            iGetFeedbackInfoPresenter.updateFeedback(mSharedpreferences.getUid(), selectedUid, feedbackComment.getText().toString(), String.valueOf(qualityCheckRating.getRating()), String.valueOf(sellCheckRating.getRating()));
                        } else {
                            showToastMessage("Please select your grower.");
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        showToastMessage("Please select your grower.");
                    }


                } else {
                    showToastMessage("Please fill all the fields");
                }


                break;
            case R.id.feedback_favourite:
                try {
                    // The tag holds the current favourite state, so "NoFavourite" sends "1" to add
                    // and any other tag sends "2". If no tag was set yet, getTag returns null and
                    // the caught exception makes the click do nothing.
                    if (feedbackFavourite.getTag().equals("NoFavourite")) {
                        addFavouriteApiCall("1");
                    } else {
                        addFavouriteApiCall("2");
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }


                break;
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Result mSelected = (Result) parent.getItemAtPosition(position);
        Log.i("Id:", mSelected.getUser().getUid().toString());
        // This is the uid that the submit and favourite requests send as the selected grower.
        selectedUid = mSelected.getUser().getUid().toString();


        favouriteLay.setVisibility(View.VISIBLE);
        // The tag and icon are set from the grower's liked flag, because the favourite click and
        // the success branch below both read the tag.
        if (mSelected.getUser().getLiked()) {
            feedbackFavourite.setTag("Favourite");
            feedbackFavourite.setImageResource(R.drawable.favourite_btn_fill);
        } else {

            feedbackFavourite.setTag("NoFavourite");
            feedbackFavourite.setImageResource(R.drawable.favourite_normal);
        }

        //        set Recycler view

        if (mSelected != null) {
            // A new adapter and layout manager are made on each selection, replacing the produce
            // list of the grower shown before.
            FeedbackProducesRecyclerViewAdapter viewAdapter = new FeedbackProducesRecyclerViewAdapter(this, mSelected.getProduces());
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            feedbackUserProduceRecyclerview.setLayoutManager(mLayoutManager);
            feedbackUserProduceRecyclerview.setAdapter(viewAdapter);
            viewAdapter.notifyDataSetChanged();
            feedbackUserProduceRecyclerview.invalidate();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Log.i("Message", "Nothing is selected");
    }



    @Override
    public void onSuccess(int pid, FeedbackInfo feedbackInfoModel, String message) {
        // The pid tells which request succeeded, and each branch handles only its own response.
        if (pid == 52) {

            this.feedbackInfoModel = feedbackInfoModel;
            if (feedbackInfoModel.getResult() != null) {
                FeedbackDropDownAdapter adapter = new FeedbackDropDownAdapter(this, R.layout.feedback_spinner_layout, R.id.user_name_spiner, feedbackInfoModel.getResult());
                chooseUserSpinner.setAdapter(adapter);

                // The spinner is hidden again once it has data, and the hint keeps working as the
                // visible trigger.
                chooseUserSpinner.setVisibility(View.GONE);
            } else {
                // With no result list, the hint's drawables are cleared and its text tells the
                // user that no growers are available.
                spinnerHint.setText("Growers are not available");
                spinnerHint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }


        } else if (pid == 40) {
            // Flips the tag and icon locally to the opposite state after the server accepts the
            // change, matching the state onItemSelected set.
            if (feedbackFavourite.getTag().equals("NoFavourite")) {
                feedbackFavourite.setTag("Favourite");
                feedbackFavourite.setImageResource(R.drawable.favourite_btn_fill);
            } else {
                feedbackFavourite.setTag("NoFavourite");
                feedbackFavourite.setImageResource(R.drawable.favourite_normal);
            }
        } else if (pid == 53) {
            // After a successful submission, the screen leaves through the same back logic the
            // toolbar uses.
            showToastMessage("Feedback updated successfully.");
            onBackPressed();
        }
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onException(String message) {

    }

    /**
     * Every pid error shows the no-growers message and leaves the screen, including a failed
     * favourite or submit request.
     */
    @Override
    public void onError(int pid, String error) {
        showToastMessage("No Growers Available");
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
    public void showToastMessage(String msg) {
        Utils.showToast(this, msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(this);
    }

    /**
     * Hides the keyboard when a tap or drag ends outside the focused EditText, then passes the
     * event on as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null &&
                (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen position into the EditText's parent coordinates so it can be
            // compared with getLeft and getRight. For example, with left 20, screen x 50 and rawX
            // 40, x is 10, which is below 20, so the touch is outside.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];

            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Opening with a "home" extra sends back presses to a fresh HomeActivity task instead of the
     * previous screen.
     */
    @Override
    public void onBackPressed() {

        if (getIntent().hasExtra("home")) {
            Intent intent = new Intent(this, HomeActivity.class);
            // Clearing the task means this activity and anything under it are not kept on the back
            // stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else
            super.onBackPressed();
    }
}
