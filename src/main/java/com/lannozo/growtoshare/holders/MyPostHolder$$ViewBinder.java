/*
 * Binds nine views of a user's post row, from user image and name through category, produce image,
 * description and availability, to the fields of a MyPostHolder, and releases them later. bind
 * resolves each view by resource id inside the source, casts it to the field's type and assigns
 * it. It then returns the InnerUnbinder made by createUnbinder, whose unbind nulls those nine
 * fields and drops its own target, so it works only once.
 */
package com.lannozo.growtoshare.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class MyPostHolder$$ViewBinder<T extends MyPostHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and createUnbinder is protected so a subclass can
    // return its own InnerUnbinder subtype that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, with the quoted field text identifying the field
    // in the error.
    view = finder.findRequiredView(source, R.id.mypost_recycler_userimage, "field 'mUserImage'");
    target.mUserImage = finder.castView(view, R.id.mypost_recycler_userimage,"field 'mUserImage'");
    view = finder.findRequiredView(source, R.id.mypost_recycler_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.mypost_recycler_name,"field 'mUserName'");
    view = finder.findRequiredView(source, R.id.mypost_recycler_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.mypost_recycler_time,"field 'mTime'");
    view = finder.findRequiredView(source, R.id.mypost_recyclerview_edit, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.mypost_recyclerview_edit,"field 'mEdit'");
    view = finder.findRequiredView(source, R.id.mypost_recycler_category, "field 'mCatogery'");
    target.mCatogery = finder.castView(view,R.id.mypost_recycler_category,"field 'mCatogery'") ;
    view = finder.findRequiredView(source, R.id.mypost_produceimage, "field 'mProduceImage'");
    target.mProduceImage = finder.castView(view,R.id.mypost_produceimage,"field 'mProduceImage'") ;
    view = finder.findRequiredView(source, R.id.mypost_recycler_sub_category, "field 'mSubCatogery'");
    target.mSubCatogery = finder.castView(view,R.id.mypost_recycler_sub_category,"field 'mSubCatogery'") ;
    view = finder.findRequiredView(source, R.id.mypost_recycler_description, "field 'mDescription'");
    target.mDescription = finder.castView(view,R.id.mypost_recycler_description,"field 'mDescription'") ;
    view = finder.findRequiredView(source, R.id.mypost_recycler_avilability, "field 'mAvilabity'");
    target.mAvilabity = finder.castView(view,R.id.mypost_recycler_avilability,"field 'mAvilabity'") ;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyPostHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call throws here rather than
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The parameter shadows the field, so this works on the holder passed in by unbind(); it must
     * list every field bind assigns, or that view stays referenced.
     */
    protected void unbind(T target) {
      target.mUserImage = null;
      target.mUserName =null;
      target.mTime=null;
      target.mEdit = null;
      target.mCatogery =null;
      target.mProduceImage=null;
      target.mSubCatogery=null;
      target.mDescription=null;
      target.mAvilabity=null;

    }
  }
}
