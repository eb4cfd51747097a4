package com.solbevia.share.data.repository;

import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.QaDetailDiscussEntity;
import com.solbevia.share.domain.model.QuestionEntity;

/**
 * Zip function for getQaDetail; it builds the entity with the question first, then the
 * discussions.
 */
final class QuestionZipFunction implements e.c.f<DiscussEntity, QuestionEntity.Quetion, QaDetailDiscussEntity> {

    private static final QuestionZipFunction instance = new QuestionZipFunction();


    private QuestionZipFunction() {
    }

    /**
     * Raw type so it can be passed to the zip call; a single shared instance with no state.
     */
    public static e.c.f getInstance() {
        return instance;
    }


    @Override
    public QaDetailDiscussEntity a(DiscussEntity discussEntity, QuestionEntity.Quetion project) {
        return new QaDetailDiscussEntity(project, discussEntity);
    }

}
