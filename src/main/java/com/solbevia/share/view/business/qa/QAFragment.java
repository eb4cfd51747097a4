/*
 * Lists the questions for one scene in a paged RecyclerView, with an optional block of top
 * questions above the paged list. loadData passes the scene and page index to QuestionListUseCase
 * and runs it with a QuestionSubscriber, which maps each QuestionEntity to view models and either
 * appends a page or rebuilds the list with its header markers. Tapping a question records its
 * position and opens the detail screen; EventBus results from that screen then reload the list or
 * remove the row. The content view is kept across onCreateView calls, so the binding, subscriber
 * and bus registration are set up only once.
 */
package com.solbevia.share.view.business.qa;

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
import com.solbevia.share.R;
import com.solbevia.share.Navigator;
import com.solbevia.share.binding.RefreshListBinding;
import com.solbevia.share.domain.usecase.question.QuestionListUseCase;
import com.solbevia.share.domain.model.QuestionEntity;
import com.solbevia.share.result.TextResult;
import com.solbevia.share.result.VoidResult;
import com.solbevia.share.result.SimpleResult;
import com.solbevia.share.di.component.MainComponent;
import com.solbevia.share.mapper.QuestionMapper;
import com.solbevia.share.model.QaViewModel;
import com.solbevia.share.view.base.page.SimoPageLazyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QAFragment extends SimoPageLazyFragment {

    QuestionListUseCase questionRepository;
    QuestionMapper entityMapper;
    /**
     * Created once with the activity in onCreateView and reused for every load.
     */
    private QuestionSubscriber subscriber;
    private MultiTypeAdapter adapter;
    RefreshListBinding binding;
    /**
     * Comes from the "scene" argument. It filters every load and is compared with TextResult
     * values.
     */
    private String scene;
    /**
     * Adapter index of the question last opened, or -1; the support and delete handlers act only
     * when it is set.
     */
    private int selectedPosition = -1;

    /**
     * The scene travels in the arguments bundle, so it is available again when the fragment is
     * recreated.
     */
    public static QAFragment newInstance(String scene) {
        QAFragment fragment = new QAFragment();
        Bundle args = new Bundle();
        args.putString("scene", scene);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (selectedPosition != -1) {
            selectedPosition = -1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView and loadData use the use case and
        // mapper.
        getInjected(MainComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The first call inflates the layout and sets everything up. Later calls reuse
        // contentView, detaching it from its old parent first, because a view can have only one
        // parent.
        if (contentView == null) {
            LogUtils.d("QAFragment", "onCreateView");
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false);
            contentView = binding.getRoot();
            subscriber = new QuestionSubscriber(activity);
            scene = getStringArgument("scene");
            EventBus.getDefault().register(this);
            initList();
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return binding.getRoot();
    }

    private void initList() {
        setupViews();
        adapter = new MultiTypeAdapter(activity);
        // Layout 1 is the top-questions header, 2 the all-questions header and 3 a question row,
        // matching the types chosen in onQuestionsLoaded.
        adapter.putLayout(1, R.layout.item_qa_heaer);
        adapter.putLayout(2, R.layout.item_qa_all_heaer);
        adapter.putLayout(3, R.layout.item_qa_history);
        adapter.setCallback(new QuestionActionListener());
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setEmpty();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public class QuestionActionListener implements com.solbevia.share.listener.QuestionActionListener {
        @Override
        public void onQuestionAction(QaViewModel item) {
            // Remembered so that a VoidResult from the detail screen removes this row and a
            // SimpleResult triggers a reload.
            selectedPosition = adapter.getItems().indexOf(item);
            Navigator.openDetailScene5(activity, item.getQuestionId());
        }

        @Override
        public void onTextAction(String title) {
        }

        @Override
        public void onAction() {

        }
    }

    /**
     * Receives the use case's results; onNext casts each one to QuestionEntity.
     */
    final class QuestionSubscriber extends ActivitySubscriber {
        public QuestionSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            onQuestionsLoaded((QuestionEntity) o);
        }

        @Override
        public void onError(Throwable t) {
            // The parent handles the error first, then the paging base is told that the load
            // failed.
            super.onError(t);
            onLoadFailure();
        }

        /**
         * A null entity skips the list update but still ends the load state. A first page with 2
         * top questions and 3 others gives ["", t1, t2, 1, q1, q2, q3], typed [1, 3, 3, 2, 3, 3,
         * 3]. With no top questions the "" header is left out, and with no questions the list ends
         * after the top block. Load-more pages add only ordinary questions, never top ones.
         */
        public void onQuestionsLoaded(QuestionEntity entity) {
            super.onNext(entity);
            if (entity != null) {
                if (entity.isHasMore()) {
                    getRecyclerView().setLoading();
                } else {
                    getRecyclerView().setEnd();
                }
                List<QaViewModel> questions = entityMapper.toQuestionViews(entity.getList());
                List<QaViewModel> topQuestions = entityMapper.toQuestionViews(entity.getTopList());
                if (isLoadingMore()) {
                    adapter.addAllItems(questions, 3);
                } else {
                    List<Object> dataList = new ArrayList<>();
                    if (!topQuestions.isEmpty()) {
                        dataList.add("");
                        dataList.addAll(topQuestions);
                    }
                    if (!questions.isEmpty()) {
                        dataList.add(1);
                    }
                    dataList.addAll(questions);
                    // "" marks the top header, an Integer the all-questions header
                    adapter.setItemsByType(dataList, item -> {
                        if (item instanceof QaViewModel) {
                            return 3;
                        } else if (item instanceof String) {
                            return 1;
                        } else if (item instanceof Integer) {
                            return 2;
                        } else {
                            return 0;
                        }
                    });
                }
            }
            onLoadSuccess();
        }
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
        // pageIndex is kept by the paging base: reset for a reload, increased for load-more.
        onStartLoad();
        LogUtils.d("QAFragment", "onDeleteQuestionSuccesss" + scene);
        // filterByType must come before execute so the request carries this scene and page.
        questionRepository.filterByType(scene, pageIndex);
        questionRepository.execute(subscriber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddQuestionSuccesss(TextResult event) {
        // && binds tighter than ||, so the "0" scene reloads on every TextResult, even a
        // null or failed one. Any other scene reloads only on a successful event for its own
        // scene.
        if (event != null && event.success && scene.equals(event.getValue()) || "0".equals(scene)) {
            resetPage();
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSupportQuestionSuccesss(SimpleResult event) {
        // Reloads from the first page when the question opened from here was supported on the
        // detail screen.
        if (event != null && event.success && selectedPosition != -1) {
            resetPage();
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteQuestionSuccesss(VoidResult event) {
        // Removes the opened row in place instead of reloading, using the index captured when it
        // was tapped.
        if (event != null && event.success && selectedPosition != -1) {
            LogUtils.d("QAFragment", "onDeleteQuestionSuccesss" + scene);
            adapter.removeItem(selectedPosition);
            onLoadSuccess();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the use case and leaves the bus, pairing with the registration in onCreateView.
        questionRepository.cancel();
        EventBus.getDefault().unregister(this);
    }
}
