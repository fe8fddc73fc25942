/*
 * Shows a forum post's comments in a vertical RecyclerView and lets the user post a new comment
 * from an emoji-capable text field. onCreate installs the emoji provider before inflating the
 * layout, then binds the views, reads the comment list and forum id from the launching intent, and
 * wires the click handlers. The send button passes the text to the presenter, whose
 * onSuccessofComment callback brings back the refreshed list and count. That callback rebuilds the
 * list, clears the input and marks the screen as commented. After a comment, back returns
 * RESULT_OK and sets a flag in Utils.
 */
package com.lannozo.growtoshare.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.adapters.ForumCommentAdapter;
import com.lannozo.growtoshare.interfaces.forumComment.ForumCommentPresenterImpl;
import com.lannozo.growtoshare.interfaces.forumComment.IForumCommentPresenter;
import com.lannozo.growtoshare.interfaces.forumComment.IForumCommentView;
import com.lannozo.growtoshare.models.forumfeedlistmodel.CommentsList;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener;
import com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener;

import java.util.List;

/**
 * Acts as the click listener for the send and smiley views and as the view side of the comment
 * presenter.
 */
public class ForumCommentActivity extends AppCompatActivity implements View
        .OnClickListener, IForumCommentView {

    @BindView(R.id.forumComment_topbar)
    Toolbar mToolbar;
    @BindView(R.id.forum_comment_recyclerview)
    RecyclerView mRecyclerView;
    private ForumCommentAdapter forumCommentAdapter;
    @BindView(R.id.forum_comment_smiley)
    ImageView mSmiley;
    @BindView(R.id.forum_comment_written_text)
    EmojiEditText mMessage;
    @BindView(R.id.forum_comment_send)
    LinearLayout mSend;
    @BindView(R.id.activity_forum_comment)
    ViewGroup mRootView;

    private EmojiPopup emojiPopup;
    /**
     * True only while a popup opened by the smiley button is showing; setUpEmojiPopup sets it and
     * a second smiley press clears it.
     */
    boolean status = false;
    /**
     * Set by a successful post and read once in onBackPressed to choose the RESULT_OK path.
     */
    boolean commented = false;
    /**
     * Static, so the value outlives this instance; each successful post replaces it with the list
     * from the server.
     */
    public static List<CommentsList> commentsList;
    private IForumCommentPresenter iForumCommentPresenter;
    private Sharedpreferences mPrefs;
    private int forumId;
    /**
     * Parsed from the count string of a successful post; it keeps its previous value until then.
     */
    public static int commentCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The emoji library needs a provider installed before its views, such as the EmojiEditText
        // in this layout, are inflated.
        EmojiManager.install(new IosEmojiProvider());
        setContentView(R.layout.activity_forum_comment);
        initialiseView();
    }

    private void initialiseView() {
        // Binding has to come first, because setUpToolbar and appendData use the bound fields.
        ButterKnife.bind(this);
        setUpToolbar();
        mPrefs = Sharedpreferences.getUserDataObj(this);
        iForumCommentPresenter = new ForumCommentPresenterImpl(this);
        // Without the "Comments" extra no adapter is set and forumId stays 0, so a send would post
        // with forum id "0".
        if (getIntent().hasExtra("Comments")) {
            commentsList = (List<CommentsList>) getIntent().getExtras().get("Comments");
            // ForumId is expected whenever Comments is present; its boxed value is unboxed to int.
            forumId = (int) getIntent().getExtras().get("ForumId");
            appendData(commentsList);
        }
        mSend.setOnClickListener(this);
        mSmiley.setOnClickListener(this);
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTextView = (TextView) mToolbar.findViewById(R.id.toobar_title_tv);
        mTextView.setText("Comments");
        ImageView mImageView = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }

    /**
     * Each call creates a new adapter and layout manager rather than updating the old adapter,
     * then scrolls to the last item; with 5 comments it scrolls to position 4.
     */
    private void appendData(List<CommentsList> commentsList) {
        forumCommentAdapter = new ForumCommentAdapter(this, commentsList);
        RecyclerView.LayoutManager mLayoutManager = new
                LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(forumCommentAdapter);
        forumCommentAdapter.notifyDataSetChanged();
        mRecyclerView.invalidate();
        mRecyclerView.scrollToPosition(commentsList.size() - 1);


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forum_comment_smiley:
                // A second smiley press closes the popup and returns focus and the soft keyboard
                // to the message field. Otherwise a fresh popup is built and shown.
                if (status) {
                    status = false;
                    emojiPopup.dismiss();
                    mMessage.setFocusableInTouchMode(true);
                    mMessage.requestFocus();
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(mMessage, InputMethodManager.SHOW_IMPLICIT);


                } else {
                    setUpEmojiPopup();
                }

                break;
            case R.id.forum_comment_send:
                // Only the untrimmed length is checked, so text made only of spaces is still sent.
                // forumId goes to the presenter as a string.
                if (mMessage.getText().toString().length() != 0) {
                    iForumCommentPresenter.onComment(mPrefs.getUid(), String.valueOf(forumId),
                            mMessage.getText().toString(), 31);
                } else {
                    showToastMessage("Please add some text.");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Builds a new popup anchored to the root view and tied to mMessage, then toggles it open.
     * While it shows, the smiley icon becomes a keyboard icon; dismissal restores the smiley.
     * Closing the soft keyboard dismisses the popup too.
     */
    private void setUpEmojiPopup() {
        status = true;
        emojiPopup = EmojiPopup.Builder.fromRootView(mRootView)
                .setOnEmojiBackspaceClickListener(new OnEmojiBackspaceClickListener() {
                    @Override
                    public void onEmojiBackspaceClick(View v) {
                        Log.d("BackPressaaaaaaaa", "Clicked on Backspace");
                    }
                })
                .setOnEmojiClickListener(new OnEmojiClickListener() {
                    @Override
                    public void onEmojiClick(com.vanniktech.emoji.EmojiImageView imageView, Emoji emoji) {
                        Log.d("EmojiClickedaaaaaaa", "Clicked on emoji " + emoji.getUnicode
                                ().trim());
                    }

                }).setOnEmojiPopupShownListener(new OnEmojiPopupShownListener() {
            @Override
            public void onEmojiPopupShown() {
                mSmiley.setImageResource(R.drawable.ic_keyboard);

            }
        }).setOnSoftKeyboardOpenListener(new OnSoftKeyboardOpenListener() {
            @Override
            public void onKeyboardOpen(int keyBoardHeight) {
                Log.d("Openedaaaaaaa", "Opened soft keyboard");

            }


        }).setOnEmojiPopupDismissListener(new OnEmojiPopupDismissListener() {
            @Override
            public void onEmojiPopupDismiss() {
                mSmiley.setImageResource(R.drawable.smiley);

            }


        }).setOnSoftKeyboardCloseListener(new OnSoftKeyboardCloseListener() {
            @Override
            public void onKeyboardClose() {
                emojiPopup.dismiss();

            }
        }).build(mMessage);
        emojiPopup.toggle();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup. Only a later press can finish the screen.
        if (emojiPopup != null && emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        } else if (commented) {
            // Cleared before finishing, so the result path runs once per comment.
            commented = false;
            // Raised so code elsewhere that reads Utils.commented can tell a comment was added.
            Utils.commented = true;
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // Dismissed on stop so the popup does not stay attached to the window once the activity is
        // hidden.
        if (emojiPopup != null) {
            emojiPopup.dismiss();
        }
        super.onStop();


    }

    @Override
    public void onSuccessofComment(int pid, String count, List<CommentsList> commentsLists) {
        commented = true;
        commentsList = commentsLists;
        commentCount = Integer.parseInt(count);
        appendData(commentsLists);
        Utils.hideKeyboard(this);
        if (emojiPopup != null && emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        }
        mMessage.getText().clear();
        // Utils.myFeedComment is set only when the screen was opened with the "myfeedComment"
        // extra.
        if (getIntent().hasExtra("myfeedComment")) {
            Utils.myFeedComment = true;

        }

    }

    @Override
    public void onError(Throwable t) {
        // The throwable's message becomes the toast text.
        showToastMessage(t.getMessage());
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
        // The network check uses this activity as the context.
        return NetworkStatus.checkNetworkStatus(ForumCommentActivity.this);
    }

    @Override
    public void showProgress() {
        Utils.showProgress(this);
    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(this);
    }

    /**
     * pid is ignored; only the error text is shown.
     */
    @Override
    public void onError(int pid, String error) {
        showToastMessage(error);
    }
}
