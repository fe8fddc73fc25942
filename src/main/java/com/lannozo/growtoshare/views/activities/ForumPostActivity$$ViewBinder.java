/*
 * Connects a forum-post screen's fields to the views found in a layout, and wires click listeners
 * on eleven of them, all of which forward to the one `onViewClicked` handler. `bind` looks up each
 * view by id, casts it into the matching field of the target and records every clickable view in
 * an `InnerUnbinder`. Calling that unbinder's `unbind` later removes those listeners and nulls
 * every bound field. It must run exactly once per `bind`, and `bind` must run before the screen
 * reads any of these fields.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * `T` is bounded by `ForumPostActivity` so that every field and `onViewClicked` assigned below
 * exists on the target at compile time.
 */
public class ForumPostActivity$$ViewBinder<T extends ForumPostActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it
    // the moment it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails at once if the id is absent from `source`. The quoted text only
    // names the field and method, for the library's error report, and does not affect which view
    // is chosen.
    view = finder.findRequiredView(source, R.id.forum_post_userimage, "field 'forumPostUserimage' and method 'onViewClicked'");
    target.forumPostUserimage = finder.castView(view, R.id.forum_post_userimage, "field 'forumPostUserimage'");
    // Only views that get a listener are kept on the unbinder, because only those need a listener
    // removed during unbind.
    unbinder.forumPostUserimageView = view;
    // Every listener here calls the same `onViewClicked` with the clicked view. The handler must
    // therefore tell the eleven sources apart by the view it receives. The debouncing base class
    // drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forum_post_name, "field 'forumPostName' and method 'onViewClicked'");
    target.forumPostName = finder.castView(view, R.id.forum_post_name, "field 'forumPostName'");
    unbinder.forumPostNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound as a field only, with no listener, so it gets no unbinder entry and is
    // only nulled later.
    view = finder.findRequiredView(source, R.id.forum_post_time, "field 'forumPostTime'");
    target.forumPostTime = finder.castView(view, R.id.forum_post_time, "field 'forumPostTime'");
    view = finder.findRequiredView(source, R.id.forum_post_edit, "field 'forumPostEdit' and method 'onViewClicked'");
    target.forumPostEdit = finder.castView(view, R.id.forum_post_edit, "field 'forumPostEdit'");
    unbinder.forumPostEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forum_post_typeimage, "field 'forumPostTypeimage'");
    target.forumPostTypeimage = finder.castView(view, R.id.forum_post_typeimage, "field 'forumPostTypeimage'");
    view = finder.findRequiredView(source, R.id.forum_post_type, "field 'forumPostType'");
    target.forumPostType = finder.castView(view, R.id.forum_post_type, "field 'forumPostType'");
    view = finder.findRequiredView(source, R.id.forum_post_image, "field 'forumPostImage'");
    target.forumPostImage = finder.castView(view, R.id.forum_post_image, "field 'forumPostImage'");
    view = finder.findRequiredView(source, R.id.forum_post_ques, "field 'forumPostQues'");
    target.forumPostQues = finder.castView(view, R.id.forum_post_ques, "field 'forumPostQues'");
    view = finder.findRequiredView(source, R.id.forum_post_answer, "field 'forumPostAnswer'");
    target.forumPostAnswer = finder.castView(view, R.id.forum_post_answer, "field 'forumPostAnswer'");
    view = finder.findRequiredView(source, R.id.forum_post_like_imageview, "field 'forumPostLikeImageview'");
    target.forumPostLikeImageview = finder.castView(view, R.id.forum_post_like_imageview, "field 'forumPostLikeImageview'");
    view = finder.findRequiredView(source, R.id.forum_post_like_textview, "field 'forumPostLikeTextview'");
    target.forumPostLikeTextview = finder.castView(view, R.id.forum_post_like_textview, "field 'forumPostLikeTextview'");
    // The like, comment and share rows take clicks on the whole layout. Their inner image and text
    // views are bound as plain fields without listeners.
    view = finder.findRequiredView(source, R.id.forum_post_like_layout, "field 'forumPostLikeLayout' and method 'onViewClicked'");
    target.forumPostLikeLayout = finder.castView(view, R.id.forum_post_like_layout, "field 'forumPostLikeLayout'");
    unbinder.forumPostLikeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forum_post_comment_imageview, "field 'forumPostCommentImageview'");
    target.forumPostCommentImageview = finder.castView(view, R.id.forum_post_comment_imageview, "field 'forumPostCommentImageview'");
    view = finder.findRequiredView(source, R.id.forum_post_comment_textview, "field 'forumPostCommentTextview'");
    target.forumPostCommentTextview = finder.castView(view, R.id.forum_post_comment_textview, "field 'forumPostCommentTextview'");
    view = finder.findRequiredView(source, R.id.forum_post_comment_layout, "field 'forumPostCommentLayout' and method 'onViewClicked'");
    target.forumPostCommentLayout = finder.castView(view, R.id.forum_post_comment_layout, "field 'forumPostCommentLayout'");
    unbinder.forumPostCommentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forum_post_share_imageview, "field 'forumPostShareImageview'");
    target.forumPostShareImageview = finder.castView(view, R.id.forum_post_share_imageview, "field 'forumPostShareImageview'");
    view = finder.findRequiredView(source, R.id.forum_post_share_layout, "field 'forumPostShareLayout' and method 'onViewClicked'");
    target.forumPostShareLayout = finder.castView(view, R.id.forum_post_share_layout, "field 'forumPostShareLayout'");
    unbinder.forumPostShareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Each external share button uses the same wiring as the rows above. Adding another button
    // needs a listener here, a field on `InnerUnbinder` and matching lines in `unbind(T)`.
    view = finder.findRequiredView(source, R.id.fb_share, "field 'fbShare' and method 'onViewClicked'");
    target.fbShare = finder.castView(view, R.id.fb_share, "field 'fbShare'");
    unbinder.fbShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.whatsapp_share, "field 'whatsappShare' and method 'onViewClicked'");
    target.whatsappShare = finder.castView(view, R.id.whatsapp_share, "field 'whatsappShare'");
    unbinder.whatsappShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.twitter_share, "field 'twitterShare' and method 'onViewClicked'");
    target.twitterShare = finder.castView(view, R.id.twitter_share, "field 'twitterShare'");
    unbinder.twitterShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tumbler_share, "field 'tumblerShare' and method 'onViewClicked'");
    target.tumblerShare = finder.castView(view, R.id.tumbler_share, "field 'tumblerShare'");
    unbinder.tumblerShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'onViewClicked'");
    target.shareLayout = finder.castView(view, R.id.share_layout, "field 'shareLayout'");
    unbinder.shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar is bound last and without a listener, so it only needs its field nulled on
    // unbind.
    view = finder.findRequiredView(source, R.id.forum_topbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.forum_topbar, "field 'mToolbar'");
    // The caller must keep this unbinder. It is the only object holding the clickable views needed
    // to detach their listeners.
    return unbinder;
  }

  /**
   * Kept protected and separate from `bind` so a subclass of this binder can return its own
   * `InnerUnbinder` subtype without rewriting the lookups.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the eleven views that received listeners. These are exactly the views
   * whose listeners `unbind(T)` must clear.
   */
  protected static class InnerUnbinder<T extends ForumPostActivity> implements Unbinder {
    /**
     * Non-null from construction until the first `unbind`. Null means the bindings are already
     * cleared.
     */
    private T target;

    View forumPostUserimageView;

    View forumPostNameView;

    View forumPostEditView;

    View forumPostLikeLayoutView;

    View forumPostCommentLayoutView;

    View forumPostShareLayoutView;

    View shareLayoutView;

    View fbShareView;

    View whatsappShareView;

    View twitterShareView;

    View tumblerShareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails fast here instead of running the field clearing again on a null
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing happens before `target` is nulled, because `unbind(T)` needs the live target to
      // null its fields.
      unbind(target);
      target = null;
    }

    /**
     * Protected and overridable so a subclass can clear extra bindings. Each listener is removed
     * before its field is nulled. The anonymous listeners capture `target`, so a view left holding
     * one would keep the activity reachable. For example, `forumPostTime` has no listener and is
     * only nulled.
     */
    protected void unbind(T target) {
      // These view fields are assumed non-null because `bind` set all of them. Calling this on an
      // unbinder that `bind` did not fill would throw on the first listener removal.
      forumPostUserimageView.setOnClickListener(null);
      target.forumPostUserimage = null;
      forumPostNameView.setOnClickListener(null);
      target.forumPostName = null;
      target.forumPostTime = null;
      forumPostEditView.setOnClickListener(null);
      target.forumPostEdit = null;
      target.forumPostTypeimage = null;
      target.forumPostType = null;
      target.forumPostImage = null;
      target.forumPostQues = null;
      target.forumPostAnswer = null;
      target.forumPostLikeImageview = null;
      target.forumPostLikeTextview = null;
      forumPostLikeLayoutView.setOnClickListener(null);
      target.forumPostLikeLayout = null;
      target.forumPostCommentImageview = null;
      target.forumPostCommentTextview = null;
      forumPostCommentLayoutView.setOnClickListener(null);
      target.forumPostCommentLayout = null;
      target.forumPostShareImageview = null;
      forumPostShareLayoutView.setOnClickListener(null);
      target.forumPostShareLayout = null;
      // The four external share buttons are cleared in the same order `bind` wired them.
      fbShareView.setOnClickListener(null);
      target.fbShare = null;
      whatsappShareView.setOnClickListener(null);
      target.whatsappShare = null;
      twitterShareView.setOnClickListener(null);
      target.twitterShare = null;
      tumblerShareView.setOnClickListener(null);
      target.tumblerShare = null;
      shareLayoutView.setOnClickListener(null);
      target.shareLayout = null;
      // The toolbar is cleared last, mirroring its place at the end of `bind`. After this no field
      // bound above still points at a view.
      target.mToolbar = null;
    }
  }
}
