package com.solbevia.share.domain.api;

import com.solbevia.share.domain.model.StudyDetailDiscussEntity;
import com.solbevia.share.domain.model.StudyEntity;
import com.solbevia.share.domain.model.request.StudySearch;

/**
 * Study search, detail and creation.
 */
public interface StudyApi {

    e.d_2<StudyEntity> searchStudies(StudySearch studySearch, boolean hasProgress);

    e.d_2<StudyDetailDiscussEntity> getStudyDetail(String id, int page);

    /**
     * Creation takes no type or attachments, unlike createExperience.
     */
    e.d_2<Void> createStudy(String title, String activityTime, String content);


}
