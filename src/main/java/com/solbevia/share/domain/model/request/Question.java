/*
 * Request body of three strings, serialized under their field names.
 */
package com.solbevia.share.domain.model.request;

/**
 * Request body for asking a question. The ask screen's values arrive here as question type,
 * content and user id, in that order.
 */
public class Question {
    private String question_type;
    private String question_content;
    private String user_id;

    /**
     * Parameters are stored in the order given with no checks, so swapping two arguments swaps the
     * JSON values.
     */
    public Question(String question_type, String question_content, String user_id) {
        this.question_type = question_type;
        this.question_content = question_content;
        this.user_id = user_id;
    }
}
