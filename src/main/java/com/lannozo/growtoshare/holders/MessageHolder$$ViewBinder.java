/*
 * Fills each view field of a MessageHolder from its row layout and can later clear them again.
 * bind looks up one view per resource id through the Finder, casts it to the field's declared type
 * and stores it, first the other person's row views and then the sender's own. It then returns an
 * InnerUnbinder holding the same holder. Calling unbind on that object sets all 29 fields back to
 * null and forgets the holder, so it works once only and a second call throws.
 */
package com.lannozo.growtoshare.holders;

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
 * The type parameter lets the same binder serve MessageHolder and any subclass, because it only
 * touches fields that MessageHolder declares.
 */
public class MessageHolder$$ViewBinder<T extends MessageHolder> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches, here the row view passed in by MessageHolder's
   * constructor. The lookups run one after another with no rollback. If an id is missing or its
   * view has the wrong type, the Finder throws at that step: the fields assigned before it stay
   * set, the rest stay null, and the unbinder is never returned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but only keeps the target reference; it reaches
    // the caller only if every assignment below succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair first finds the view, then castView converts it to the field's declared type, for
    // example CircleImageView for chat_msgimage. The quoted text names the field in the error the
    // Finder raises when the view is absent or of another type.
    view = finder.findRequiredView(source, R.id.chat_msgimage, "field 'chat_msgimage'");
    target.chat_msgimage = finder.castView(view, R.id.chat_msgimage, "field 'chat_msgimage'");
    view = finder.findRequiredView(source, R.id.user_layout, "field 'mOtherPersonLayout'");
    target.mOtherPersonLayout = finder.castView(view, R.id.user_layout, "field 'mOtherPersonLayout'");
    view = finder.findRequiredView(source, R.id.usermsg_layout, "field 'mOtherPersonMsgLayout'");
    target.mOtherPersonMsgLayout = finder.castView(view, R.id.usermsg_layout, "field 'mOtherPersonMsgLayout'");
    view = finder.findRequiredView(source, R.id.userimage_layout, "field 'mOtherPersonImageLayout'");
    target.mOtherPersonImageLayout = finder.castView(view, R.id.userimage_layout, "field 'mOtherPersonImageLayout'");
    view = finder.findRequiredView(source, R.id.chat_msgfromuser, "field 'mOtherPersonTextMsg'");
    target.mOtherPersonTextMsg = finder.castView(view, R.id.chat_msgfromuser, "field 'mOtherPersonTextMsg'");
    view = finder.findRequiredView(source, R.id.chat_imagefromuser, "field 'mOtherPersonImageMsg'");
    target.mOtherPersonImageMsg = finder.castView(view, R.id.chat_imagefromuser, "field 'mOtherPersonImageMsg'");
    view = finder.findRequiredView(source, R.id.chat_msgfromusertime, "field 'mOtherPersonTextMsgTime'");
    target.mOtherPersonTextMsgTime = finder.castView(view, R.id.chat_msgfromusertime, "field 'mOtherPersonTextMsgTime'");
    view = finder.findRequiredView(source, R.id.chat_imagefromusertime, "field 'mOtherPersonImageMsgTime'");
    target.mOtherPersonImageMsgTime = finder.castView(view, R.id.chat_imagefromusertime, "field 'mOtherPersonImageMsgTime'");
    view = finder.findRequiredView(source, R.id.usertime_layout, "field 'mOtherPersonTimeLayout'");
    target.mOtherPersonTimeLayout = finder.castView(view, R.id.usertime_layout, "field 'mOtherPersonTimeLayout'");
    view = finder.findRequiredView(source, R.id.chat_timefromuserdate, "field 'mOtherPersonTimeMsgDate'");
    target.mOtherPersonTimeMsgDate = finder.castView(view, R.id.chat_timefromuserdate, "field 'mOtherPersonTimeMsgDate'");
    view = finder.findRequiredView(source, R.id.chat_timefromuseryear, "field 'mOtherPersonTimeMsgYear'");
    target.mOtherPersonTimeMsgYear = finder.castView(view, R.id.chat_timefromuseryear, "field 'mOtherPersonTimeMsgYear'");
    view = finder.findRequiredView(source, R.id.chat_timefromusertime, "field 'mOtherPersonTimeMsgTime'");
    target.mOtherPersonTimeMsgTime = finder.castView(view, R.id.chat_timefromusertime, "field 'mOtherPersonTimeMsgTime'");
    view = finder.findRequiredView(source, R.id.chat_timefromuserday, "field 'mOtherPersonTimeMsgDay'");
    target.mOtherPersonTimeMsgDay = finder.castView(view, R.id.chat_timefromuserday, "field 'mOtherPersonTimeMsgDay'");
    view = finder.findRequiredView(source, R.id.chat_timefromusertimestamp, "field 'mOtherPersonTimeMsgTimeStamp'");
    target.mOtherPersonTimeMsgTimeStamp = finder.castView(view, R.id.chat_timefromusertimestamp, "field 'mOtherPersonTimeMsgTimeStamp'");
    // Both map views are plain ImageViews, told apart only by their ids for the user half and the
    // sender half of the row.
    view = finder.findRequiredView(source, R.id.map_clickable_user, "field 'mUserMapCliclable'");
    target.mUserMapCliclable = finder.castView(view, R.id.map_clickable_user, "field 'mUserMapCliclable'");
    // The same pattern now repeats for the sender's own half of the row, with sender ids in place
    // of user ids.
    view = finder.findRequiredView(source, R.id.sender_layout, "field 'mMineLayout'");
    target.mMineLayout = finder.castView(view, R.id.sender_layout, "field 'mMineLayout'");
    view = finder.findRequiredView(source, R.id.sendermsg_layout, "field 'mMineMsgLayout'");
    target.mMineMsgLayout = finder.castView(view, R.id.sendermsg_layout, "field 'mMineMsgLayout'");
    view = finder.findRequiredView(source, R.id.senderimage_layout, "field 'mMineImageLayout'");
    target.mMineImageLayout = finder.castView(view, R.id.senderimage_layout, "field 'mMineImageLayout'");
    view = finder.findRequiredView(source, R.id.chat_msgfromsender, "field 'mMineTextMsg'");
    target.mMineTextMsg = finder.castView(view, R.id.chat_msgfromsender, "field 'mMineTextMsg'");
    view = finder.findRequiredView(source, R.id.chat_imagefromsender, "field 'mMineImageMsg'");
    target.mMineImageMsg = finder.castView(view, R.id.chat_imagefromsender, "field 'mMineImageMsg'");
    view = finder.findRequiredView(source, R.id.chat_msgfromsendertime, "field 'mMineTextMsgTime'");
    target.mMineTextMsgTime = finder.castView(view, R.id.chat_msgfromsendertime, "field 'mMineTextMsgTime'");
    view = finder.findRequiredView(source, R.id.chat_imagefromsendertime, "field 'mMineImageMsgTime'");
    target.mMineImageMsgTime = finder.castView(view, R.id.chat_imagefromsendertime, "field 'mMineImageMsgTime'");
    view = finder.findRequiredView(source, R.id.sendertime_layout, "field 'mMineTimeLayout'");
    target.mMineTimeLayout = finder.castView(view, R.id.sendertime_layout, "field 'mMineTimeLayout'");
    view = finder.findRequiredView(source, R.id.chat_timefromsenderdate, "field 'mMineTimeMsgDate'");
    target.mMineTimeMsgDate = finder.castView(view, R.id.chat_timefromsenderdate, "field 'mMineTimeMsgDate'");
    view = finder.findRequiredView(source, R.id.chat_timefromsenderyear, "field 'mMineTimeMsgYear'");
    target.mMineTimeMsgYear = finder.castView(view, R.id.chat_timefromsenderyear, "field 'mMineTimeMsgYear'");
    view = finder.findRequiredView(source, R.id.chat_timefromsendertime, "field 'mMineTimeMsgTime'");
    target.mMineTimeMsgTime = finder.castView(view, R.id.chat_timefromsendertime, "field 'mMineTimeMsgTime'");
    view = finder.findRequiredView(source, R.id.chat_timefromsenderday, "field 'mMineTimeMsgDay'");
    target.mMineTimeMsgDay = finder.castView(view, R.id.chat_timefromsenderday, "field 'mMineTimeMsgDay'");
    view = finder.findRequiredView(source, R.id.chat_timefromsendertimestamp, "field 'mMineTimeMsgTimeStamp'");
    target.mMineTimeMsgTimeStamp = finder.castView(view, R.id.chat_timefromsendertimestamp, "field 'mMineTimeMsgTimeStamp'");
    view = finder.findRequiredView(source, R.id.map_clickable_sender, "field 'mMineMapCliclable'");
    target.mMineMapCliclable = finder.castView(view, R.id.map_clickable_sender, "field 'mMineMapCliclable'");
    // Reached only after all 29 assignments have succeeded.
    return unbinder;
  }

  /**
   * Because this is protected, a subclass binder can override it to return an InnerUnbinder
   * subclass whose unbind(T) also clears fields that a MessageHolder subclass adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound holder until unbind is called. The public unbind checks and clears this state,
   * while the protected unbind(T) does the per-field work.
   */
  protected static class InnerUnbinder<T extends MessageHolder> implements Unbinder {
    /**
     * Non-null while the bindings are live and null afterwards, which is how a repeated unbind is
     * detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means this unbinder no longer keeps the holder reachable.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigns. Any field added to bind must also be added
     * here, or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.chat_msgimage = null;
      target.mOtherPersonLayout = null;
      target.mOtherPersonMsgLayout = null;
      target.mOtherPersonImageLayout = null;
      target.mOtherPersonTextMsg = null;
      target.mOtherPersonImageMsg = null;
      target.mOtherPersonTextMsgTime = null;
      target.mOtherPersonImageMsgTime = null;
      target.mOtherPersonTimeLayout = null;
      target.mOtherPersonTimeMsgDate = null;
      target.mOtherPersonTimeMsgYear = null;
      target.mOtherPersonTimeMsgTime = null;
      target.mOtherPersonTimeMsgDay = null;
      target.mOtherPersonTimeMsgTimeStamp = null;
      target.mUserMapCliclable = null;
      target.mMineLayout = null;
      target.mMineMsgLayout = null;
      target.mMineImageLayout = null;
      target.mMineTextMsg = null;
      target.mMineImageMsg = null;
      target.mMineTextMsgTime = null;
      target.mMineImageMsgTime = null;
      target.mMineTimeLayout = null;
      target.mMineTimeMsgDate = null;
      target.mMineTimeMsgYear = null;
      target.mMineTimeMsgTime = null;
      target.mMineTimeMsgDay = null;
      target.mMineTimeMsgTimeStamp = null;
      target.mMineMapCliclable = null;
    }
  }
}
