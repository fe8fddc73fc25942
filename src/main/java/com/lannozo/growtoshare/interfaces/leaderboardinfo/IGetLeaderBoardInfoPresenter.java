/*
 * Declares the one call a view makes to load a user's leaderboard.
 */
package com.lannozo.growtoshare.interfaces.leaderboardinfo;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IGetLeaderBoardInfoPresenter extends BasePresenter {
    void getLeaderBoardInfo(String uid);
}
