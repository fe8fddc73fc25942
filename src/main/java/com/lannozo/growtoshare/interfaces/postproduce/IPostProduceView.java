/*
 * View callbacks for produce requests: success with a pid and url, or an error message.
 */
package com.lannozo.growtoshare.interfaces.postproduce;

import com.lannozo.growtoshare.interfaces.BaseView;

public interface IPostProduceView extends BaseView {


    void onSuccess(int pid, String url);


    void onError(String message);
}
