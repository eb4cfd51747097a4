/*
 * Gson binds one month-appraise item. It holds an experience's id, type, title, content, author
 * name, creation time, and discuss and vote counts, plus year, month, a vote_experience_id and a
 * vote_status flag. MainApi.getMonthAppraises emits a plain List of these with no hasMore wrapper.
 * Every field is read and written directly by its accessors.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MonthAppraiseEntity {

    /**
     * The field and its accessors keep the snake_case name, so getExperience_id and
     * setExperience_id are the accessors to call.
     */
    @SerializedName("experience_id")
    private String experience_id;
    @SerializedName("experience_type")
    private String experienceType;
    @SerializedName("experience_title")
    private String experienceTitle;
    @SerializedName("experience_content")
    private String experienceContent;
    @SerializedName("name")
    private String name;
    /**
     * Parsed through the Gson instance's date settings, so the server format must match them.
     */
    @SerializedName("experience_create_time")
    private Date experienceCreateTime;
    /**
     * Primitives: a missing discuss_count or vote_count reads as 0.
     */
    @SerializedName("discuss_count")
    private int discussCount;
    @SerializedName("vote_count")
    private int voteCount;

    /**
     * year and month are Strings as sent, so comparing or sorting them is a text comparison, where
     * "10" sorts before "9".
     */
    @SerializedName("year")
    private String year;
    @SerializedName("month")
    private String month;
    /**
     * A separate key from experience_id, and nothing here links the two, so a caller sending votes
     * through MainApi.voteExperiences must choose the id that call expects.
     */
    @SerializedName("vote_experience_id")
    private String voteExperienceId;
    /**
     * Primitive, so an absent vote_status reads false.
     */
    @SerializedName("vote_status")
    private boolean voteStatus;


    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getVoteExperienceId() {
        return voteExperienceId;
    }

    public void setVoteExperienceId(String voteExperienceId) {
        this.voteExperienceId = voteExperienceId;
    }

    public boolean isVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(boolean voteStatus) {
        this.voteStatus = voteStatus;
    }

    public String getExperience_id() {
        return experience_id;
    }

    public void setExperience_id(String experience_id) {
        this.experience_id = experience_id;
    }

    public String getExperienceType() {
        return experienceType;
    }

    public void setExperienceType(String experienceType) {
        this.experienceType = experienceType;
    }

    public String getExperienceTitle() {
        return experienceTitle;
    }

    public void setExperienceTitle(String experienceTitle) {
        this.experienceTitle = experienceTitle;
    }

    public String getExperienceContent() {
        return experienceContent;
    }

    public void setExperienceContent(String experienceContent) {
        this.experienceContent = experienceContent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getExperienceCreateTime() {
        return experienceCreateTime;
    }

    public void setExperienceCreateTime(Date experienceCreateTime) {
        this.experienceCreateTime = experienceCreateTime;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }
}
