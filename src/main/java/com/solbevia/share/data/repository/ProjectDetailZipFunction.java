/*
 * A stateless shared combiner that zip uses to pair one discussion result with one project detail
 * in a ProjectDetailDiscussEntity.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.ProjectDetailDiscussEntity;
import com.solbevia.share.domain.model.ProjectDetailEntity;

final class ProjectDetailZipFunction implements rx.functions.Func2<DiscussEntity, Object, ProjectDetailDiscussEntity> {

    private static final ProjectDetailZipFunction instance = new ProjectDetailZipFunction();


    private ProjectDetailZipFunction() {
    }

    public static rx.functions.Func2 getInstance() {
        return instance;
    }


    @Override
    public ProjectDetailDiscussEntity call(DiscussEntity discussEntity, Object o) {
        // The second value arrives as Object and is cast, so anything other than a
        // ProjectDetailEntity throws ClassCastException here.
        return new ProjectDetailDiscussEntity((ProjectDetailEntity) o, discussEntity);
    }

}
