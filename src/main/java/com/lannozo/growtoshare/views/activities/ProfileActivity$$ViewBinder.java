/*
 * Binds the profile screen's views onto a ProfileActivity's fields and hooks five of them to its
 * click methods through ButterKnife's Finder and DebouncingOnClickListener. bind walks the layout
 * ids one after another, casting each view to its field type, and records in an InnerUnbinder
 * every view that gets a listener. That unbinder, returned to the caller, later removes the
 * listeners and nulls each of the fields bind set. Unbinding twice throws.
 */
package com.lannozo.growtoshare.views.activities;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lannozo.growtoshare.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each listener-bearing view can be stored in it
    // as soon as it is found.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.profile_edit_tv, "field 'mEditTextView' and method 'editClick'");
    // castView converts the found view to the field's declared type, so a layout widget of the
    // wrong class fails here with the field named in the message.
    target.mEditTextView = finder.castView(view, R.id.profile_edit_tv, "field 'mEditTextView'");
    viewBinding.editTextView = view;
    // A quick repeat tap on edit is ignored by the debouncing listener, so editClick runs once per
    // burst; the same holds for the other four listeners below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.editClick();
      }
    });
    // Mail, address, about-me, name, points and ratings views get no listener and so are not
    // tracked by the unbinder.
    view = finder.findRequiredView(source, R.id.profile_mail_tv, "field 'mMailTextView'");
    target.mMailTextView = finder.castView(view, R.id.profile_mail_tv, "field 'mMailTextView'");
    view = finder.findRequiredView(source, R.id.profile_address_tv, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.profile_address_tv, "field 'mAddressTextView'");
    view = finder.findRequiredView(source, R.id.profile_aboutme_tv, "field 'mAboutmeTextView'");
    target.mAboutmeTextView = finder.castView(view, R.id.profile_aboutme_tv, "field 'mAboutmeTextView'");
    view = finder.findRequiredView(source, R.id.profile_name_tv, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.profile_name_tv, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.profile_points_tv, "field 'mPointsTextView'");
    target.mPointsTextView = finder.castView(view, R.id.profile_points_tv, "field 'mPointsTextView'");
    view = finder.findRequiredView(source, R.id.profile_ratings_tv, "field 'mRatingsTextView'");
    target.mRatingsTextView = finder.castView(view, R.id.profile_ratings_tv, "field 'mRatingsTextView'");
    // The camera button's id says iv but it is cast to the field's type, which is imported here as
    // FloatingActionButton.
    view = finder.findRequiredView(source, R.id.profile_floating_camera_iv, "field 'mCameraFloatingActionButton' and method 'cameraClick'");
    target.mCameraFloatingActionButton = finder.castView(view, R.id.profile_floating_camera_iv, "field 'mCameraFloatingActionButton'");
    viewBinding.cameraFloatingActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.cameraClick();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.profile_toolbar, "field 'mToolbar'");
    // My-post view: stored for unbind and routed to postClick.
    view = finder.findRequiredView(source, R.id.profile_my_post_tv, "field 'mMyPostTextView' and method 'postClick'");
    target.mMyPostTextView = finder.castView(view, R.id.profile_my_post_tv, "field 'mMyPostTextView'");
    viewBinding.myPostTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.postClick();
      }
    });
    // The profile image is bound without a click handler; only its field is cleared on unbind.
    view = finder.findRequiredView(source, R.id.profile_profile_iv, "field 'mProfileImageView'");
    target.mProfileImageView = finder.castView(view, R.id.profile_profile_iv, "field 'mProfileImageView'");
    // The field is mQuestinnareTextView while the unbinder slot is questionnaireTextView; both
    // must be kept in step with unbind, which reads the slot and nulls the field.
    view = finder.findRequiredView(source, R.id.profile_questionnare_tv, "field 'mQuestinnareTextView' and method 'questioneryClick'");
    target.mQuestinnareTextView = finder.castView(view, R.id.profile_questionnare_tv, "field 'mQuestinnareTextView'");
    viewBinding.questionnaireTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.questioneryClick();
      }
    });
    // Survey view: last of the five listener-bearing views, routed to surveyClick.
    view = finder.findRequiredView(source, R.id.profile_survey_tv, "field 'mSurveyTextView' and method 'surveyClick'");
    target.mSurveyTextView = finder.castView(view, R.id.profile_survey_tv, "field 'mSurveyTextView'");
    viewBinding.surveyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.surveyClick();
      }
    });
    // From here on every view is plain: the completion text and ten progress views, ids 10 through
    // 100 in steps of 10, are cast and assigned with no listener.
    view = finder.findRequiredView(source, R.id.percentage_text, "field 'mCompletionText'");
    target.mCompletionText = finder.castView(view, R.id.percentage_text, "field 'mCompletionText'");
    view = finder.findRequiredView(source, R.id.profile_progress_10_view, "field 'mTenPercent'");
    target.mTenPercent = finder.castView(view, R.id.profile_progress_10_view, "field 'mTenPercent'");
    view = finder.findRequiredView(source, R.id.profile_progress_20_view, "field 'mTwentyPercent'");
    target.mTwentyPercent = finder.castView(view, R.id.profile_progress_20_view, "field 'mTwentyPercent'");
    view = finder.findRequiredView(source, R.id.profile_progress_30_view, "field 'mThirtyPercent'");
    target.mThirtyPercent = finder.castView(view, R.id.profile_progress_30_view, "field 'mThirtyPercent'");
    view = finder.findRequiredView(source, R.id.profile_progress_40_view, "field 'mFourtyPercent'");
    target.mFourtyPercent = finder.castView(view, R.id.profile_progress_40_view, "field 'mFourtyPercent'");
    view = finder.findRequiredView(source, R.id.profile_progress_50_view, "field 'mFiftyPercent'");
    target.mFiftyPercent = finder.castView(view, R.id.profile_progress_50_view, "field 'mFiftyPercent'");
    view = finder.findRequiredView(source, R.id.profile_progress_60_view, "field 'mSixtyPercent'");
    target.mSixtyPercent = finder.castView(view, R.id.profile_progress_60_view, "field 'mSixtyPercent'");
    view = finder.findRequiredView(source, R.id.profile_progress_70_view, "field 'mSeventyPercent'");
    target.mSeventyPercent = finder.castView(view, R.id.profile_progress_70_view, "field 'mSeventyPercent'");
    view = finder.findRequiredView(source, R.id.profile_progress_80_view, "field 'mEightyPercent'");
    target.mEightyPercent = finder.castView(view, R.id.profile_progress_80_view, "field 'mEightyPercent'");
    view = finder.findRequiredView(source, R.id.profile_progress_90_view, "field 'mNintyPercent'");
    target.mNintyPercent = finder.castView(view, R.id.profile_progress_90_view, "field 'mNintyPercent'");
    view = finder.findRequiredView(source, R.id.profile_progress_100_view, "field 'mHundredPercent'");
    target.mHundredPercent = finder.castView(view, R.id.profile_progress_100_view, "field 'mHundredPercent'");
    // Returned so the activity can release these bindings later; nothing else keeps track of the
    // listener-bearing views.
    return viewBinding;
  }

  /**
   * Overridable factory; a subclass binder can return an InnerUnbinder subclass whose unbind(T)
   * also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbinding and one slot per view that received a click listener in bind,
   * five in all.
   */
  protected static class InnerUnbinder<T extends ProfileActivity> implements Unbinder {
    private T target;

    /**
     * Each of these five slots is read in unbind(T) to remove its listener, so they must all have
     * been set by one full bind.
     */
    View editTextView;

    View cameraFloatingActionButton;

    View myPostTextView;

    View questionnaireTextView;

    View surveyTextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so this check makes any later call throw
      // instead of repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Done after unbind(target), so the target is only released once every field and listener
      // has been cleared.
      target = null;
    }

    /**
     * Clears listener-bearing views in the same order as bind, detaching each listener just before
     * nulling the matching field.
     */
    protected void unbind(T target) {
      editTextView.setOnClickListener(null);
      target.mEditTextView = null;

      target.mMailTextView = null;

      target.mAddressTextView = null;

      target.mAboutmeTextView = null;

      target.mNameTextView = null;

      target.mPointsTextView = null;

      target.mRatingsTextView = null;

      // The camera listener is removed before its field is nulled, as for the other tracked views.
      cameraFloatingActionButton.setOnClickListener(null);
      target.mCameraFloatingActionButton = null;

      target.mToolbar = null;

      myPostTextView.setOnClickListener(null);
      target.mMyPostTextView = null;

      target.mProfileImageView = null;

      questionnaireTextView.setOnClickListener(null);
      target.mQuestinnareTextView = null;

      surveyTextView.setOnClickListener(null);
      target.mSurveyTextView = null;

      // Completion text and the ten progress views have no listeners, so unbinding them is a plain
      // assignment each.
      target.mCompletionText = null;

      target.mTenPercent = null;

      target.mTwentyPercent = null;

      target.mThirtyPercent = null;

      target.mFourtyPercent = null;

      target.mFiftyPercent = null;

      target.mSixtyPercent = null;

      target.mSeventyPercent = null;

      target.mEightyPercent = null;

      target.mNintyPercent = null;

      // Last field cleared; after this the activity holds no references from this binding.
      target.mHundredPercent = null;
    }
  }
}
