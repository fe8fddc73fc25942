/*
 * Builds every server address from one base string: the image locations and one endpoint per URL
 * constant. All values are fixed when the class first loads, so changing the system property later
 * has no effect.
 */
package com.lannozo.growtoshare.utils;

import java.util.Locale;

public class AppConstants {

    /** The server's base address: the setting "growtoshare.server" (ends with "/"). */
    private static final String SERVER = System.getProperty("growtoshare.server", "http://localhost:8080/");

    public static final String IMAGE_URL = SERVER + "files/";
    public static final String IMAGE_URL_FOR_VEGGI_LIST = IMAGE_URL + "veggilist/";

    public enum URL {
        ABOUTUS, ADDFAVOURITE, ADDFORUM, ADDLOCATION, CHANGEPASSWORD, CLOSEFEEDBACK, CONTACTUS, DELETEPRODUCE, EDITPRODUCE,
        ENDTRANSACTION, FAQ, FAVOURITELIST, FILTER, FORGETPASSWORD, FORUMCOMMENT, FORUMDELETE, FORUMEDIT, FORUMLIKE,
        GETACTIVITIES, GETFEEDBACKINFO, GETFORUMLISTALL, GETFORUMLISTFAVOUTITE, GETFORUMLISTME, GETMESSAGES,
        GETMESSAGESLIST, GETNOTIFICATION, GETPRODUCE, GETQUES, GETVEGGILIST, GROWERFEEDBACK, GROWSAVE, HOMESEARCH,
        IMAGEUPLOAD, LEADERBOARD, LOGIN, NGO, OTHERSPROFILE, POSTPRODUCE, REGISTERCOMMUNITY, SENDMESSAGES, SERVICELIST,
        SOCIALMEDIA, TRANSACTIONLIST, UPDATEANSWER, UPDATEFEEDBACK, UPDATELOCATION, UPDATEPROFILE, USERPROFILE;

        public String getUrl() {
            return SERVER + "api/" + name().toLowerCase(Locale.US) + "/";
        }
    }
}
