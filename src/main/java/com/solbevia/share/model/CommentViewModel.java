/*
 * Observable model for one comment, filled by EntityMapper.toCommentViewModel. Besides author,
 * content, time and like data, it carries three groups of context fields, one each for an
 * experience, a project and a study, each with its own title and id, plus an integer type. The
 * mapper copies all groups whatever the type. Only liked and likeCount notify bound views when
 * set, and the creation time is formatted on each read.
 */
package com.solbevia.share.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solbevia.share.util.DateFormatter;

import java.util.Date;

public class CommentViewModel extends BaseObservable{

    private String discussContent;
    private Date discussCreateTime;
    private int likeCount;
    private String name;


    /**
     * Experience context, filled whether or not the comment belongs to an experience.
     */
    private String experienceType;
    private String experienceTitle;

    /**
     * Project context, including a boolean sickness status that has a plain getter and no
     * notification.
     */
    private String projectSicknessType;
    private String projectExperimentTitle;
    private boolean projectSicknessStatus;

    private String studyTitle;
    private boolean fistDiscuss;
    private boolean liked;

    private String experienceId;
    private String projectId;
    private String studyId;

    private String discussId;
    /**
     * Integer kind of the comment as received from the entity; nothing in this class branches on
     * it.
     */
    private int type;
    private String avatar;


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStudyId() {
        return studyId;
    }

    public void setStudyId(String studyId) {
        this.studyId = studyId;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getDiscussId() {
        return discussId;
    }

    public void setDiscussId(String discussId) {
        this.discussId = discussId;
    }

    @Bindable
    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        // Notifies under the same property id that AnswerViewModel uses for liked, so a like
        // toggle redraws in place.
        notifyPropertyChanged(10);
    }

    /**
     * Exposed as isFistDiscuss here, while AnswerViewModel exposes the same flag as
     * getFistDiscuss.
     */
    public boolean isFistDiscuss() {
        return fistDiscuss;
    }

    public void setFistDiscuss(boolean fistDiscuss) {
        this.fistDiscuss = fistDiscuss;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscussContent() {
        return discussContent;
    }

    public void setDiscussContent(String discussContent) {
        this.discussContent = discussContent;
    }

    /**
     * Formats the stored Date through DateFormatter on every call rather than caching the text.
     */
    public String getDiscussCreateTimeText() {
        return DateFormatter.formatDate(discussCreateTime);
    }

    public void setDiscussCreateTime(Date discussCreateTime) {
        this.discussCreateTime = discussCreateTime;
    }

    @Bindable
    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Stores the count as given. The caller works out the new value, and the change is pushed to
     * bound views.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        notifyPropertyChanged(7);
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

    public String getProjectSicknessType() {
        return projectSicknessType;
    }

    public void setProjectSicknessType(String projectSicknessType) {
        this.projectSicknessType = projectSicknessType;
    }

    public String getProjectExperimentTitle() {
        return projectExperimentTitle;
    }

    public void setProjectExperimentTitle(String projectExperimentTitle) {
        this.projectExperimentTitle = projectExperimentTitle;
    }

    public boolean isProjectSicknessStatus() {
        return projectSicknessStatus;
    }

    public void setProjectSicknessStatus(boolean projectSicknessStatus) {
        this.projectSicknessStatus = projectSicknessStatus;
    }

    public String getStudyTitle() {
        return studyTitle;
    }

    public void setStudyTitle(String studyTitle) {
        this.studyTitle = studyTitle;
    }
}
