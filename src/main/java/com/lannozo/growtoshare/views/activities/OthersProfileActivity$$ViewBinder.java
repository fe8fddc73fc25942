/*
 * Binds eight view fields of OthersProfileActivity from its layout and routes clicks on the chat
 * view to onViewClicked; unbinding undoes both. bind finds each view by id through the Finder,
 * which fails on a missing view, then casts and assigns it. The chat view is also kept on the
 * returned InnerUnbinder, so its click listener can be removed later. unbind nulls all eight
 * fields and removes that listener, and can run only once.
 */
package com.lannozo.growtoshare.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class OthersProfileActivity$$ViewBinder<T extends OthersProfileActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.other_profile_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.other_profile_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.other_profile_profile_iv, "field 'otherProfileProfileIv'");
    target.otherProfileProfileIv = finder.castView(view, R.id.other_profile_profile_iv, "field 'otherProfileProfileIv'");
    view = finder.findRequiredView(source, R.id.other_profile_name_tv, "field 'otherProfileNameTv'");
    target.otherProfileNameTv = finder.castView(view, R.id.other_profile_name_tv, "field 'otherProfileNameTv'");
    view = finder.findRequiredView(source, R.id.produces_list, "field 'producesList'");
    target.producesList = finder.castView(view, R.id.produces_list, "field 'producesList'");
    view = finder.findRequiredView(source, R.id.other_profile_point, "field 'otherProfilePoint'");
    target.otherProfilePoint = finder.castView(view, R.id.other_profile_point, "field 'otherProfilePoint'");
    view = finder.findRequiredView(source, R.id.other_profile_rating, "field 'otherProfileRating'");
    target.otherProfileRating = finder.castView(view, R.id.other_profile_rating, "field 'otherProfileRating'");
    // The description names both the field and the click method, because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.other_profile_chat, "field 'otherProfileChat' and method 'onViewClicked'");
    target.otherProfileChat = finder.castView(view, R.id.other_profile_chat, "field 'otherProfileChat'");
    // The view is kept on the unbinder because unbind needs it to remove the listener, and the
    // target's own field is nulled in that same pass.
    unbinder.otherProfileChatView = view;
    // DebouncingOnClickListener passes taps to doClick, which calls the activity's onViewClicked;
    // a tap that comes right after another is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.imgFavrite, "field 'imgFavrite'");
    target.imgFavrite = finder.castView(view, R.id.imgFavrite, "field 'imgFavrite'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass binder can override it to return an InnerUnbinder subclass
   * that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OthersProfileActivity> implements Unbinder {
    private T target;

    /**
     * Holds the chat view so that unbind can clear its click listener.
     */
    View otherProfileChatView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbar = null;
      target.otherProfileProfileIv = null;
      target.otherProfileNameTv = null;
      target.producesList = null;
      target.otherProfilePoint = null;
      target.otherProfileRating = null;
      // Removing the listener drops the anonymous class that refers to target, so the view no
      // longer leads back to the activity.
      otherProfileChatView.setOnClickListener(null);
      target.otherProfileChat = null;
      target.imgFavrite = null;
    }
  }
}
