/*
 * Callbacks a view implements for feedback results, where both success and error carry an int pid
 * alongside their text.
 */
package com.lannozo.growtoshare.interfaces.growerfeedback;

import com.lannozo.growtoshare.interfaces.BaseView;

public interface IGrowerFeedbackView extends BaseView {

    void  onSuccess(int pid, String message);

    void onError(int pid, String error);

}
