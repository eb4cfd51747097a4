/*
 * Shows one tab of the user's replies as a paged list in one of two modes, chosen from the scene
 * argument. Question mode fills a question adapter through QuestionDetailTask. Discuss mode fills
 * an answer adapter through AnswerLookupTask and also offers liking and deleting answers.
 * onCreateView inflates the layout, fixes the mode and builds only that mode's adapter and
 * subscriber; onActivityCreated injects the tasks; loadData then runs the mode's task, whose
 * subscriber replaces or appends rows and toggles load-more. selectedAnswer and deletePosition are
 * fragment state shared between the answer listener and the like and delete subscribers.
 */
package com.solbevia.share.view.business.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbevia.sdk.adapter.BaseViewAdapter;
import com.solbevia.sdk.adapter.SingleTypeAdapter;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.util.LogUtils;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.ActivityObserver;
import com.solbevia.share.ActivitySubscriber;
import com.solbevia.share.Navigator;
import com.solbevia.share.R;
import com.solbevia.share.binding.RefreshListBinding;
import com.solbevia.share.di.component.UserActivityInjector;
import com.solbevia.share.domain.model.AnswerEntity;
import com.solbevia.share.domain.model.LikeEntity;
import com.solbevia.share.domain.model.QuestionEntity;
import com.solbevia.share.domain.usecase.discuss.DiscussDetailUseCase;
import com.solbevia.share.domain.usecase.discuss.LikeUseCase;
import com.solbevia.share.domain.history.AnswerLookupTask;
import com.solbevia.share.domain.history.QuestionDetailTask;
import com.solbevia.share.listener.QuestionActionListener;
import com.solbevia.share.mapper.EntityMapper;
import com.solbevia.share.mapper.QuestionMapper;
import com.solbevia.share.model.AnswerViewModel;
import com.solbevia.share.model.QaViewModel;
import com.solbevia.share.result.IndexedResult;
import com.solbevia.share.view.DialogUtil;
import com.solbevia.share.view.base.page.SimoPageLazyFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

public class MyReplyFragment extends SimoPageLazyFragment {

  private RefreshListBinding binding;
  /**
   * Set once in readSceneMode before the adapters are built. Every later choice between question
   * and answer handling reads it.
   */
  private boolean isDiscussMode;

  /**
   * These stay null until onActivityCreated injects them. MyReplyFragmentMembersInjector writes
   * them directly, so they must not be private.
   */
  @Inject QuestionDetailTask questionUseCase;
  @Inject AnswerLookupTask answerUseCase;
  @Inject QuestionMapper questionMapper;
  @Inject EntityMapper answerMapper;
  @Inject DiscussDetailUseCase deleteUseCase;
  @Inject LikeUseCase likeUseCase;

  /**
   * Only the adapter and subscriber of the current mode are created; the other pair stays null.
   */
  private SingleTypeAdapter<QaViewModel> questionAdapter;
  private SingleTypeAdapter<AnswerViewModel> answerAdapter;

  private QuestionSubscriber questionSubscriber;
  private AnswerSubscriber answerSubscriber;
  private AnswerViewModel selectedAnswer;
  private int deletePosition;

  /**
   * The scene string is stored under the key "scene", which readSceneMode reads back with the same
   * key.
   */
  public static MyReplyFragment newInstance(String scene) {
    MyReplyFragment fragment = new MyReplyFragment();
    Bundle bundle = new Bundle();
    bundle.putString("scene", scene);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    LogUtils.log("MyCollectionActivity", "onCreateView");
    // binding must exist before setupAdapters, because getRecyclerView reads its view.
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false);
    // This runs first because setupAdapters branches on isDiscussMode.
    readSceneMode();
    setupAdapters();
    return binding.getRoot();
  }

  private void setupAdapters() {
    setupViews();
    // Discuss mode uses item_discuss_question rows, an AnswerItemListener and a plain divider.
    // Question mode uses item_qa rows and a divider inset by the same margin on both sides.
    if (isDiscussMode) {
      answerSubscriber = new AnswerSubscriber(activity);
      answerAdapter = new SingleTypeAdapter<>(activity, R.layout.item_discuss_question);
      answerAdapter.setCallback(new AnswerItemListener());
      getRecyclerView().setAdapter(answerAdapter);
      getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).colorResId(
          R.color.answer_list_divider).sizeResId(R.dimen.study_list_divider).build());
    } else {
      questionSubscriber = new QuestionSubscriber(activity);
      questionAdapter = new SingleTypeAdapter<>(activity, R.layout.item_qa);
      getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).colorResId(
          R.color.qa_list_divider)
          .sizeResId(R.dimen.study_list_divider)
          .marginResId(R.dimen.qa_list_divider_margin, R.dimen.qa_list_divider_margin)
          .build());
      questionAdapter.setCallback(new QuestionItemListener());
      getRecyclerView().setAdapter(questionAdapter);
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    // Injection comes before the base class's onActivityCreated, so anything that base method
    // starts finds the tasks and mappers set. TabLayoutActivity supplies the UserActivityInjector
    // through get().
    getInjected(UserActivityInjector.class).inject(this);
    super.onActivityCreated(savedInstanceState);
  }

  private void readSceneMode() {
    // Only the second scene of my_reply lists discussion answers
    String scene = getStringArgument("scene");
    // Example: if my_reply holds three entries, only the fragment made from entry 1 (zero-based)
    // matches and lists answers; entries 0 and 2 list questions. The array needs at least two
    // entries, or the index throws.
    isDiscussMode = getResources().getStringArray(R.array.my_reply)[1].equals(scene);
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

  /**
   * onStartLoad runs before the request. The inherited pageIndex is passed through setQuestionId,
   * and the same subscriber instance serves every page.
   */
  @Override protected void loadData() {
    onStartLoad();
    if (isDiscussMode) {
      answerUseCase.setQuestionId(pageIndex);
      answerUseCase.execute(answerSubscriber);
    } else {
      questionUseCase.setQuestionId(pageIndex);
      questionUseCase.execute(questionSubscriber);
    }
  }

  /**
   * All four tasks are cancelled whatever the mode, since the injector sets every one of them.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    questionUseCase.cancel();
    answerUseCase.cancel();
    deleteUseCase.cancel();
    likeUseCase.cancel();
  }

  public class QuestionItemListener implements QuestionActionListener {

    /**
     * The count is posted before it is reset, so listeners get the old value. For example, a
     * question showing 3 posts IndexedResult(true, 3), then shows 0 before the detail screen
     * opens.
     */
    @Override public void onQuestionAction(QaViewModel question) {
      EventBus.getDefault()
          .post(new IndexedResult(true, question.getDiscussCount()));
      question.setDiscussCount(0);
      Navigator.openDetailScene5(activity, question.getQuestionId());
    }

    @Override public void onAction() {

    }

    @Override public void onTextAction(String action) {
    }
  }

  private final class QuestionSubscriber extends ActivitySubscriber {

    @Override public void onNext(Object object) {
      // The cast throws ClassCastException if the task emits anything but a QuestionEntity.
      handleQuestions((QuestionEntity) object);
    }

    public QuestionSubscriber(Activity activity) {
      super(activity);
    }

    @Override public void onError(Throwable throwable) {
      super.onError(throwable);
      onLoadFailure();
    }

    public void handleQuestions(QuestionEntity questionData) {
      // super.onNext sees every value, null included, before any check.
      super.onNext(questionData);
      // A null result or a missing adapter skips the list update, but onLoadSuccess below still
      // runs, so the load still ends as a success.
      if (questionData != null) {
        if (questionAdapter != null) {
          if (questionData.isHasMore()) {
            getRecyclerView().enableLoadMore();
          } else {
            getRecyclerView().disableLoadMore();
          }
          List<QaViewModel> questions = questionMapper.toQuestionViews(questionData.getList());
          // While loading more, the page is appended; otherwise it replaces the list. For example,
          // pages of 10 give 10 rows, then 20 after one load-more, then 10 again after a refresh.
          if (isLoadingMore()) {
            questionAdapter.addItems(questions);
          } else {
            questionAdapter.setItems(questions);
          }
        }
      }
      onLoadSuccess();
    }
  }

  private final class AnswerSubscriber extends ActivitySubscriber {

    @Override public void onNext(Object object) {
      handleAnswers((AnswerEntity) object);
    }

    public AnswerSubscriber(Activity activity) {
      super(activity);
    }

    @Override public void onError(Throwable throwable) {
      super.onError(throwable);
      onLoadFailure();
    }

    public void handleAnswers(AnswerEntity answerData) {
      super.onNext(answerData);
      if (answerData != null) {
        if (answerAdapter != null) {
          if (answerData.isHasMore()) {
            getRecyclerView().enableLoadMore();
          } else {
            getRecyclerView().disableLoadMore();
          }
          // Same flow as the question list, with answers mapped through answerMapper into
          // AnswerViewModel rows.
          List<AnswerViewModel> answers = answerMapper.toAnswerViewModels(answerData.getList());
          if (isLoadingMore()) {
            answerAdapter.addItems(answers);
          } else {
            answerAdapter.setItems(answers);
          }
        }
      }
      onLoadSuccess();
    }
  }

  public class AnswerItemListener implements BaseViewAdapter.ViewAdapterCallback {

    public void onItemClick(AnswerViewModel answer) {
      // Opens the detail screen of the answer's question, by its question id.
      Navigator.openDetailScene5(activity, answer.getQuestionId());
    }

    public void onLikeClick(AnswerViewModel answer) {
      // This must be set before execute, since LikeSubscriber reads this field rather than
      // carrying its own target.
      selectedAnswer = answer;
      likeUseCase.setTargetId(answer.getDiscussId());
      likeUseCase.execute(new LikeSubscriber(activity));
    }

    public void onDeleteClick(final AnswerViewModel answer) {
      // The delete request is built only inside this listener, so nothing is sent until the dialog
      // calls it. answer is final so the listener can capture it.
      DialogUtil.showConfirmDialog(activity, getString(R.string.delete_discuss),
          new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              DeleteSubscriber deleteSubscriber = new DeleteSubscriber(activity);
              // Each delete carries its own target, so the row removed is the one confirmed, even
              // with other deletes pending.
              deleteSubscriber.target = answer;
              deleteUseCase.setDiscussId(answer.getDiscussId());
              deleteUseCase.execute(deleteSubscriber);
            }
          });
    }
  }

  /**
   * Unlike the list subscribers, this calls neither onLoadSuccess nor onLoadFailure.
   */
  private final class LikeSubscriber extends ActivityObserver {

    @Override public void onNext(Object object) {
      handleLike((LikeEntity) object);
    }

    public LikeSubscriber(Activity activity) {
      super(activity);
    }

    public void handleLike(LikeEntity likeData) {
      super.onNext(likeData);
      if (likeData != null && selectedAnswer != null) {
        // The count comes from the reply's getDiscussCount and the flag from isLiked, both written
        // onto the selected row's model.
        selectedAnswer.setLikeCount(likeData.getDiscussCount());
        selectedAnswer.setLiked(likeData.isLiked());
      }
    }
  }

  private final class DeleteSubscriber extends ActivityObserver {
    private AnswerViewModel target;

    @Override public void onNext(Object object) {
      handleDelete((String) object);
    }

    public DeleteSubscriber(Activity activity) {
      super(activity);
    }

    /**
     * Removes the answer's row as the list stands when the reply arrives. -1 means it was not
     * found and nothing is removed.
     */
    public void handleDelete(String deleteData) {
      super.onNext(deleteData);
      // indexOf compares with equals, so the row is found by AnswerViewModel equality.
      deletePosition = answerAdapter.getItems().indexOf(target);
      if (deletePosition != -1) {
        answerAdapter.removeItem(deletePosition);
      }
    }
  }
}
