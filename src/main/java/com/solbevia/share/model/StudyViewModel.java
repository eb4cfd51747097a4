package com.solbevia.share.model;

import android.databinding.BaseObservable;

import java.util.List;

/**
 * Holds one study entry's display fields and its attachment list; nothing here notifies bindings,
 * so changes need a rebind.
 */
public class StudyViewModel extends BaseObservable {
    private String title, summary;
    private String cover;
    private String kind;
    private boolean expanded;
    private List<AttachmentViewModel> items;

    public void setKind(String kind) {
        this.kind = kind;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Kind is compared as a string, so a null or unknown kind makes all three isKind checks false.
     */
    public boolean isKindThree() {
        return "3".equals(kind);
    }

    public boolean isKindOne() {
        return "1".equals(kind);
    }

    public boolean isKindTwo() {
        return "2".equals(kind);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<AttachmentViewModel> getItems() {
        return items;
    }

    public void setItems(List<AttachmentViewModel> items) {
        // The list reference is stored as given, so later changes by the caller show up here.
        this.items = items;
    }
}
