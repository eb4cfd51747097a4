/*
 * Observable data-binding model for one answer, filled by EntityMapper.toAnswerViewModel. Only
 * liked and likeCount push change notifications, so those two can be updated in place after a like
 * toggles. Every other setter changes its field silently, and a bound view sees the new value only
 * when it rebinds. The creation time text and the type level are derived from stored values
 * through DateFormatter on each read.
 */
package com.solbevia.share.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solbevia.share.util.DateFormatter;

import java.util.Date;

public class AnswerViewModel extends BaseObservable {

    private String discussContent;
    private Date discussCreateTime;
    private int likeCount;
    private String name;
    private String questionTitle;
    private String questionType;
    private String discussId;
    private boolean fistDiscuss;
    private boolean liked;
    private String questionId;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Bindable
    public int getQuestionTypeLevel() {
        return DateFormatter.toTypeLevel(questionType);
    }

    public String getDiscussId() {
        return discussId;
    }

    public void setDiscussId(String discussId) {
        this.discussId = discussId;
    }

    public boolean getFistDiscuss() {
        return fistDiscuss;
    }

    public void setFistDiscuss(boolean fistDiscuss) {
        this.fistDiscuss = fistDiscuss;
    }

    @Bindable
    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        // Notifies bound views under its property id, so a like toggle redraws without rebinding.
        notifyPropertyChanged(10);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscussContent() {
        return discussContent;
    }

    public void setDiscussContent(String discussContent) {
        this.discussContent = discussContent;
    }

    /**
     * Formats the stored Date on every call, so any handling of a null time is left to
     * DateFormatter.formatDate.
     */
    public String getDiscussCreateTimeText() {
        return DateFormatter.formatDate(discussCreateTime);
    }


    public void setDiscussCreateTime(Date discussCreateTime) {
        this.discussCreateTime = discussCreateTime;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    @Bindable
    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        // The new count is stored as given, with no increment or bounds check, so the caller
        // computes it on like or unlike.
        notifyPropertyChanged(7);
    }
}
