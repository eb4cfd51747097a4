/*
 * Pairs one StudyEntity.StudyDetail with one DiscussEntity so that both travel as one value. It
 * has no Gson annotations and is built through its constructor, which stores both references as
 * given without checks, so either may be null.
 */
package com.solbevia.share.domain.model;

public class StudyDetailDiscussEntity {
    private StudyEntity.StudyDetail studyDetail;
    private DiscussEntity discussEntity;

    public StudyDetailDiscussEntity(StudyEntity.StudyDetail studyDetail, DiscussEntity discussEntity) {
        this.studyDetail = studyDetail;
        this.discussEntity = discussEntity;
    }

    public StudyEntity.StudyDetail getStudyDetail() {
        return studyDetail;
    }

    public void setStudyDetail(StudyEntity.StudyDetail studyDetail) {
        this.studyDetail = studyDetail;
    }

    public DiscussEntity getDiscussEntity() {
        return discussEntity;
    }

    public void setDiscussEntity(DiscussEntity discussEntity) {
        this.discussEntity = discussEntity;
    }
}
