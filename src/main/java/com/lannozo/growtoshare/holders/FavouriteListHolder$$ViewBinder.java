/*
 * Binds FavouriteListHolder's five view fields to their layout views and clears them again on
 * unbind. bind looks up each required view by id in the source, casts it to the field's type and
 * assigns it. It returns an InnerUnbinder that holds the target, and the unbinder's unbind nulls
 * the same fields and may be called only once.
 */
package com.lannozo.growtoshare.holders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FavouriteListHolder$$ViewBinder<T extends FavouriteListHolder> implements ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, when an id is absent, and castView fails when
   * the view's class does not match the field's type, so the layout and the holder must agree.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.favourite_image, "field 'favouriteImage'");
    target.favouriteImage = finder.castView(view, R.id.favourite_image, "field 'favouriteImage'");
    view = finder.findRequiredView(source, R.id.favourite_name, "field 'favouriteName'");
    target.favouriteName = finder.castView(view, R.id.favourite_name, "field 'favouriteName'");
    view = finder.findRequiredView(source, R.id.favourite_points_num, "field 'pointsNum'");
    target.pointsNum = finder.castView(view, R.id.favourite_points_num, "field 'pointsNum'");
    view = finder.findRequiredView(source, R.id.favourite_ratings_num, "field 'ratingsNum'");
    target.ratingsNum = finder.castView(view, R.id.favourite_ratings_num, "field 'ratingsNum'");
    view = finder.findRequiredView(source, R.id.main, "field 'mainLay'");
    target.mainLay = finder.castView(view, R.id.main, "field 'mainLay'");
    return unbinder;
  }

  /**
   * A protected hook, so a binder subclass can return its own unbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FavouriteListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Because target is set to null after the first call, a second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.favouriteImage = null;
      target.favouriteName = null;
      target.pointsNum = null;
      target.ratingsNum = null;
      target.mainLay = null;
    }
  }
}
