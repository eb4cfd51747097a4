/*
 * Pairs one ExperienceEntity.Experience with a DiscussEntity, both set through the constructor;
 * ExperienceApi.getExperienceDetail emits it. It declares no @SerializedName keys, so any Gson
 * binding would use the field names as keys.
 */
package com.solbevia.share.domain.model;

public class ExperienceDetailDiscussEntity {
    private ExperienceEntity.Experience experienceEntity;
    private DiscussEntity discussEntity;


    public ExperienceDetailDiscussEntity(ExperienceEntity.Experience experienceEntity, DiscussEntity discussEntity) {
        this.experienceEntity = experienceEntity;
        this.discussEntity = discussEntity;
    }


    public ExperienceEntity.Experience getExperienceEntity() {
        return experienceEntity;
    }

    public void setExperienceEntityy(ExperienceEntity.Experience experienceEntity) {
        this.experienceEntity = experienceEntity;
    }

    public DiscussEntity getDiscussEntity() {
        return discussEntity;
    }

    public void setDiscussEntity(DiscussEntity discussEntity) {
        this.discussEntity = discussEntity;
    }
}
