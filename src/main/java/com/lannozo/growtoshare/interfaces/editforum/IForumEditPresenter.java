/*
 * Presenter calls for a forum-edit screen: editing a post and uploading an image under a
 * caller-chosen request id.
 */
package com.lannozo.growtoshare.interfaces.editforum;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IForumEditPresenter extends BasePresenter {
    void onImageUpload(int pid,String uid, String filename, String type,String base64);

    void onEdit(String uid, String cat, String title,String body,String fid, int forum_Id);
}
