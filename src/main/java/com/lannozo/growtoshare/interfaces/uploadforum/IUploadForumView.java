/*
 * Callbacks a forum upload screen receives: success with a request id and string, or an error
 * message.
 */
package com.lannozo.growtoshare.interfaces.uploadforum;

import com.lannozo.growtoshare.interfaces.BaseView;

public interface IUploadForumView extends BaseView {

    void onSuccess(int pid, String fid);
    void onError(String error);
}
