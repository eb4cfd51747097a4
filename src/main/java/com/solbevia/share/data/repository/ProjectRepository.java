/*
 * Exposes project search and project detail as RxJava observables built from two injected network
 * services. Search passes each raw response to ProjectSearchAction, which may save the keyword to
 * the file cache, before the shared response transformer converts it. Detail either zips
 * discussions with the project detail or returns discussions alone, depending on the project id.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.data.cache.FileCacheStore;
import com.solbevia.share.data.net.service.AuthService;
import com.solbevia.share.data.net.service.CartService;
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
     * These three fields are filled by ProjectRepositoryMembersInjector after construction, and
     * every method relies on that having happened.
     */
    protected AuthService projectService;
    protected CartService discussService;
    protected FileCacheStore searchHistory;

    public ProjectRepository() {
    }

    @Override
    public rx.Observable<ProjectEntity> searchProjects(ProjectSearch request, boolean showHistory) {
        // doOnNext sees each raw service response before compose turns the stream into
        // ProjectEntity items, and showHistory decides whether the keyword is saved.
        return projectService.searchProjects(request).doOnNext(ProjectSearchAction.create(this, showHistory, request)).compose(ResponseTransformers.transformer());
    }

    @Override
    public rx.Observable<ProjectDetailDiscussEntity> getProjectDetail(String isCrowd, int projectId) {
        // for 0 the project detail is loaded together with the discussions
        if (projectId == 0) {
            rx.Observable<DiscussEntity> discuss = discussService.getDiscussions("1", isCrowd, projectId).compose(ResponseTransformers.transformer());
            rx.Observable<ProjectDetailEntity> project = projectService.getProjectDetail(isCrowd).compose(ResponseTransformers.transformer());
            // zip emits one combined item per pair of discussion and detail results and completes
            // when either source completes, so if the detail stream emits nothing, no item is
            // produced.
            rx.Observable<ProjectDetailDiscussEntity> entityDiscuss = rx.Observable
                    .zip(discuss, project, ProjectDetailZipFunction.getInstance())
                    .flatMap(new rx.functions.Func1<ProjectDetailDiscussEntity, rx.Observable<ProjectDetailDiscussEntity>>() {
                        @Override
                        public rx.Observable<ProjectDetailDiscussEntity> call(ProjectDetailDiscussEntity projectDetailDiscussEntity) {
                            return rx.Observable.just(projectDetailDiscussEntity);
                        }
                    });
            return entityDiscuss;
        } else {
            // Only discussions are fetched here, so each emitted entity carries a null project
            // detail that callers must allow for.
            return discussService.getDiscussions("1", isCrowd, projectId).compose(ResponseTransformers.transformer()).flatMap(new rx.functions.Func1<DiscussEntity, rx.Observable<ProjectDetailDiscussEntity>>() {
                @Override
                public rx.Observable<ProjectDetailDiscussEntity> call(DiscussEntity discussEntity) {
                    return rx.Observable.just(new ProjectDetailDiscussEntity(null, discussEntity));
                }
            });
        }
    }

}
