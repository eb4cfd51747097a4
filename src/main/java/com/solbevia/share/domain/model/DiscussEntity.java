/*
 * Gson target for a paged discussion list: each ListDiscuss carries its author, counts, like flag
 * and a nested list of ChildDiscuss replies, all filled from the JSON keys in the annotations.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * One page of discussions of a project, study, experience or question.
 */
public class DiscussEntity {

    /**
     * False when the key is absent.
     */
    @SerializedName("hasMore")
    private boolean hasMore;

    /**
     * Null when absent; the getter returns this same list rather than a copy.
     */
    @SerializedName("list")
    private List<ListDiscuss> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<ListDiscuss> getList() {
        return list;
    }

    /**
     * One discussion with its first child discussions.
     */
    public static class ListDiscuss {

        @SerializedName("discuss_id")
        private String discussId;
        @SerializedName("discuss_content")
        private String content;
        @SerializedName("name")
        private String name;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_photo")
        private String avatar;
        /**
         * How the date text becomes a Date depends on the Gson instance doing the read; an absent
         * key leaves null.
         */
        @SerializedName("discuss_create_time")
        private Date createTime;
        /**
         * Zero when absent; liked likewise defaults to false.
         */
        @SerializedName("like_count")
        private int likeCount;
        @SerializedName("liked")
        private boolean liked;
        /**
         * Read from its own key and never computed from child_Discuss, so it can differ from that
         * list's size.
         */
        @SerializedName("child_count")
        private int childCount;
        /**
         * Keys match case-sensitively, so the capital D must appear exactly so in the JSON; an
         * absent key leaves this null.
         */
        @SerializedName("child_Discuss")
        private List<ChildDiscuss> child_Discuss;

        public String getDiscussId() {
            return discussId;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public boolean isLiked() {
            return liked;
        }

        public int getChildCount() {
            return childCount;
        }

        public List<ChildDiscuss> getChild_Discuss() {
            return child_Discuss;
        }
    }

    /**
     * One reply under a discussion.
     */
    public static class ChildDiscuss {

        /**
         * Reply fields use c_-prefixed keys, distinct from the parent's, so the two levels never
         * read each other's values.
         */
        @SerializedName("c_discuss_id")
        private String cDiscussId;
        @SerializedName("c_discuss_content")
        private String cContent;
        @SerializedName("c_name")
        private String cName;
        @SerializedName("c_user_id")
        private String cUserId;
        @SerializedName("c_user_photo")
        private String cAvatar;
        /**
         * Parsed the same way as the parent's create time.
         */
        @SerializedName("c_discuss_create_time")
        private Date cCreateTime;

        public String getcDiscussId() {
            return cDiscussId;
        }

        public String getcContent() {
            return cContent;
        }

        public String getcName() {
            return cName;
        }

        public String getcUserId() {
            return cUserId;
        }

        public String getcAvatar() {
            return cAvatar;
        }

        public Date getcCreateTime() {
            return cCreateTime;
        }
    }
}
