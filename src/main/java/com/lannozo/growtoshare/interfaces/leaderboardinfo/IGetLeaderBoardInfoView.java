/*
 * Callbacks a leaderboard view receives: parsed data with pid and message on success, or error
 * text.
 */
package com.lannozo.growtoshare.interfaces.leaderboardinfo;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.leaderboard.LeaderboardModel;

public interface IGetLeaderBoardInfoView extends BaseView {
    void onSuccess(int pid, String message, LeaderboardModel leaderboardModel);
    void onError(String error);

}
