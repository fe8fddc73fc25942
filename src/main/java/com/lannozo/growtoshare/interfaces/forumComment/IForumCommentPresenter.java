/*
 * Presenter contract for submitting a user's comment text on a forum item.
 */
package com.lannozo.growtoshare.interfaces.forumComment;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IForumCommentPresenter extends BasePresenter {
    void onComment(String userid,String forumId,String comment,int pid);
}
