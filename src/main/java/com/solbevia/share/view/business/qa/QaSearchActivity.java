/*
 * Question search screen built on the generic SearchActivity. It injects its dependencies in
 * initViews, runs the list use case with the current keyword and page on each load, and turns each
 * result into view models with pinned items first. The inner SearchListener routes adapter
 * callbacks to searching, clearing history or opening a question's detail.
 */
package com.solbevia.share.view.business.qa;

import android.app.Activity;

import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.di.component.DaggerQaComponent;
import com.solbevia.share.domain.usecase.question.QuestionListUseCase;
import com.solbevia.share.domain.model.QuestionEntity;
import com.solbevia.share.listener.QuestionActionListener;
import com.solbevia.share.mapper.QuestionMapper;
import com.solbevia.share.model.QaViewModel;
import com.solbevia.share.view.business.common.SearchActivity;

import java.util.List;

public class QaSearchActivity extends SearchActivity<QaViewModel> {

    /**
     * Set on the adapter in registerItemTypes; each callback maps one adapter event to a screen
     * action.
     */
    public class SearchListener implements QuestionActionListener {

        @Override
        public void onTextAction(String keyword) {
            searchWithKeyword(keyword);
        }

        @Override
        public void onAction() {
            showClearHistoryDialog();
        }

        @Override
        public void onQuestionAction(QaViewModel viewModel) {
            Navigator.openDetailScene5(QaSearchActivity.this, viewModel.getQuestionId());
        }
    }


    QuestionListUseCase presenter4;
    QuestionMapper     entityMapper;
    /**
     * Created once in initViews and reused for every page load.
     */
    private SearchSubscriber subscriber;

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter4.cancel();
    }

    @Override
    public void initViews() {
        // Injection happens here rather than in onCreate, so presenter4 and entityMapper stay null
        // until initViews runs.
        DaggerQaComponent.builder().initialize(getAppComponent()).activityModule(getActivityModule()).build().inject(this);

        subscriber = new SearchSubscriber(this);
    }

    @Override
    public void registerItemTypes() {
        adapter.setCallback(new SearchListener());
        adapter.putLayout(2, R.layout.item_qa_history);
    }

    @Override
    public void loadSearchResults() {
        // keyword and pageIndex come from the base class; setting the arguments right before
        // execute makes each load use the current values.
        presenter4.searchByKeyword(keyword, pageIndex);
        presenter4.execute(subscriber);
    }

    @Override
    public String getHistoryType() {
        return "aq_";
    }

    @Override
    public int getHintResId() {
        return R.string.experience_search_hit;
    }

    private final class SearchSubscriber extends ActivitySubscriber<QuestionEntity> {

        public SearchSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            QaSearchActivity.this.onLoadFailure();
        }


        @Override
        public void onNext(QuestionEntity entity) {
            super.onNext(entity);
            if (entity != null) {
                // Pinned items go first: with 2 items in the top list and 10 in the regular list,
                // 12 view models are shown, led by the 2 pinned ones. topViews is extended in
                // place, so the mapper's returned list must accept addAll. A null entity adds
                // nothing.
                List<QaViewModel> questionViews = entityMapper.toQuestionViews(entity.getList());
                List<QaViewModel> topViews = entityMapper.toQuestionViews(entity.getTopList());
                topViews.addAll(questionViews);
                QaSearchActivity.this.showSearchResults(topViews, entity.isHasMore());
            }
        }
    }

}
