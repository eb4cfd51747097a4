/*
 * Observable model for one monthly appraisal entry, filled by EntityMapper.toAppraiseViewModel.
 * Besides plain fields, it derives isVoted from year, month, experienceId and voteExperienceId,
 * and it returns the creation time as formatted text. setVoteExperienceId and setVoteStatus notify
 * bound views, so the vote state can change in place. The other setters are silent.
 */
package com.solbevia.share.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.solbevia.share.util.DateFormatter;

import java.util.Date;

public class AppraiseViewModel extends BaseObservable{

    private String experienceContent;
    private Date experienceCreateTime;
    private int discussCount;
    private String experienceId;
    private String name;
    private String year;
    private String month;
    private String experienceType;
    private String experienceTitle;
    private int voteCount;
    private boolean voteStatus;
    private String voteExperienceId;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Notifies bound views of the new vote id under its own property id.
     */
    public void setVoteExperienceId(String voteExperienceId) {
        this.voteExperienceId = voteExperienceId;
        notifyPropertyChanged(24);
    }

    /**
     * True in two cases: DateFormatter.isCurrentMonth accepts year and month and voteExperienceId
     * is null, or voteExperienceId is set and equals this entry's experienceId. For example, a
     * past month with voteExperienceId "e1" and experienceId "e1" gives true. The same past month
     * with a null vote id gives false. Any vote id paired with a null experienceId gives false.
     */
    @Bindable
    public boolean isVoted(){
        if(DateFormatter.isCurrentMonth(year,month) || voteExperienceId != null){
            if(voteExperienceId == null){
                return true;
            }else{
                // equals is called on voteExperienceId, which is non-null in this branch, so only
                // experienceId needs the null check.
                if(experienceId != null){
                    return voteExperienceId.equals(experienceId);
                }
                return false;
            }
        }else {
            return false;
        }
    }

    @Bindable
    public boolean isVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(boolean voteStatus) {
        this.voteStatus = voteStatus;
        notifyPropertyChanged(15);
    }

    public String getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    public String getExperienceType() {
        return experienceType;
    }

    public void setExperienceType(String experienceType) {
        this.experienceType = experienceType;
    }

    public String getExperienceTitle() {
        return experienceTitle;
    }

    public void setExperienceTitle(String experienceTitle) {
        this.experienceTitle = experienceTitle;
    }

    public String getExperienceContent() {
        return experienceContent;
    }

    public void setExperienceContent(String experienceContent) {
        this.experienceContent = experienceContent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Unlike the other getters, this returns formatted text rather than the stored Date.
     */
    public String getExperienceCreateTime() {
        return DateFormatter.formatDate(experienceCreateTime);
    }

    public void setExperienceCreateTime(Date experienceCreateTime) {
        this.experienceCreateTime = experienceCreateTime;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }
}
