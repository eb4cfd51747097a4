/*
 * A side-effect callback attached with doOnNext to a project search, which records the searched
 * keywords in the repository's file cache.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.domain.model.SimoResponse;
import com.solbevia.share.domain.model.request.ProjectSearch;

/**
 * Cache search
 */
final class ProjectSearchAction implements rx.functions.Action1<SimoResponse> {
    private final ProjectRepository repository;
    private final boolean refresh;
    private final ProjectSearch search;

    private ProjectSearchAction(ProjectRepository repository, boolean refresh, ProjectSearch search) {
        this.repository = repository;
        this.refresh = refresh;
        this.search = search;
    }

    public static rx.functions.Action1<SimoResponse> create(ProjectRepository repository, boolean refresh, ProjectSearch search) {
        return new ProjectSearchAction(repository, refresh, search);
    }

    @Override
    public void call(SimoResponse response) {
        // refresh holds the caller's showHistory flag. When it is false nothing is saved, and when
        // it is true the keywords are saved once for each response the search emits.
        if (refresh) {
            this.repository.searchHistory.saveProject(search.getKey_Words());
        }
    }
}
