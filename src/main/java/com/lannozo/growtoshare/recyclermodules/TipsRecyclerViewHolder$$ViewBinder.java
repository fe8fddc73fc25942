/*
 * Connects each public view field of TipsRecyclerViewHolder to the matching child of a row layout,
 * and later clears those fields. bind looks up every id in source through the ButterKnife Finder,
 * casts each result to the field's type and stores it in target. It then returns an Unbinder that
 * holds target. Calling unbind on that object nulls every field once, and a second call throws.
 * bind and unbind cover the same 23 fields, so a field added to one must also be added to the
 * other.
 */
package com.lannozo.growtoshare.recyclermodules;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by TipsRecyclerViewHolder, and the holder's fields are public, so this class can
 * assign them directly.
 */
public class TipsRecyclerViewHolder$$ViewBinder<T extends TipsRecyclerViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a lookup throws, the exception propagates and
    // no unbinder is returned, while the fields assigned up to that point stay set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when source has no view with this id, and the quoted text names the
    // field in that error. castView then casts the view to the field's declared type, for example
    // CircleImageView for mUserImage, and fails with the same description on a type mismatch.
    view = finder.findRequiredView(source, R.id.tips_recycler_userimage, "field 'mUserImage'");
    target.mUserImage = finder.castView(view, R.id.tips_recycler_userimage, "field 'mUserImage'");
    view = finder.findRequiredView(source, R.id.tips_recycler_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tips_recycler_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tips_recycler_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.tips_recycler_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.tips_recycler_typeimage, "field 'mTypeImage'");
    target.mTypeImage = finder.castView(view, R.id.tips_recycler_typeimage, "field 'mTypeImage'");
    view = finder.findRequiredView(source, R.id.tips_recycler_type, "field 'mTypeName'");
    target.mTypeName = finder.castView(view, R.id.tips_recycler_type, "field 'mTypeName'");
    view = finder.findRequiredView(source, R.id.tips_recycler_ques, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tips_recycler_ques, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tips_recycler_answer, "field 'mAnswers'");
    target.mAnswers = finder.castView(view, R.id.tips_recycler_answer, "field 'mAnswers'");
    // These ids carry forumfeed and forum prefixes instead of tips_recycler, so the row layout
    // must contain both sets of ids for binding to succeed.
    view = finder.findRequiredView(source, R.id.forumfeed_like_layout, "field 'mLikeLayout'");
    target.mLikeLayout = finder.castView(view, R.id.forumfeed_like_layout, "field 'mLikeLayout'");
    view = finder.findRequiredView(source, R.id.forumfeed_comment_layout, "field 'mCommentLayout'");
    target.mCommentLayout = finder.castView(view, R.id.forumfeed_comment_layout, "field 'mCommentLayout'");
    view = finder.findRequiredView(source, R.id.forumfeed_share_layout, "field 'mShareLayout'");
    target.mShareLayout = finder.castView(view, R.id.forumfeed_share_layout, "field 'mShareLayout'");
    view = finder.findRequiredView(source, R.id.forumfeed_like_imageview, "field 'mLikeImage'");
    target.mLikeImage = finder.castView(view, R.id.forumfeed_like_imageview, "field 'mLikeImage'");
    view = finder.findRequiredView(source, R.id.forumfeed_comment_imageview, "field 'mCommentImage'");
    target.mCommentImage = finder.castView(view, R.id.forumfeed_comment_imageview, "field 'mCommentImage'");
    view = finder.findRequiredView(source, R.id.forumfeed_share_imageview, "field 'mShareImage'");
    target.mShareImage = finder.castView(view, R.id.forumfeed_share_imageview, "field 'mShareImage'");
    view = finder.findRequiredView(source, R.id.forum_feed_recyclerview_edit, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.forum_feed_recyclerview_edit, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.forum_feed_image, "field 'mForumFeedImage'");
    target.mForumFeedImage = finder.castView(view, R.id.forum_feed_image, "field 'mForumFeedImage'");
    view = finder.findRequiredView(source, R.id.forumfeed_comment_textview, "field 'mCommentText'");
    target.mCommentText = finder.castView(view, R.id.forumfeed_comment_textview, "field 'mCommentText'");
    view = finder.findRequiredView(source, R.id.forumfeed_like_textview, "field 'mLikeText'");
    target.mLikeText = finder.castView(view, R.id.forumfeed_like_textview, "field 'mLikeText'");
    view = finder.findRequiredView(source, R.id.share_layout, "field 'mFullShareLayout'");
    target.mFullShareLayout = finder.castView(view, R.id.share_layout, "field 'mFullShareLayout'");
    view = finder.findRequiredView(source, R.id.fb_share, "field 'fbShare'");
    target.fbShare = finder.castView(view, R.id.fb_share, "field 'fbShare'");
    view = finder.findRequiredView(source, R.id.whatsapp_share, "field 'whatsappShare'");
    target.whatsappShare = finder.castView(view, R.id.whatsapp_share, "field 'whatsappShare'");
    view = finder.findRequiredView(source, R.id.twitter_share, "field 'twitterShare'");
    target.twitterShare = finder.castView(view, R.id.twitter_share, "field 'twitterShare'");
    view = finder.findRequiredView(source, R.id.tumbler_share, "field 'tumblerShare'");
    target.tumblerShare = finder.castView(view, R.id.tumbler_share, "field 'tumblerShare'");
    view = finder.findRequiredView(source, R.id.forum_post_main, "field 'forum_main'");
    target.forum_main = finder.castView(view, R.id.forum_post_main, "field 'forum_main'");
    // The returned unbinder is the only path in this class that clears the assigned fields.
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that also clears its extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound holder until unbind runs; a null target also marks that unbinding has already
   * happened.
   */
  protected static class InnerUnbinder<T extends TipsRecyclerViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releases the holder reference after the fields are cleared, even if the unbinder itself is
      // kept.
      target = null;
    }

    /**
     * Nulls the same 23 fields that bind set. Any later use, such as target.mName.setText, then
     * throws NullPointerException.
     */
    protected void unbind(T target) {
      target.mUserImage = null;
      target.mName = null;
      target.mTime = null;
      target.mTypeImage = null;
      target.mTypeName = null;
      target.mTitle = null;
      target.mAnswers = null;
      target.mLikeLayout = null;
      target.mCommentLayout = null;
      target.mShareLayout = null;
      target.mLikeImage = null;
      target.mCommentImage = null;
      target.mShareImage = null;
      target.mEdit = null;
      target.mForumFeedImage = null;
      target.mCommentText = null;
      target.mLikeText = null;
      target.mFullShareLayout = null;
      target.fbShare = null;
      target.whatsappShare = null;
      target.twitterShare = null;
      target.tumblerShare = null;
      target.forum_main = null;
    }
  }
}
