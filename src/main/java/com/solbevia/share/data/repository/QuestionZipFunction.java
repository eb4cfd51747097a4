/*
 * A stateless singleton combiner that zip uses to join one discussion result and one question into
 * a QaDetailDiscussEntity.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.QaDetailDiscussEntity;
import com.solbevia.share.domain.model.QuestionEntity;

final class QuestionZipFunction implements rx.functions.Func2<DiscussEntity, QuestionEntity.Quetion, QaDetailDiscussEntity> {

    private static final QuestionZipFunction instance = new QuestionZipFunction();


    private QuestionZipFunction() {
    }

    /**
     * The raw Func2 return type lets the zip call compile through an unchecked conversion rather
     * than a checked generic match.
     */
    public static rx.functions.Func2 getInstance() {
        return instance;
    }


    @Override
    public QaDetailDiscussEntity call(DiscussEntity discussEntity, QuestionEntity.Quetion project) {
        return new QaDetailDiscussEntity(project, discussEntity);
    }

}
