/*
 * Sends a month-performance search to MainApi. A single MonthPerformance object, built in the
 * constructor and reused on every run, gathers start, department, year, month and keyword across
 * setter calls, and the filtered flag is sent with it. The set* methods clear the flag, while
 * setKeyword and the filter* methods raise it, so the last one called decides it. clearFilters
 * nulls year, month and department but leaves the keyword and the flag as they were.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.MonthPerformanceEntity;
import com.solbevia.share.domain.model.request.MonthPerformance;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class MonthPerformanceQueryTask extends UseCase<MonthPerformanceEntity>
{
    private final MainApi remote;
    /**
     * This query object is shared and mutable. Any field a setter has not touched keeps its
     * earlier value.
     */
    private final MonthPerformance query;
    private boolean filtered;

    public MonthPerformanceQueryTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
        query = new MonthPerformance();
    }

    public void setStart(int start)
    {
        query.setStart(start);
        filtered = false;
    }

    public void setDepartment(String department)
    {
        query.setDeparment(department);
        filtered = false;
    }

    public void setYear(String year)
    {
        query.setYear(year);
        filtered = false;
    }

    public void setMonth(String month)
    {
        query.setMonth(month);
        filtered = false;
    }

    /**
     * The keyword stays in the query even after a later set* call clears the flag.
     */
    public void setKeyword(String keyword,int start)
    {
        filtered = true;
        query.setKey_Words(keyword);
        query.setStart(start);
    }

    public void filterYear(String year)
    {
        filtered = true;
        query.setYear(year);
    }

    public void filterMonth(String month)
    {
        filtered = true;
        query.setMonth(month);
    }

    public void filterDepartment(String department)
    {
        filtered = true;
        query.setDeparment(department);
    }

    public void clearFilters()
    {
        query.setYear(null);
        query.setMonth(null);
        query.setDeparment(null);
    }

    @Override
    protected Observable<MonthPerformanceEntity> createObservable()
    {
        return remote.searchMonthPerformance(query,filtered);
    }
}
