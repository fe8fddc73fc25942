/*
 * Callbacks for a forum comment request: success brings the updated comment count and comment
 * list, failure an error message.
 */
package com.lannozo.growtoshare.interfaces.forumComment;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.forumfeedlistmodel.CommentsList;

import java.util.List;

public interface IForumCommentView extends BaseView {
    /**
     * requestID tells which request finished.
     */
    void onSuccessofComment(int requestID, String commentCount,List<CommentsList> commentsList);
    void onError(int requestID, String errorMessage);
}
