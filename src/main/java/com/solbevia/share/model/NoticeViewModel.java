/*
 * Holds one notice for display: title, content, creator, creation time, size, count, collected
 * flag and attached files. It extends BaseObservable, but none of its setters notify, so bound
 * views see changes only on rebind. Size and creation time are stored raw and formatted through
 * DateFormatter on every read.
 */
package com.solbevia.share.model;

import android.databinding.BaseObservable;

import com.solbevia.share.util.DateFormatter;

import java.util.Date;
import java.util.List;

public class NoticeViewModel extends BaseObservable {

    private String experienceId;
    private String size;
    private String title;
    private String content;
    private String createUser;
    private Date createTime;
    private int count;
    private List<AttachmentViewModel> files;
    private boolean collected;

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public List<AttachmentViewModel> getFiles() {
        return files;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through this model.
     */
    public void setFiles(List<AttachmentViewModel> files) {
        this.files = files;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    /**
     * Returns the formatted form of the stored size string; no getter here returns the raw value
     * passed to setSize.
     */
    public String getSize() {
        return DateFormatter.formatSize(size);
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTimeText() {
        return DateFormatter.formatDate(createTime);
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
