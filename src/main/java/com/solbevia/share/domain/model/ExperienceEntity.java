/*
 * Gson target for a paged experience list; each Experience holds its text, author name, discussion
 * count, collection flag and attached FileEntity list, read from the annotated keys.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * One page of shared experiences.
 */
public class ExperienceEntity {

    /**
     * False when the key is absent, as is collectionStatus.
     */
    @SerializedName("hasMore")
    private boolean hasMore;

    /**
     * Null when absent; the getter returns this same list.
     */
    @SerializedName("list")
    private List<Experience> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<Experience> getList() {
        return list;
    }

    /**
     * One experience; the detail call returns one of these on its own.
     */
    public static class Experience {

        @SerializedName("experience_id")
        private String experienceId;
        /**
         * Kept as the raw string sent; nothing here checks it against a set of types.
         */
        @SerializedName("experience_type")
        private String experienceType;
        @SerializedName("experience_title")
        private String experienceTitle;
        @SerializedName("experience_content")
        private String experienceContent;
        /**
         * Turned into a Date by the Gson instance doing the read; an absent key leaves null.
         */
        @SerializedName("experience_create_time")
        private Date experienceCreateTime;
        @SerializedName("name")
        private String name;
        /**
         * Zero when absent; stored as sent rather than counted from any list here.
         */
        @SerializedName("discuss_count")
        private int discussCount;
        @SerializedName("collection_status")
        private boolean collectionStatus;
        /**
         * Null when the key is absent, so check before iterating.
         */
        @SerializedName("file_list")
        private List<FileEntity> fileList;

        public String getExperienceId() {
            return experienceId;
        }

        public String getExperienceType() {
            return experienceType;
        }

        public String getExperienceTitle() {
            return experienceTitle;
        }

        public String getExperienceContent() {
            return experienceContent;
        }

        public Date getExperienceCreateTime() {
            return experienceCreateTime;
        }

        public String getName() {
            return name;
        }

        public int getDiscussCount() {
            return discussCount;
        }

        public boolean getCollectionStatus() {
            return collectionStatus;
        }

        public List<FileEntity> getFileList() {
            return fileList;
        }
    }
}
