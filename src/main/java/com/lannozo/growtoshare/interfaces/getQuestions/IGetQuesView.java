/*
 * These are the callbacks a presenter uses to report question loading and answer submission back
 * to the view, each with a success and an error variant.
 */
package com.lannozo.growtoshare.interfaces.getQuestions;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.questionaries.QuesModel;

public interface IGetQuesView extends BaseView {
    void onSuccessofGetQues(int pid, String message, QuesModel quesModel);
    void onErrorofGetQues(String message);
    void onSuccessofSubmitQues(String message);
    void onErrorofSubmitQues(String message);
}
