/*
 * Wraps the "result" array as UserGrow entries, the same type Sharedpreferences stores under
 * "growList"; the list is null when the key is absent.
 */
package com.lannozo.growtoshare.models.savedGrowList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lannozo.growtoshare.models.veggilistmodel.UserGrow;

import java.util.List;

public class SavedGrowList {

    @SerializedName("result")
    @Expose
    private List<UserGrow> result;

    public List<UserGrow> getResult() {
        return result;
    }
}
