/*
 * Pairs a ProjectDetailEntity with a DiscussEntity, both passed to the constructor and replaceable
 * through setters; ProjectApi.getProjectDetail emits it. It declares no @SerializedName keys, so
 * any Gson binding would use the field names as keys.
 */
package com.solbevia.share.domain.model;

public class ProjectDetailDiscussEntity {
    private ProjectDetailEntity projectDetailEntity;
    private DiscussEntity discussEntity;

    public ProjectDetailDiscussEntity(ProjectDetailEntity projectDetailEntity, DiscussEntity discussEntity) {
        this.projectDetailEntity = projectDetailEntity;
        this.discussEntity = discussEntity;
    }

    public ProjectDetailEntity getProjectDetailEntity() {
        return projectDetailEntity;
    }

    public void setProjectDetailEntity(ProjectDetailEntity projectDetailEntity) {
        this.projectDetailEntity = projectDetailEntity;
    }

    public DiscussEntity getDiscussEntity() {
        return discussEntity;
    }

    public void setDiscussEntity(DiscussEntity discussEntity) {
        this.discussEntity = discussEntity;
    }
}
