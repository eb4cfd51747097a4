/*
 * Models one page of study articles as Gson reads it. A hasMore paging flag sits beside a "list"
 * of StudyDetail items. Each item holds title, content, type, a collected flag, and its FileEntity
 * attachments.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 知识
 */

public class StudyEntity {
    /**
     * False when absent, so a response without this key is treated as the last page.
     */
    @SerializedName("hasMore")
    private boolean hasMore;

    @SerializedName("list")
    private List<StudyDetail> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<StudyDetail> getList() {
        return list;
    }

    public void setList(List<StudyDetail> list) {
        this.list = list;
    }

    /**
     * One article; it is static nested so Gson can build it alone, and StudyDetailDiscussEntity
     * refers to it as StudyEntity.StudyDetail.
     */
    public static class StudyDetail {
        @SerializedName("study_id")
        private String studyId;//		资讯ID
        @SerializedName("study_title")
        private String studyTitle;//		资讯标题
        @SerializedName("study_content")
        private String studyContent;//		资讯内容
        /**
         * Null when the item has no file_list key, and getFileList returns the stored list itself,
         * not a copy.
         */
        @SerializedName("file_list")
        private List<FileEntity> fileList;//	附件列表
        /**
         * Kept as a plain String with no set of known values checked here.
         */
        @SerializedName("study_type")
        private String studyType;//资讯类型
        /**
         * False both when the server says not collected and when the key is missing.
         */
        @SerializedName("collection_status")
        private boolean collectionStatus;//是否收藏

        public String getStudyType() {
            return studyType;
        }

        public void setStudyType(String studyType) {
            this.studyType = studyType;
        }

        public boolean isCollectionStatus() {
            return collectionStatus;
        }

        public void setCollectionStatus(boolean collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public List<FileEntity> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileEntity> fileList) {
            this.fileList = fileList;
        }

        public String getStudyId() {
            return studyId;
        }

        public void setStudyId(String studyId) {
            this.studyId = studyId;
        }

        public String getStudyContent() {
            return studyContent;
        }

        public void setStudyContent(String studyContent) {
            this.studyContent = studyContent;
        }

        public String getStudyTitle() {
            return studyTitle;
        }

        public void setStudyTitle(String studyTitle) {
            this.studyTitle = studyTitle;
        }
    }
}
