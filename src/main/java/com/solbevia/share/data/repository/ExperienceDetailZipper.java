/*
 * Stateless combiner for Observable.zip that wraps a discussion list and an experience detail into
 * one detail entity. A single shared instance serves every call.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.ExperienceDetailDiscussEntity;
import com.solbevia.share.domain.model.ExperienceEntity;

import rx.functions.Func2;

final class ExperienceDetailZipper implements Func2<DiscussEntity, ExperienceEntity.Experience, ExperienceDetailDiscussEntity> {

    private static final ExperienceDetailZipper INSTANCE = new ExperienceDetailZipper();

    private ExperienceDetailZipper() {
    }

    public static Func2 instance() {
        return INSTANCE;
    }

    @Override
    public ExperienceDetailDiscussEntity call(DiscussEntity discussEntity, ExperienceEntity.Experience experience) {
        // The entity's constructor takes the detail first and the discussions second, the reverse
        // of this method's parameter order.
        return new ExperienceDetailDiscussEntity(experience, discussEntity);
    }
}
