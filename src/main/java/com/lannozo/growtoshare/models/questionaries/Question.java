/*
 * A question with its answer. answer is the only writable field, so a decoded entry can have its
 * answer replaced in place while question stays as received.
 */
package com.lannozo.growtoshare.models.questionaries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Question {

    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("answer")
    @Expose
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
