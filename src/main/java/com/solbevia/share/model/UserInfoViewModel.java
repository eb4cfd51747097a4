/*
 * Plain holder for one person's card data (name, department, title, phone, avatar and user id),
 * and the element type of ProfileViewModel's colleagues list. Each setter simply stores its
 * argument, with no validation and no change notification, so values are shown exactly as given.
 */
package com.solbevia.share.model;

public class UserInfoViewModel {

    private String name;
    private String department;
    private String title;
    private String phone;
    private String avatar;
    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
