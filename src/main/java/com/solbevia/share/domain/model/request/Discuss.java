/*
 * Holds a request for posting discussion content: the project, study, experience and question IDs
 * it belongs to, the content text, and a to_Discuss_Id target. The constructor sets all six
 * fields, and each has a getter and setter. Nothing checks the values, so any of them may be null
 * or empty.
 */
package com.solbevia.share.domain.model.request;

public class Discuss {
    private String project_id;
    private String study_id;
    private String experience_id;
    private String quesion_id;
    private String content;
    private String to_Discuss_Id;

    /**
     * All six parameters are strings taken in field order, so swapping two IDs compiles without
     * complaint and only shows up in the stored values.
     */
    public Discuss(String project_id, String study_id, String experience_id, String quesion_id, String content, String to_Discuss_Id) {
        this.project_id = project_id;
        this.study_id = study_id;
        this.experience_id = experience_id;
        this.quesion_id = quesion_id;
        this.content = content;
        this.to_Discuss_Id = to_Discuss_Id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getStudy_id() {
        return study_id;
    }

    public void setStudy_id(String study_id) {
        this.study_id = study_id;
    }

    public String getExperience_id() {
        return experience_id;
    }

    public void setExperience_id(String experience_id) {
        this.experience_id = experience_id;
    }

    public String getQuesion_id() {
        return quesion_id;
    }

    public void setQuesion_id(String quesion_id) {
        this.quesion_id = quesion_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTo_Discuss_Id() {
        return to_Discuss_Id;
    }

    public void setTo_Discuss_Id(String to_Discuss_Id) {
        this.to_Discuss_Id = to_Discuss_Id;
    }
}
