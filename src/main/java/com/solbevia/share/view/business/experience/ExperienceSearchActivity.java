/*
 * Search screen for experience posts, built on the shared SearchActivity, which holds the keyword,
 * page index and adapter. This class injects its use case and mapper in initViews and registers
 * the experience row layout. It runs keyword searches page by page and hands the mapped rows to
 * showSearchResults.
 */
package com.solbevia.share.view.business.experience;

import android.app.Activity;
import android.content.Context;

import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.R;
import com.solbevia.share.domain.model.ExperienceEntity;
import com.solbevia.share.model.NoticeViewModel;
import com.solbevia.share.view.business.common.SearchActivity;

import java.util.List;

import com.solbevia.share.domain.usecase.experience.ExperienceListUseCase;
import com.solbevia.share.mapper.ExperienceMapper;
import com.solbevia.share.di.component.ExperienceComponent;

public class ExperienceSearchActivity extends SearchActivity<NoticeViewModel> {

	ExperienceListUseCase experienceUseCase;
	ExperienceMapper experienceMapper;

	private ExperienceSearchActivity.SearchSubscriber searchSubscriber;

	@Override public void onDestroy() {
		super.onDestroy();
		experienceUseCase.cancel();
	}

	@Override public void initViews() {
		// Injection happens here rather than in onCreate, so the use case and mapper stay null
		// until initViews runs.
		ExperienceComponent.builder()
				.appComponent(getAppComponent())
				.presenterModule(getActivityModule())
				.build().inject(this);
		searchSubscriber = new ExperienceSearchActivity.SearchSubscriber(this);
	}

	@Override public void registerItemTypes() {
		adapter.setCallback(new SearchItemListener(this));
		// Search results use view type 2 with the same row layout the experience list uses.
		adapter.putLayout(2, R.layout.item_experience);
	}

	@Override public void loadSearchResults() {
		experienceUseCase.searchByKeyword(keyword, pageIndex);
		experienceUseCase.execute(searchSubscriber);
	}

	@Override public String getHistoryType() {
		return "experience_";
	}

	@Override public int getHintResId() {
		return R.string.experience_search_hit;
	}

	private final class SearchSubscriber extends ActivitySubscriber<ExperienceEntity> {

		public SearchSubscriber(Activity activity) {
			super(activity);
		}

		@Override
		public void onNext(ExperienceEntity entity) {
			super.onNext(entity);
			if (entity != null) {
				List<NoticeViewModel> models = experienceMapper.toExperienceViews(entity.getList());
				// A null entity skips showSearchResults entirely.
				showSearchResults(models, entity.isHasMore());
			}
		}

		@Override
		public void onError(Throwable throwable) {
			super.onError(throwable);
			onLoadFailure();
		}

	}

	/**
	 * Fills the two hooks that ExperienceItemListener leaves empty: a text action searches that
	 * keyword and the other action asks to clear history. Row clicks still open the detail through
	 * the parent class.
	 */
	public class SearchItemListener extends ExperienceFragment.ExperienceItemListener {

		public SearchItemListener(Context context) {
			super(context);
		}

		@Override
		public void onTextAction(String keyword) {
			searchWithKeyword(keyword);
		}

		@Override public void onAction() {
			showClearHistoryDialog();
		}
	}
}
