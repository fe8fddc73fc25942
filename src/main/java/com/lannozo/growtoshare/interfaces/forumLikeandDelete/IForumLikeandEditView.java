/*
 * Results of like and delete requests, keyed by requestID so one view can tell which call
 * answered.
 */
package com.lannozo.growtoshare.interfaces.forumLikeandDelete;

import com.lannozo.growtoshare.interfaces.BaseView;

public interface IForumLikeandEditView extends BaseView {
    void onSuccess(int requestID, String sucessMessage, String likesCount,Boolean likedorNot);
    void onError(int requestID, String errorMessage);
}
