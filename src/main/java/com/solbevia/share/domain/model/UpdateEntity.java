/*
 * Describes an available app update as Gson reads it from JSON keys such as app_Version and
 * app_Download_Url. It holds the version name and code, a force flag, the update text, the package
 * MD5 and the download address. There are plain getters and setters, plus a toString that prints
 * every field.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * 更新实体
 */

public class UpdateEntity {
    /**
     * An int that defaults to 0 if the key is missing; which numbers mean which client is not
     * defined here.
     */
    @SerializedName("app_Client_Type")
    private int clientType;//		客户端类型
    @SerializedName("app_Version")
    private String appVersion;//		程序版本名
    /**
     * Per its note 0 means optional and 1 means forced; a missing key also gives 0, so such an
     * update counts as optional.
     */
    @SerializedName("app_Is_Force_Update")
    private int isForce;//是否强制更新 0 ：否，1 ：是
    @SerializedName("app_Update_Content")
    private String updateContent;//		更新内容
    /**
     * The expected MD5 of the install package, kept as text for comparison with a hash computed
     * over the downloaded file.
     */
    @SerializedName("app_Install_Package_Md5")
    private String appMd5;//		Md5值
    /**
     * The version code comes as a String, so comparing it with an installed integer code needs
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    @SerializedName("app_Install_Package_Version_Code")
    private String versionCode;// 本期更新的版本代码
    @SerializedName("app_Download_Url")
    private String downloadUrl;//		下载地址
    @SerializedName("app_Update_Remark")
    private String reMark;// APP 更新内容

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public void setAppMd5(String appMd5) {
        this.appMd5 = appMd5;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getReMark() {
        return reMark;
    }

    public void setReMark(String reMark) {
        this.reMark = reMark;
    }

    /**
     * Prints all eight fields, with strings in single quotes and the two ints bare, e.g.
     * isForce=1.
     */
    @Override
    public String toString() {
        return "UpdateEntity{" +
                "clientType=" + clientType +
                ", appVersion='" + appVersion + '\'' +
                ", isForce=" + isForce +
                ", updateContent='" + updateContent + '\'' +
                ", appMd5='" + appMd5 + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", reMark='" + reMark + '\'' +
                '}';
    }
}
