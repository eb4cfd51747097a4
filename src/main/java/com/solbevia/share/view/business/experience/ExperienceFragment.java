/*
 * Shows one page-loaded list of experience posts for a single scene code taken from its arguments.
 * The base lazy page fragment drives loading through loadData, which passes the scene and
 * pageIndex to the list use case. ExperienceListSubscriber maps each result to NoticeViewModel
 * rows, appends or replaces them and updates the footer. The fragment also listens on EventBus for
 * the StringResult posted after a new post, and reloads from the first page when its scene
 * matches.
 */
package com.solbevia.share.view.business.experience;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbevia.sdk.adapter.SingleTypeAdapter;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.util.LogUtils;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.R;
import com.solbevia.share.Navigator;
import com.solbevia.share.binding.RefreshListBinding;
import com.solbevia.share.di.component.MainComponent;
import com.solbevia.share.domain.model.ExperienceEntity;
import com.solbevia.share.domain.usecase.experience.ExperienceListUseCase;
import com.solbevia.share.listener.TextActionListener;
import com.solbevia.share.mapper.ExperienceMapper;
import com.solbevia.share.model.NoticeViewModel;
import com.solbevia.share.result.StringResult;
import com.solbevia.share.view.base.page.SimoPageLazyFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExperienceFragment extends SimoPageLazyFragment {

	ExperienceListUseCase experienceUseCase;
	ExperienceMapper experienceMapper;

	private RefreshListBinding binding;
	private SingleTypeAdapter<NoticeViewModel> adapter;
	private ExperienceListSubscriber listSubscriber;
	private String scene;

	/**
	 * The scene string is read back in onCreateView; ExperienceTabFragment passes "1" or "2".
	 */
	public static ExperienceFragment newInstance(String scene) {
		ExperienceFragment fragment = new ExperienceFragment();
		Bundle arguments = new Bundle();
		arguments.putString("scene", scene);
		fragment.setArguments(arguments);
		return fragment;
	}
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getInjected(MainComponent.class).inject(this);
	}

	@Override @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	    @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		LogUtils.debug("ShareFragment","onCreateView");
		// The inflated view is kept when the view is recreated, so binding, subscriber, scene,
		// EventBus registration and list setup happen only on the first pass.
		if (contentView == null) {
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false);
			contentView = binding.getRoot();
			listSubscriber = new ExperienceListSubscriber(activity);
			scene = getStringArgument("scene");
			EventBus.getDefault().register(this);
			initList();
		} else {
			// A reused view may still be attached to its old parent, and Android rejects adding a
			// view that already has one, so it is detached first.
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				parent.removeView(contentView);
			}
		}
		
		return binding.getRoot();
	}

	private void initList() {
		setupViews();
		adapter = new SingleTypeAdapter<>(activity, R.layout.item_experience);
		adapter.setCallback(new ExperienceItemListener(activity));
		getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
				.colorResId(R.color.list_divider)
				.sizeResId(R.dimen.list_divider)
				.build());
		getRecyclerView().setAdapter(adapter);
		getRecyclerView().setEmpty();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override protected SwipeRefreshLayout getRefreshLayout() {
		return binding.refreshLayout;
	}

	@Override protected RecyclerViewWithFooter getRecyclerView() {
		return binding.recyclerView;
	}

	@Override protected ProgressLayout getProgressLayout() {
		return binding.progressLayout;
	}

	@Override protected void loadData() {
		onStartLoad();
		// The use case is given scene and page before execute, and the same subscriber is reused
		// for every page.
		experienceUseCase.filterByType(scene, pageIndex);
		experienceUseCase.execute(listSubscriber);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAddExperienceSuccess(StringResult result) {
		if (result != null && result.success) {
			// result.getText() carries the section code from AddExperienceActivity; only the tab
			// with the same scene resets to the first page and reloads.
			if (scene.equals(result.getText())) {
				resetPage();
				loadData();
			}
		}
	}

	@Override public void onDestroy() {
		super.onDestroy();
		experienceUseCase.cancel();
		// The fragment is unregistered here because it registered once, in the first onCreateView.
		EventBus.getDefault().unregister(this);
	}

	private final class ExperienceListSubscriber extends ActivitySubscriber<ExperienceEntity> {

		public ExperienceListSubscriber(Activity activity) {
			super(activity);
		}

		@Override
		public void onNext(ExperienceEntity entity) {
			super.onNext(entity);
			if (entity != null) {
				// hasMore decides the footer: when more pages remain it keeps the load-more state,
				// otherwise the list is marked as ended.
				if (entity.isHasMore()) {
					getRecyclerView().setLoading();
				} else {
					getRecyclerView().setEnd();
				}
				List<NoticeViewModel> models = experienceMapper.toExperienceViews(entity.getList());
				// Loading more appends the page; a first load or a refresh replaces all rows.
				if (isLoadingMore()) {
					adapter.addItems(models);
				} else {
					adapter.setItems(models);
				}
			}
			// Reached even when the entity is null, which leaves the rows unchanged.
			onLoadSuccess();
		}

		@Override
		public void onError(Throwable throwable) {
			super.onError(throwable);
			onLoadFailure();
		}
	}

	/**
	 * Static so ExperienceSearchActivity can extend it. Here only a row click does anything, and
	 * both text hooks are empty.
	 */
	public static class ExperienceItemListener implements TextActionListener {

		private final Context context;

		public ExperienceItemListener(Context context) {
			this.context = context;
		}

		/**
		 * The model's experience id is passed as the detail key.
		 */
		public void onItemClick(NoticeViewModel model) {
			Navigator.openDetailScene6(context, model.getExperienceId());
		}

		@Override public void onTextAction(String keyword) {

		}

		@Override public void onAction() {

		}
	}

}
