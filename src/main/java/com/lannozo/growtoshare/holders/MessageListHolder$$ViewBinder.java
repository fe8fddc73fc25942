/*
 * Binds the six views of a message row to the fields of a MessageListHolder and later clears them.
 * bind looks up each view by resource id in the source, casts it to the field's type and stores
 * it. It then returns an InnerUnbinder holding the target, whose unbind nulls the same six fields
 * and can succeed only once.
 */
package com.lannozo.growtoshare.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

public class MessageListHolder$$ViewBinder<T extends MessageListHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field text
    // names the missing field in that error; castView likewise fails if the view is not the
    // field's type.
    view = finder.findRequiredView(source, R.id.message_image, "field 'mPersonImage'");
    target.mPersonImage = finder.castView(view, R.id.message_image,"field 'mPersonImage'");
    view = finder.findRequiredView(source, R.id.message_name, "field 'mPersonName'");
    target.mPersonName = finder.castView(view, R.id.message_name,"field 'mPersonName'");
    view = finder.findRequiredView(source, R.id.message_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.message_time,"field 'mTime'");
    view = finder.findRequiredView(source, R.id.message_text, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message_text,"field 'mMessage'");
    view = finder.findRequiredView(source, R.id.message_text_unread, "field 'mMessageUnread'");
    target.mMessageUnread = finder.castView(view, R.id.message_text_unread,"field 'mMessageUnread'");
    view = finder.findRequiredView(source, R.id.message_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view,R.id.message_layout,"field 'mMainLayout'") ;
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
      // A null target means unbind already ran, so a second call is rejected instead of touching a
      // released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields bind assigned, or the holder keeps referencing those views
     * after unbinding.
     */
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
