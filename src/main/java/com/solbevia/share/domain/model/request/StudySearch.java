/*
 * Holds study search criteria: a type code, keyword text and a start value, all null until set.
 */
package com.solbevia.share.domain.model.request;

public class StudySearch {
    /**
     * Codes for study_type; setStudy_type takes any string, so nothing enforces one of these
     * three.
     */
    public static final String PROCESS="1";
    public static final String TRAIN="2";
    public static final String KNOWLEDGE="3";

    private String study_type;
    private String key_Words;
    private Integer start;

    public String getStudy_type() {
        return study_type;
    }

    public void setStudy_type(String study_type) {
        this.study_type = study_type;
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
