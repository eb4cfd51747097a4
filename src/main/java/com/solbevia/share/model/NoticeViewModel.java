package com.solbevia.share.model;

import android.databinding.BaseObservable;

import com.solbevia.share.util.DateFormatter;

import java.util.Date;
import java.util.List;

/**
 * Notice or file row. None of its setters notify bindings, so views pick up changes only when
 * rebound.
 */
public class NoticeViewModel extends BaseObservable {

    private String name;
    private String size;
    private String type;
    private String path;
    private String createUser;
    private Date createTime;
    private int count;
    private List<AttachmentViewModel> files;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<AttachmentViewModel> getFiles() {
        return files;
    }

    public void setFiles(List<AttachmentViewModel> files) {
        this.files = files;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the size formatted for display. The raw size string has no getter.
     */
    public String getSize() {
        return DateFormatter.formatSize(size);
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * Formats createTime on each read.
     */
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
