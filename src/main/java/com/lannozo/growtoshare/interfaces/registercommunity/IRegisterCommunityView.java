/*
 * View callbacks that report the community registration result as a success or error message.
 */
package com.lannozo.growtoshare.interfaces.registercommunity;

import com.lannozo.growtoshare.interfaces.BaseView;

public interface IRegisterCommunityView extends BaseView {


    void onSuccess(String message);


    void onError(String message);
}
