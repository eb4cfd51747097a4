/*
 * Holds a request for creating a study entry from a user ID, title and content.
 */
package com.solbevia.share.domain.model.request;

public class Study {
    private String study_content;
    private String study_title;
    private String user_id;
    private String study_type;

    /**
     * Arguments come user ID first, then title, then content. study_type is always set to "3", the
     * same code as StudySearch.KNOWLEDGE, and it has no accessor, so it can't be changed later.
     */
    public Study(String user_id, String study_title, String study_content) {
        this.study_content = study_content;
        this.study_title = study_title;
        this.user_id = user_id;
        this.study_type = "3";
    }

    public String getStudy_content() {
        return study_content;
    }

    public void setStudy_content(String study_content) {
        this.study_content = study_content;
    }

    public String getStudy_title() {
        return study_title;
    }

    public void setStudy_title(String study_title) {
        this.study_title = study_title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
