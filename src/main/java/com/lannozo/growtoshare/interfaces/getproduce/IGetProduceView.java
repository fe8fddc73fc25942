/*
 * Callbacks for the produce screen, with one success and one error method each for listing produce
 * and for deleting an entry.
 */
package com.lannozo.growtoshare.interfaces.getproduce;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.getproduce.GetProduceModel;

public interface IGetProduceView extends BaseView {
    void onSuccessofGetProduce(int pid, String message, GetProduceModel getProduceModel);

    void onErrorofGetProduce(String message);
    void onSuccessofDeleteProduce(String message);

    void onErrorofDeleteProduce(String message);

}
