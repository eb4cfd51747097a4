/*
 * Request body of four strings with keys user_id, experience_id, year and month.
 */
package com.solbevia.share.domain.model.request;

/**
 * Request body for a monthly appraisal vote: who votes, for which experience, in which month.
 */
public class Vote {
    private String user_id;
    private String experience_id;
    private String year;
    private String month;

    /**
     * Year and month are strings, so the caller picks their format.
     */
    public Vote(String user_id, String experience_id, String year, String month) {
        this.user_id = user_id;
        this.experience_id = experience_id;
        this.year = year;
        this.month = month;
    }
}
