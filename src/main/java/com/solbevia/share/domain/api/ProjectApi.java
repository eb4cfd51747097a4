/*
 * Declares a project search from a ProjectSearch request and a detail fetch by id and page. Both
 * return an rx.Observable, and the detail pairs project data with its discussion.
 */
package com.solbevia.share.domain.api;

import com.solbevia.share.domain.model.ProjectDetailDiscussEntity;
import com.solbevia.share.domain.model.ProjectEntity;
import com.solbevia.share.domain.model.request.ProjectSearch;

public interface ProjectApi {


    rx.Observable<ProjectEntity> searchProjects(ProjectSearch projectSearch, boolean hasProgress);

    rx.Observable<ProjectDetailDiscussEntity> getProjectDetail(String id, int page);
}
