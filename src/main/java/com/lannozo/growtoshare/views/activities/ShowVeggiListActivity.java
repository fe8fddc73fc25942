/*
 * Shows the front and back images of one plant category and lets the user flip between them and
 * save that category as a grow. onCreate sets the layout, binds views, reads preferences and sets
 * up the toolbar. If a "categoryId" extra is present, it takes the list model from the "Model"
 * extra and loads both images with Picasso into a flip Controller. Previous and next swap button
 * states and call the controller. Save sends the user id and category to a presenter, which
 * reports back through the IGrowSaveView callbacks here.
 */
package com.lannozo.growtoshare.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.interfaces.growSave.GrowSavePresenterImpl;
import com.lannozo.growtoshare.interfaces.growSave.IGrowSavePresenter;
import com.lannozo.growtoshare.interfaces.growSave.IGrowSaveView;
import com.lannozo.growtoshare.models.savedGrowList.SavedGrowList;
import com.lannozo.growtoshare.models.veggilistmodel.VeggiList;
import com.lannozo.growtoshare.models.veggilistmodel.VeggiListModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.javon.viewmanager.animators.LeftFlipAnimator;
import com.javon.viewmanager.animators.RightFlipAnimator;
import com.javon.viewmanager.controllers.Controller;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ShowVeggiListActivity extends AppCompatActivity implements IGrowSaveView {

    @BindView(R.id.toolbar_left_iv)
    ImageView toolbarLeftIv;
    @BindView(R.id.toobar_title_tv)
    TextView toobarTitleTv;
    @BindView(R.id.toobar_right_tv)
    TextView toobarRightTv;
    @BindView(R.id.veggilist_topbar)
    Toolbar toolbar;
    @BindView(R.id.veggilist_previous)
    TextView veggilistPrevious;
    @BindView(R.id.veggilist_next)
    TextView veggilistNext;
    @BindView(R.id.veggilist_save)
    TextView veggilistSave;
    @BindView(R.id.veggi_front_image)
    ImageView mVeggiImageFront;
    @BindView(R.id.veggi_back_image)
    ImageView mVeggiImageBack;




    /**
     * Created only in showImages. When it is missing, controller.previous() or controller.next()
     * throws, and the try blocks in onClick swallow that error.
     */
    private Controller controller;
    private ArrayList<View> views;
    /**
     * Stays 0 when no "categoryId" extra was given, and save then sends 0.
     */
    private int categoryId;

    private VeggiListModel veggiListModel;
    private Sharedpreferences mPrefs;
    @BindView(R.id.last)
    LinearLayout last;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialiseView, because binding looks up views in it.
        setContentView(R.layout.activity_show_veggi_list);
        initialiseView();

    }

    /**
     * Initialise the viewes *
     **/
    private void initialiseView() {
        // Butter knife bind activity //
        ButterKnife.bind(this);
        // Used later by save, for the user id, and by onSuccess, to store the grow list.
        mPrefs = Sharedpreferences.getUserDataObj(this);
        // setup Action bar
        setUpToolbar();

        if (getIntent().hasExtra("categoryId")) {
            // get the model -- List of Veggi Images //
            categoryId = (int) getIntent().getExtras().get("categoryId");
            veggiListModel=(VeggiListModel)getIntent().getExtras().get("Model");
            // show images in image view //
            showImages();
        }

    }

    /**
     * Show Images in image view **/
    private void showImages() {
        // Starts greyed, because the front image is shown first and there is nothing before it.
        veggilistPrevious.setTextColor(getResources().getColor(R.color.all_edittext_hint_color));
        try {
            // Every cid is collected, so that after the loop it can be told whether categoryId
            // appeared at all.
            List<Integer> cid = new ArrayList<>();
            // Every entry whose cid matches loads its images. With duplicate cids, the last
            // match's images are the ones left in the views.
            for (int i = 0; i <= veggiListModel.getResult().getList().size() - 1; i++) {
                cid.add(veggiListModel.getResult().getList().get(i).getCid());
                if (veggiListModel.getResult().getList().get(i).getCid() == categoryId) {
                    try {
                        // An empty name leads to a toast and going back; a null name throws, and
                        // the catch below gives the same result. onBackPressed does not stop the
                        // loop or the method.
                        if (veggiListModel.getResult().getList().get(i).getPlantImage().length() !=0){
                            // The URL is the IMAGE_URL_FOR_VEGGI_LIST base followed by the image
                            // name. fit scales the image to the view, and a placeholder drawable
                            // is shown if loading fails.
                            Picasso.with(this).load(AppConstants.IMAGE_URL_FOR_VEGGI_LIST + veggiListModel
                                    .getResult().getList().get(i).getPlantImage()).error(R.drawable.com_facebook_profile_picture_blank_square)
                                    .fit().into(mVeggiImageFront);
                        }else{
                            showToastMessage("Description Images are not avialable");
                            onBackPressed();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        showToastMessage("Description Images are not avialable");
                        onBackPressed();
                    }

                    // A separate try block, so the back image is still tried even when the front
                    // image failed.
                    try {
                        if (veggiListModel.getResult().getList().get(i).getDescriptionImage().length() !=0){
                            Picasso.with(this).load(AppConstants.IMAGE_URL_FOR_VEGGI_LIST + veggiListModel.getResult()
                                    .getList().get(i).getDescriptionImage()).error(R.drawable.com_facebook_profile_picture_blank_square)
                                    .fit().into(mVeggiImageBack);
                        }else{
                            showToastMessage("Description Images are not avialable");
                            onBackPressed();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        showToastMessage("Description Images are not avialable");
                        onBackPressed();
                    }

                }
            }
            // No entry had this category, so nothing was loaded.
            if (!cid.contains(categoryId)){
                System.out.println("/////////");
                showToastMessage("Description Images are not avialable");
                onBackPressed();
            }
            // The front image is first in the list and the back second, so next flips to the back.
            // This runs even after onBackPressed was called above.
            views = new ArrayList<>();
            views.add(mVeggiImageFront);
            views.add(mVeggiImageBack);
            controller = new Controller(this, views, true, false,
                    new LeftFlipAnimator(this), new RightFlipAnimator(this));
            mVeggiImageFront.setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
            showToastMessage("Please try again.");
            onBackPressed();
        }

    }

    /**
     * Setup Toolbar and action bar **/
    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Looks up the same title view that is already bound to toobarTitleTv.
        TextView mTextView = (TextView) toolbar.findViewById(R.id.toobar_title_tv);
        mTextView.setText("Veggies Checklist");
        ImageView mImageView = (ImageView) toolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @OnClick({R.id.veggilist_previous, R.id.veggilist_next, R.id.veggilist_save})
    public void onClick(View view) {
        // All three buttons share this handler, so the view id decides the action.
        switch (view.getId()) {
            case R.id.veggilist_previous:
                try {
                    // Going back to the front: next is shown, save is hidden, and only next stays
                    // clickable.
                    veggilistNext.setVisibility(View.VISIBLE);
                    veggilistSave.setVisibility(View.GONE);
                    veggilistPrevious.setTextColor(getResources().getColor(R.color.all_edittext_hint_color));
                    veggilistNext.setTextColor(getResources().getColor(R.color.colorBlack));
                    veggilistPrevious.setClickable(false);
                    veggilistNext.setClickable(true);
                    controller.previous();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.veggilist_next:
                try {
                    // With a "NoSave" extra, the save button is never shown, and next stays
                    // visible but greyed and unclickable.
                    if (getIntent().hasExtra("NoSave")){
                        veggilistNext.setVisibility(View.VISIBLE);
                    }else{
                        veggilistNext.setVisibility(View.GONE);
                        veggilistSave.setVisibility(View.VISIBLE);
                    }

                    veggilistNext.setTextColor(getResources().getColor(R.color.all_edittext_hint_color));
                    veggilistPrevious.setTextColor(getResources().getColor(R.color.colorBlack));
                    veggilistNext.setClickable(false);
                    veggilistPrevious.setClickable(true);
                    controller.next();
                    // Logged only if controller.next() did not throw.
                    Answers.getInstance().logCustom(new CustomEvent("Show VeggiChecklist Next Click"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.veggilist_save:
                // Save grow for the shown category //
                IGrowSavePresenter iGrowSavePresenter = new GrowSavePresenterImpl(this);
                // The user id comes from preferences loaded in initialiseView, and categoryId is
                // the one received in the intent.
                iGrowSavePresenter.saveGrow(mPrefs.getUid(), categoryId);
                Answers.getInstance().logCustom(new CustomEvent("Show VeggiChecklist Save Click"));
                break;
        }
    }

    @Override
    public void onSuccess(String success, SavedGrowList savedGrowList) {
        showToastMessage(success);
        // Replaces the stored grow list with the list the save returned.
        mPrefs.setGrowList(savedGrowList.getResult());

    }

    @Override
    public void onError(String error) {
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
        // Lets the presenter check connectivity through this view before it makes a request.
        return NetworkStatus.checkNetworkStatus(this);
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
    public void onBackPressed() {
        super.onBackPressed();

    }
}
