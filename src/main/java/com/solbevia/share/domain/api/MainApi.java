/*
 * Declares the main set of remote calls, each returned as an rx.Observable. They cover sign-in,
 * token refresh and logout; the user's profile and password; paged content lists; month
 * performance, appraisals and votes; update checks; and search history. Calls typed
 * Observable<Void> carry no result data.
 */
package com.solbevia.share.domain.api;

import com.solbevia.share.domain.model.AnswerEntity;
import com.solbevia.share.domain.model.BitSweetEntity;
import com.solbevia.share.domain.model.CollectionEntity;
import com.solbevia.share.domain.model.CommentEntity;
import com.solbevia.share.domain.model.ExperienceEntity;
import com.solbevia.share.domain.model.HistoryMonthAppraiseEntity;
import com.solbevia.share.domain.model.MonthAppraiseEntity;
import com.solbevia.share.domain.model.MonthPerformanceEntity;
import com.solbevia.share.domain.model.QuestionEntity;
import com.solbevia.share.domain.model.TokenEntity;
import com.solbevia.share.domain.model.UpdateEntity;
import com.solbevia.share.domain.model.UserEntity;
import com.solbevia.share.domain.model.request.MonthPerformance;

import java.util.List;

public interface MainApi {


    /**
     * The hasProgress flag is passed through as given; this interface does not say what it
     * controls.
     */
    rx.Observable<MonthPerformanceEntity> searchMonthPerformance(MonthPerformance monthPerformance, boolean hasProgress);

    rx.Observable<QuestionEntity> getQuestion(int page);

    rx.Observable<AnswerEntity> getAnswers(int page);

    rx.Observable<ExperienceEntity> getExperience(int type);

    rx.Observable<CommentEntity> getComments(int type, String startTime);

    rx.Observable<CommentEntity> getReplies(int type);


    rx.Observable<CollectionEntity> getCollections(String type, int page);

    rx.Observable<Void> cancelCollection(String questionId);

    /**
     * login and refreshToken emit the same TokenEntity type, so one handler can take either
     * result.
     */
    rx.Observable<TokenEntity> login(String loginName, String password);

    rx.Observable<TokenEntity> refreshToken(String refreshToken);

    rx.Observable<Void> logout();

    rx.Observable<BitSweetEntity> getBitSweet(int page);

    /**
     * Returns the nested BitSweetEntity.BitSweet for one year string, whereas getBitSweet takes a
     * page number and emits the outer entity.
     */
    rx.Observable<BitSweetEntity.BitSweet> getBitSweetDetail(String year);

    rx.Observable<UserEntity> getUser();

    rx.Observable<Void> modifyPassword(String newPwd, String oldPwd);

    rx.Observable<String> getShareUrl(String experienceId);

    rx.Observable<Void> voteExperiences(List<String> ids, String votedMonth);

    /**
     * Emits a plain List with no hasMore flag, unlike the paged list calls in this interface.
     */
    rx.Observable<List<MonthAppraiseEntity>> getMonthAppraises(String date, String msg);

    rx.Observable<UpdateEntity> checkUpdate();

    rx.Observable<Void> updateProfile(String name, String avatar, String mail, String phone);

    rx.Observable<List<String>> getSearchHistory(String loginName);

    rx.Observable<HistoryMonthAppraiseEntity> getHistoryMonthAppraise(int i);
}
