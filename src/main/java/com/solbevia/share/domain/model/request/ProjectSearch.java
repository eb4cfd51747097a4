/*
 * Holds project search criteria: sickness status and type, people group, experimental stage,
 * keyword text and a start value. There is no constructor, so every field stays null until its
 * setter runs. No setter checks its value or how the fields combine.
 */
package com.solbevia.share.domain.model.request;

public class ProjectSearch {
    private String sickness_Status;
    /**
     * Start is a boxed Integer, so a query that never sets it carries null rather than 0, and
     * unboxing it while null throws NullPointerException.
     */
    private Integer start;
    private String key_Words;
    private String sickness_type;
    private String people_group;
    private String experimental_stage;

    public String getSickness_type() {
        return sickness_type;
    }

    public void setSickness_type(String sickness_type) {
        this.sickness_type = sickness_type;
    }

    public String getPeople_group() {
        return people_group;
    }

    public void setPeople_group(String people_group) {
        this.people_group = people_group;
    }

    public String getExperimental_stage() {
        return experimental_stage;
    }

    public void setExperimental_stage(String experimental_stage) {
        this.experimental_stage = experimental_stage;
    }

    public String getSickness_Status() {
        return sickness_Status;
    }

    public void setSickness_Status(String sickness_Status) {
        this.sickness_Status = sickness_Status;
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
