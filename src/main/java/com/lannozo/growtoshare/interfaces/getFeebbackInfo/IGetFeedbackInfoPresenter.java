/*
 * Presenter contract for feedback: loading it by UID, posting feedback from one user to another,
 * and adding a favourite.
 */
package com.lannozo.growtoshare.interfaces.getFeebbackInfo;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IGetFeedbackInfoPresenter extends BasePresenter {

    void getFeedbackInfo(String UID);
    void updateFeedback(String fromuid, String touid, String comment, String qualitycheck, String sellcheck);

    void addFavourite(String type,String Fromuid,String Touid);
}
