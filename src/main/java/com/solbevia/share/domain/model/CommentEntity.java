/*
 * Gson binds a comments response to a hasMore flag and a list of Comment items;
 * MainApi.getComments and getReplies both emit it. One Comment type carries experience, project
 * and study fields side by side, plus an int type and the discussion data every item shares.
 * Nothing here ties type to which group of fields is filled, and keys missing from an item leave
 * their fields null, false or 0.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class CommentEntity {

    /**
     * Taken as sent and never derived from the list, so the two can disagree without error.
     */
    @SerializedName("hasMore")
    private boolean hasMore;

    /**
     * Null when the key is absent or null; getList returns this same reference, not a copy.
     */
    @SerializedName("list")
    private List<Comment> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<Comment> getList() {
        return list;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }


    public static class Comment {
        /**
         * Ids for three content kinds sit side by side, and the class keeps no rule linking them,
         * so a reader picks the id that matches the item.
         */
        @SerializedName("experience_id")
        private String experienceId;
        @SerializedName("project_id")
        private String projectId;
        @SerializedName("discuss_id")
        private String discussId;
        @SerializedName("liked")
        private boolean liked;
        /**
         * Bound from discuss_one; primitive, so an item without the key reads false.
         */
        @SerializedName("discuss_one")
        private boolean fistDiscuss;
        @SerializedName("name")
        private String name;
        @SerializedName("discuss_content")
        private String discussContent;
        @SerializedName("experience_type")
        private String experienceType;
        @SerializedName("experience_title")
        private String experienceTitle;
        @SerializedName("project_sickness_type")
        private String projectSicknessType;
        @SerializedName("project_experiment_title")
        private String projectExperimentTitle;
        /**
         * Primitive boolean, so a missing project_sickness_status reads false and cannot be told
         * apart from an explicit false.
         */
        @SerializedName("project_sickness_status")
        private boolean projectSicknessStatus;

        /**
         * Parsed through the configured Gson date handling; a server format it does not accept
         * makes parsing throw.
         */
        @SerializedName("discuss_create_time")
        private Date discussCreateTime;
        @SerializedName("user_photo")
        private String avatar;
        /**
         * likeCount and type are primitives: absent keys give 0, so 0 is also what an item without
         * a type reports.
         */
        @SerializedName("like_count")
        private int likeCount;
        /**
         * Plain int as sent; no constants or checks here say which values are valid.
         */
        @SerializedName("type")
        private int type;

        /**
         * Study fields come after the shared ones but bind like the rest, because field order in
         * the class has no effect on Gson mapping.
         */
        @SerializedName("study_id")
        private String studyId;
        @SerializedName("study_title")
        private String studyTitle;


        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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


        public Date getDiscussCreateTime() {
            return discussCreateTime;
        }

        public void setDiscussCreateTime(Date discussCreateTime) {
            this.discussCreateTime = discussCreateTime;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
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

        public String getStudyId() {
            return studyId;
        }

        public void setStudyId(String studyId) {
            this.studyId = studyId;
        }

        public String getStudyTitle() {
            return studyTitle;
        }

        public void setStudyTitle(String studyTitle) {
            this.studyTitle = studyTitle;
        }

        public boolean isFistDiscuss() {
            return fistDiscuss;
        }

        public void setFistDiscuss(boolean fistDiscuss) {
            this.fistDiscuss = fistDiscuss;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
