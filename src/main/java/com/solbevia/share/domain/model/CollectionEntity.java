/*
 * Gson binds a collections response, emitted by MainApi.getCollections, to four slots, one each
 * for questions, experiences, projects and studies. Each key's value is parsed into a whole
 * entity, not a bare list.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

public class CollectionEntity {

    /**
     * Each ...VoList key must hold a JSON object shaped like its entity type. An absent key leaves
     * that slot null, so callers check each slot before use.
     */
    @SerializedName("questionVoList")
    private QuestionEntity questionEntity;
    @SerializedName("experienceVoList")
    private ExperienceEntity experienceEntity;
    @SerializedName("projectVoList")
    private ProjectEntity projectEntity;
    @SerializedName("studyVoList")
    private StudyEntity studyEntity;

    public ExperienceEntity getExperienceEntity() {
        return experienceEntity;
    }

    public void setExperienceEntity(ExperienceEntity experienceEntity) {
        this.experienceEntity = experienceEntity;
    }

    public ProjectEntity getProjectEntity() {
        return projectEntity;
    }

    public void setProjectEntity(ProjectEntity projectEntity) {
        this.projectEntity = projectEntity;
    }

    public QuestionEntity getQuestionEntity() {
        return questionEntity;
    }

    public void setQuestionEntity(QuestionEntity questionEntity) {
        this.questionEntity = questionEntity;
    }

    public StudyEntity getStudyEntity() {
        return studyEntity;
    }

    public void setStudyEntity(StudyEntity studyEntity) {
        this.studyEntity = studyEntity;
    }
}
