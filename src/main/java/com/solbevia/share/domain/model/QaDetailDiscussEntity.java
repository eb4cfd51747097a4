/*
 * Pairs one QuestionEntity.Quetion with one DiscussEntity so that both travel as one value. It has
 * no Gson annotations and is built through its constructor, which stores both references as given
 * without checks, so either may be null.
 */
package com.solbevia.share.domain.model;

public class QaDetailDiscussEntity {
    private QuestionEntity.Quetion quetionEntity;
    private DiscussEntity discussEntity;

    public QaDetailDiscussEntity(QuestionEntity.Quetion quetionEntity, DiscussEntity discussEntity) {
        this.quetionEntity = quetionEntity;
        this.discussEntity = discussEntity;
    }

    public QuestionEntity.Quetion getQuetionEntity() {
        return quetionEntity;
    }

    public void setQuetionEntity(QuestionEntity.Quetion quetionEntity) {
        this.quetionEntity = quetionEntity;
    }

    public DiscussEntity getDiscussEntity() {
        return discussEntity;
    }

    public void setDiscussEntity(DiscussEntity discussEntity) {
        this.discussEntity = discussEntity;
    }
}
