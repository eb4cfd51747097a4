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

/**
 * Calls that do not belong to a single content area: login, profile, collections, appraisals.
 */
public interface MainApi {


    e.d_2<MonthPerformanceEntity> searchMonthPerformance(MonthPerformance monthPerformance, boolean hasProgress);

    e.d_2<QuestionEntity> getQuestion(int page);

    e.d_2<AnswerEntity> getAnswers(int page);

    e.d_2<ExperienceEntity> getExperience(int type);

    e.d_2<CommentEntity> getComments(int type, String startTime);

    e.d_2<CommentEntity> getReplies(int type);


    /**
     * type here is a String, while the other list calls take an int type.
     */
    e.d_2<CollectionEntity> getCollections(String type, int page);

    e.d_2<Void> cancelCollection(String questionId);

    e.d_2<TokenEntity> login(String loginName, String password);

    /**
     * Exchanges a refresh token for a new TokenEntity.
     */
    e.d_2<TokenEntity> refreshToken(String refreshToken);

    e.d_2<Void> logout();

    e.d_2<BitSweetEntity> getBitSweet(int page);

    /**
     * Detail is keyed by a year string and returns a single BitSweet.
     */
    e.d_2<BitSweetEntity.BitSweet> getBitSweetDetail(String year);

    e.d_2<UserEntity> getUser();

    e.d_2<Void> modifyPassword(String newPwd, String oldPwd);

    e.d_2<String> getShareUrl(String experienceId);

    /**
     * All ids are voted in one call for the month given.
     */
    e.d_2<Void> voteExperiences(List<String> ids, String votedMonth);

    e.d_2<List<MonthAppraiseEntity>> getMonthAppraises(String date, String msg);

    e.d_2<UpdateEntity> checkUpdate();

    e.d_2<Void> updateProfile(String name, String avatar, String mail, String phone);

    e.d_2<List<String>> getSearchHistory(String loginName);

    e.d_2<HistoryMonthAppraiseEntity> getHistoryMonthAppraise(int i);
}
