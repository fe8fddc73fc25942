/*
 * Presenter contract that submits the community registration form's fields for a user id.
 */
package com.lannozo.growtoshare.interfaces.registercommunity;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IRegisterCommunityPresenter extends BasePresenter {


    void onSubmitForm(String uid, String communityName, String communityAddress, String pointofContact, String contactDetails, String name, String email, String phoneNum, String comment);
}
