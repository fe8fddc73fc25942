/*
 * Results of feedback presenter calls: requestID tells which call answered, and success also
 * carries a FeedbackInfo.
 */
package com.lannozo.growtoshare.interfaces.getFeebbackInfo;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.feedbackInfo.FeedbackInfo;

public interface IGetFeedbackInfoView extends BaseView {
    void onSuccess(int requestID,FeedbackInfo feedbackInfo,String message);
    void onError(int requestID,String message);
}
