/*
 * Shows the current user's questionnaire and sends back their answers. On creation it binds the
 * views, logs an analytics event, sets up the toolbar and asks a presenter for the questions,
 * keyed by the stored user id. The presenter replies through the view callbacks, and a successful
 * reply builds the list adapter, which is given this activity. onSubmitClicked sends a non-empty
 * answer list through a new presenter, and a successful submit shows its message and closes the
 * screen. Progress, toasts and network checks are passed on to utility classes.
 */
package com.lannozo.growtoshare.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.QuestionRecyclerViewAdapter;
import com.lannozo.growtoshare.interfaces.getQuestions.GetQuesPresenterImpl;
import com.lannozo.growtoshare.interfaces.getQuestions.IGetQuesPresenter;
import com.lannozo.growtoshare.interfaces.getQuestions.IGetQuesView;
import com.lannozo.growtoshare.models.AnswerClass;
import com.lannozo.growtoshare.models.questionaries.QuesModel;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.List;

/**
 * A questionaries activity
 */
public class QuestionariesActivity extends AppCompatActivity implements IGetQuesView {
    QuestionRecyclerViewAdapter questionRecyclerViewAdapter;
    /**
     * Assigned in initialiseViews; its uid is used both to load questions and to submit answers.
     */
    Sharedpreferences mPrefs;
    /**
     * Holds the model from the most recent successful load.
     */
    QuesModel quesModel;
    @BindView(R.id.questionairs_recyclerview)
    RecyclerView questionairsRecyclerview;
    @BindView(R.id.questionairs_submit)
    public TextView questionairsSubmit;
    @BindView(R.id.Questionar_topbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionaries);
        initialiseViews();
    }

    private void initialiseViews() {
        // Binding has to happen before setUpToolbar, which uses mToolbar.
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("Questionnaries Screen"));

        mPrefs = Sharedpreferences.getUserDataObj(this);
        setUpToolbar();
        IGetQuesPresenter iGetQuesPresenter = new GetQuesPresenterImpl(this);
        // The result comes back through onSuccessofGetQues or onErrorofGetQues, not as a return
        // value.
        iGetQuesPresenter.getQuestions(mPrefs.getUid());
    }
    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden because the toolbar's own TextView shows the title text set
        // below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTextView = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        mTextView.setText("Questionnaires");
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's left image works as a back button.
                onBackPressed();
            }
        });

    }
    @Override
    public void onSuccessofGetQues(final int pid, String success, final QuesModel quesModel) {
        this.quesModel = quesModel;
        // Each successful load builds a new adapter from the given model, replacing any earlier
        // list.
        questionRecyclerViewAdapter = new QuestionRecyclerViewAdapter(this, quesModel);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        questionairsRecyclerview.setLayoutManager(mLayoutManager);
        questionairsRecyclerview.setAdapter(questionRecyclerViewAdapter);
        questionRecyclerViewAdapter.notifyDataSetChanged();
        questionairsRecyclerview.invalidate();
    }

    @Override
    public void onErrorofGetQues(String error) {
        showToastMessage(error);
    }

    public void onSubmitClicked(List<AnswerClass> answerList) {
        // An empty list sends nothing and only shows a prompt toast.
        if(answerList.size()>0){
            // A new presenter is made for each submit; its outcome arrives in
            // onSuccessofSubmitQues or onErrorofSubmitQues.
            IGetQuesPresenter iGetQuesPresenter = new GetQuesPresenterImpl(this);
            iGetQuesPresenter.submitAns(mPrefs.getUid(), answerList);
            Answers.getInstance().logCustom(new CustomEvent("Questionnaries Submit Click"));
        }
        else {
            showToastMessage("Please enter the fields");
        }
    }


    @Override
    public void onSuccessofSubmitQues(String msg) {
        showToastMessage(msg);
        // The screen closes only after a successful submit; on error it stays open.
        finish();
    }

    @Override
    public void onErrorofSubmitQues(String error) {
        showToastMessage(error);
    }

    /**
     * Errors reported through this callback and onException show nothing to the user here.
     */
    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onException(String message) {

    }

    @Override
    public void showProgress() {
        // Shows the shared progress indicator; hideProgress stops it.
        Utils.showProgress(this);
    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(this);
    }

    @Override
    public void showToastMessage(String msg) {
        Utils.showToast(this,msg);
    }

    @Override
    public boolean checkNetworkStatus() {
        // Returns whatever NetworkStatus reports for this activity's context.
        return NetworkStatus.checkNetworkStatus(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
