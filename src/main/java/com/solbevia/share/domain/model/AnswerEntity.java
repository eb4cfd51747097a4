/*
 * Gson binds one answers response to this class: a hasMore flag and a list of Answer items, each
 * mapping snake_case JSON keys onto fields through @SerializedName. MainApi.getAnswers emits it
 * for a given page number. Fields are plain state with no checks, read and written directly by
 * their accessors.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class AnswerEntity {

    /**
     * Copied as sent; nothing here derives it from the list size, so an empty list with hasMore
     * true is kept as is.
     */
    @SerializedName("hasMore")
    private boolean hasMore;

    /**
     * Stays null when the JSON key is absent or null, so callers must null-check before iterating.
     */
    @SerializedName("list")
    private List<Answer> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this entity.
     */
    public List<Answer> getList() {
        return list;
    }

    public void setList(List<Answer> list) {
        this.list = list;
    }

    public static class Answer {
        @SerializedName("question_id")
        private String questionId;
        @SerializedName("discuss_id")
        private String discussId;
        @SerializedName("liked")
        private boolean liked;
        @SerializedName("discuss_one")
        private boolean isFistDiscuss;
        @SerializedName("name")
        private String name;
        @SerializedName("discuss_content")
        private String discussContent;
        /**
         * Parsed by the Gson instance's date handling, so the server's date format must match how
         * that Gson is configured.
         */
        @SerializedName("discuss_create_time")
        private Date discussCreateTime;
        @SerializedName("question_type")
        private String questionType;
        /**
         * Holds the question_content value; there is no separate title key.
         */
        @SerializedName("question_content")
        private String questionTitle;
        @SerializedName("user_photo")
        private String avatar;
        /**
         * Primitive, so an absent like_count reads as 0 rather than null; likewise liked reads
         * false.
         */
        @SerializedName("like_count")
        private int likeCount;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getDiscussId() {
            return discussId;
        }

        public void setDiscussId(String discussId) {
            this.discussId = discussId;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public boolean isFistDiscuss() {
            return isFistDiscuss;
        }

        public void setFistDiscuss(boolean fistDiscuss) {
            isFistDiscuss = fistDiscuss;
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

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }
    }
}
