/*
 * Binds six views of the forum comment layout to fields on a ForumCommentActivity, and returns an
 * Unbinder that clears them again. bind finds each id with findRequiredView, casts it to the
 * field's type with castView, and assigns it. The last lookup uses the layout's root id,
 * activity_forum_comment, for mRootView. InnerUnbinder holds the target so that unbind can null
 * all six fields exactly once.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;
import com.vanniktech.emoji.EmojiEditText;

public class ForumCommentActivity$$ViewBinder<T extends ForumCommentActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable createUnbinder before any lookup, so a subclass can
    // supply its own. The quoted third argument only names the field for the Finder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.forumComment_topbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.forumComment_topbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.forum_comment_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.forum_comment_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.forum_comment_smiley, "field 'mSmiley'");
    target.mSmiley = finder.castView(view, R.id.forum_comment_smiley, "field 'mSmiley'");
    view = finder.findRequiredView(source, R.id.forum_comment_written_text, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.forum_comment_written_text, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.forum_comment_send, "field 'mSend'");
    target.mSend = finder.castView(view, R.id.forum_comment_send, "field 'mSend'");
    view = finder.findRequiredView(source, R.id.activity_forum_comment, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.activity_forum_comment, "field 'mRootView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ForumCommentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first call target is null, so a repeated unbind throws IllegalStateException
      // instead of touching an activity that was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is a protected hook so a subclass can clear further fields. It must null every field
     * that bind assigns, including mRootView.
     */
    protected void unbind(T target) {
      target.mToolbar = null;
      target.mRecyclerView = null;
      target.mSmiley = null;
      target.mMessage = null;
      target.mSend = null;
      target.mRootView = null;
    }
  }
}
