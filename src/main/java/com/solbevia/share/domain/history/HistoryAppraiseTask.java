/*
 * Requests the month-by-month appraisal history for one year from MainApi. setYear supplies the
 * year that createObservable forwards.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.HistoryMonthAppraiseEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class HistoryAppraiseTask extends UseCase<HistoryMonthAppraiseEntity> {

    private final MainApi remote;
    /**
     * This int defaults to 0. setYear does no range check, so any integer reaches
     * getHistoryMonthAppraise unchanged.
     */
    private int year;

    public HistoryAppraiseTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setYear(int year)
    {
        this.year = year;
    }

    @Override
    protected Observable<HistoryMonthAppraiseEntity> createObservable()
    {
        return remote.getHistoryMonthAppraise(year);
    }
}
