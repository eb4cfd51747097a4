/*
 * Holds experience search criteria: a type, keyword text and a start value, all filled in through
 * setters.
 */
package com.solbevia.share.domain.model.request;

public class ExperienceSearch {
    private String experience_type;
    /**
     * This is a boxed Integer and there is no constructor, so start stays null, not 0, until it is
     * set.
     */
    private Integer start;
    private String key_Words;

    public String getExperience_Type() {
        return experience_type;
    }

    public void setExperience_Type(String experience_type) {
        this.experience_type = experience_type;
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
