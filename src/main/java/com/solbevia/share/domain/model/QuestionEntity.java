/*
 * Models one page of questions as Gson reads it. The ordinary items come under "list" and the
 * pinned items under "topList", both as the nested Quetion type, with hasMore telling whether
 * another page exists. Each Quetion holds the question text, the asker, counters, and the per-user
 * collected and pinned flags.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * 问答Entity
 */

public class QuestionEntity {

    /**
     * Absent in the JSON means false, so an incomplete response stops further page loads.
     */
    @SerializedName("hasMore")
    private boolean hasMore;

    @SerializedName("list")
    private List<Quetion> list;


    /**
     * A separate key from "list", so a pinned question can show up in both lists if the server
     * sends it twice; nothing here removes duplicates.
     */
    @SerializedName("topList")
    private List<Quetion> topList;


    public List<Quetion> getTopList() {
        return topList;
    }

    public void setTopList(List<Quetion> topList) {
        this.topList = topList;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<Quetion> getList() {
        return list;
    }

    public void setList(List<Quetion> list) {
        this.list = list;
    }

    /**
     * One question entry; it is static nested so Gson can create it on its own, and
     * QaDetailDiscussEntity refers to it as QuestionEntity.Quetion.
     */
    public static class Quetion {


        @SerializedName("question_id")
        private String questionId;//			问答ID
        /**
         * A String holding "0" for normal or "1" for VIP per its note, so compare with
         * "1".equals(...) rather than as a number.
         */
        @SerializedName("question_type")
        private String questionType;//		问答类别（0：一般，1：VIP）
        @SerializedName("question_content")
        private String questionContent;//		问答内容
        @SerializedName("user_id")
        private String userId;//		用户ID
        /**
         * Gson converts the JSON value into java.util.Date using the date format of the Gson
         * instance doing the parsing; a value in another format makes parsing fail.
         */
        @SerializedName("question_create_time")
        private Date questionCreateTime;//	问答时间
        @SerializedName("name")
        private String name;//		用户名称
        /**
         * The JSON key is question_count, not a name with "discuss", so renaming the field is
         * harmless but the annotation must keep this key.
         */
        @SerializedName("question_count")
        private int discussCount;//		讨论数
        @SerializedName("collection_status")
        private boolean collectionStatus;//收藏状态
        @SerializedName("top_status")
        private boolean topStatus;//置顶状态
        /**
         * An int that defaults to 0 when the key is absent, so zero unread and missing data look
         * the same.
         */
        @SerializedName("question_new_count")
        private int questionNewCount;//显示当前用户在当前时间一段时间内未读的讨论

        public int getQuestionNewCount() {
            return questionNewCount;
        }

        public void setQuestionNewCount(int questionNewCount) {
            this.questionNewCount = questionNewCount;
        }

        public boolean isTopStatus() {
            return topStatus;
        }

        public void setTopStatus(boolean topStatus) {
            this.topStatus = topStatus;
        }

        public boolean isCollectionStatus() {
            return collectionStatus;
        }

        public void setCollectionStatus(boolean collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public int getDiscussCount() {
            return discussCount;
        }

        public void setDiscussCount(int discussCount) {
            this.discussCount = discussCount;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Date getQuestionCreateTime() {
            return questionCreateTime;
        }

        public void setQuestionCreateTime(Date questionCreateTime) {
            this.questionCreateTime = questionCreateTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
