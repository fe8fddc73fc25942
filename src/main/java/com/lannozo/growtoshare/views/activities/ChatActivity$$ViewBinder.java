/*
 * Binds twenty of ChatActivity's view fields to the views with matching ids in source. They cover
 * the chat toolbar, the other person's name, image, description, points and ratings, the message
 * list, the input controls and the action items. bind does one lookup and one cast per field, so a
 * missing id or a view of another type stops binding with an exception that names that field. The
 * returned unbinder keeps the target. On its one allowed unbind it sets each of the same twenty
 * fields back to null.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.design.widget.FloatingActionButton;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;
import com.vanniktech.emoji.EmojiEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the same target whose fields the rest of this method
    // fills. It is returned only after every lookup has succeeded.
    InnerUnbinder unbinder = createUnbinder(target);
    // view is reused for every lookup. The third argument of each call is the text used in the
    // failure message, so it has to name the field that the next line assigns.
    View view;
    view = finder.findRequiredView(source, R.id.chat_topbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.chat_topbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.chat_points, "field 'mPoints'");
    target.mPoints = finder.castView(view, R.id.chat_points, "field 'mPoints'");
    view = finder.findRequiredView(source, R.id.chat_ratings, "field 'mRatings'");
    target.mRatings = finder.castView(view, R.id.chat_ratings, "field 'mRatings'");
    view = finder.findRequiredView(source, R.id.chat_username, "field 'mOtherPersonName'");
    target.mOtherPersonName = finder.castView(view, R.id.chat_username, "field 'mOtherPersonName'");
    view = finder.findRequiredView(source, R.id.chat_userimage, "field 'mOtherPersonImage'");
    target.mOtherPersonImage = finder.castView(view, R.id.chat_userimage, "field 'mOtherPersonImage'");
    view = finder.findRequiredView(source, R.id.description, "field 'mOtherPersonDescription'");
    target.mOtherPersonDescription = finder.castView(view, R.id.description, "field 'mOtherPersonDescription'");
    view = finder.findRequiredView(source, R.id.chat_msg_recyclerview, "field 'mChatRecyclerView'");
    target.mChatRecyclerView = finder.castView(view, R.id.chat_msg_recyclerview, "field 'mChatRecyclerView'");
    view = finder.findRequiredView(source, R.id.chat_smiley, "field 'mSmiley'");
    target.mSmiley = finder.castView(view, R.id.chat_smiley, "field 'mSmiley'");
    view = finder.findRequiredView(source, R.id.chat_camera, "field 'mCamera'");
    target.mCamera = finder.castView(view, R.id.chat_camera, "field 'mCamera'");
    view = finder.findRequiredView(source, R.id.chat_written_text, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.chat_written_text, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.chat_send, "field 'mSend'");
    target.mSend = finder.castView(view, R.id.chat_send, "field 'mSend'");
    view = finder.findRequiredView(source, R.id.first, "field 'mfirstLayout'");
    target.mfirstLayout = finder.castView(view, R.id.first, "field 'mfirstLayout'");
    view = finder.findRequiredView(source, R.id.activity_chat, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.activity_chat, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.recyclerlayout, "field 'mMessageLayout'");
    target.mMessageLayout = finder.castView(view, R.id.recyclerlayout, "field 'mMessageLayout'");
    view = finder.findRequiredView(source, R.id.chat_favourite, "field 'chatFavourite'");
    target.chatFavourite = finder.castView(view, R.id.chat_favourite, "field 'chatFavourite'");
    view = finder.findRequiredView(source, R.id.chat_end_transaction, "field 'chatEndTransaction'");
    target.chatEndTransaction = finder.castView(view, R.id.chat_end_transaction, "field 'chatEndTransaction'");
    view = finder.findRequiredView(source, R.id.chat_send_address, "field 'chatSendAddress'");
    target.chatSendAddress = finder.castView(view, R.id.chat_send_address, "field 'chatSendAddress'");
    view = finder.findRequiredView(source, R.id.chat_request_phone_num, "field 'chatRequestPhoneNum'");
    target.chatRequestPhoneNum = finder.castView(view, R.id.chat_request_phone_num, "field 'chatRequestPhoneNum'");
    view = finder.findRequiredView(source, R.id.chat_select_date, "field 'chatSelectDate'");
    target.chatSelectDate = finder.castView(view, R.id.chat_select_date, "field 'chatSelectDate'");
    // Like every other field here, this one is required and has no optional lookup, so the layout
    // must hold a view with this id for the screen to bind at all.
    view = finder.findRequiredView(source, R.id.ty, "field 'otherPersonProfile'");
    target.otherPersonProfile = finder.castView(view, R.id.ty, "field 'otherPersonProfile'");
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can supply its own InnerUnbinder, for example one that
   * clears extra fields by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Static, so it keeps no reference to the binder. Its only state is the target, which stays
   * non-null until unbind runs.
   */
  protected static class InnerUnbinder<T extends ChatActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag. It is nulled after clearing, so a second call
      // throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same twenty fields that bind assigned, in the same order. A field added to bind
     * needs a matching line here, or the activity keeps a reference to that view after unbinding.
     */
    protected void unbind(T target) {
      target.mToolbar = null;
      target.mPoints = null;
      target.mRatings = null;
      target.mOtherPersonName = null;
      target.mOtherPersonImage = null;
      target.mOtherPersonDescription = null;
      target.mChatRecyclerView = null;
      target.mSmiley = null;
      target.mCamera = null;
      target.mMessage = null;
      target.mSend = null;
      target.mfirstLayout = null;
      target.mRootView = null;
      target.mMessageLayout = null;
      target.chatFavourite = null;
      target.chatEndTransaction = null;
      target.chatSendAddress = null;
      target.chatRequestPhoneNum = null;
      target.chatSelectDate = null;
      target.otherPersonProfile = null;
    }
  }
}
