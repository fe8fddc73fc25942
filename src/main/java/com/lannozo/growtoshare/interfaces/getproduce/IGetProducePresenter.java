/*
 * Contract for listing a user's produce and deleting one entry by id.
 */
package com.lannozo.growtoshare.interfaces.getproduce;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IGetProducePresenter extends BasePresenter {
    void getProduce(String uid);
    void deleteProduce(int pid,String uid);
}
