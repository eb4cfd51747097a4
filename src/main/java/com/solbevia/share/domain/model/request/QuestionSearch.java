/*
 * Holds question search criteria: a question type, keyword text and a start value.
 */
package com.solbevia.share.domain.model.request;

public class QuestionSearch {
    private String question_type;
    /**
     * This is a boxed Integer and there is no constructor, so start is null until setStart runs;
     * unboxing it before then throws NullPointerException.
     */
    private Integer start;
    private String key_Words;

    public String getQuestion_Type() {
        return question_type;
    }

    public void setQuestion_Type(String question_type) {
        this.question_type = question_type;
    }

    public String getKey_Words() {
        return key_Words;
    }

    public void setKey_Words(String key_Words) {
        this.key_Words = key_Words;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }
}
