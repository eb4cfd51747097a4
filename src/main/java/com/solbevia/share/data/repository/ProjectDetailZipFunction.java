package com.solbevia.share.data.repository;

import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.ProjectDetailDiscussEntity;
import com.solbevia.share.domain.model.ProjectDetailEntity;

/**
 * Pairs discussions with the project detail; the second value is cast, so it must be a
 * ProjectDetailEntity.
 */
final class ProjectDetailZipFunction implements e.c.f<DiscussEntity, Object, ProjectDetailDiscussEntity> {

    private static final ProjectDetailZipFunction instance = new ProjectDetailZipFunction();


    private ProjectDetailZipFunction() {
    }

    /**
     * Returns the raw type so it fits the zip call; there is a single shared instance with no
     * state.
     */
    public static e.c.f getInstance() {
        return instance;
    }


    @Override
    public ProjectDetailDiscussEntity a(DiscussEntity discussEntity, Object o) {
        return new ProjectDetailDiscussEntity((ProjectDetailEntity) o, discussEntity);
    }

}
