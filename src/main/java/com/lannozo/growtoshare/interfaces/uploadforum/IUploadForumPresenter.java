/*
 * Declares the presenter calls a forum upload screen makes: posting a forum entry, and uploading
 * an image with file name, type and base64 data.
 */
package com.lannozo.growtoshare.interfaces.uploadforum;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IUploadForumPresenter extends BasePresenter {

    void onPostForum(String uid, String cat, String title, String body,String fid);
    void onImageUpload(int pid, String uid, String filename, String type, String base64);
}
