/*
 * View callbacks for the NGO list load: the parsed NgoList with its pid and message on success, or
 * error text.
 */
package com.lannozo.growtoshare.interfaces.ngolist;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.ngolist.NgoList;

public interface INgoListView extends BaseView {
    void onSuccess(int pid, String message,NgoList ngoList);

    void onError(String error);
}
