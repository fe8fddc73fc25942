/*
 * Shows one forum post passed in the "data" extra, drawing it and handling taps with the same
 * static helpers ForumFeedAdapter uses for feed rows. It is the presenter's view for likes and
 * deletes: a like result updates the local post and redraws it, and a delete result closes the
 * screen. Results from the edit, comment and Facebook share screens come back through
 * onActivityResult, which forwards them to the shared Facebook callback manager and then redraws
 * the post. When the screen is opened with a "splash" extra, back goes to HomeActivity in a fresh
 * task.
 */
package com.lannozo.growtoshare.views.activities;

import android.content.Intent;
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

import com.facebook.FacebookSdk;
import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.ForumFeedAdapter;
import com.lannozo.growtoshare.interfaces.ShareActivityResult;
import com.lannozo.growtoshare.interfaces.forumLikeandDelete.ForumLikeandEditPresenterImpl;
import com.lannozo.growtoshare.interfaces.forumLikeandDelete.IForumLikeandEditPresenter;
import com.lannozo.growtoshare.interfaces.forumLikeandDelete.IForumLikeandEditView;
import com.lannozo.growtoshare.models.forumfeedlistmodel.Datum;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForumPostActivity extends AppCompatActivity implements IForumLikeandEditView {

    @BindView(R.id.forum_post_userimage)
    CircleImageView forumPostUserimage;
    @BindView(R.id.forum_post_name)
    TextView forumPostName;
    @BindView(R.id.forum_post_time)
    TextView forumPostTime;
    @BindView(R.id.forum_post_edit)
    ImageView forumPostEdit;
    @BindView(R.id.forum_post_typeimage)
    ImageView forumPostTypeimage;
    @BindView(R.id.forum_post_type)
    TextView forumPostType;
    @BindView(R.id.forum_post_image)
    ImageView forumPostImage;
    @BindView(R.id.forum_post_ques)
    TextView forumPostQues;
    @BindView(R.id.forum_post_answer)
    TextView forumPostAnswer;
    @BindView(R.id.forum_post_like_imageview)
    ImageView forumPostLikeImageview;
    @BindView(R.id.forum_post_like_textview)
    TextView forumPostLikeTextview;
    @BindView(R.id.forum_post_like_layout)
    LinearLayout forumPostLikeLayout;
    @BindView(R.id.forum_post_comment_imageview)
    ImageView forumPostCommentImageview;
    @BindView(R.id.forum_post_comment_textview)
    TextView forumPostCommentTextview;
    @BindView(R.id.forum_post_comment_layout)
    LinearLayout forumPostCommentLayout;
    @BindView(R.id.forum_post_share_imageview)
    ImageView forumPostShareImageview;
    @BindView(R.id.forum_post_share_layout)
    LinearLayout forumPostShareLayout;
    @BindView(R.id.fb_share)
    LinearLayout fbShare;
    @BindView(R.id.whatsapp_share)
    LinearLayout whatsappShare;
    @BindView(R.id.twitter_share)
    LinearLayout twitterShare;
    @BindView(R.id.tumbler_share)
    LinearLayout tumblerShare;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.forum_topbar)
    Toolbar mToolbar;

    /**
     * An empty adapter, used only to forward activity results to the static Facebook
     * CallbackManager on which ForumFeedAdapter.share registers its callback.
     */
    ShareActivityResult shareActivityResult;
    private Datum datum;
    private Sharedpreferences mPrefs;
    private IForumLikeandEditPresenter iForumLikeandEditPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_post);
        initialiseView();
    }

    private void initialiseView() {
        ButterKnife.bind(this);
        // Initialised here, before any share can open a Facebook ShareDialog.
        FacebookSdk.sdkInitialize(getApplicationContext());
        shareActivityResult = new ForumFeedAdapter();
        mPrefs = Sharedpreferences.getUserDataObj(this);
        iForumLikeandEditPresenter = new ForumLikeandEditPresenterImpl(this);
        // This extra must be present, because showPost and every click handler read it.
        datum = (Datum) getIntent().getSerializableExtra("data");
        setUpToolbar();
        showPost();
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTitle = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        mTitle.setText("Forum");
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void showPost() {
        // The same renderer the feed rows use. It is called again after every change to datum.
        ForumFeedAdapter.showPost(this, datum, mPrefs.getUid(), forumPostUserimage, forumPostName, forumPostTime,
                forumPostEdit, forumPostTypeimage, forumPostType, forumPostQues, forumPostAnswer, forumPostImage,
                forumPostLikeImageview, forumPostLikeTextview, forumPostCommentTextview);
    }

    /**
     * Ids bound here but not handled in the switch do nothing.
     */
    @OnClick({R.id.forum_post_userimage, R.id.forum_post_name, R.id.forum_post_edit, R.id.forum_post_like_layout,
            R.id.forum_post_comment_layout, R.id.forum_post_share_layout, R.id.fb_share, R.id.whatsapp_share,
            R.id.twitter_share, R.id.tumbler_share, R.id.share_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forum_post_userimage:
            case R.id.forum_post_name:
                startActivity(new Intent(this, OthersProfileActivity.class).putExtra("OthersUid", String.valueOf(datum.getUid())));
                break;
            case R.id.forum_post_edit:
                // Passing true adds the forumpost extra to the edit screen's intent.
                ForumFeedAdapter.editOrDelete(this, datum, iForumLikeandEditPresenter, mPrefs.getUid(), true);
                break;
            case R.id.forum_post_like_layout:
                ForumFeedAdapter.like(iForumLikeandEditPresenter, mPrefs.getUid(), datum);
                break;
            case R.id.forum_post_comment_layout:
                ForumFeedAdapter.openComments(this, datum, false);
                break;
            case R.id.forum_post_share_layout:
                shareLayout.setVisibility(shareLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.fb_share:
            case R.id.whatsapp_share:
            case R.id.twitter_share:
            case R.id.tumbler_share:
                ForumFeedAdapter.share(this, datum, view.getId());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first and for every request code, so a Facebook share result reaches its
        // callback.
        shareActivityResult.onActivityResult(requestCode, resultCode, data);
        // After an edit, the post is replaced by the static EditForumActivity.data only when
        // Utils.commented is set.
        if (requestCode == ForumFeedAdapter.REQUEST_EDIT && Utils.commented) {
            datum = EditForumActivity.data;
        } else if (requestCode == ForumFeedAdapter.REQUEST_COMMENT) {
            datum.setComments(ForumCommentActivity.commentsList);
            datum.setCommentCount(ForumCommentActivity.commentsList.size());
        }
        // The post is redrawn in every case, including plain Facebook results.
        showPost();
    }

    @Override
    public void onSuccess(int requestID, String sucessMessage, String likesCount, Boolean likedorNot) {
        // 32 marks a delete. The post no longer exists, so the screen sets the shared
        // Utils.commented flag and leaves.
        if (requestID == 32) {
            showToastMessage(sucessMessage);
            Utils.commented = true;
            onBackPressed();
        } else {
            // A like result: the count is parsed from its string and stored with the new liked
            // state before the redraw.
            datum.setLikeCount(Integer.valueOf(likesCount));
            datum.setLiked(likedorNot);
            showPost();
        }
    }

    @Override
    public void onError(int requestID, String errorMessage) {
        showToastMessage(errorMessage);
    }

    @Override
    public void onBackPressed() {
        // When opened from a splash launch, back starts HomeActivity as a new task with the old
        // task cleared, instead of only finishing.
        if (getIntent().hasExtra("splash")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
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
    public void onError(Throwable e) {
        showToastMessage(e.getMessage());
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
