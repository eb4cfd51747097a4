/*
 * Searches studies through StudyApi using one reused StudySearch object and a keywordSearch flag.
 * setStudyType and setKeyword both go through applySearch, which rewrites start, keyword and study
 * type together. setStudyType clears the flag, and setKeyword raises it.
 */
package com.solbevia.share.domain.usecase.study;

import com.solbevia.share.domain.api.StudyApi;
import com.solbevia.share.domain.model.StudyEntity;
import com.solbevia.share.domain.model.request.StudySearch;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class StudyListTask extends UseCase<StudyEntity>
{
    private final StudyApi remote;
    /**
     * This object is created once and mutated in place on each search, so the same instance is
     * sent on every run.
     */
    private StudySearch search;
    private boolean keywordSearch;

    public StudyListTask(StudyApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
        search = new StudySearch();
    }

    public void setStudyType(String studyType, int start)
    {
        keywordSearch = false;
        // Passing null as the keyword clears any keyword left from an earlier setKeyword call.
        applySearch(studyType,null,start);
    }

    public void setKeyword(String studyType,String keyword,int start)
    {
        applySearch(studyType,keyword,start);
        keywordSearch = true;
    }

    /**
     * All three fields are written every time, so no start, keyword or type from an earlier search
     * carries into the next.
     */
    private void applySearch(String studyType,String keyword,int start)
    {
        search.setStart(start);
        search.setKey_Words(keyword);
        search.setStudy_type(studyType);
    }

    @Override
    protected Observable<StudyEntity> createObservable()
    {
        return remote.searchStudies(search, keywordSearch);
    }
}
