/*
 * Declares experience calls, each returned as an rx.Observable: a search driven by an
 * ExperienceSearch request, a detail fetch for an id and page number that pairs an experience with
 * its discussion, and creation from text fields plus attachment paths.
 */
package com.solbevia.share.domain.api;

import com.solbevia.share.domain.model.ExperienceDetailDiscussEntity;
import com.solbevia.share.domain.model.ExperienceEntity;
import com.solbevia.share.domain.model.request.ExperienceSearch;

import java.util.List;

public interface ExperienceApi {


    rx.Observable<ExperienceEntity> searchExperiences(ExperienceSearch experienceSearch, boolean hasProgress);

    rx.Observable<ExperienceDetailDiscussEntity> getExperienceDetail(String id, int page);


    rx.Observable<Void> createExperience(String title, String activityTime, String content, String experienceType, List<String> attachmentPath);


}
