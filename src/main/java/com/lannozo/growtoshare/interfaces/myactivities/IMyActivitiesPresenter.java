/*
 * Presenter contract for adding a forum entry with a file given as name, type and base64 data.
 */
package com.lannozo.growtoshare.interfaces.myactivities;

public interface IMyActivitiesPresenter {


    public void onAddForum(int pid, String uid, String filename, String type, String base64, String body);
}
