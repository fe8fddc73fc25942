/*
 * Presenter contract for feedback from a uid to a recipient id, either closing the feedback or
 * giving a comment with a rating passed as a String.
 */
package com.lannozo.growtoshare.interfaces.growerfeedback;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IGrowerFeedbackPresenter extends BasePresenter
{

    void closeFeedback(String uid, String recipientId);

    void giveFeedback(String uid, String recipientId, String comment, String rating);
}
