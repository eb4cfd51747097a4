/*
 * Presents one question entry for data binding, turning raw fields into display values when they
 * are read. Dates go through DateFormatter, and ownership and edit rights are checked against the
 * current Session on each call. Only setDiscussCount and setLiked notify bound views; the other
 * setters only store values.
 */
package com.solbevia.share.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solbevia.sdk.Session;
import com.solbevia.share.util.DateFormatter;

import java.util.Date;

public class QaViewModel extends BaseObservable {

	private String questionId, dateText, content, nickname;

	private String userId;
    private boolean pinned;

	private int status;
	private Date createdDate;
    private boolean liked;
	private int discussCount;

    /**
     * Derived from discussCount, so it is false for a count of zero or below and true from 1
     * upward.
     */
    @Bindable
    public boolean hasDiscuss() {
        return discussCount > 0;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
        // Notifies listeners so views bound to hasDiscuss re-evaluate after the count changes.
        notifyPropertyChanged(17);
    }

    public int getDiscussCount() {
        return discussCount;
    }

    @Bindable
    public boolean isLiked() {
        return liked;
    }

    public boolean isOwner() {
        // Compares the signed-in user's id from the Session with this entry's userId; a null
        // userId gives false, because String.equals(null) is false.
        return Session.getInstance().getUserId().equals(userId);
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        notifyPropertyChanged(26);
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getDateText() {
        // Returns the formatter's output rather than the stored string, so what was set and what
        // is read differ.
        return DateFormatter.formatDateText(dateText);
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreatedTime() {
        return DateFormatter.formatDate(createdDate);
    }

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

    public String getNickname() {
        return nickname;
    }

	@Bindable
	public int getDateDays() {
		// Computed from the same raw dateText through DateFormatter.toTypeLevel; setDateText sends
		// no notification for it.
		return DateFormatter.toTypeLevel(dateText);
	}

	// user type 1 may edit any entry, others only their own
	public boolean isEditable() {
		return 1 == Session.getInstance().getUserType() || Session.getInstance().getUserId().equals(userId);
	}

	public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
