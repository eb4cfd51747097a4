package com.solbevia.share.data.repository;

import com.solbevia.share.data.cache.FileCacheStore;
import com.solbevia.share.data.net.api.AuthService;
import com.solbevia.share.data.net.api.CartService;
import com.solbevia.share.domain.model.DiscussEntity;
import com.solbevia.share.domain.model.ProjectDetailDiscussEntity;
import com.solbevia.share.domain.model.ProjectDetailEntity;
import com.solbevia.share.domain.model.ProjectEntity;
import com.solbevia.share.domain.model.request.ProjectSearch;
import com.solbevia.share.domain.api.ProjectApi;

/**
 * 项目数据仓库
 */
public class ProjectRepository implements ProjectApi {

    /**
     * Filled by ProjectRepositoryMembersInjector after construction; calls made before injection
     * will find these fields null.
     */
    protected AuthService projectService;
    protected CartService discussService;
    protected FileCacheStore searchHistory;

    public ProjectRepository() {
    }

    @Override
    public e.d_2<ProjectEntity> searchProjects(ProjectSearch request, boolean showHistory) {
        return projectService.searchProjects(request).a(ProjectSearchAction.create(this, showHistory, request)).a(ResponseTransformer.unwrap());
    }

    @Override
    public e.d_2<ProjectDetailDiscussEntity> getProjectDetail(String isCrowd, int projectId) {
        // for 0 the project detail is loaded together with the discussions
        if (projectId == 0) {
            e.d_2<DiscussEntity> discuss = discussService.getDiscussions("1", isCrowd, projectId).a(ResponseTransformer.unwrap());
            e.d_2<ProjectDetailEntity> project = projectService.getProjectDetail(isCrowd).a(ResponseTransformer.unwrap());
            e.d_2<ProjectDetailDiscussEntity> entityDiscuss = e.d_2
                    .a(discuss, project, ProjectDetailZipFunction.getInstance())
                    .b(new e.c.e_2<ProjectDetailDiscussEntity, e.d_2<ProjectDetailDiscussEntity>>() {
                        @Override
                        public e.d_2<ProjectDetailDiscussEntity> call(ProjectDetailDiscussEntity projectDetailDiscussEntity) {
                            return e.d_2.a(projectDetailDiscussEntity);
                        }
                    });
            return entityDiscuss;
        } else {
            // A non-zero id loads only discussions; the detail part of the result is null.
            return discussService.getDiscussions("1", isCrowd, projectId).a(ResponseTransformer.unwrap()).b(new e.c.e_2<DiscussEntity, e.d_2<ProjectDetailDiscussEntity>>() {
                @Override
                public e.d_2<ProjectDetailDiscussEntity> call(DiscussEntity discussEntity) {
                    return e.d_2.a(new ProjectDetailDiscussEntity(null, discussEntity));
                }
            });
        }
    }

}
