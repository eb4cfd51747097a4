/*
 * Holds a user's profile for display: contact and workplace details; free-text sections such as
 * education, skills, papers and patents; attached files; an expert flag; a followed flag; and a
 * list of colleagues. The user id is fixed by the constructor and has no setter, while every other
 * field is set after construction. It extends BaseObservable, but no setter sends a notification,
 * so bound views pick up changes only when rebound. The two intro getters substitute placeholder
 * text for null.
 */
package com.solbevia.share.model;

import android.databinding.BaseObservable;

import java.util.List;

public class ProfileViewModel extends BaseObservable{

    private String userId;
    private String name;
    private String position;
    private boolean followed;
    private String email;
    private String office;
    private String workplace;
    private String address;
    private String education;
    private String major;
    private String skill;
    private String certificate;
    private String honor;
    private String paper;
    private String project;
    private String patent;
    private String intro;
    private String award;

    private List<AttachmentViewModel> files;
    private String introContent;
    private boolean expert;

    /**
     * Each colleague is a UserInfoViewModel, and the setter stores the caller's list itself rather
     * than a copy.
     */
    private List<UserInfoViewModel> colleagues;

    public List<UserInfoViewModel> getColleagues() {
        return colleagues;
    }

    public void setColleagues(List<UserInfoViewModel> colleagues) {
        this.colleagues = colleagues;
    }

    public boolean isExpert() {
        return expert;
    }

    /**
     * Setting expert sends no notification, so a view already bound to isExpert keeps the old
     * value until rebound.
     */
    public void setExpert(boolean expert) {
        this.expert = expert;
    }

    /**
     * Returns "暂无介绍" when intro is null.
     */
    public String getIntro() {
        return intro==null?"暂无介绍":intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntroContent() {
        // Uses a different placeholder from getIntro. Only null is replaced, so an empty string is
        // returned as is.
        return introContent==null?"暂无":introContent;
    }

    public void setIntroContent(String introContent) {
        this.introContent = introContent;
    }

    public List<AttachmentViewModel> getFiles() {
        return files;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through this profile.
     */
    public void setFiles(List<AttachmentViewModel> files) {
        this.files = files;
    }

    /**
     * This is the only constructor, so every profile must be created with its user id.
     */
    public ProfileViewModel(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isFollowed() {
        return followed;
    }

    /**
     * Changing followed does not notify, so a follow control bound to isFollowed shows the new
     * state only after a rebind.
     */
    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getPaper() {
        return paper;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getPatent() {
        return patent;
    }

    public void setPatent(String patent) {
        this.patent = patent;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }
}
