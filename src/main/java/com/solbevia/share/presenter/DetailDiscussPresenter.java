/*
 * Loads a detail record together with one page of its discussions for one of four content kinds:
 * experience, project, study or question. Each load method shows progress, sets arguments on its
 * use case and runs it with an observer created once in the constructor. That observer maps the
 * detail with the kind's own mapper and the discussion list with the inherited discussMapper,
 * calls the matching show method on the view and hides progress. Reply, removal and update actions
 * run their own use cases with a fresh observer on each call, while liking and posting discussions
 * come from DiscussPresenter.
 */
package com.solbevia.share.presenter;

import com.solbevia.share.domain.model.ExperienceDetailDiscussEntity;
import com.solbevia.share.domain.model.ProjectDetailDiscussEntity;
import com.solbevia.share.domain.model.QaDetailDiscussEntity;
import com.solbevia.share.domain.model.StudyDetailDiscussEntity;
import com.solbevia.share.domain.usecase.NoOpObserver;
import com.solbevia.share.domain.usecase.NoOpSubscriber;
import com.solbevia.share.domain.usecase.discuss.DiscussDetailUseCase;
import com.solbevia.share.domain.usecase.discuss.DiscussListUseCase;
import com.solbevia.share.domain.usecase.discuss.LikeUseCase;
import com.solbevia.share.domain.usecase.study.DiscussDetailTask;
import com.solbevia.share.domain.usecase.experience.ExperienceDetailDiscussUseCase;
import com.solbevia.share.domain.usecase.project.ProjectDetailDiscussUseCase;
import com.solbevia.share.domain.usecase.question.QaDetailDiscussUseCase;
import com.solbevia.share.domain.usecase.question.QaRemoveUseCase;
import com.solbevia.share.domain.usecase.question.QuestionFollowUseCase;
import com.solbevia.share.domain.history.ProfileUpdateTask;
import com.solbevia.share.mapper.DiscussMapper;
import com.solbevia.share.mapper.ExperienceMapper;
import com.solbevia.share.mapper.ProjectMapper;
import com.solbevia.share.mapper.QuestionMapper;
import com.solbevia.share.mapper.StudyMapper;
import com.solbevia.share.model.ExperienceViewModel;
import com.solbevia.share.model.NoticeViewModel;
import com.solbevia.share.model.ProfileViewModel;
import com.solbevia.share.model.QaViewModel;
import com.solbevia.share.model.StudyViewModel;
import com.solbevia.share.presenter.contract.DetailDiscussContract;

import java.util.List;

/**
 * The view type is fixed to DetailDiscussContract.View so the observers can call the kind-specific
 * show methods on getView().
 */
public class DetailDiscussPresenter extends DiscussPresenter<DetailDiscussContract.View> implements DetailDiscussContract.Presenter {

    private final ExperienceDetailDiscussUseCase experienceUseCase;
    private final DiscussDetailTask studyUseCase;
    private final ProjectDetailDiscussUseCase projectUseCase;
    private final QaDetailDiscussUseCase qaUseCase;
    private final QuestionFollowUseCase replyUseCase;
    private final QaRemoveUseCase discussDeleteUseCase;

    private final ProjectMapper projectMapper;
    private final StudyMapper studyMapper;
    private final QuestionMapper qaMapper;
    private final ExperienceMapper experienceMapper;
    private final ProfileUpdateTask updateUseCase;

    /**
     * One reusable observer per content kind, built in the constructor; repeated loads of the same
     * kind share one instance.
     */
    private final ProjectDiscussObserver projectObserver;
    private final StudyDiscussObserver studyObserver;
    private final ExperienceDiscussObserver experienceObserver;
    private final QaDiscussObserver qaObserver;


    public DetailDiscussPresenter(ExperienceDetailDiscussUseCase experienceUseCase, ExperienceMapper experienceMapper,
                                  DiscussDetailTask studyUseCase, StudyMapper studyMapper, QaRemoveUseCase discussDeleteUseCase, QuestionFollowUseCase replyUseCase,
                                  ProjectDetailDiscussUseCase projectUseCase, ProjectMapper projectMapper,
                                  QaDetailDiscussUseCase qaUseCase, QuestionMapper qaMapper, LikeUseCase likeUseCase,
                                  DiscussListUseCase discussUseCase, ProfileUpdateTask updateUseCase, DiscussDetailUseCase deleteUseCase, DiscussMapper discussMapper) {
        // The like, discussion-list and delete use cases and discussMapper go to the superclass,
        // which keeps them and cancels them in its own onDestroy.
        super(likeUseCase, discussUseCase, deleteUseCase, discussMapper);
        this.experienceUseCase = experienceUseCase;
        this.experienceMapper = experienceMapper;
        this.projectUseCase = projectUseCase;
        this.projectMapper = projectMapper;
        this.studyUseCase = studyUseCase;
        this.studyMapper = studyMapper;
        this.qaUseCase = qaUseCase;
        this.qaMapper = qaMapper;
        this.discussDeleteUseCase = discussDeleteUseCase;
        this.replyUseCase = replyUseCase;
        this.updateUseCase = updateUseCase;

        experienceObserver = new ExperienceDiscussObserver();
        studyObserver = new StudyDiscussObserver();
        projectObserver = new ProjectDiscussObserver();
        qaObserver = new QaDiscussObserver();
    }

    @Override
    public void loadExperienceDiscuss(int page, String recordId) {
        // Progress is hidden again by ExperienceDiscussObserver once a result arrives.
        getView().showProgress();
        // setArgs runs before execute so the request carries this record id and page number.
        this.experienceUseCase.setArgs(recordId, page);
        this.experienceUseCase.execute(experienceObserver);
    }

    @Override
    public void loadProjectDiscuss(int page, String recordId) {
        getView().showProgress();
        this.projectUseCase.setArgs(recordId, page);
        this.projectUseCase.execute(projectObserver);
    }

    @Override
    public void loadStudyDiscuss(int page, String recordId) {
        // Same pattern as the other loaders, except that the study task takes its record id and
        // page through setParams.
        getView().showProgress();
        studyUseCase.setParams(recordId, page);
        studyUseCase.execute(studyObserver);
    }

    @Override
    public void loadQaDiscuss(int page, String recordId) {
        getView().showProgress();
        this.qaUseCase.setArgs(recordId, page);
        this.qaUseCase.execute(qaObserver);
    }

    @Override
    public void deleteReply(String recordId) {
        // Runs QaRemoveUseCase with the given id set as the question id; a new RemoveObserver
        // reports success or error to the view.
        this.discussDeleteUseCase.setQaId(recordId);
        this.discussDeleteUseCase.execute(new RemoveObserver());
    }

    @Override
    public void voteDiscuss(String recordId) {
        // Runs QuestionFollowUseCase for the record; on success the view gets onReplySuccess.
        this.replyUseCase.setQuestionId(recordId);
        this.replyUseCase.execute(new ReplyObserver());
    }

    @Override
    public void editReply(String username, String discussId) {
        // Parameters reach the task as discussId first and username second, the reverse of this
        // method's signature.
        updateUseCase.setParams(discussId, username);
        updateUseCase.execute(new UpdateObserver());
    }

    @Override
    public void onDestroy() {
        // Cancels the superclass's use cases through super.onDestroy, then the four loaders and
        // the remove and reply use cases.
        super.onDestroy();
        this.experienceUseCase.cancel();
        this.qaUseCase.cancel();
        this.studyUseCase.cancel();
        this.projectUseCase.cancel();
        this.discussDeleteUseCase.cancel();
        this.replyUseCase.cancel();
    }

    /**
     * Void has no instances, so the cast in onNext only passes for a null item; handleReply then
     * informs the view.
     */
    private final class ReplyObserver extends NoOpSubscriber {
        @Override
        public void onNext(Object o) {
            handleReply((Void) o);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().showError(throwable);
        }

        /**
         * Forwards to the superclass onNext before telling the view that the reply succeeded.
         */
        public void handleReply(Void aVoid) {
            super.onNext(aVoid);
            getView().onReplySuccess();
        }
    }

    /**
     * Created fresh for each deleteReply call; success ends in onRemoveSuccess and failure in
     * showError.
     */
    private final class RemoveObserver extends NoOpSubscriber {
        @Override
        public void onNext(Object o) {
            handleRemove((Void) o);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().showError(throwable);
        }

        public void handleRemove(Void aVoid) {
            super.onNext(aVoid);
            getView().onRemoveSuccess();
        }
    }

    /**
     * Handles the result of a project load; a null entity skips showProject but still hides
     * progress.
     */
    private final class ProjectDiscussObserver extends NoOpObserver {
        @Override
        public void onNext(Object o) {
            handleProject((ProjectDetailDiscussEntity) o);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().showLoadError((Exception) throwable);
        }

        public void handleProject(ProjectDetailDiscussEntity discussEntity) {
            super.onNext(discussEntity);
            if (discussEntity != null) {
                // The detail and the discussion page are mapped separately; isHasMore from the
                // discussion entity tells the view whether another page exists.
                ProfileViewModel detail = projectMapper.toProjectDetail(discussEntity.getProjectDetailEntity());
                List<ExperienceViewModel> discuss = discussMapper.toDiscussViews(discussEntity.getDiscussEntity().getList());
                getView().showProject(discussEntity.getDiscussEntity().isHasMore(), detail, discuss);
            }
            getView().hideProgress();
        }
    }

    /**
     * Same flow as the project observer, with StudyMapper.toStudyView producing the detail.
     */
    private final class StudyDiscussObserver extends NoOpObserver {
        @Override
        public void onNext(Object o) {
            handleStudy((StudyDetailDiscussEntity) o);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().showLoadError((Exception) throwable);
        }

        public void handleStudy(StudyDetailDiscussEntity discussEntity) {
            super.onNext(discussEntity);
            if (discussEntity != null) {
                StudyViewModel detail = studyMapper.toStudyView(discussEntity.getStudyDetail());
                List<ExperienceViewModel> discuss = discussMapper.toDiscussViews(discussEntity.getDiscussEntity().getList());
                getView().showStudy(discussEntity.getDiscussEntity().isHasMore(), detail, discuss);
            }
            getView().hideProgress();
        }
    }

    private final class QaDiscussObserver extends NoOpObserver {
        @Override
        public void onNext(Object o) {
            handleQa((QaDetailDiscussEntity) o);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().showLoadError((Exception) throwable);
        }

        public void handleQa(QaDetailDiscussEntity questionEntity) {
            super.onNext(questionEntity);
            if (questionEntity != null) {
                // For questions the discussion list is mapped first, then the question through
                // QuestionMapper, before both go to showQa.
                List<ExperienceViewModel> discuss = discussMapper.toDiscussViews(questionEntity.getDiscussEntity().getList());
                QaViewModel qa = qaMapper.toQuestionView(questionEntity.getQuetionEntity());
                getView().showQa(questionEntity.getDiscussEntity().isHasMore(), qa, discuss);
            }
            getView().hideProgress();
        }
    }

    /**
     * Experience results are mapped by ExperienceMapper into a NoticeViewModel and sent to the
     * view with the mapped discussion list.
     */
    private final class ExperienceDiscussObserver extends NoOpObserver {
        @Override
        public void onNext(Object o) {
            handleExperience((ExperienceDetailDiscussEntity) o);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().showLoadError((Exception) throwable);
        }

        public void handleExperience(ExperienceDetailDiscussEntity discussEntity) {
            super.onNext(discussEntity);
            if (discussEntity != null) {
                List<ExperienceViewModel> discuss = discussMapper.toDiscussViews(discussEntity.getDiscussEntity().getList());
                NoticeViewModel experience = experienceMapper.toExperienceView(discussEntity.getExperienceEntity());
                getView().showExperience(discussEntity.getDiscussEntity().isHasMore(), experience, discuss);
            }
            getView().hideProgress();
        }
    }

    /**
     * Created for each editReply call; on success the view gets onUpdateSuccess, on failure
     * showError.
     */
    private final class UpdateObserver extends NoOpSubscriber {
        @Override
        public void onNext(Object o) {
            handleUpdate((Void) o);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            getView().showError(throwable);
        }

        public void handleUpdate(Void aVoid) {
            super.onNext(aVoid);
            getView().onUpdateSuccess();
        }
    }
}
