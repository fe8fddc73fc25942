/*
 * View callbacks for the FAQ load, which deliver either the server message with the parsed model
 * or an error message.
 */
package com.lannozo.growtoshare.interfaces.getfaq;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.faq.FaqModel;

public interface IGetfaqView extends BaseView {

    void onSuccess(String message, FaqModel faqModel);

    void onError(String message);
}
