/*
 * Immutable pair of an answer string and its count, both fixed at construction and exposed through
 * getters only.
 */
package com.lannozo.growtoshare.models;

public class AnswerClass {

    private String answer;
    private int count;

    public AnswerClass(String answer, int count) {
        this.answer = answer;
        this.count = count;
    }

    public String getAnswer() {
        return answer;
    }

    public int getCount() {
        return count;
    }
}
