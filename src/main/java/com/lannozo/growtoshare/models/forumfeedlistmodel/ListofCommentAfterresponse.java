/*
 * Gson root of a comment response; its "result" object is parsed into a ResultComment.
 */
package com.lannozo.growtoshare.models.forumfeedlistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListofCommentAfterresponse {

    @SerializedName("result")
    @Expose
    private ResultComment result;

    public ResultComment getResult() {
        return result;
    }
}
