/*
 * Stateless combiner for Observable.zip that wraps a discussion list and a study detail into one
 * detail entity. A single shared instance serves every call.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.StudyDetailDiscussEntity;
import com.solbevia.share.domain.model.StudyEntity;

import rx.functions.Func2;

final class StudyDetailZipper implements Func2<DiscussEntity, StudyEntity.StudyDetail, StudyDetailDiscussEntity> {

    private static final StudyDetailZipper INSTANCE = new StudyDetailZipper();

    private StudyDetailZipper() {
    }

    public static Func2 instance() {
        return INSTANCE;
    }

    @Override
    public StudyDetailDiscussEntity call(DiscussEntity discussEntity, StudyEntity.StudyDetail studyDetail) {
        // The entity's constructor takes the detail first and the discussions second, the reverse
        // of this method's parameter order.
        return new StudyDetailDiscussEntity(studyDetail, discussEntity);
    }
}
