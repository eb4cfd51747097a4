/*
 * Declares study search, a detail fetch by id and page, and creation as rx.Observable calls;
 * creation takes title, activity time and content strings and returns no result data.
 */
package com.solbevia.share.domain.api;

import com.solbevia.share.domain.model.StudyDetailDiscussEntity;
import com.solbevia.share.domain.model.StudyEntity;
import com.solbevia.share.domain.model.request.StudySearch;

public interface StudyApi {

    rx.Observable<StudyEntity> searchStudies(StudySearch studySearch, boolean hasProgress);

    rx.Observable<StudyDetailDiscussEntity> getStudyDetail(String id, int page);

    rx.Observable<Void> createStudy(String title, String activityTime, String content);


}
