/*
 * Callbacks a view implements for saving a grow: success delivers a message with the
 * SavedGrowList, and failure delivers an error string.
 */
package com.lannozo.growtoshare.interfaces.growSave;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.savedGrowList.SavedGrowList;

public interface IGrowSaveView extends BaseView {
    void  onSuccess(String message, SavedGrowList savedGrowList);

    void onError(String error);

}
