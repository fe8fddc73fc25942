/*
 * Feed results: a ForumFeedListModel with request id and message, or an error message.
 */
package com.lannozo.growtoshare.interfaces.forum;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.forumfeedlistmodel.ForumFeedListModel;

public interface IForumView extends BaseView  {
    void onSuccess(int pid, String message, ForumFeedListModel forumFeedListModel);
    void onError(String Message);
}
