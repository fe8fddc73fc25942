/*
 * Declares the presenter calls for loading a user's questions by uid and submitting that user's
 * answer list.
 */
package com.lannozo.growtoshare.interfaces.getQuestions;

import com.lannozo.growtoshare.interfaces.BasePresenter;
import com.lannozo.growtoshare.models.AnswerClass;

import java.util.List;

public interface IGetQuesPresenter extends BasePresenter {
    void getQuestions(String uid);
    void submitAns(String uid, List<AnswerClass> questionAnswerList);
}
