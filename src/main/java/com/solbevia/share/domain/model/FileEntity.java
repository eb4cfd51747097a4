/*
 * Gson mapping for one file record: five string fields, each read from and written to the key in
 * its annotation.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * One uploaded file or photo; also sent back in request bodies after an upload.
 */
public class FileEntity {

    /**
     * There are no setters or constructor, so fields are filled by reflection such as Gson's;
     * absent keys stay null.
     */
    @SerializedName("file_id")
    private String fileId;
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("file_type")
    private String fileType;
    @SerializedName("file_url")
    private String fileUrl;
    @SerializedName("file_upload_user_id")
    private String fileUploadUserId;

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileUploadUserId() {
        return fileUploadUserId;
    }
}
