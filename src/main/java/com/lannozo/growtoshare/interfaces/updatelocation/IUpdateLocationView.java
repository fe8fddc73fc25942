/*
 * View callbacks for a location request: the parsed LocationModel with its request id and message,
 * or an error.
 */
package com.lannozo.growtoshare.interfaces.updatelocation;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.location.LocationModel;

public interface IUpdateLocationView extends BaseView {
    void onSuccess(int pid, String message, LocationModel locationModel);

    void onError(String error);
}
