package com.lannozo.growtoshare.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPostHolder$$ViewBinder<T extends MyPostHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.mypost_recycler_userimage, "field 'mUserImage'");
    target.mUserImage = (CircleImageView) finder.castView(view, R.id.mypost_recycler_userimage,"field 'mUserImage'");
    view = (View) finder.findRequiredView(source, R.id.mypost_recycler_name, "field 'mUserName'");
    target.mUserName = (TextView) finder.castView(view, R.id.mypost_recycler_name,"field 'mUserName'");
    view = (View) finder.findRequiredView(source, R.id.mypost_recycler_time, "field 'mTime'");
    target.mTime = (TextView) finder.castView(view, R.id.mypost_recycler_time,"field 'mTime'");
    view = (View) finder.findRequiredView(source, R.id.mypost_recyclerview_edit, "field 'mEdit'");
    target.mEdit = (ImageView) finder.castView(view, R.id.mypost_recyclerview_edit,"field 'mEdit'");
    view = (View)finder.findRequiredView(source, R.id.mypost_recycler_category, "field 'mCatogery'");
    target.mCatogery = (TextView) finder.castView(view,R.id.mypost_recycler_category,"field 'mCatogery'") ;
    view = (View)finder.findRequiredView(source, R.id.mypost_produceimage, "field 'mProduceImage'");
    target.mProduceImage =(ImageView) finder.castView(view,R.id.mypost_produceimage,"field 'mProduceImage'") ;
    view = (View)finder.findRequiredView(source, R.id.mypost_recycler_sub_category, "field 'mSubCatogery'");
    target.mSubCatogery = (TextView) finder.castView(view,R.id.mypost_recycler_sub_category,"field 'mSubCatogery'") ;
    view = (View)finder.findRequiredView(source, R.id.mypost_recycler_description, "field 'mDescription'");
    target.mDescription = (TextView) finder.castView(view,R.id.mypost_recycler_description,"field 'mDescription'") ;
    view = (View)finder.findRequiredView(source, R.id.mypost_recycler_avilability, "field 'mAvilabity'");
    target.mAvilabity = (TextView) finder.castView(view,R.id.mypost_recycler_avilability,"field 'mAvilabity'") ;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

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
