/*
 * Project search screen built on SearchActivity, which supplies the keyword, paging, history and
 * adapter. initViews injects the use case and mapper and creates the subscriber, and
 * registerItemTypes maps row types to layouts. loadSearchResults passes the page and keyword to
 * the use case and runs it. ProjectSearchSubscriber renders results as the project list does, but
 * its header uses type 99. The item listener sends tapped text to a keyword search and its action
 * to the clear-history dialog.
 */
package com.solbevia.share.view.business.project;

import android.app.Activity;
import android.content.Context;

import com.solbevia.sdk.adapter.MultiTypeAdapter;
import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.R;
import com.solbevia.share.di.component.ProjectSearchComponent;
import com.solbevia.share.domain.model.ProjectEntity;
import com.solbevia.share.domain.usecase.project.ProjectListUseCase;
import com.solbevia.share.mapper.ProjectMapper;
import com.solbevia.share.model.ProfileViewModel;
import com.solbevia.share.view.business.common.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class ProjectSearchActivity extends SearchActivity<ProfileViewModel> {

    ProjectListUseCase projectUseCase;
    ProjectMapper itemMapper;
    private ProjectSearchSubscriber subscriber;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any request still running once the activity is destroyed.
        projectUseCase.cancel();
    }

    @Override
    public void initViews() {
        // Injection has to finish here, before loadSearchResults uses projectUseCase and
        // itemMapper.
        ProjectSearchComponent.builder()
                .appComponent(getAppComponent())
                .presenter(getActivityModule()).build()
                .inject(this);
        subscriber = new ProjectSearchSubscriber(this);
    }

    @Override
    public void registerItemTypes() {
        adapter.putLayout(2, R.layout.item_project_history);
        // The header uses type 99, so resolveType below must return 99 for non-row items.
        adapter.putLayout(99, R.layout.item_project_header);
        adapter.setCallback(new ProjectSearchItemListener(this));
    }

    /**
     * Declared as an inner class so it can call this activity's searchWithKeyword and
     * showClearHistoryDialog.
     */
    public class ProjectSearchItemListener extends ProjectFragment.ProjectItemListener {

        public ProjectSearchItemListener(Context context) {
            super(context);
        }

        @Override
        public void onTextAction(String data) {
            searchWithKeyword(data);
        }

        @Override
        public void onAction() {
            showClearHistoryDialog();
        }
    }

    @Override
    public void loadSearchResults() {
        // Page and keyword replace the request held by the use case before it runs.
        projectUseCase.searchByKeyword(pageIndex, keyword);
        projectUseCase.execute(subscriber);
    }

    @Override
    public String getHistoryType() {
        // Returned to SearchActivity as this screen's history type.
        return "project_";
    }

    @Override
    public int getHintResId() {
        return R.string.project_search_hit;
    }

    private final class ProjectSearchSubscriber extends ActivitySubscriber {

        public ProjectSearchSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onLoadFailure();
        }

        @Override
        public void onNext(Object o) {
            handleEntity((ProjectEntity) o);
        }

        public void handleEntity(ProjectEntity entity) {
            super.onNext(entity);
            if (entity != null) {
                List<ProfileViewModel> names = itemMapper.toProjectDetails(entity.getList());
                // Shows the footer while more pages exist and hides it on the last page.
                if (entity.isHasMore()) {
                    getRecyclerView().showFooter();
                } else {
                    getRecyclerView().hideFooter();
                }
                if (isLoadingMore()) {
                    adapter.addAllItems(names, 2);
                } else {
                    List<Object> datas = new ArrayList<>();
                    if (!names.isEmpty()) {
                        // Header only for a non-empty first page, e.g. "项目数：3/40" for 3 matches
                        // out of 40.
                        datas.add("项目数：" + entity.getSearchCount() + "/" + entity.getTotalCount());
                    }
                    datas.addAll(names);
                    adapter.setItemsByType(datas, new MultiTypeAdapter.TypeResolver() {
                        @Override
                        public int resolveType(Object object) {
                            return object instanceof ProfileViewModel ?
                                    2 : 99;
                        }
                    });
                }
                // Reached only when the entity is non-null.
                onLoadSuccess();
            }
        }
    }
}
