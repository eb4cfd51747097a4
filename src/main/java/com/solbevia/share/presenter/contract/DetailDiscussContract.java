/*
 * Extends the discussion contract for the detail screen. The presenter loads one of four detail
 * kinds by record id and page. The view receives the detail, a more-pages flag and that page's
 * discussions through the matching show method, with progress and load-error callbacks around the
 * request. Reply, edit, delete and vote actions are added too, and their outcomes arrive through
 * the success callbacks.
 */
package com.solbevia.share.presenter.contract;

import com.solbevia.share.model.ExperienceViewModel;
import com.solbevia.share.model.NoticeViewModel;
import com.solbevia.share.model.ProfileViewModel;
import com.solbevia.share.model.QaViewModel;
import com.solbevia.share.model.StudyViewModel;

import java.util.List;

/**
 * A detail page (project, study, question or experience) with its discussion list.
 */
public interface DetailDiscussContract {

    interface View extends DiscussContract.View {

        void showProgress();

        void hideProgress();

        void showLoadError(Exception e);

        void showProject(boolean hasMore, ProfileViewModel detail, List<ExperienceViewModel> discuss);

        void showStudy(boolean hasMore, StudyViewModel detail, List<ExperienceViewModel> discuss);

        void showQa(boolean hasMore, QaViewModel detail, List<ExperienceViewModel> discuss);

        void showExperience(boolean hasMore, NoticeViewModel detail, List<ExperienceViewModel> discuss);

        void onReplySuccess();

        void onRemoveSuccess();

        void onUpdateSuccess();
    }

    interface Presenter extends DiscussContract.Presenter<View> {

        void loadExperienceDiscuss(int page, String recordId);

        void loadProjectDiscuss(int page, String recordId);

        void loadStudyDiscuss(int page, String recordId);

        void loadQaDiscuss(int page, String recordId);

        void deleteReply(String recordId);

        void voteDiscuss(String recordId);

        void editReply(String username, String discussId);
    }
}
