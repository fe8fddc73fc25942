package com.lannozo.growtoshare.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageListHolder$$ViewBinder<T extends MessageListHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.message_image, "field 'mPersonImage'");
    target.mPersonImage = (CircleImageView) finder.castView(view, R.id.message_image,"field 'mPersonImage'");
    view = (View) finder.findRequiredView(source, R.id.message_name, "field 'mPersonName'");
    target.mPersonName = (TextView) finder.castView(view, R.id.message_name,"field 'mPersonName'");
    view = (View) finder.findRequiredView(source, R.id.message_time, "field 'mTime'");
    target.mTime = (TextView) finder.castView(view, R.id.message_time,"field 'mTime'");
    view = (View) finder.findRequiredView(source, R.id.message_text, "field 'mMessage'");
    target.mMessage = (TextView) finder.castView(view, R.id.message_text,"field 'mMessage'");
    view = (View) finder.findRequiredView(source, R.id.message_text_unread, "field 'mMessageUnread'");
    target.mMessageUnread = (TextView) finder.castView(view, R.id.message_text_unread,"field 'mMessageUnread'");
    view = (View)finder.findRequiredView(source, R.id.message_layout, "field 'mMainLayout'");
    target.mMainLayout = (LinearLayout) finder.castView(view,R.id.message_layout,"field 'mMainLayout'") ;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageListHolder> implements Unbinder {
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
      target.mPersonImage = null;
      target.mPersonName =null;
      target.mTime=null;
      target.mMessage =null;
      target.mMessageUnread =null;
      target.mMainLayout=null;
    }
  }
}
