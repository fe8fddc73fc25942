/*
 * Shows a paged list of forum posts in a RecyclerView, with one extra footer row at the end that
 * holds a progress spinner. Rows are drawn and handled by public static helpers (showPost, like,
 * openComments, editOrDelete, share), and ForumPostActivity calls the same helpers for its
 * single-post screen. Likes and deletes go through the presenter, which reports back through the
 * IForumLikeandEditView callbacks. The adapter keeps the tapped post in selected so that onSuccess
 * can find its row. Facebook share results arrive only if the host forwards onActivityResult here,
 * which passes them to one static CallbackManager.
 */
package com.lannozo.growtoshare.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.GsonBuilder;
import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.interfaces.ShareActivityResult;
import com.lannozo.growtoshare.interfaces.forumLikeandDelete.ForumLikeandEditPresenterImpl;
import com.lannozo.growtoshare.interfaces.forumLikeandDelete.IForumLikeandEditPresenter;
import com.lannozo.growtoshare.interfaces.forumLikeandDelete.IForumLikeandEditView;
import com.lannozo.growtoshare.models.forumfeedlistmodel.Datum;
import com.lannozo.growtoshare.recyclermodules.TipsRecyclerViewHolder;
import com.lannozo.growtoshare.utils.AppConstants;
import com.lannozo.growtoshare.utils.NetworkStatus;
import com.lannozo.growtoshare.utils.Sharedpreferences;
import com.lannozo.growtoshare.utils.Utils;
import com.lannozo.growtoshare.views.activities.EditForumActivity;
import com.lannozo.growtoshare.views.activities.ForumCommentActivity;
import com.lannozo.growtoshare.views.activities.ForumPostActivity;
import com.lannozo.growtoshare.views.activities.OthersProfileActivity;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

public class ForumFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ShareActivityResult, IForumLikeandEditView {
    /**
     * Request codes given to startActivityForResult. They are public so host screens can tell an
     * edit result from a comment result.
     */
    public static final int REQUEST_EDIT = 1;
    public static final int REQUEST_COMMENT = 2;
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    /**
     * Static, so every adapter instance, including the empty one ForumPostActivity creates,
     * forwards results to the same manager. It is created on the first Facebook share.
     */
    private static CallbackManager callbackManager;

    Activity activity;
    /**
     * When this equals "myfeed", comment screens get the myfeedComment marker.
     */
    String tag;
    List<Datum> feedList = new ArrayList<>();
    /**
     * Starts true, so the footer spinner shows until setLoading(false) is called.
     */
    private boolean loading = true;
    private Sharedpreferences mPrefs;
    private IForumLikeandEditPresenter iForumLikeandEditPresenter;
    /**
     * The post last tapped for a like or an edit; onSuccess looks it up in feedList to update or
     * remove its row. Only one is kept, so a later tap replaces it.
     */
    private Datum selected;

    /**
     * Leaves activity, prefs and presenter null. Such an instance can only serve onActivityResult,
     * which touches nothing but the static callbackManager.
     */
    public ForumFeedAdapter() {
    }

    public ForumFeedAdapter(Activity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
        mPrefs = Sharedpreferences.getUserDataObj(activity);
        iForumLikeandEditPresenter = new ForumLikeandEditPresenterImpl(this);
    }

    /**
     * Appends after the current items and notifies only the new range, so the footer just moves
     * down. Example: with 10 items, adding 5 inserts positions 10 to 14 and moves the footer to
     * 15.
     */
    public void addAll(List<Datum> list) {
        int start = feedList.size();
        feedList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void removeAll() {
        feedList.clear();
        notifyDataSetChanged();
    }

    /**
     * The footer always sits at position feedList.size(), so only that row is rebound to show or
     * hide its spinner.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyItemChanged(feedList.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 posts, positions 0 to 2 are posts and position 3 is the footer.
        return position == feedList.size() ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty feed still has one row.
        return feedList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == VIEW_TYPE_LOADING) {
            return new NotificationRecyclerViewAdapter.LoadingViewHolder(inflater.inflate(R.layout.item_pagination_footer_progress, viewGroup, false));
        }
        return new TipsRecyclerViewHolder(inflater.inflate(R.layout.forum_feed_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer rows return early, so only post rows reach the cast below.
        if (viewHolder instanceof NotificationRecyclerViewAdapter.LoadingViewHolder) {
            ProgressBar progressBar = ((NotificationRecyclerViewAdapter.LoadingViewHolder) viewHolder).progressBar;
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            return;
        }
        final TipsRecyclerViewHolder holder = (TipsRecyclerViewHolder) viewHolder;
        final Datum datum = feedList.get(position);
        showPost(activity, datum, mPrefs.getUid(), holder.mUserImage, holder.mName, holder.mTime, holder.mEdit,
                holder.mTypeImage, holder.mTypeName, holder.mTitle, holder.mAnswers, holder.mForumFeedImage,
                holder.mLikeImage, holder.mLikeText, holder.mCommentText);
        // Holders are reused, so the share panel is collapsed on every bind; otherwise a panel
        // opened on one post would appear on another.
        holder.mFullShareLayout.setVisibility(View.GONE);
        // Each bind creates one listener that holds this row's datum and holder, and it is set on
        // all eleven views below.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tips_recycler_userimage:
                    case R.id.tips_recycler_name:
                        activity.startActivity(new Intent(activity, OthersProfileActivity.class)
                                .putExtra("OthersUid", String.valueOf(datum.getUid())));
                        break;
                    case R.id.tips_recycler_answer:
                        activity.startActivityForResult(new Intent(activity, ForumPostActivity.class).putExtra("data", datum), REQUEST_EDIT);
                        break;
                    case R.id.forum_feed_recyclerview_edit:
                        // Stored before the presenter call so that onSuccess can find this row.
                        selected = datum;
                        editOrDelete(activity, datum, iForumLikeandEditPresenter, mPrefs.getUid(), false);
                        break;
                    case R.id.forumfeed_like_layout:
                        selected = datum;
                        like(iForumLikeandEditPresenter, mPrefs.getUid(), datum);
                        break;
                    case R.id.forumfeed_comment_layout:
                        openComments(activity, datum, "myfeed".equals(tag));
                        break;
                    case R.id.forumfeed_share_layout:
                        // Opens or closes the share panel of this row only.
                        holder.mFullShareLayout.setVisibility(holder.mFullShareLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        break;
                    default:
                        // Any id not matched above reaches share, which picks the target app from
                        // the id.
                        share(activity, datum, view.getId());
                }
            }
        };
        for (View view : new View[]{holder.mUserImage, holder.mName, holder.mAnswers, holder.mEdit, holder.mLikeLayout,
                holder.mCommentLayout, holder.mShareLayout, holder.fbShare, holder.whatsappShare, holder.twitterShare, holder.tumblerShare}) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Fills the given views from one post. It is static and reads no adapter state, so
     * ForumPostActivity can render with its own views.
     */
    public static void showPost(Context context, Datum datum, String myUid, ImageView userImage, TextView name, TextView time,
                                ImageView edit, ImageView typeImage, TextView type, TextView title, TextView body,
                                ImageView image, ImageView likeImage, TextView likeText, TextView commentText) {
        Picasso.with(context).load(AppConstants.IMAGE_URL + datum.getUserImage())
                .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                .error(R.drawable.com_facebook_profile_picture_blank_square).into(userImage);
        name.setText(datum.getFullname());
        time.setText(datum.getCreated());
        // The edit icon shows only when the post's uid, as a string, equals the signed-in uid.
        edit.setVisibility(String.valueOf(datum.getUid()).equals(myUid) ? View.VISIBLE : View.GONE);
        // "Recipes" and "Links" get their own system icons; any other category, null included,
        // gets the info icon.
        typeImage.setImageResource("Recipes".equals(datum.getCategory()) ? android.R.drawable.ic_menu_agenda
                : "Links".equals(datum.getCategory()) ? android.R.drawable.ic_menu_view : android.R.drawable.ic_menu_info_details);
        type.setText(datum.getCategory());
        title.setText(datum.getTitle());
        body.setText(datum.getBody());
        // An empty image path hides the image view. Otherwise the view is made visible again,
        // because a reused view may have been hidden.
        if (datum.getImage().getPath().length() == 0) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Picasso.with(context).load(AppConstants.IMAGE_URL + datum.getImage().getPath()).into(image);
        }
        likeImage.setImageResource(datum.getLiked() ? R.drawable.forum_like : R.drawable.favourite_normal);
        likeText.setText(String.valueOf(datum.getLikeCount()));
        commentText.setText(String.valueOf(datum.getCommentCount()));
    }

    public static void like(IForumLikeandEditPresenter presenter, String uid, Datum datum) {
        // Both the flag and the request id depend on the current liked state: a liked post sends
        // "0" with 30, an unliked one sends "1" with 29. The new state is not set here; onSuccess
        // stores what the presenter returns.
        presenter.onlike(uid, String.valueOf(datum.getId()), datum.getLiked() ? "0" : "1", datum.getLiked() ? 30 : 29);
    }

    /**
     * Opens the comment screen for REQUEST_COMMENT. The comment list must be Serializable at
     * runtime, or the cast throws ClassCastException.
     */
    public static void openComments(Activity activity, Datum datum, boolean myFeed) {
        Intent intent = new Intent(activity, ForumCommentActivity.class);
        intent.putExtra("Comments", (Serializable) datum.getComments());
        intent.putExtra("ForumId", (int) datum.getId());
        if (myFeed) {
            intent.putExtra("myfeedComment", "myfeedComment");
        }
        activity.startActivityForResult(intent, REQUEST_COMMENT);
    }

    /**
     * Shows a popup built from dialog_popup: its work and home rows become Edit and Delete, and
     * the third option and the divider are hidden. forumPost set to true adds a forumpost extra to
     * the edit launch.
     */
    public static void editOrDelete(final Activity activity, final Datum datum, final IForumLikeandEditPresenter presenter,
                                    final String uid, final boolean forumPost) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_popup);
        TextView mEditTextView = (TextView) dialog.findViewById(R.id.location_add_work_tv);
        TextView mDeleteTextView = (TextView) dialog.findViewById(R.id.location_add_home_tv);
        dialog.findViewById(R.id.location_add_others_tv).setVisibility(View.GONE);
        dialog.findViewById(R.id.line_iv).setVisibility(View.GONE);
        mEditTextView.setText("Edit");
        mDeleteTextView.setText("Delete");
        mEditTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // editedImage is static, so it would keep a value from an earlier edit unless it
                // is cleared before each launch.
                EditForumActivity.editedImage = null;
                Intent intent = new Intent(activity, EditForumActivity.class);
                intent.putExtra("model", datum);
                if (forumPost) {
                    intent.putExtra("forumpost", "forumpost");
                }
                activity.startActivityForResult(intent, REQUEST_EDIT);
            }
        });
        mDeleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // 32 is the request id that onSuccess checks to treat a result as a delete.
                presenter.onDelete(32, uid, datum.getId());
            }
        });
        dialog.show();
    }

    /**
     * Builds a Branch link for the post. Once the link exists, it shares the title, body and link
     * through the app that matches the button id.
     */
    public static void share(final Activity activity, final Datum datum, final int id) {
        // HTML escaping is off, so characters such as < > & = stay literal in the post JSON stored
        // as link metadata.
        new BranchUniversalObject()
                .setCanonicalIdentifier("forum/" + datum.getId())
                .setTitle(datum.getTitle())
                .setContentDescription(datum.getBody())
                .addContentMetadata("data", new GsonBuilder().disableHtmlEscaping().create().toJson(datum))
                .generateShortUrl(activity, new LinkProperties().setFeature("sharing"), new Branch.BranchLinkCreateListener() {
                    @Override
                    public void onLinkCreate(String url, BranchError error) {
                        // A null url means no link was made, so the text is only the title and
                        // body on two lines.
                        String text = datum.getTitle() + "\n" + datum.getBody() + (url == null ? "" : "\n" + url);
                        if (id == R.id.fb_share) {
                            shareOnFacebook(activity, datum, url, text);
                        } else {
                            // Only three ids are checked. fb_share goes to Facebook,
                            // whatsapp_share and twitter_share go to their packages, and every
                            // other id goes to com.tumblr.
                            sendTo(activity, id == R.id.whatsapp_share ? "com.whatsapp"
                                    : id == R.id.twitter_share ? "com.twitter.android" : "com.tumblr", text);
                        }
                    }
                });
    }

    private static void shareOnFacebook(final Activity activity, Datum datum, String url, String text) {
        // Created once and kept static, so a result forwarded by any host reaches the callback
        // registered below.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Utils.showToast(activity, "Shared successfully.");
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Utils.showToast(activity, error.getMessage());
            }
        });
        // The full share text goes in as the quote, and the link is attached only when Branch
        // returned one.
        ShareLinkContent.Builder content = new ShareLinkContent.Builder()
                .setContentTitle(datum.getTitle())
                .setContentDescription(datum.getBody())
                .setQuote(text);
        if (url != null) {
            content.setContentUrl(Uri.parse(url));
        }
        shareDialog.show(content.build());
    }

    private static void sendTo(Activity activity, String packageName, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        try {
            // The package is set on a copy, so the original intent stays open for the chooser
            // fallback when that app is not installed.
            activity.startActivity(new Intent(intent).setPackage(packageName));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(Intent.createChooser(intent, "Share via"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stays null until the first Facebook share; before that there is no callback to feed.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(int requestID, String sucessMessage, String likesCount, Boolean likedorNot) {
        // Found before any removal. It is -1 when the post is no longer in the list.
        int position = feedList.indexOf(selected);
        // 32 is the id editOrDelete sends for a delete; any other id is a like result.
        if (requestID == 32) {
            showToastMessage(sucessMessage);
            if (position != -1) {
                feedList.remove(position);
                notifyItemRemoved(position);
            }
        } else {
            // The like count arrives as a string and is parsed here.
            selected.setLikeCount(Integer.valueOf(likesCount));
            selected.setLiked(likedorNot);
            notifyItemChanged(position);
        }
    }

    @Override
    public void onError(int requestID, String errorMessage) {
        showToastMessage(errorMessage);
    }

    @Override
    public void showProgress() {
        Utils.showProgress(activity);
    }

    @Override
    public void hideProgress() {
        Utils.stopProgress(activity);
    }

    @Override
    public void onError(Throwable e) {
        showToastMessage(e.getMessage());
    }

    @Override
    public boolean checkNetworkStatus() {
        return NetworkStatus.checkNetworkStatus(activity);
    }

    @Override
    public void showToastMessage(String message) {
        Utils.showToast(activity, message);
    }

    @Override
    public void onException(String exceptionMsg) {

    }
}
