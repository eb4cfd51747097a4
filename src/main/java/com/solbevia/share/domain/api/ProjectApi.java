package com.solbevia.share.domain.api;

import com.solbevia.share.domain.model.ProjectDetailDiscussEntity;
import com.solbevia.share.domain.model.ProjectEntity;
import com.solbevia.share.domain.model.request.ProjectSearch;

/**
 * Project search and detail; page pages the discussion part of the detail.
 */
public interface ProjectApi {


    e.d_2<ProjectEntity> searchProjects(ProjectSearch projectSearch, boolean hasProgress);

    e.d_2<ProjectDetailDiscussEntity> getProjectDetail(String id, int page);
}
