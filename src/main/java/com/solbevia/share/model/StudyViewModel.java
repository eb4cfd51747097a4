/*
 * Holds one study item for display: id, title, summary, an attachment list and a collected flag. A
 * string kind is tested against "1", "2" and "3" by the isKind checks. No setter notifies
 * observers, so bound views see changes only when they rebind.
 */
package com.solbevia.share.model;

import android.databinding.BaseObservable;

import java.util.List;

public class StudyViewModel extends BaseObservable {
    private String studyId, summary;
    private String title;
    private String kind;
    private boolean collected;
    private List<AttachmentViewModel> items;

    public void setKind(String kind) {
        this.kind = kind;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isKindThree() {
        // The literal comes first in equals, so a null kind makes all three checks return false
        // instead of throwing.
        return "3".equals(kind);
    }

    public boolean isKindOne() {
        return "1".equals(kind);
    }

    public boolean isKindTwo() {
        return "2".equals(kind);
    }

    public String getStudyId() {
        return studyId;
    }

    public void setStudyId(String studyId) {
        this.studyId = studyId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AttachmentViewModel> getItems() {
        return items;
    }

    public void setItems(List<AttachmentViewModel> items) {
        // Stores the given list reference as is, and getItems returns that same reference.
        this.items = items;
    }
}
