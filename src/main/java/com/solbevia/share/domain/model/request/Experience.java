/*
 * Holds a request for creating an experience: its type, title, content, user ID and a list of
 * FileEntity objects. The constructor fills all five fields, and getters and setters read or
 * replace each one without checks, so any of them may be null.
 */
package com.solbevia.share.domain.model.request;

import com.solbevia.share.domain.model.FileEntity;

import java.util.List;

public class Experience {
    private String experience_type;
    private String experience_title;
    private String experience_content;
    private String user_id;
    private List<FileEntity> file_entity_list;

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * through this object.
     */
    public Experience(String experience_type, String experience_title, String experience_content, String user_id, List<FileEntity> file_entity_list) {
        this.experience_type = experience_type;
        this.experience_title = experience_title;
        this.experience_content = experience_content;
        this.user_id = user_id;
        this.file_entity_list = file_entity_list;
    }

    public String getExperience_type() {
        return experience_type;
    }

    public void setExperience_type(String experience_type) {
        this.experience_type = experience_type;
    }

    public String getExperience_title() {
        return experience_title;
    }

    public void setExperience_title(String experience_title) {
        this.experience_title = experience_title;
    }

    public String getExperience_content() {
        return experience_content;
    }

    public void setExperience_content(String experience_content) {
        this.experience_content = experience_content;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * The file list accessors use a shorter name than the field, but they read and write
     * file_entity_list.
     */
    public List<FileEntity> getFile_list() {
        return file_entity_list;
    }

    public void setFile_list(List<FileEntity> file_entity_list) {
        this.file_entity_list = file_entity_list;
    }
}
