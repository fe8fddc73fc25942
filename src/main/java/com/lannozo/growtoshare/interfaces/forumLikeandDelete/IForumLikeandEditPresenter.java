/*
 * Presenter contract for liking a forum item and for deleting one.
 */
package com.lannozo.growtoshare.interfaces.forumLikeandDelete;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IForumLikeandEditPresenter extends BasePresenter {
    void onlike(String userid,String forumId,String likeStatus,int pid);
    /**
     * The forum id is an int here but a String in onlike.
     */
    void onDelete(int requestID,String user_id,int forum_id);
}
