/*
 * Declares the injection entry points for fifteen view classes of the user package: thirteen named
 * as activities and two as fragments, each with its own inject overload that takes the instance
 * itself. The interface holds no state and sets no order among its calls. Which overload runs is
 * fixed at compile time from the static type of the argument.
 */
package com.solbevia.share.di.component;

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
import com.solbevia.share.view.business.user.MyCollectionFragment;
import com.solbevia.share.view.business.user.MyCommentActivity;
import com.solbevia.share.view.business.user.MyReplyFragment;
import com.solbevia.share.view.business.user.TabLayoutActivity;

/**
 * A caller must pass the concrete class, because no overload here accepts a shared supertype;
 * adding a new view class means adding an overload.
 */
public interface UserActivityInjector {
    void inject(BitSweetActivity bitSweetActivity);

    void inject(BitSweetDetailActivity bitSweetDetailActivity);

    void inject(ChangePasswordActivity changePasswordActivity);

    void inject(ChildDiscussActivity childDiscussActivity);

    void inject(CommentSearchActivity commentSearchActivity);

    void inject(HistoryMothAppraiseActivity historyMothAppraiseActivity);

    void inject(LoginActivity loginActivity);

    void inject(MonthPerformanceActivity monthPerformanceActivity);

    void inject(MonthPerformanceSearchActivity monthPerformanceSearchActivity);

    void inject(MothAppraiseActivity mothAppraiseActivity);

    void inject(MyArticleActivity myArticleActivity);

    /**
     * Fragments go through this same interface as the activities.
     */
    void inject(MyCollectionFragment myCollectionFragment);

    void inject(MyCommentActivity myCommentActivity);

    void inject(MyReplyFragment myReplyFragment);

    void inject(TabLayoutActivity tabLayoutActivity);
}
