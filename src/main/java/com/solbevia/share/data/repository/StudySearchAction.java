/*
 * Side effect for study searches. When saving was requested, each response it sees records the
 * study type and keywords in the study repository's file cache store.
 */
package com.solbevia.share.data.repository;

import com.solbevia.share.domain.model.SimoResponse;
import com.solbevia.share.domain.model.StudyEntity;
import com.solbevia.share.domain.model.request.StudySearch;

import rx.functions.Action1;

final class StudySearchAction implements Action1<SimoResponse<StudyEntity>> {

    private final StudySearch search;
    private final boolean saveHistory;
    private final GroupDto groupDto;

    private StudySearchAction(GroupDto groupDto, boolean saveHistory, StudySearch search) {
        this.groupDto = groupDto;
        this.saveHistory = saveHistory;
        this.search = search;
    }

    public static Action1 create(GroupDto dto, boolean isSave, StudySearch search) {
        return new StudySearchAction(dto, isSave, search);
    }

    @Override
    public void call(SimoResponse<StudyEntity> response) {
        // With saving off, nothing is written. With it on, both values are passed as the request
        // object returns them, even when null. A null search object throws here and becomes a
        // stream error.
        if (saveHistory) {
            groupDto.fileCacheStore.saveStudy(search.getStudy_type(), search.getKey_Words());
        }
    }
}
