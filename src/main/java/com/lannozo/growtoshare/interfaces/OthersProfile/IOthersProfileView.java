/*
 * Callbacks for a profile screen: the parsed profile or a profile error, plus add-favourite
 * success or failure with the request id. onError(String) overloads BaseView's onError(Throwable).
 */
package com.lannozo.growtoshare.interfaces.OthersProfile;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.othersprofile.OthersProfileModel;

public interface IOthersProfileView extends BaseView{
    void onSuccess(int pid, OthersProfileModel profileModel);

    void onError(String message);

    void onSuccessOfAddFavourite(int pid, String message, boolean status);

    void onErrorofAddFavourite(int pid, String message);

}
