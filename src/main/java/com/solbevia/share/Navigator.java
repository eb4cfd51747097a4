/*
 * Static launchers for the app's screens. Each method builds an explicit Intent for one activity,
 * attaches the extras that screen reads and starts it, and does nothing when the context is null.
 * DetailActivity is reached through several variants that differ only in their "scene" and
 * "MODULE_TYPE" extras, and openByMessage picks among them using a comment's type. The detail and
 * study launchers also refuse empty ids or titles, while the others pass their arguments through
 * unchecked.
 */
package com.solbevia.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solbevia.sdk.util.ActivityStack;
import com.solbevia.share.model.CommentViewModel;
import com.solbevia.share.model.ExperienceViewModel;
import com.solbevia.share.view.business.HomeActivity;
import com.solbevia.share.view.business.common.DetailActivity;
import com.solbevia.share.view.business.experience.AddExperienceActivity;
import com.solbevia.share.view.business.experience.ExperienceSearchActivity;
import com.solbevia.share.view.business.project.ProjectSearchActivity;
import com.solbevia.share.view.business.qa.AddQaActivity;
import com.solbevia.share.view.business.qa.QaSearchActivity;
import com.solbevia.share.view.business.setting.SettingActivity;
import com.solbevia.share.view.business.study.AddKnowledgeActivity;
import com.solbevia.share.view.business.study.StudySearchActivity;
import com.solbevia.share.view.business.user.BitSweetActivity;
import com.solbevia.share.view.business.user.BitSweetDetailActivity;
import com.solbevia.share.view.business.user.ChangePasswordActivity;
import com.solbevia.share.view.business.user.ChildDiscussActivity;
import com.solbevia.share.view.business.user.CommentSearchActivity;
import com.solbevia.share.view.business.user.HistoryMothAppraiseActivity;
import com.solbevia.share.view.business.user.LoginActivity;
import com.solbevia.share.view.business.user.MonthPerformanceActivity;
import com.solbevia.share.view.business.user.MonthPerformanceSearchActivity;
import com.solbevia.share.view.business.user.MothAppraiseActivity;
import com.solbevia.share.view.business.user.MyArticleActivity;
import com.solbevia.share.view.business.user.MyCommentActivity;
import com.solbevia.share.view.business.user.TabLayoutActivity;

/**
 * Navigation helpers.
 */

public class Navigator {

    /**
     * When flag is set, every activity tracked by ActivityStack is finished first and the Intent
     * carries FLAG_ACTIVITY_NEW_TASK. setFlags replaces any earlier flags rather than adding to
     * them. Without the flag, login is simply pushed over the current screen.
     */
    public static void openLogin(Context context ,boolean flag) {
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            if (flag) {
                ActivityStack.getInstance().finishAll();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Like most launchers here, it adds no Intent flags, so the screen opens in the caller's task.
     */
    public static void openHome(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, HomeActivity.class);
            context.startActivity(intent);
        }
    }


    public static void openSetting(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SettingActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openChangePassword(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ChangePasswordActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openProjectSearch(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ProjectSearchActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * The study type is passed as an int extra under "study" for the search screen to read.
     */
    public static void openStudySearch(Context context, int studyType) {
        if (context != null) {
            Intent intent = new Intent(context, StudySearchActivity.class);
            intent.putExtra("study",studyType);
            context.startActivity(intent);
        }
    }


    public static void openQaSearch(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, QaSearchActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openAddKnowledge(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, AddKnowledgeActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openAddQa(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, AddQaActivity.class);
            context.startActivity(intent);
        }
    }


    public static void openExperienceSearch(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ExperienceSearchActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openAddExperience(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, AddExperienceActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Delegates to TabLayoutActivity.start with the key "mycllection". That key must stay spelled
     * as it is to match whatever the screen compares it against.
     */
    public static void openMyCollection(Context context) {
        if (context != null) {
            TabLayoutActivity.start(context, "mycllection");
        }
    }

    public static void openMyComment(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MyCommentActivity.class);
            context.startActivity(intent);
        }
    }


    public static void openCommentSearch(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, CommentSearchActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the same TabLayoutActivity screen as openMyCollection, keyed "answer".
     */
    public static void openAnswers(Context context) {
        if (context != null) {
            TabLayoutActivity.start(context, "answer");
        }
    }

    public static void openMyArticle(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MyArticleActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openBitSweet(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, BitSweetActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Neither id nor title is checked, so null or empty values reach the detail screen as they
     * are.
     */
    public static void openBitSweetDetail(Context context, String id, String title) {
        if (context != null) {
            Intent intent = new Intent(context, BitSweetDetailActivity.class);
            intent.putExtra("child_discuss_title", title);
            intent.putExtra("bit_sweet_id", id);
            context.startActivity(intent);
        }
    }

    public static void openMonthPerformance(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MonthPerformanceActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openMonthPerformanceSearch(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MonthPerformanceSearchActivity.class);
            context.startActivity(intent);
        }
    }


    /**
     * Dispatches on the comment's type, and the type always equals the MODULE_TYPE the chosen
     * method sends. The mapping is: 1 opens the project id at scene 1, 2 opens study scene 4, 3
     * opens experience scene 6, 4 opens study scene 2, and 5 opens study scene 3. Any other type,
     * or a null model, opens nothing, and the chosen method may still stop on an empty id or
     * title. Example: type 5 with title "A" and id "9" starts DetailActivity with scene 3 and
     * MODULE_TYPE 5.
     */
    public static void openByMessage(Context context, CommentViewModel commentViewModel) {
        if (context != null && commentViewModel != null) {
            if (commentViewModel.getType() == 1) {
                openDetail(context, commentViewModel.getProjectId());
            } else if (commentViewModel.getType() == 2) {
                openStudyDetailScene4(context, commentViewModel.getStudyTitle(), commentViewModel.getStudyId());

            } else if (commentViewModel.getType() == 3) {
                openDetailScene6(context, commentViewModel.getExperienceId());

            } else if (commentViewModel.getType() == 5) {
                openStudyDetailScene3(context, commentViewModel.getStudyTitle(), commentViewModel.getStudyId());

            } else if (commentViewModel.getType() == 4) {
                openStudyDetail(context, commentViewModel.getStudyTitle(), commentViewModel.getStudyId());
            }
        }
    }

    // 历史月绩效考核
    public static void openHistoryMonthAppraise(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, HistoryMothAppraiseActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Requires a non-empty id. The pair scene 1 and MODULE_TYPE 1 marks this variant, and the
     * other detail launchers send the same keys with different pairs.
     */
    public static void openDetail(Context context, String id) {
        if (context != null && !TextUtils.isEmpty(id)) {
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("detail_id", id);
            intent.putExtra("scene", 1);
            intent.putExtra("MODULE_TYPE", 1);
            context.startActivity(intent);
        }
    }

    /**
     * Sends scene 6 with MODULE_TYPE 3; openByMessage uses this variant for type 3.
     */
    public static void openDetailScene6(Context context, String id) {
        if (context != null && !TextUtils.isEmpty(id)) {
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("detail_id", id);
            intent.putExtra("scene", 6);
            intent.putExtra("MODULE_TYPE", 3);
            context.startActivity(intent);
        }
    }

    /**
     * Sends scene 5 with MODULE_TYPE 6, a module number that openByMessage never produces.
     */
    public static void openDetailScene5(Context context, String id) {
        if (context != null && !TextUtils.isEmpty(id)) {
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("detail_id", id);
            intent.putExtra("scene", 5);
            intent.putExtra("MODULE_TYPE", 6);
            context.startActivity(intent);
        }
    }

    /**
     * The study variants also send "study_title" and launch only when both the title and the id
     * are non-empty, so an empty title silently blocks the launch. This one sends scene 2 with
     * MODULE_TYPE 4.
     */
    public static void openStudyDetail(Context context, String title, String id) {
        if (context != null && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(id)) {
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("detail_id", id);
            intent.putExtra("scene", 2);
            intent.putExtra("study_title", title);
            intent.putExtra("MODULE_TYPE", 4);
            context.startActivity(intent);
        }
    }

    /**
     * Sends scene 3 with MODULE_TYPE 5; openByMessage uses this variant for type 5.
     */
    public static void openStudyDetailScene3(Context context, String title, String id) {
        if (context != null && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(id)) {
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("detail_id", id);
            intent.putExtra("scene", 3);
            intent.putExtra("study_title", title);
            intent.putExtra("MODULE_TYPE", 5);
            context.startActivity(intent);
        }
    }

    /**
     * Sends scene 4 with MODULE_TYPE 2; openByMessage uses this variant for type 2.
     */
    public static void openStudyDetailScene4(Context context, String title, String id) {
        if (context != null && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(id)) {
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("detail_id", id);
            intent.putExtra("scene", 4);
            intent.putExtra("study_title", title);
            intent.putExtra("MODULE_TYPE", 2);
            context.startActivity(intent);
        }
    }

    /**
     * The whole ExperienceViewModel is put under "discuss_id", so it must be Serializable or
     * Parcelable for putExtra to accept it. detailId is not checked and may be null. The four
     * scene variants differ only in the "scene" int.
     */
    public static void openChildDiscussScene1(Context context, ExperienceViewModel experienceViewModel, String detailId) {
        if (context != null && experienceViewModel != null) {
            Intent intent = new Intent(context, ChildDiscussActivity.class);
            intent.putExtra("discuss_id", experienceViewModel);
            intent.putExtra("chlidle_detail_id", detailId);
            intent.putExtra("scene", 1);
            context.startActivity(intent);
        }
    }

    /**
     * Scene 2 variant of openChildDiscussScene1.
     */
    public static void openChildDiscussScene2(Context context, ExperienceViewModel experienceViewModel, String detailId) {
        if (context != null && experienceViewModel != null) {
            Intent intent = new Intent(context, ChildDiscussActivity.class);
            intent.putExtra("discuss_id", experienceViewModel);
            intent.putExtra("chlidle_detail_id", detailId);
            intent.putExtra("scene", 2);
            context.startActivity(intent);
        }
    }

    /**
     * Scene 3 variant of openChildDiscussScene1.
     */
    public static void openChildDiscussScene3(Context context, ExperienceViewModel experienceViewModel, String detailId) {
        if (context != null && experienceViewModel != null) {
            Intent intent = new Intent(context, ChildDiscussActivity.class);
            intent.putExtra("discuss_id", experienceViewModel);
            intent.putExtra("chlidle_detail_id", detailId);
            intent.putExtra("scene", 3);
            context.startActivity(intent);
        }
    }

    /**
     * Scene 4 variant of openChildDiscussScene1.
     */
    public static void openChildDiscussScene4(Context context, ExperienceViewModel experienceViewModel, String detailId) {
        if (context != null && experienceViewModel != null) {
            Intent intent = new Intent(context, ChildDiscussActivity.class);
            intent.putExtra("discuss_id", experienceViewModel);
            intent.putExtra("chlidle_detail_id", detailId);
            intent.putExtra("scene", 4);
            context.startActivity(intent);
        }
    }


    // 月绩效考核
    public static void openMothAppraise(Context context, String year, String month, boolean appraiseMoth) {
        // Year and month are passed as unchecked strings, and the boolean goes under
        // "MonthAppraiseHistory".
        if (context != null) {
            Intent intent = new Intent(context, MothAppraiseActivity.class);
            intent.putExtra("appraise_month", month);
            intent.putExtra("appraise_year", year);
            intent.putExtra("MonthAppraiseHistory", appraiseMoth);
            context.startActivity(intent);
        }
    }
}
