/*
 * Lists the user's articles as experience items in a paged, pull-to-refresh list. onCreate lays
 * out the list screen, injects the mapper and task, sets up the list and requests the first page.
 * ArticleObserver maps each page of experience entities into view models and either replaces or
 * extends the adapter's items.
 */
package com.solbevia.share.view.business.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.solbevia.sdk.adapter.SingleTypeAdapter;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.R;
import com.solbevia.share.binding.FragmentListBinding;
import com.solbevia.share.domain.history.ExperienceDetailTask;
import com.solbevia.share.domain.model.ExperienceEntity;
import com.solbevia.share.di.component.DaggerUserComponent;
import com.solbevia.share.mapper.ExperienceMapper;
import com.solbevia.share.view.base.page.SimoPageActivity;
import com.solbevia.share.view.business.experience.ExperienceFragment;
import com.solbevia.share.model.NoticeViewModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class MyArticleActivity extends SimoPageActivity {
  @Inject
  ExperienceMapper itemMapper;
  @Inject
  ExperienceDetailTask presenter6;

  private FragmentListBinding binding;
  private ArticleObserver observer;

  private SingleTypeAdapter<NoticeViewModel> adapter;

  @Override
  protected void onCreate(Bundle savedInstanceStates) {
    super.onCreate(savedInstanceStates);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_list);

    // The task and mapper must be injected before loadData runs at the end of onCreate.
    DaggerUserComponent.builder()
        .appComponent(getAppComponent())
        .presenter(getActivityModule())
        .build()
        .inject(this);

    observer = new ArticleObserver(this);
    initToolbar7();
    initList();
    loadData();
  }

  private void initToolbar7() {
    initToolbar();
    setTitle(R.string.drawer_my_article);
    toolbarHelper.attach(this);
  }

  private void initList() {
    setupViews();

    adapter = new SingleTypeAdapter<>(this, R.layout.item_experience);
    // Item taps are handled by the listener that ExperienceFragment uses for its own experience
    // rows.
    adapter.setCallback(new ExperienceFragment.ExperienceItemListener(this));
    getRecyclerView().setAdapter(adapter);
    // Adds a horizontal divider between rows, with its colour and thickness taken from resources.
    getRecyclerView()
        .addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
            .colorResId(R.color.list_divider)
            .sizeResId(R.dimen.list_divider)
            .build());
    // The list starts in its empty state until the first page is bound.
    getRecyclerView().setEmpty();
  }

  @Override
  protected SwipeRefreshLayout onAction() {
    return binding.swipeRefresh;
  }

  @Override
  protected RecyclerViewWithFooter getRecyclerView() {
    return binding.recyclerView;
  }

  @Override
  protected ProgressLayout getProgressLayout() {
    return binding.progressLayout;
  }

  @Override
  protected void loadData() {
    onStartLoad();

    // The current pageIndex is passed to the task through setExperienceId just before the task
    // runs.
    presenter6.setExperienceId(pageIndex);
    presenter6.execute(observer);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The article task is cancelled along with the activity.
    presenter6.cancel();
  }

  private final class ArticleObserver extends ActivitySubscriber {
    public ArticleObserver(Activity activity) {
      super(activity);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      onLoadFailure();
    }

    @Override
    public void onNext(Object experienceEntity) {
      bindEntity((ExperienceEntity) experienceEntity);
    }

    /**
     * More pages keep the footer loading, and the last page sets the end marker. A further page is
     * appended, otherwise the items are replaced. A null entity skips both steps, but
     * onLoadSuccess still ends the load.
     */
    public void bindEntity(ExperienceEntity entity) {
      super.onNext(entity);

      if (entity != null) {
        if (entity.isHasMore()) {
          getRecyclerView().setLoading();
        } else {
          getRecyclerView().setEnd();
        }

        List<NoticeViewModel> models = itemMapper.toExperienceViews(entity.getList());

        if (isLoadingMore()) {
          adapter.addItems(models);
        } else {
          adapter.setItems(models);
        }
      }
      onLoadSuccess();
    }
  }
}
