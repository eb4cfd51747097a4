/*
 * Shows one category of the user's collection in a lazily loaded, paged fragment. The category
 * comes from the integer scene passed to newInstance: 1 projects, 5 questions, 6 experiences, and
 * any other value study items. The scene picks the row layout and click callback in initAdapter
 * and the parameter sent to CollectionListTask. It also decides which part of the returned
 * CollectionEntity hasMore and toItemList read. Every page goes through CollectionObserver, which
 * sets the footer and then replaces or appends the adapter items under item type 1.
 */
package com.solbevia.share.view.business.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbevia.sdk.adapter.MultiTypeAdapter;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.util.LogUtils;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.binding.RefreshListBinding;
import com.solbevia.share.domain.history.CollectionListTask;
import com.solbevia.share.domain.model.CollectionEntity;
import com.solbevia.share.di.component.UserActivityInjector;
import com.solbevia.share.listener.QuestionActionListener;
import com.solbevia.share.mapper.ExperienceMapper;
import com.solbevia.share.mapper.ProjectMapper;
import com.solbevia.share.mapper.QuestionMapper;
import com.solbevia.share.mapper.StudyMapper;
import com.solbevia.share.view.base.page.SimoPageLazyFragment;
import com.solbevia.share.view.business.experience.ExperienceFragment;
import com.solbevia.share.view.business.project.ProjectFragment;
import com.solbevia.share.view.business.study.ItemFragment;
import com.solbevia.share.model.QaViewModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MyCollectionFragment extends SimoPageLazyFragment {
  @Inject
  CollectionListTask presenter;
  @Inject
  MultiTypeAdapter adapter;

  @Inject
  ProjectMapper projectMapper;
  @Inject
  StudyMapper studyMapper;
  @Inject
  QuestionMapper questionMapper;
  @Inject
  ExperienceMapper experienceMapper;

  private RefreshListBinding binding;
  /**
   * Read from the arguments in onCreateView. It drives the row layout, the request parameter and
   * how results are read.
   */
  private int scene;
  private CollectionObserver observer;

  /**
   * Stores scene in the arguments bundle under "scene", where readArguments reads it back when the
   * view is created.
   */
  public static MyCollectionFragment newInstance(int scene) {
    MyCollectionFragment fragment = new MyCollectionFragment();
    Bundle args = new Bundle();
    args.putInt("scene", scene);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    LogUtils.d("MyCollectionActivity", "onCreateView");

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false);

    observer = new CollectionObserver(activity);

    // scene has to be read before initAdapter, because initAdapter branches on it.
    readArguments();
    initAdapter();

    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // Fields are injected before the superclass call, so presenter and the mappers are already set
    // when the superclass continues.
    getInjected(UserActivityInjector.class).inject(this);

    super.onActivityCreated(savedInstanceState);
  }

  private void initAdapter() {
    adapter = new MultiTypeAdapter(activity);
    // Each scene registers its layout under item type 1, the same type used when items are set or
    // appended. Scene 5 routes taps through CollectionItemClickListener, while the other scenes
    // reuse listeners from their own fragments.
    if (scene == 1) {
      adapter.putLayout(1, R.layout.item_project_history);
      adapter.setCallback(new ProjectFragment.ProjectItemListener(activity));
    } else if (scene == 5) {
      adapter.putLayout(1, R.layout.item_qa_history);
      adapter.setCallback(new CollectionItemClickListener());
    } else if (scene == 6) {
      adapter.putLayout(1, R.layout.item_experience_history);
      adapter.setCallback(new ExperienceFragment.ExperienceItemListener(activity));
    } else {
      adapter.putLayout(1, R.layout.item_study_history);
      adapter.setCallback(new ItemFragment.StudyItemClickListener(activity));
    }

    setupViews();

    getRecyclerView().setAdapter(adapter);
    // The list shows its empty state until the first page is bound.
    getRecyclerView().setEmpty();
  }

  private void readArguments() {
    scene = getIntArgument("scene");
  }

  @Override
  protected SwipeRefreshLayout getRefreshLayout() {
    return binding.refreshLayout;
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
    // Every load cancels any request in flight, so an older response cannot overwrite the new one.
    presenter.cancel();

    // scene is sent as text together with the page index; for example, 5 becomes "5".
    presenter.setParams(String.valueOf(scene), pageIndex);
    presenter.execute(observer);
  }

  private final class CollectionObserver extends ActivitySubscriber {
    public CollectionObserver(Activity activity) {
      super(activity);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      onLoadFailure();
    }

    @Override
    public void onNext(Object collectionEntity) {
      bindEntity((CollectionEntity) collectionEntity);
    }

    /**
     * A null entity skips the footer and list updates, though onLoadSuccess still runs.
     */
    public void bindEntity(CollectionEntity entity) {
      super.onNext(entity);

      if (entity != null) {
        if (hasMore(entity)) {
          getRecyclerView().setLoading();
        } else {
          getRecyclerView().setEnd();
        }

        // Mapped rows are added under item type 1, matching the layout registered in initAdapter.
        List<?> models = toItemList(entity);

        if (isLoadingMore()) {
          adapter.addAllItems(models, 1);
        } else {
          adapter.setItems(models, 1);
        }
      }
      onLoadSuccess();
    }
  }

  /**
   * Reads the has-more flag from the sub-entity that matches the scene. If that part is absent it
   * returns false, so the footer shows the end; for example, scene 6 with a null experience entity
   * gives false.
   */
  private boolean hasMore(CollectionEntity entity) {
    if (scene == 1) {
      if (entity.getProjectEntity() != null) {
        return entity.getProjectEntity().isHasMore();
      }
    } else if (scene == 5) {
      if (entity.getQuestionEntity() != null) {
        return entity.getQuestionEntity().isHasMore();
      }
    } else if (scene == 6) {
      if (entity.getExperienceEntity() != null) {
        return entity.getExperienceEntity().isHasMore();
      }
    } else {
      if (entity.getStudyEntity() != null) {
        return entity.getStudyEntity().isHasMore();
      }
    }

    return false;
  }

  /**
   * Maps the list of the scene's sub-entity to view models. If that part is absent it returns an
   * empty list, so on a first page the shown items are cleared rather than left stale.
   */
  private List<?> toItemList(CollectionEntity entity) {
    if (scene == 1) {
      if (entity.getProjectEntity() != null) {
        return projectMapper.toProjectDetails(entity.getProjectEntity().getList());
      }
    } else if (scene == 5) {
      if (entity.getQuestionEntity() != null) {
        return questionMapper.toQuestionViews(entity.getQuestionEntity().getList());
      }
    } else if (scene == 6) {
      if (entity.getExperienceEntity() != null) {
        return experienceMapper.toExperienceViews(entity.getExperienceEntity().getList());
      }
    } else {
      if (entity.getStudyEntity() != null) {
        return studyMapper.toStudyViews(entity.getStudyEntity().getList());
      }
    }

    return Collections.emptyList();
  }

  /**
   * Tapping a question row opens its detail by question id. The text and plain action events do
   * nothing here.
   */
  public class CollectionItemClickListener implements QuestionActionListener {
    @Override
    public void onQuestionAction(QaViewModel question) {
      Navigator.openDetailScene5(activity, question.getQuestionId());
    }

    @Override
    public void onAction() {

    }

    @Override
    public void onTextAction(String text) {

    }
  }
}
