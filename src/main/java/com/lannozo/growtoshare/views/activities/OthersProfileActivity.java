/*
 * Shows another user's profile, whose id arrives as the "OthersUid" intent extra, and lets the
 * viewer open a chat or toggle that user as a favourite. initializeViews asks the presenter for
 * the profile with that id and the stored user id. onSuccess fills in points, rating, name, photo,
 * produce tags and the favourite icon, each inside its own try so one bad field does not stop the
 * rest. favouriteFlag links the icon to the next favourite request: a click sends a bookmark type
 * chosen from the flag, and onSuccessOfAddFavourite flips both the flag and the icon.
 */
package com.lannozo.growtoshare.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.interfaces.OthersProfile.IOthersProfilePresenter;
import com.lannozo.growtoshare.interfaces.OthersProfile.IOthersProfileView;
import com.lannozo.growtoshare.interfaces.OthersProfile.OthersProfilePresenterImpl;
import com.lannozo.growtoshare.models.othersprofile.OthersProfileModel;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.greenfrvr.hashtagview.HashtagView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OthersProfileActivity extends AppCompatActivity implements IOthersProfileView {

    IOthersProfilePresenter iOthersProfilePresenter;
    Sharedpreferences mSharedpreferences;
    /**
     * The flag is 0 when the profile is liked (forum_like icon) and 1 when it is not
     * (favourite_normal icon); it starts at 0 until the profile arrives.
     */
    int favouriteFlag = 0;
    @BindView(R.id.other_profile_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.other_profile_profile_iv)
    CircleImageView otherProfileProfileIv;
    @BindView(R.id.other_profile_name_tv)
    TextView otherProfileNameTv;
    @BindView(R.id.produces_list)
    HashtagView producesList;
    @BindView(R.id.other_profile_point)
    TextView otherProfilePoint;
    @BindView(R.id.other_profile_rating)
    TextView otherProfileRating;
    @BindView(R.id.other_profile_chat)
    ImageView otherProfileChat;
    @BindView(R.id.imgFavrite)
    ImageView imgFavrite;

    /**
     * Filled from the produces string in onSuccess and passed to the HashtagView.
     */
    List<String> produces = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_profile);
        initializeViews();
    }

    private void initializeViews() {
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("Others Profile Screen"));
        mSharedpreferences = Sharedpreferences.getUserDataObj(this);
        setupToolbar();
        // Starts the profile request; the result comes back through onSuccess or the error
        // callbacks.
        makeapicall();

        // Both ids are turned into strings before comparing, so a numeric uid matches an extra
        // with the same digits. On the viewer's own profile, the parent containers of the chat and
        // favourite icons are hidden.
        if(String.valueOf(getIntent().getExtras().get("OthersUid")).equals(String.valueOf(mSharedpreferences.getUid()))){
            ((View) otherProfileChat.getParent()).setVisibility(View.GONE);
            ((View) imgFavrite.getParent()).setVisibility(View.GONE);
        }

        imgFavrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bookmarkType;
                // Example: for a liked profile, onSuccess set the flag to 0, so a tap sends "2";
                // for an unliked one it sends "1".
                if(favouriteFlag==1){
                    bookmarkType="1";
                }
                else{
                    bookmarkType="2";
                }
                makefavouriteapicall(bookmarkType);
            }
        });

    }

    @OnClick(R.id.other_profile_chat)
    public void onViewClicked() {
        // The OthersUid extra is passed on to the chat screen as RecipientId.
        Intent i = new Intent(this, ChatActivity.class);
        i.putExtra("RecipientId", String.valueOf(getIntent().getExtras().get("OthersUid")));
        startActivity(i);
    }

    private void makeapicall() {
        iOthersProfilePresenter = new OthersProfilePresenterImpl(this);
        iOthersProfilePresenter.getProfileData(String.valueOf(getIntent().getExtras().get("OthersUid")),String.valueOf(mSharedpreferences.getUid()));
    }
    private void makefavouriteapicall(String bookMarkType) {
        // The arguments go in the order bookmark type, own uid, other uid, while getProfileData
        // takes the other uid first.
        iOthersProfilePresenter = new OthersProfilePresenterImpl(this);
        iOthersProfilePresenter.addFavourite(bookMarkType,String.valueOf(mSharedpreferences.getUid()),String.valueOf(getIntent().getExtras().get("OthersUid")));
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        title.setText("Profile");
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onSuccess(int pid, OthersProfileModel profileModel) {
        try{
            // A null model or result leaves every view as laid out and shows no message.
            if(profileModel!=null&&profileModel.getResult()!=null){

                try{
                    // Each field has its own fallback: missing points show "0", a missing rating
                    // "0/5", and a missing name "Undefined".
                    otherProfilePoint.setText(profileModel.getResult().getPoints().toString());
                }catch (Exception e){
                    e.printStackTrace();
                    otherProfilePoint.setText("0");
                }
                try{
                    // For example, a rating of 4 is shown as "4/5".
                    otherProfileRating.setText(profileModel.getResult().getRating().toString() +"/5");
                }catch (Exception e){
                    e.printStackTrace();
                    otherProfileRating.setText("0/5");
                }
                try{
                    // These values must stay the reverse of the ones onSuccessOfAddFavourite sets,
                    // so that the next click sends the right bookmark type.
                    if(profileModel.getResult().getLiked()){
                        imgFavrite.setImageResource(R.drawable.forum_like);
                        favouriteFlag=0;
                    }else{
                        imgFavrite.setImageResource(R.drawable.favourite_normal);
                        favouriteFlag=1;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                try{
                    otherProfileNameTv.setText(profileModel.getResult().getFullname().toString());
                }catch (Exception e){
                    e.printStackTrace();
                    otherProfileNameTv.setText("Undefined");
                }
                try{
                    // The image path is added to AppConstants.IMAGE_URL. A missing image object
                    // throws here, and the catch loads the blank profile drawable instead.
                    Picasso.with(this).load(AppConstants.IMAGE_URL+profileModel.getResult().getImage().getUrl())
                                .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                                .error(R.drawable.com_facebook_profile_picture_blank_square)
                                .into(otherProfileProfileIv);
                }catch (Exception e){
                    e.printStackTrace();
                    Picasso.with(this).load(R.drawable.com_facebook_profile_picture_blank_square)
                                .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                                .error(R.drawable.com_facebook_profile_picture_blank_square)
                                .into(otherProfileProfileIv);
                }
                try {
                    // The text is split exactly on a comma followed by a space, e.g. "Tomato,
                    // Basil" gives two tags. An empty string, or any failure while reading it,
                    // hides the tag view.
                    if(profileModel.getResult().getProduces().length()!=0){
                        String[] produceStr = profileModel.getResult().getProduces().split(", ");
                        for (int i = 0; i <= produceStr.length - 1; i++) {
                            produces.add(produceStr[i]);
                        }
                        producesList.setData(produces);
                    }else{
                        producesList.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    producesList.setVisibility(View.GONE);
                }
            }


        }catch (Exception e){
            // This catches failures outside the per-field tries: it shows a retry toast and leaves
            // the screen.
            e.printStackTrace();
            showToastMessage("Please try again");
            onBackPressed();
        }

    }

    @Override
    public void onError(String error) {
        showToastMessage(error);
        onBackPressed();
    }

    @Override
    public void onSuccessOfAddFavourite(int pid, String success, boolean status) {
        try{
            // The flag and icon change only when this success callback runs, and they move to the
            // opposite of what onSuccess set.
            if(favouriteFlag == 1)
            {
                favouriteFlag = 0;
                imgFavrite.setImageResource(R.drawable.forum_like);
            }
            else {
                imgFavrite.setImageResource(R.drawable.favourite_normal);
                favouriteFlag=1;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorofAddFavourite(int pid, String error) {
        // A favourite error only shows a toast, while onError(String) also closes the screen.
        showToastMessage(error);
    }

    @Override
    public void onError(Throwable t) {
        // Unlike onError(String), this keeps the screen open after the toast.
        showToastMessage(t.getMessage());
    }

    @Override
    public void onException(String message) {
        showToastMessage(message);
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
}
