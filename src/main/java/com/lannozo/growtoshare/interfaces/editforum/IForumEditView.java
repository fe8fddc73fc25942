/*
 * Forum-edit results: success with request id and text, or an error message.
 */
package com.lannozo.growtoshare.interfaces.editforum;

import com.lannozo.growtoshare.interfaces.BaseView;

public interface IForumEditView extends BaseView {
    void onSuccess(int pid,String message);
    void onError(String message);
}
