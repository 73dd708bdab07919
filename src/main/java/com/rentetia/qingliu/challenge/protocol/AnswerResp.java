/*
 * Holds one answered question's data: the answer, a wrong flag, purpose, question id and type,
 * each set and read through plain accessors with no checks.
 */
package com.rentetia.qingliu.challenge.protocol;

public class AnswerResp {

    /**
     * answer is typed Object, so any kind of value fits here; callers have to check its runtime
     * type before casting it.
     */
    private Object answer;
    private int is_wrong;
    private int purpose;
    private int question_id;
    private String type;

    public Object getAnswer() {
        return answer;
    }

    public int getIs_wrong() {
        return is_wrong;
    }

    public int getPurpose() {
        return purpose;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public String getType() {
        return type;
    }

    public void setAnswer(Object answer) {
        this.answer = answer;
    }

    public void setIs_wrong(int is_wrong) {
        this.is_wrong = is_wrong;
    }

    public void setPurpose(int purpose) {
        this.purpose = purpose;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
