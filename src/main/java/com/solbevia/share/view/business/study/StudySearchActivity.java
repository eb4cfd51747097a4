/*
 * Search screen for study items, built on the generic SearchActivity. The intent's "study" extra,
 * a tab position 0 to 2, picks the hint text and the history key, and each query sends it plus one
 * as the scene. initViews injects the task and mapper and creates one subscriber reused for all
 * searches. Results are mapped to view models and passed to showSearchResults with the has-more
 * flag. The item callback opens detail screens as in the list, and its text actions search again
 * or offer to clear history.
 */
package com.solbevia.share.view.business.study;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.R;
import com.solbevia.share.di.component.DaggerStudyComponent;
import com.solbevia.share.domain.model.StudyEntity;
import com.solbevia.share.domain.usecase.study.StudyListTask;
import com.solbevia.share.mapper.StudyMapper;
import com.solbevia.share.model.StudyViewModel;
import com.solbevia.share.view.business.common.SearchActivity;

import java.util.List;

public class StudySearchActivity extends SearchActivity<StudyViewModel> {

    StudyListTask presenter5;

    StudyMapper mapper;
    private SearchSubscriber subscriber;
    private int studyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before the superclass onCreate, so it is already set if an override below runs
        // during that call. A missing extra gives -1, which selects the fallback hint and the
        // process history key.
        studyType = getIntent().getIntExtra("study", -1);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter5.cancel();
    }

    @Override
    public void initViews() {
        // presenter5 and mapper stay null until this runs, so loadSearchResults must not run
        // before it.
        DaggerStudyComponent.builder()
                .initialize(getAppComponent())
                .presenterModule(getActivityModule())
                .build()
                .inject(this);
        subscriber = new SearchSubscriber(this);
    }

    @Override
    public void registerItemTypes() {
        adapter.setCallback(new SearchItemClickListener(this));
        // History rows use view type 2 with their own layout.
        adapter.putLayout(2, R.layout.item_study_history);
    }

    @Override
    public int getHintResId() {
        if (studyType == 0) {
            return R.string.study_serach_process;
        } else if (studyType == 1) {
            return R.string.study_serach_train;
        } else if (studyType == 2) {
            return R.string.study_serach_knowledge;
        }else{
            return R.string.experience_search_hit;
        }
    }

    /**
     * Any type other than 0, 1 or 2, including the -1 default, shares the "study_process" key with
     * type 0.
     */
    @Override
    public String getHistoryType() {
        if (studyType == 0) {
            return "study_process";
        } else if (studyType == 1) {
            return "study_train";
        } else if (studyType == 2) {
            return "study_knowledge";
        }
        return "study_process";

    }

    @Override
    public void loadSearchResults() {
        // Scenes are numbered from 1, tab positions from 0
        presenter5.setKeyword(studyType + 1 + "", keyword, pageIndex);
        presenter5.execute(subscriber);
    }

    private final class SearchSubscriber extends ActivitySubscriber<StudyEntity> {

        public SearchSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            onLoadFailure();
        }

        @Override
        public void onNext(StudyEntity study) {
            onLoaded(study);
        }

        /**
         * Unlike the list page, a null result calls neither showSearchResults nor any end-of-load
         * method.
         */
        public void onLoaded(StudyEntity study) {
            super.onNext(study);
            if (study != null) {
                List<StudyViewModel> studies = mapper.toStudyViews(study.getList());
                showSearchResults(studies, study.isHasMore());
            }
        }
    }

    /**
     * Overrides only the text callbacks, so item clicks still use the inherited kind-based
     * navigation.
     */
    public class SearchItemClickListener extends ItemFragment.StudyItemClickListener {
        public SearchItemClickListener(Context onItemClick) {
            super(onItemClick);
        }

        @Override
        public void onTextAction(String text) {
            searchWithKeyword(text);
        }

        @Override
        public void onAction() {
            showClearHistoryDialog();
        }
    }

}
