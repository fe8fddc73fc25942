/*
 * Collects a star rating and a comment about the recipient named in the launching intent and hands
 * them to the presenter, or tells the presenter the feedback was closed. onCreate sets the layout
 * and then initialiseView binds the views and creates the preferences and presenter, which click
 * handling needs. The presenter reports back through onSuccess or onError, and both leave through
 * onBackPressed. That method goes to a fresh HomeActivity task when the intent carries "home".
 * dispatchTouchEvent hides the keyboard when the user touches outside the focused text field.
 */
package com.lannozo.growtoshare.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.interfaces.growerfeedback.GrowerFeedbackPresenterImpl;
import com.lannozo.growtoshare.interfaces.growerfeedback.IGrowerFeedbackPresenter;
import com.lannozo.growtoshare.interfaces.growerfeedback.IGrowerFeedbackView;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;

public class GrowerFeedbackActivity extends AppCompatActivity implements IGrowerFeedbackView {
    @BindView(R.id.close_grower_feedback)
    ImageView growerFeedbackClose;
    @BindView(R.id.grower_feedback_rating)
    RatingBar growerFeedbackRating;
    @BindView(R.id.grower_feedback_comment)
    EditText growerFeedbackComment;
    @BindView(R.id.grower_feedback_done)
    TextView growerFeedbackDone;

    /**
     * Created in initialiseView with this activity as its view, so the presenter calls back into
     * the methods below.
     */
    private IGrowerFeedbackPresenter iGrowerFeedbackPresenter;
    private Sharedpreferences mSharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_grower_feedback);
        // Touches outside the window do not finish the activity, so only close, done or back can
        // end it.
        setFinishOnTouchOutside(false);
        initialiseView();
    }

    private void initialiseView() {
        // Fills the annotated view fields before the preferences and presenter are set up.
        ButterKnife.bind(this);

        mSharedpreferences = Sharedpreferences.getUserDataObj(this);
        iGrowerFeedbackPresenter = new GrowerFeedbackPresenterImpl(this);
    }

    @OnClick({R.id.close_grower_feedback, R.id.grower_feedback_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_grower_feedback:
                // Set before the network check, so it changes even when no close request is sent.
                HomeActivity.notificationCount = 1;
                // When offline nothing is sent and the screen stays open. String.valueOf on a
                // missing "RecipientId" yields the text "null", but getExtras() itself must not be
                // null.
                if (checkNetworkStatus())
                    iGrowerFeedbackPresenter.closeFeedback(mSharedpreferences.getUid(),String.valueOf(getIntent().getExtras().get("RecipientId")));
                break;
            case R.id.grower_feedback_done:
                // An empty comment is rejected before any network check, while a rating of 0 stars
                // is accepted.
                if (growerFeedbackComment.getText().length()==0){
                    showToastMessage("Please enter the comments.");
                    return;
                }
                // The float rating is sent as text, e.g. 4 stars gives "4.0" and three and a half
                // gives "3.5".
                if (checkNetworkStatus())
                    iGrowerFeedbackPresenter.giveFeedback(mSharedpreferences.getUid(),String.valueOf(getIntent().getExtras().get("RecipientId")),growerFeedbackComment.getText().toString(), String.valueOf(growerFeedbackRating.getRating()));
                break;
        }
    }

    @Override
    public void onSuccess(int pid, String success) {

        // pid 42 closes without a toast; any other pid shows the message first.
        if (pid ==42){
            onBackPressed();
        } else {
            showToastMessage(success);
            onBackPressed();
        }

    }

    @Override
    public void onError(int pid, String error) {

        // Errors also close the screen after the toast, so the user has to reopen it to try again.
        showToastMessage(error);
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

    }

    @Override
    public void onException(String message) {

    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(this,msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(this);
    }

    /**
     * Hides the soft keyboard when a tap or drag ends outside the focused EditText; web views are
     * skipped.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null &&
                (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText&&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Maps the raw screen point into the field's parent coordinates, e.g. left 40, screen
            // x 100, raw x 30 gives 30 + 40 - 100 = -30, which is left of 40 and so outside.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            // Both ACTION_UP and ACTION_MOVE count, so dragging outside the field also hides the
            // keyboard.
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        this.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        // The event is always passed on, so hiding the keyboard does not swallow the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // With "home" present, HomeActivity starts in a new, cleared task, which also removes this
        // activity; otherwise normal back handling applies.
        if(getIntent().hasExtra("home")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else {
            super.onBackPressed();
        }
    }
}
