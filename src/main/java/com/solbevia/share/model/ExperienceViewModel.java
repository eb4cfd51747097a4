/*
 * Observable, serializable model for one shared experience post: content, author, counts, like
 * state and attachments. voteCount and liked each notify their own property, setAttachments
 * notifies every property at once, and the ownership flag is computed from the current Session and
 * authorId on each read. The creation time is stored as a Date and returned only as formatted
 * text.
 */
package com.solbevia.share.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solbevia.sdk.Session;
import com.solbevia.share.util.DateFormatter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ExperienceViewModel extends BaseObservable implements Serializable{

    private String experienceId;
    private String content;
    private String userName;
    private int discussCount;

    @Bindable
    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
        // Notifies under the same property id that the answer and comment models use for
        // likeCount.
        notifyPropertyChanged(7);
    }

    private int voteCount;
    private boolean liked;
    private Date createTime;
    private String avatar;
    /**
     * Written by setAuthorId and read only by isOwner.
     */
    private String authorId;
    private List<ExperienceAttachment> attachments;
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public String getCreateTimeText() {
        return DateFormatter.formatDate(createTime);
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Bindable
    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        notifyPropertyChanged(10);
    }

    public List<ExperienceAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<ExperienceAttachment> attachments) {
        this.attachments = attachments;
        // notifyChange tells listeners that every property changed, so all bound expressions of
        // this model are re-evaluated, not just the attachment list.
        notifyChange();
    }

    @Bindable
    public boolean isOwner(){
        // True for session role 1 or when the session's user id matches authorId, and the role
        // check short-circuits. equals is called on the session's id, so a null authorId is
        // compared, not dereferenced.
        return 1 == Session.getInstance().getRole()
                || Session.getInstance().getUserId().equals(authorId);
    }

}
