/*
 * Serializable record of one attachment on an experience. Id, type and creation time can only be
 * written, while name and url can also be read back. None of its setters notify, despite the
 * BaseObservable base.
 */
package com.solbevia.share.model;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.Date;

public class ExperienceAttachment extends BaseObservable implements Serializable{

    private String id;
    private String name;
    private String url;
    private String type;
    private Date createTime;

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
